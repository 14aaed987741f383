/*
 * Dagger factory whose get() resolves UserManager from its provider and passes it through
 * AppModule.bindUserManager. create and the constructor only store the module and the provider.
 * provideBoundUserManager is the static path for callers that already hold both arguments, and it
 * throws a NullPointerException with the given message if the module returns null.
 */
package com.app.data.di;

import app.di.AppModule;

import app.core.data.user.AppConfig;
import app.core.data.user.UserManager;

/**
 * Supplies AppConfig by handing back the UserManager from its field; the module returns it
 * unchanged, so AppConfig and UserManager are the same object.
 */
public final class AppConfigFactory implements dagger.internal.Factory<AppConfig> {
    private final AppModule module;

    private final javax.inject.Provider<UserManager> userManagerProvider;

    public AppConfigFactory(AppModule module, javax.inject.Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    public static AppConfigFactory create(AppModule module,
            javax.inject.Provider<UserManager> userManagerProvider) {
        return new AppConfigFactory(module, userManagerProvider);
    }

    public static AppConfig provideBoundUserManager(AppModule module, UserManager userManager) {
        AppConfig config = module.bindUserManager(userManager);
        dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    @Override
    public AppConfig get() {
        return provideBoundUserManager(module, userManagerProvider.get());
    }
}
