/*
 * Dagger factory whose get() resolves FoodApi and passes it to newInstance, which calls the
 * FoodRepositoryImpl constructor. create and the constructor only store the provider, so no
 * FoodApi is requested before the first get().
 */
package com.app.data.repository;

/**
 * Dagger factory for FoodRepositoryImpl, which needs only the FoodApi. Each get() builds a new
 * repository.
 */
public final class OrderRepositoryImpl_Factory implements dagger.internal.Factory<app.repository.FoodRepositoryImpl> {
    private final javax.inject.Provider<app.api.FoodApi> foodApiProvider;
    
    public OrderRepositoryImpl_Factory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> foodApiProvider) {
        super();
        this.foodApiProvider = foodApiProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.FoodRepositoryImpl get() {
        // The provider is asked on every call. A scoped FoodApi gives each repository the same
        // client, while an unscoped one gives each repository its own.
        return newInstance(foodApiProvider.get());
    }
    
    public static final com.app.data.repository.OrderRepositoryImpl_Factory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> foodApiProvider) {
        return new com.app.data.repository.OrderRepositoryImpl_Factory(foodApiProvider);
    }
    
    /**
     * Direct construction for callers already holding a FoodApi.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.repository.FoodRepositoryImpl newInstance(@org.jetbrains.annotations.NotNull
    app.api.FoodApi foodApi) {
        return new app.repository.FoodRepositoryImpl(foodApi);
    }
}
