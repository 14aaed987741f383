package app.repository;

import com.galvedex.data.models.response.AppVersionResponse;
import com.galvedex.data.models.response.login.ProfileDto;
import com.galvedex.data.models.response.login.UserDto;

/**
 * Profile and account operations. isLoggedIn, getProfile, saveProfile, clearProfile and
 * setLanguage are plain synchronous calls. The rest are Kotlin suspend functions that return
 * through the Continuation.
 */
public interface ProfileApi {
    
    public abstract boolean isLoggedIn();
    
    /**
     * Nullable, so callers must handle having no profile.
     */
    @org.jetbrains.annotations.Nullable
    public abstract com.galvedex.data.models.response.login.ProfileDto getProfile();
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getUser(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<UserDto>> continuation);
    
    /**
     * setAvailability and setOnlineStatus are separate flags, and each reports a Boolean result.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object setAvailability(boolean available, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<java.lang.Boolean>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object setOnlineStatus(boolean isOnline, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<java.lang.Boolean>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object login(@org.jetbrains.annotations.NotNull
    com.galvedex.data.models.request.LoginRequest request, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    public abstract void saveProfile(@org.jetbrains.annotations.NotNull
    com.galvedex.data.models.response.login.ProfileDto profileDto);
    
    public abstract void clearProfile();
    
    /**
     * userId is an int here, while ids elsewhere in this layer are long.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object verifyCode(int userId, @org.jetbrains.annotations.NotNull
    java.lang.String code, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<java.lang.String>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object updateProfile(@org.jetbrains.annotations.NotNull
    com.galvedex.data.models.request.EditProfileRequest request, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<ProfileDto>> continuation);
    
    /**
     * Both passwords are required and passed through as given.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object changePassword(@org.jetbrains.annotations.NotNull
    java.lang.String oldPass, @org.jetbrains.annotations.NotNull
    java.lang.String newPass, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    public abstract void setLanguage(int languageId);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object logout(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    /**
     * All account fields are required, and bankId is an int.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object updateBankDetails(int bankId, @org.jetbrains.annotations.NotNull
    java.lang.String account, @org.jetbrains.annotations.NotNull
    java.lang.String accountName, @org.jetbrains.annotations.NotNull
    java.lang.String ifsc, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<? extends java.lang.Object>> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getAppVersion(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.galvedex.data.models.Resource<AppVersionResponse>> continuation);
}
