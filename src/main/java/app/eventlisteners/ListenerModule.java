/*
 * Creates the two listeners that receive the EventService: a ConnectivityListener, which also
 * takes the ConnectivityManager, and an AppLifecycleListener. Each call constructs a new listener.
 */
package app.eventlisteners;

import android.net.ConnectivityManager;

import com.galvedex.analytics.appeventlisteners.AppLifecycleListener;
import com.galvedex.analytics.appeventlisteners.ConnectivityListener;

import app.repository.EventService;

public final class ListenerModule {
  public static final ListenerModule INSTANCE = new ListenerModule();

  /**
   * The private constructor leaves INSTANCE as the only object, and the listener factories call it
   * directly.
   */
  private ListenerModule() {
  }

  public final ConnectivityListener provideAppEventListener(ConnectivityManager connectivityManager,
      EventService eventService) {
    return new ConnectivityListener(connectivityManager, eventService);
  }

  public final AppLifecycleListener provideAppLifecycleListener(EventService eventService) {
    return new AppLifecycleListener(eventService);
  }
}
