/*
 * Wraps each account call to FoodApi in the private request helper and, once the server accepts
 * it, copies the answer into the cached profile in AppConfig or the session in SessionStore.
 * getProfile, saveProfile, setLanguage and setInboxCount never touch the network. setAvailability,
 * setOnlineStatus and setInboxCount change one field of the cached user through updateUser.
 * getUser and updateProfile instead build a new profile around the returned user.
 */
package app.repository

import app.api.FoodApi
import app.core.data.user.AppConfig
import app.error.mapException
import app.error.mapHttpError
import com.galvedex.data.local.database.AppEventDao
import com.galvedex.data.models.ApiResponse
import com.galvedex.data.models.Resource
import com.galvedex.data.models.request.ChangePasswordRequest
import com.galvedex.data.models.request.EditProfileRequest
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.data.models.request.ResetPasswordRequest
import com.galvedex.data.models.request.SendCodeRequest
import com.galvedex.data.models.response.AppVersionResponse
import com.galvedex.data.models.response.login.ProfileDto
import com.galvedex.data.models.response.login.UserDto
import retrofit2.Response

/**
 * ProfileApi over FoodApi. The session token lives in SessionStore, the cached profile and the
 * settings in AppConfig. Login stores both; logout (and clearProfile, on a 401) clears them. As in
 * FoodRepositoryImpl, every outcome becomes a Resource and no exception gets out.
 */
class UserRepositoryImpl(
    private val foodApi: FoodApi,
    private val appConfig: AppConfig,
    private val sessionStore: SessionStore,
    private val appEventDao: AppEventDao,
) : ProfileApi {

    /**
     * The token and the cached profile must both be present, so a token without a profile counts
     * as logged out, and so does a profile without a token.
     */
    override fun isLoggedIn() = sessionStore.getAccessToken() != null && appConfig.profile != null

    override fun getProfile(): ProfileDto? = appConfig.profile

    /**
     * When no profile is cached, the copy yields null and the cache stays empty, but the fetched
     * user is still returned as the result.
     */
    override suspend fun getUser(): Resource<UserDto> = request({ foodApi.getProfile() }) { data ->
        data?.user?.also { user -> appConfig.profile = appConfig.profile?.copy(user = user) }
    }

    /**
     * The server takes 1 or 0 rather than a Boolean. The cached user changes only after a
     * successful response, and the Boolean returned is the requested value, not one read from the
     * reply.
     */
    override suspend fun setAvailability(available: Boolean): Resource<Boolean> =
        request({ foodApi.setAutoAccept(if (available) 1 else 0) }) {
            updateUser { user -> user.isAutoAccept = if (available) 1 else 0 }
            available
        }

    /**
     * This follows the same pattern as setAvailability, applied to the isOnline flag.
     */
    override suspend fun setOnlineStatus(isOnline: Boolean): Resource<Boolean> =
        request({ foodApi.setOnlineStatus(if (isOnline) 1 else 0) }) {
            updateUser { user -> user.isOnline = if (isOnline) 1 else 0 }
            isOnline
        }

    /**
     * The user is stored in SessionStore before the profile is cached. A body without data caches
     * null, which makes isLoggedIn false.
     */
    override suspend fun login(request: LoginRequest): Resource<Any> = request({ foodApi.login(request) }) { profile ->
        profile?.user?.let { user -> sessionStore.saveUser(user) }
        appConfig.profile = profile
        profile
    }

    override fun saveProfile(profileDto: ProfileDto?) {
        appConfig.profile = profileDto
    }

    override fun clearProfile() {
        sessionStore.clear()
        appConfig.clear()
    }

    override suspend fun sendCode(countryCode: Int, phoneNumber: String): Resource<String> =
        request({ foodApi.sendCode(SendCodeRequest(countryCode, phoneNumber)) }) { it }

    /**
     * The other fields of the cached profile are kept and the returned user is swapped in. With
     * nothing cached, ProfileDto(null, null) is the base, and a reply without a user stores a null
     * user.
     */
    override suspend fun updateProfile(request: EditProfileRequest): Resource<ProfileDto> =
        request({ foodApi.editProfile(request) }) { data ->
            val profile = (appConfig.profile ?: ProfileDto(null, null)).copy(user = data?.user)
            appConfig.profile = profile
            profile
        }

    override suspend fun changePassword(oldPass: String, newPass: String): Resource<Any> =
        request({ foodApi.changePassword(ChangePasswordRequest(oldPass, newPass)) }) { it }

    override fun setLanguage(languageId: Int) {
        appConfig.languageId = languageId
    }

    /**
     * A null count is stored as 0. Without a cached profile or user, nothing changes.
     */
    override fun setInboxCount(inboxCount: Int?) {
        updateUser { user -> user.inboxCount = inboxCount ?: 0 }
    }

    /**
     * Local data is cleared only after the server accepts the logout. A failed call leaves the
     * session, profile and stored events in place.
     */
    override suspend fun logout(): Resource<Any> = request({ foodApi.logout() }) {
        clearProfile()
        appEventDao.deleteAll()
        it
    }

    override suspend fun resetPassword(countryCode: Int, phoneNumber: String, password: String, code: String): Resource<Any> =
        request({ foodApi.resetPassword(ResetPasswordRequest(countryCode, phoneNumber, password, code)) }) { it }

    override suspend fun getAppVersion(): Resource<AppVersionResponse> = request({ foodApi.getAppVersion() }) { it }

    /**
     * Changes the cached profile's user and stores it again; does nothing without a profile.
     */
    private fun updateUser(change: (UserDto) -> Unit) {
        // The edited profile is assigned back, so the AppConfig setter runs with the changed
        // object.
        val profile = appConfig.profile ?: return
        profile.user?.let(change)
        appConfig.profile = profile
    }

    /**
     * The body's data goes to onSuccess, which sees null when the body or its data is absent. A
     * non-2xx response is turned into an error by mapHttpError. Anything thrown goes to
     * mapException, including a throw from onSuccess.
     */
    private suspend fun <T, R> request(
        call: suspend () -> Response<ApiResponse<T>>,
        onSuccess: suspend (T?) -> R?,
    ): Resource<R> = try {
        val response = call()
        if (response.isSuccessful) {
            Resource.success(onSuccess(response.body()?.data))
        } else {
            Resource.error(mapHttpError(response))
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable.mapException())
    }
}
