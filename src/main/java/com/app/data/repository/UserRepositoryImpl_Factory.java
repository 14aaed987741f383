/*
 * Dagger factory that turns four stored providers into a UserRepositoryImpl through newInstance,
 * the one place here that calls its constructor. The repository reads and clears the cached
 * profile and the session through AppConfig and SessionStore. Whether separately built
 * repositories see the same login state depends on whether those providers hand out shared
 * instances.
 */
package com.app.data.repository;

/**
 * Dagger factory for UserRepositoryImpl. Each get() resolves all four providers and builds a new
 * repository.
 */
public final class UserRepositoryImpl_Factory implements dagger.internal.Factory<app.repository.UserRepositoryImpl> {
    /**
     * Supplies the client that every request of the repository goes through.
     */
    private final javax.inject.Provider<app.api.FoodApi> foodApiProvider;
    /**
     * Supplies the holder of the cached profile and the language id, which the repository reads in
     * isLoggedIn and getProfile and clears on logout.
     */
    private final javax.inject.Provider<app.core.data.user.AppConfig> appConfigProvider;
    /**
     * Supplies the token holder: isLoggedIn checks it, login writes the user into it, and
     * clearProfile empties it.
     */
    private final javax.inject.Provider<app.repository.SessionStore> sessionStoreProvider;
    /**
     * Supplies the event DAO, which the repository uses only to delete all events after a
     * successful logout.
     */
    private final javax.inject.Provider<com.galvedex.data.local.database.AppEventDao> databaseProvider;
    
    public UserRepositoryImpl_Factory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> foodApiProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.core.data.user.AppConfig> appConfigProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.repository.SessionStore> sessionStoreProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.galvedex.data.local.database.AppEventDao> databaseProvider) {
        super();
        this.foodApiProvider = foodApiProvider;
        this.appConfigProvider = appConfigProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.databaseProvider = databaseProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.UserRepositoryImpl get() {
        // Argument order must match the constructor: FoodApi, AppConfig, SessionStore, then the
        // event DAO.
        return newInstance(foodApiProvider.get(), appConfigProvider.get(), sessionStoreProvider.get(), databaseProvider.get());
    }
    
    /**
     * Wraps the four providers without resolving any; resolution waits until get().
     */
    public static final com.app.data.repository.UserRepositoryImpl_Factory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.api.FoodApi> foodApiProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.core.data.user.AppConfig> appConfigProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<app.repository.SessionStore> sessionStoreProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.galvedex.data.local.database.AppEventDao> databaseProvider) {
        return new com.app.data.repository.UserRepositoryImpl_Factory(foodApiProvider, appConfigProvider, sessionStoreProvider, databaseProvider);
    }
    
    /**
     * Direct construction for callers already holding all four dependencies.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.repository.UserRepositoryImpl newInstance(@org.jetbrains.annotations.NotNull
    app.api.FoodApi foodApi, @org.jetbrains.annotations.NotNull
    app.core.data.user.AppConfig appConfig, @org.jetbrains.annotations.NotNull
    app.repository.SessionStore sessionStore, @org.jetbrains.annotations.NotNull
    com.galvedex.data.local.database.AppEventDao database) {
        return new app.repository.UserRepositoryImpl(foodApi, appConfig, sessionStore, database);
    }
}
