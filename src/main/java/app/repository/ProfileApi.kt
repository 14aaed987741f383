package app.repository

import com.galvedex.data.models.Resource
import com.galvedex.data.models.request.EditProfileRequest
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.data.models.response.AppVersionResponse
import com.galvedex.data.models.response.login.ProfileDto
import com.galvedex.data.models.response.login.UserDto

/**
 * Profile and account operations. isLoggedIn, getProfile, saveProfile, clearProfile, setLanguage
 * and setInboxCount are plain synchronous calls. The rest are suspend functions.
 */
interface ProfileApi {

    fun isLoggedIn(): Boolean

    /**
     * Nullable, so callers must handle having no profile.
     */
    fun getProfile(): ProfileDto?

    suspend fun getUser(): Resource<UserDto>

    /**
     * setAvailability (auto-accept of offers) and setOnlineStatus are separate flags, and each
     * reports a Boolean result.
     */
    suspend fun setAvailability(available: Boolean): Resource<Boolean>

    suspend fun setOnlineStatus(isOnline: Boolean): Resource<Boolean>

    suspend fun login(request: LoginRequest): Resource<Any>

    fun saveProfile(profileDto: ProfileDto?)

    fun clearProfile()

    /**
     * Sends a verification code to the phone (countryCode, phoneNumber).
     */
    suspend fun sendCode(countryCode: Int, phoneNumber: String): Resource<String>

    suspend fun updateProfile(request: EditProfileRequest): Resource<ProfileDto>

    /**
     * Both passwords are required and passed through as given.
     */
    suspend fun changePassword(oldPass: String, newPass: String): Resource<Any>

    fun setLanguage(languageId: Int)

    fun setInboxCount(inboxCount: Int?)

    suspend fun logout(): Resource<Any>

    /**
     * Resets the password with the code sent to the phone; all fields are required.
     */
    suspend fun resetPassword(countryCode: Int, phoneNumber: String, password: String, code: String): Resource<Any>

    suspend fun getAppVersion(): Resource<AppVersionResponse>
}
