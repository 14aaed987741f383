package app.core.data.user

import com.galvedex.data.models.response.login.ProfileDto

/**
 * The settings kept on the device for the signed-in rider: the cached profile and the language.
 */
interface AppConfig {
    var profile: ProfileDto?

    var languageId: Int

    /**
     * Forgets everything stored for the rider.
     */
    fun clear()
}
