/*
 * Builds the dependency graph once per process and starts app-wide services in a fixed order at
 * launch. The constructor creates the component from the application and a network module whose
 * server and socket addresses come from system properties, falling back to built-in defaults when
 * a property is unset. onCreate then sets up libraries, lets the superclass inject fields, and
 * only after that attaches the injected lifecycle observer.
 */
package com.galvedex.fooddriver;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.data.source.util.LanguageManager;
import app.di.NetworkModule;
import app.core.data.util.AppUtils;
import com.galvedex.analytics.appeventlisteners.AppLifecycleListener;
import com.galvedex.fooddriver.di.ApplicationComponent;
import com.galvedex.fooddriver.di.FoodAppComponent;
import com.galvedex.fooddriver.helpers.AppConfig;
import com.galvedex.fooddriver.helpers.CrashlyticsLogTree;
import com.jakewharton.threetenabp.AndroidThreeTen;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import javax.inject.Inject;

import timber.log.Timber;

public final class FoodApplication extends DaggerApplication {
  private final ApplicationComponent applicationComponent;

  @Inject
  public AppLifecycleListener appLifecycleListener;

  public FoodApplication() {
    applicationComponent = FoodAppComponent.builder()
        .setApplication(this)
        .setNetworkModule(
            new NetworkModule(
                System.getProperty("fooddriver.serverUrl", "https://api.delivery.example/"),
                System.getProperty("fooddriver.socketUrl", "https://delivery.example:3001/"),
                false
            )
        )
        .build();
  }

  @Override
  protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
    return applicationComponent;
  }

  @Override
  public void onCreate() {
    AppConfig.instance.setLoggingEnabled(false);
    initSdks();
    initEmpty();
    // The superclass onCreate performs injection, so appLifecycleListener is still null before
    // this line and may only be used after it.
    super.onCreate();
    plantLogger();
    registerLifecycleListener();
    initPlugins();
  }

  private void initPlugins() {
    AppUtils.instance.init(this);
    LanguageManager.INSTANCE.applySavedLanguage(this);
  }

  private void registerLifecycleListener() {
    ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleListener);
  }

  private void initSdks() {
    // Time-zone data for the date library is loaded here, before any code that reads dates.
    AndroidThreeTen.init(this);
  }

  private void initEmpty() {
  }

  private void plantLogger() {
    Timber.plant(new CrashlyticsLogTree());
  }
}
