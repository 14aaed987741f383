package app.core.data.util

import android.app.Application

/**
 * Started once from FoodApplication.onCreate. Nothing in the app reads from it, so init keeps
 * nothing.
 */
class AppUtils private constructor() {

    fun init(application: Application) {
    }

    companion object {
        @JvmField
        val instance = AppUtils()
    }
}
