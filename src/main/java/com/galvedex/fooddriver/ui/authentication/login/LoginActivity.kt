/*
 * Drives the driver login screen. On start it either sends an already logged-in user straight on,
 * or it inflates the form, wires its listeners and subscribes to the view model's results. A login
 * click reads the country code, phone number and password, checks them locally and passes them to
 * LoginViewModel.login. The LOADING, SUCCESS or ERROR resources posted later drive the spinner, an
 * error message or navigation. Both the early exit and the success path open MainActivity when
 * location permission is granted, otherwise BackgroundLocationPermissionActivity, and then finish
 * the task's activities.
 */
package com.galvedex.fooddriver.ui.authentication.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di.viewmodel.ViewModelFactory
import app.context.hideKeyboard
import app.context.isLocationPermissionGranted
import app.context.isNetworkActiveOrSnackbar
import app.context.showLongSnackbarRes
import app.core.ui.base.BaseActivity
import com.galvedex.fooddriver.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.fooddriver.ui.authentication.locationpermission.BackgroundLocationPermissionActivity
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordActivity
import com.galvedex.fooddriver.ui.custom.ClearFocusTextInputEditText
import com.galvedex.fooddriver.ui.main.MainActivity

class LoginActivity : BaseActivity()
{
    /**
     * Created on first access using viewModelFactory, so the factory must be assigned before
     * onCreate reads viewModel; otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }
    /**
     * Only read inside the viewModel initializer; nothing in this class assigns it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The check runs before setContentView, so a logged-in user never sees the form; the
        // return stops listeners and the observer from being attached to views that were never
        // inflated.
        if(viewModel.isLoggedIn())
        {
            if (isLocationPermissionGranted())
                startActivity(Intent(this, MainActivity::class.java))
            else
                startActivity(Intent(this, BackgroundLocationPermissionActivity::class.java))
            // finishAffinity closes this activity and those beneath it in the task, so pressing
            // Back on the next screen does not return to login.
            finishAffinity()
            return
        }
        setContentView(R.layout.activity_login)
        setupListeners()
        observeLoginState()
    }

    private fun setupListeners()
    {
        findViewById<FloatingActionButton>(R.id.fabLogin).setOnClickListener{ handleLoginClick() }
        findViewById<ClearFocusTextInputEditText>(R.id.etPassword).setOnEditorActionListener(ImeDoneListener)
        findViewById<MaterialButton>(R.id.btnForgotPassword).setOnClickListener {
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }
        // allows us to position text fields properly as country code picker width changes
        findViewById<CountryCodePicker>(R.id.countryCodePicker).addOnLayoutChangeListener {
            // The eight ignored Ints are the new and old bounds; only the picker's current width
            // is used. For example, a picker 150 px wide gives the phone field a start padding of
            // 150 px and keeps its other paddings.
            view: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            val v = findViewById<ClearFocusTextInputEditText>(R.id.etPhoneNumber)
            v.setPaddingRelative(view.width, v.paddingTop, v.paddingEnd, v.paddingBottom)
        }
    }

    private fun observeLoginState()
    {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and the observer is dropped on destroy; null resources are ignored.
        viewModel.results.observe(this, Observer<Resource<Any>?> { resource ->
            if (resource != null)
            {
                when (resource.status)
                {
                    Status.LOADING -> showLoading()
                    // Same routing as in onCreate, applied once the repository reports a
                    // successful login.
                    Status.SUCCESS -> {
                        hideLoading()
                        if (isLocationPermissionGranted())
                            startActivity(Intent(this, MainActivity::class.java))
                        else
                            startActivity(Intent(this, BackgroundLocationPermissionActivity::class.java))
                        finishAffinity()
                    }
                    // hideLoading runs in both final states, so the spinner shown for LOADING is
                    // always cleared.
                    Status.ERROR -> {
                        hideLoading()
                        showError(resource.error)
                    }
                }
            }
        })
    }

    private fun handleLoginClick()
    {
        // Focus is cleared and the keyboard hidden before validation, so this happens whether or
        // not the login goes ahead.
        findViewById<ClearFocusTextInputEditText>(R.id.etPhoneNumber).clearFocus()
        findViewById<ClearFocusTextInputEditText>(R.id.etPassword).clearFocus()
        val view = findViewById<FloatingActionButton>(R.id.fabLogin)
        view.hideKeyboard()
        val code = findViewById<CountryCodePicker>(R.id.countryCodePicker).selectedCountryCodeAsInt
        // Null text becomes an empty string and both inputs are trimmed, so a password made only
        // of spaces counts as empty.
        val number = findViewById<ClearFocusTextInputEditText>(R.id.etPhoneNumber).text?.toString()?.trim() ?: ""
        val password = findViewById<ClearFocusTextInputEditText>(R.id.etPassword).text?.toString()?.trim() ?: ""
        // Branches are tried in order and stop at the first match: empty number, then empty
        // password, then network. login is called only when isNetworkActiveOrSnackbar returns
        // true; if no branch matches, nothing else happens.
        when
        {
            number.isBlank() ->
                findViewById<TextInputLayout>(R.id.tilPhoneNumber).showLongSnackbarRes(R.string.error_phone_number_empty)
            password.isEmpty() ->
                findViewById<TextInputLayout>(R.id.tilPassword).showLongSnackbarRes(R.string.error_password_empty)
            findViewById<FloatingActionButton>(R.id.fabLogin).isNetworkActiveOrSnackbar() ->
                viewModel.login(code, number, password)
        }
    }

    // hides the keyboard on the IME done action
    private object ImeDoneListener : TextView.OnEditorActionListener
    {
        // Attached to the password field; any action other than done passes through untouched.
        override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean
        {
            if(actionId == EditorInfo.IME_ACTION_DONE)
            {
                textView.clearFocus()
                textView.hideKeyboard()
            }
            return false    // even though we handled the event, still need to return false to allow default behaviour
        }
    }
}
