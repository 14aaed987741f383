/*
 * Declares a session store with two nullable string reads, saveUser to record a user, and clear to
 * drop what was stored.
 */
package app.repository;

public interface SessionStore {
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.String getAccessToken();
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.String getAuthorization();
    
    public abstract void saveUser(@org.jetbrains.annotations.NotNull
    com.galvedex.data.models.response.login.UserDto user);
    
    public abstract void clear();
}
