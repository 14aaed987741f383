package app.di;

import app.repository.ProfileApi;
import app.repository.UserRepositoryImpl;

/**
 * Supplies ProfileApi by returning the UserRepositoryImpl from its field unchanged; both types
 * therefore refer to one object per call.
 */
public final class UserRepositoryFactory implements g.b.d<ProfileApi> {
    private final RepositoryModule module;

    private final i.a.a<UserRepositoryImpl> userRepositoryImplProvider;

    public UserRepositoryFactory(RepositoryModule module,
            i.a.a<UserRepositoryImpl> userRepositoryImplProvider) {
        this.module = module;
        this.userRepositoryImplProvider = userRepositoryImplProvider;
    }

    public static UserRepositoryFactory create(RepositoryModule module,
            i.a.a<UserRepositoryImpl> userRepositoryImplProvider) {
        return new UserRepositoryFactory(module, userRepositoryImplProvider);
    }

    public static ProfileApi provideUserRepository(RepositoryModule module,
            UserRepositoryImpl userRepository) {
        ProfileApi repository = module.bindUserRepository(userRepository);
        g.b.h_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ProfileApi get() {
        return provideUserRepository(module, userRepositoryImplProvider.get());
    }
}
