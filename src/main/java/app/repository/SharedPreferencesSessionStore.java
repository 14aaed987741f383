/*
 * Keeps session credentials in SharedPreferences. saveUser derives two strings from the user's
 * access token and writes both in a single edit. The getters read those keys back and return null
 * before any save or after clear. clear removes both keys in one edit and leaves any other keys in
 * the same preferences alone.
 */
package app.repository;

public final class SharedPreferencesSessionStore implements app.repository.SessionStore {
    private final android.content.SharedPreferences preferences;
    
    public SharedPreferencesSessionStore(@org.jetbrains.annotations.NotNull
    android.content.SharedPreferences preferences) {
        super();
        this.preferences = preferences;
    }
    
    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public java.lang.String getAccessToken() {
        return preferences.getString("KEY_ACCESS_TOKEN", null);
    }
    
    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public java.lang.String getAuthorization() {
        return preferences.getString("KEY_AUTHORIZATION", null);
    }
    
    @java.lang.Override
    public void saveUser(@org.jetbrains.annotations.NotNull
    com.galvedex.data.models.response.login.UserDto user) {
        java.lang.String accessToken = user.getAccessToken();
        // The authorization value is the token prefixed with "bearer " including the space; for
        // example, token abc123 is stored as "bearer abc123".
        java.lang.String authorization = "bearer " + user.getAccessToken();
        // Both keys are put on one editor before apply, so they are applied together and a reader
        // does not see one updated without the other.
        preferences.edit().putString("KEY_ACCESS_TOKEN", accessToken).putString("KEY_AUTHORIZATION", authorization).apply();
    }
    
    @java.lang.Override
    public void clear() {
        preferences.edit().remove("KEY_ACCESS_TOKEN").remove("KEY_AUTHORIZATION").apply();
    }
}
