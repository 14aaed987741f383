/*
 * Supplies the connectivity listener. get() resolves a ConnectivityManager and an EventService and
 * passes them to the ListenerModule singleton, which builds a new ConnectivityListener. The
 * factory keeps no module field because ListenerModule is reached through its single INSTANCE. A
 * null result is rejected with an exception.
 */
package app.eventlisteners;

import android.net.ConnectivityManager;

import com.galvedex.analytics.appeventlisteners.ConnectivityListener;

import app.repository.EventService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppEventListenerFactory implements Factory<ConnectivityListener> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  private final Provider<EventService> appEventRepositoryProvider;

  public AppEventListenerFactory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<EventService> appEventRepositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.appEventRepositoryProvider = appEventRepositoryProvider;
  }

  public static AppEventListenerFactory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<EventService> appEventRepositoryProvider) {
    return new AppEventListenerFactory(connectivityManagerProvider, appEventRepositoryProvider);
  }

  /**
   * Can be called without a factory instance. The name speaks of an app-event listener, but the
   * result is a ConnectivityListener.
   */
  public static ConnectivityListener provideAppEventListener(ConnectivityManager connectivityManager,
      EventService eventService) {
    ConnectivityListener listener = ListenerModule.INSTANCE.provideAppEventListener(connectivityManager, eventService);
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }

  @Override
  public ConnectivityListener get() {
    return provideAppEventListener(connectivityManagerProvider.get(), appEventRepositoryProvider.get());
  }
}
