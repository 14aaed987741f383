package app.data.source.util

import android.content.Context
import java.util.Locale

/**
 * The app's languages and the one in use. The rider's choice is kept in the app's preferences and
 * applied as the default locale.
 */
object LanguageManager {
    private const val PREFERENCES = "language"
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"
    private const val DEFAULT_LANGUAGE = "en"

    /** Language code to the name shown in the language list, in list order. */
    val supportedLanguages: Map<String, String> = linkedMapOf(DEFAULT_LANGUAGE to "English", "ms" to "Bahasa Melayu", "zh" to "中文")

    /** The default locale's language when the app offers it, else English. */
    val currentLanguage: String
        get() = Locale.getDefault().language.takeIf { it in supportedLanguages } ?: DEFAULT_LANGUAGE

    fun saveLanguage(context: Context, languageCode: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, languageCode).apply()
        Locale.setDefault(Locale(languageCode))
    }

    /** Applies the rider's saved choice, if any, as the default locale; called when the app starts. */
    fun applySavedLanguage(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)?.let { Locale.setDefault(Locale(it)) }
    }
}
