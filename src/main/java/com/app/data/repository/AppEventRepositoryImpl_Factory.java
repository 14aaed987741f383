/*
 * A Dagger factory that builds an AppEventRepositoryImpl from three dependencies. The constructor
 * only stores the three providers. Each get() call asks every provider for a value in a fixed
 * order (profile API, event DAO, food API) and passes them to newInstance. This creates a new
 * repository on each call. Whether the dependencies are shared between repositories depends only
 * on what the providers return. The static create builds the factory from providers, and
 * newInstance builds a repository directly from values the caller already holds.
 */
package com.app.data.repository;

public final class AppEventRepositoryImpl_Factory implements dagger.internal.Factory<app.repository.AppEventRepositoryImpl> {
    /**
     * Providers are held rather than values, so no dependency is resolved until get runs.
     */
    private final javax.inject.Provider<app.repository.ProfileApi> profileApiProvider;
    private final javax.inject.Provider<com.galvedex.data.local.database.AppEventDao> databaseProvider;
    private final javax.inject.Provider<app.api.FoodApi> foodApiProvider;
    
    public AppEventRepositoryImpl_Factory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.repository.ProfileApi> profileApiProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.galvedex.data.local.database.AppEventDao> databaseProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> foodApiProvider) {
        super();
        this.profileApiProvider = profileApiProvider;
        this.databaseProvider = databaseProvider;
        this.foodApiProvider = foodApiProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.AppEventRepositoryImpl get() {
        // The arguments are evaluated left to right, so the profile API provider is queried first,
        // then the DAO provider, then the food API provider.
        return newInstance(profileApiProvider.get(), databaseProvider.get(), foodApiProvider.get());
    }
    
    public static final com.app.data.repository.AppEventRepositoryImpl_Factory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.repository.ProfileApi> profileApiProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.galvedex.data.local.database.AppEventDao> databaseProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> foodApiProvider) {
        // Wraps the providers without calling them, so building the factory has no side effects on
        // the dependency graph.
        return new com.app.data.repository.AppEventRepositoryImpl_Factory(profileApiProvider, databaseProvider, foodApiProvider);
    }
    
    @org.jetbrains.annotations.NotNull
    public static final app.repository.AppEventRepositoryImpl newInstance(@org.jetbrains.annotations.NotNull
    app.repository.ProfileApi profileApi, @org.jetbrains.annotations.NotNull
    com.galvedex.data.local.database.AppEventDao database, @org.jetbrains.annotations.NotNull
    app.api.FoodApi foodApi) {
        // Arguments go to the repository constructor by position, so their order here must stay in
        // line with that constructor's parameter order.
        return new app.repository.AppEventRepositoryImpl(profileApi, database, foodApi);
    }
}
