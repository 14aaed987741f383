/*
 * Supplies the lifecycle listener that is handed the app's EventService, leaving its construction
 * to the ListenerModule singleton. No static method returns this factory, so callers must use the
 * constructor to get one.
 */
package app.eventlisteners;

import com.galvedex.analytics.appeventlisteners.AppLifecycleListener;

import app.repository.EventService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The static create(EventService) builds a listener directly; each get() also gives a new
 * AppLifecycleListener.
 */
public final class AppLifecycleListenerFactory implements Factory<AppLifecycleListener> {
  private final Provider<EventService> appEventRepositoryProvider;

  public AppLifecycleListenerFactory(Provider<EventService> appEventRepositoryProvider) {
    this.appEventRepositoryProvider = appEventRepositoryProvider;
  }

  @Override
  public AppLifecycleListener get() {
    return create(appEventRepositoryProvider.get());
  }

  public static AppLifecycleListener create(EventService eventService) {
    AppLifecycleListener listener = ListenerModule.INSTANCE.provideAppLifecycleListener(eventService);
    // A null from the module ends in an exception here, so callers of create never receive null.
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
