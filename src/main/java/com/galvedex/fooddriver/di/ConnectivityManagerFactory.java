/*
 * Supplies the system connectivity service to the graph, obtaining it from the app module with the
 * injected Application.
 */
package com.galvedex.fooddriver.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> applicationProvider;

  public ConnectivityManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The application is fetched from its provider on every get call and then passed to the
    // module.
    return provideConnectivityManager(applicationProvider.get());
  }

  public static ConnectivityManagerFactory create(Provider<Application> applicationProvider) {
    return new ConnectivityManagerFactory(applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Application application) {
    // A null service from the module fails fast here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideConnectivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
