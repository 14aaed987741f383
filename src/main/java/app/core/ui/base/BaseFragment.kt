package app.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.core.error.AppError
import app.core.error.ErrorHandler
import com.core.ui.custom.LoadingDialog
import dagger.android.support.DaggerFragment

/**
 * Base of every fragment: a dagger-android fragment that inflates getLayoutId(), shows and hides a
 * loading dialog and hands errors to the ErrorHandler.
 */
abstract class BaseFragment : DaggerFragment() {
    /** Set by FragmentErrorHandlerInjector. */
    lateinit var errorHandler: ErrorHandler

    private val loadingDialog by lazy { LoadingDialog(requireContext(), -1) }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /** Fragments that cache their view lookups clear the cache here. */
    open fun clearFindViewByIdCache() {
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.hide()
    }

    fun showError(error: AppError?) {
        errorHandler.handleError(error, requireContext())
    }
}
