/*
 * Supplies the graph's Application binding by passing the injected app object through the app
 * module's provider method.
 */
package com.galvedex.fooddriver.di;

import android.app.Application;

import com.galvedex.fooddriver.FoodApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<Application> {
    private final Provider<FoodApplication> foodApplicationProvider;

    public ApplicationFactory(Provider<FoodApplication> foodApplicationProvider) {
        this.foodApplicationProvider = foodApplicationProvider;
    }

    @Override
    public Application get() {
        // The app object is fetched from its provider on every call and then handed to the module.
        return provideApplication(foodApplicationProvider.get());
    }

    public static ApplicationFactory create(Provider<FoodApplication> foodApplicationProvider) {
        return new ApplicationFactory(foodApplicationProvider);
    }

    public static Application provideApplication(FoodApplication foodApplication) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message instead of letting null into the graph.
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideApplication(foodApplication), "Cannot return null from a non-@Nullable @Provides method");
    }
}
