/*
 * Root injector for the application; its builder needs the application and network module before
 * build creates the component.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.FoodApplication;

import app.di.NetworkModule;

import dagger.android.AndroidInjector;

public interface ApplicationComponent extends AndroidInjector<FoodApplication> {

  interface Builder {

    Builder setNetworkModule(NetworkModule networkModule);

    ApplicationComponent build();

    Builder setApplication(FoodApplication application);
  }
}
