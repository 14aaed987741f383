package app.core.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.error.AppError
import app.core.error.ErrorHandler
import com.core.ui.custom.LoadingDialog
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Base of every activity: injected through dagger-android before onCreate, it shows and hides a
 * loading dialog and hands errors to the ErrorHandler. No layout is required.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {
    /** Set by ErrorHandlerInjector. */
    lateinit var errorHandler: ErrorHandler

    /** Set by ActivityInjectorMembers; injects this activity's fragments. */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val loadingDialog by lazy { LoadingDialog(this, -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activities the application's injector has no entry for (NewOrderAdded, PickupAutoAccepted)
        // are left uninjected.
        val injector = (application as? HasAndroidInjector)?.androidInjector()
        @Suppress("UNCHECKED_CAST")
        if (injector is DispatchingAndroidInjector<*>) (injector as DispatchingAndroidInjector<Any>).maybeInject(this) else injector?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    fun showLoading() {
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.hide()
    }

    fun showError(error: AppError?) {
        errorHandler.handleError(error, this)
    }
}
