package app.eventlisteners;

import android.net.ConnectivityManager;

import com.galvedex.analytics.appeventlisteners.ConnectivityListener;

import app.repository.EventService;
import g.b.d;
import g.b.h_2;

/**
 * Each get() reads both fields afresh and builds a new ConnectivityListener, so this class never
 * holds a listener of its own.
 */
public final class AppEventListenerFactory implements d<ConnectivityListener> {
  private final i.a.a<ConnectivityManager> connectivityManagerProvider;
  private final i.a.a<EventService> appEventRepositoryProvider;

  public AppEventListenerFactory(i.a.a<ConnectivityManager> connectivityManagerProvider,
      i.a.a<EventService> appEventRepositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.appEventRepositoryProvider = appEventRepositoryProvider;
  }

  public static AppEventListenerFactory create(
      i.a.a<ConnectivityManager> connectivityManagerProvider,
      i.a.a<EventService> appEventRepositoryProvider) {
    return new AppEventListenerFactory(connectivityManagerProvider, appEventRepositoryProvider);
  }

  /**
   * Static so a caller that already has both arguments can build a listener without a factory
   * instance; it goes through ListenerModule.INSTANCE.
   */
  public static ConnectivityListener provideAppEventListener(ConnectivityManager connectivityManager,
      EventService eventService) {
    ConnectivityListener listener = ListenerModule.INSTANCE.provideAppEventListener(connectivityManager, eventService);
    h_2.c(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }

  @Override
  public ConnectivityListener get() {
    return provideAppEventListener(connectivityManagerProvider.get(), appEventRepositoryProvider.get());
  }
}
