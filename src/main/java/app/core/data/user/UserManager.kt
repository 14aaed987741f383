/*
 * Stores the rider's profile and language in SharedPreferences. Writes use apply(), so they reach
 * disk asynchronously while later reads in the same process see the new value at once.
 */
package app.core.data.user

import android.content.SharedPreferences
import com.galvedex.data.models.response.login.ProfileDto
import com.google.gson.Gson

/**
 * AppConfig kept in shared preferences; the profile is stored as Gson JSON.
 */
class UserManager(
    private val preferences: SharedPreferences,
    private val gson: Gson,
) : AppConfig {

    override var profile: ProfileDto?
        get() = preferences.getString(KEY_PROFILE, null)?.let { gson.fromJson(it, ProfileDto::class.java) }
        set(value) {
            // Writing null puts a null string, which removes the key, so the getter then returns
            // null.
            preferences.edit().putString(KEY_PROFILE, value?.let { gson.toJson(it) }).apply()
        }

    /**
     * Returns 0 when nothing was saved or after clear().
     */
    override var languageId: Int
        get() = preferences.getInt(KEY_LANGUAGE_ID, 0)
        set(value) {
            preferences.edit().putInt(KEY_LANGUAGE_ID, value).apply()
        }

    override fun clear() {
        preferences.edit().remove(KEY_PROFILE).remove(KEY_LANGUAGE_ID).apply()
    }

    private companion object {
        const val KEY_PROFILE = "KEY_PROFILE"
        const val KEY_LANGUAGE_ID = "KEY_LANGUAGE_ID"
    }
}
