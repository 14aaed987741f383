package app.repository;

/**
 * Dagger factory. Each get() returns a new SharedPreferencesSessionStore over whatever preferences
 * the provider yields at that call.
 */
public final class SessionStoreFactory implements dagger.internal.Factory<app.repository.SharedPreferencesSessionStore> {
    private final javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;
    
    public SessionStoreFactory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.SharedPreferencesSessionStore get() {
        return newInstance(preferencesProvider.get());
    }
    
    public static final app.repository.SessionStoreFactory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider) {
        return new app.repository.SessionStoreFactory(preferencesProvider);
    }
    
    /**
     * Direct construction for callers that already hold the preferences.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.repository.SharedPreferencesSessionStore newInstance(@org.jetbrains.annotations.NotNull
    android.content.SharedPreferences preferences) {
        return new app.repository.SharedPreferencesSessionStore(preferences);
    }
}
