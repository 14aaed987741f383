/*
 * Binds the graph's Context to whatever the app module derives from the injected application
 * object.
 */
package com.galvedex.fooddriver.di;

import android.content.Context;

import com.galvedex.fooddriver.FoodApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final Provider<FoodApplication> foodApplicationProvider;

    public ContextFactory(Provider<FoodApplication> foodApplicationProvider) {
        this.foodApplicationProvider = foodApplicationProvider;
    }

    @Override
    public Context get() {
        // The application is requested from its provider on each call, then passed to the module.
        return provideContext(foodApplicationProvider.get());
    }

    public static ContextFactory create(Provider<FoodApplication> foodApplicationProvider) {
        return new ContextFactory(foodApplicationProvider);
    }

    public static Context provideContext(FoodApplication foodApplication) {
        // A null context from the module is rejected here with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideAppContext(foodApplication), "Cannot return null from a non-@Nullable @Provides method");
    }
}
