/*
 * Supplies ApiService to a Dagger graph on demand: get() takes a FoodRepositoryImpl from the
 * stored provider and passes it, with the module, to provideFoodRepository, which returns whatever
 * the module's bindFoodRepository gives. The constructor and create only keep the two references,
 * so no repository is built until get() runs.
 */
package app.di;

import app.repository.ApiService;
import app.repository.FoodRepositoryImpl;

/**
 * Supplies ApiService by returning the FoodRepositoryImpl from its field unchanged; both types
 * therefore refer to one object per call.
 */
public final class OrderRepositoryFactory implements dagger.internal.Factory<ApiService> {
    private final RepositoryModule module;

    private final javax.inject.Provider<FoodRepositoryImpl> foodRepositoryImplProvider;

    public OrderRepositoryFactory(RepositoryModule module,
            javax.inject.Provider<FoodRepositoryImpl> foodRepositoryImplProvider) {
        this.module = module;
        this.foodRepositoryImplProvider = foodRepositoryImplProvider;
    }

    public static OrderRepositoryFactory create(RepositoryModule module,
            javax.inject.Provider<FoodRepositoryImpl> foodRepositoryImplProvider) {
        return new OrderRepositoryFactory(module, foodRepositoryImplProvider);
    }

    /**
     * Callable without a factory instance when both arguments are already at hand; a null from
     * bindFoodRepository makes checkNotNull throw a NullPointerException carrying the given
     * message.
     */
    public static ApiService provideFoodRepository(RepositoryModule module,
            FoodRepositoryImpl foodRepository) {
        ApiService repository = module.bindFoodRepository(foodRepository);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ApiService get() {
        // The provider is asked again on every call, so whether callers share one repository
        // depends on that provider's scope.
        return provideFoodRepository(module, foodRepositoryImplProvider.get());
    }
}
