package com.app.data.repository;

/**
 * Dagger factory for FoodRepositoryImpl, which needs only the FoodApi. Each get() builds a new
 * repository.
 */
public final class OrderRepositoryImpl_Factory implements dagger.internal.Factory<app.repository.FoodRepositoryImpl> {
    private final javax.inject.Provider<app.api.FoodApi> localStoreProvider;
    
    public OrderRepositoryImpl_Factory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> localStoreProvider) {
        super();
        this.localStoreProvider = localStoreProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.FoodRepositoryImpl get() {
        return newInstance(localStoreProvider.get());
    }
    
    public static final com.app.data.repository.OrderRepositoryImpl_Factory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> localStoreProvider) {
        return new com.app.data.repository.OrderRepositoryImpl_Factory(localStoreProvider);
    }
    
    /**
     * Direct construction for callers already holding a FoodApi.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.repository.FoodRepositoryImpl newInstance(@org.jetbrains.annotations.NotNull
    app.api.FoodApi localStore) {
        return new app.repository.FoodRepositoryImpl(localStore);
    }
}
