package app.di;

import app.repository.ApiService;
import app.repository.FoodRepositoryImpl;

/**
 * Supplies ApiService by returning the FoodRepositoryImpl from its field unchanged; both types
 * therefore refer to one object per call.
 */
public final class FoodRepositoryFactory implements g.b.d<ApiService> {
    private final RepositoryModule module;

    private final i.a.a<FoodRepositoryImpl> foodRepositoryImplProvider;

    public FoodRepositoryFactory(RepositoryModule module,
            i.a.a<FoodRepositoryImpl> foodRepositoryImplProvider) {
        this.module = module;
        this.foodRepositoryImplProvider = foodRepositoryImplProvider;
    }

    public static FoodRepositoryFactory create(RepositoryModule module,
            i.a.a<FoodRepositoryImpl> foodRepositoryImplProvider) {
        return new FoodRepositoryFactory(module, foodRepositoryImplProvider);
    }

    public static ApiService provideFoodRepository(RepositoryModule module,
            FoodRepositoryImpl foodRepository) {
        ApiService repository = module.bindFoodRepository(foodRepository);
        g.b.h_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ApiService get() {
        return provideFoodRepository(module, foodRepositoryImplProvider.get());
    }
}
