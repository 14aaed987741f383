package app.eventlisteners;

import com.galvedex.analytics.appeventlisteners.AppLifecycleListener;

import app.repository.EventService;
import g.b.d;
import g.b.h_2;

/**
 * Unlike the other factories this one has no static create(), so build it with the constructor.
 * Each get() gives a new AppLifecycleListener.
 */
public final class AppLifecycleListenerFactory implements d<AppLifecycleListener> {
  private final i.a.a<EventService> appEventRepositoryProvider;

  public AppLifecycleListenerFactory(i.a.a<EventService> appEventRepositoryProvider) {
    this.appEventRepositoryProvider = appEventRepositoryProvider;
  }

  @Override
  public AppLifecycleListener get() {
    return provideAppLifecycleListener(appEventRepositoryProvider.get());
  }

  public static AppLifecycleListener provideAppLifecycleListener(EventService eventService) {
    AppLifecycleListener listener = ListenerModule.INSTANCE.provideAppLifecycleListener(eventService);
    h_2.c(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
