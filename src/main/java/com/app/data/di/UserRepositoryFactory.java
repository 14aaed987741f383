/*
 * Dagger factory binding ProfileApi through RepositoryModule.bindUserRepository. get() asks the
 * UserRepositoryImpl provider each time, so whether separate injections share one repository
 * depends on that provider's scope. The static provideUserRepository rejects a null from the
 * module with a NullPointerException.
 */
package com.app.data.di;

import app.di.RepositoryModule;

import app.repository.ProfileApi;
import app.repository.UserRepositoryImpl;

/**
 * Supplies ProfileApi by returning the UserRepositoryImpl from its field unchanged; both types
 * therefore refer to one object per call.
 */
public final class UserRepositoryFactory implements dagger.internal.Factory<ProfileApi> {
    private final RepositoryModule module;

    private final javax.inject.Provider<UserRepositoryImpl> userRepositoryImplProvider;

    public UserRepositoryFactory(RepositoryModule module,
            javax.inject.Provider<UserRepositoryImpl> userRepositoryImplProvider) {
        this.module = module;
        this.userRepositoryImplProvider = userRepositoryImplProvider;
    }

    public static UserRepositoryFactory create(RepositoryModule module,
            javax.inject.Provider<UserRepositoryImpl> userRepositoryImplProvider) {
        return new UserRepositoryFactory(module, userRepositoryImplProvider);
    }

    public static ProfileApi provideUserRepository(RepositoryModule module,
            UserRepositoryImpl userRepository) {
        ProfileApi repository = module.bindUserRepository(userRepository);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ProfileApi get() {
        // Nothing is cached here, and each call hands back whatever the provider yields at that
        // moment.
        return provideUserRepository(module, userRepositoryImplProvider.get());
    }
}
