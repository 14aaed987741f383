/*
 * Collects a phone number with its country calling code, asks the view model to send a reset code,
 * and on success slides a verification fragment in over the whole content area. A button click
 * first passes a blank check and a network check before calling sendResetPasswordVerificationCode.
 * The result returns through the resetCodeResult LiveData, which observeViewModel turns into a
 * loading state, an error, or the fragment transaction. The picker and phone field are read again
 * when success arrives, so the fragment gets whatever they hold at that moment.
 */
package com.galvedex.fooddriver.ui.authentication.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.context.hideKeyboard
import app.context.isNetworkActiveOrSnackbar
import app.context.showLongSnackbarRes
import app.di.viewmodel.ViewModelFactory
import app.core.ui.base.BaseActivity
import com.galvedex.fooddriver.R
import com.galvedex.data.models.Status
import com.hbb20.CountryCodePicker
import androidx.transition.Slide
import javax.inject.Inject

class ResetPasswordActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is scoped to this activity, so it survives configuration changes.
     * viewModelFactory must be set before the first access, and the first access is in
     * observeViewModel during onCreate.
     */
    private val viewModel: ResetPasswordViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ResetPasswordViewModel::class.java]
    }
    /**
     * These views are looked up lazily and then cached, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val fabReset by lazy { findViewById<View>(R.id.fabReset) }
    private val countryCodePicker by lazy { findViewById<CountryCodePicker>(R.id.countryCodePicker) }
    private val etPhoneNumber by lazy { findViewById<EditText>(R.id.etPhoneNumber) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        setupListeners()
        observeViewModel()
    }


    private fun observeViewModel() {
        viewModel.resetCodeResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoading()

                Status.SUCCESS -> {
                    hideLoading()

                    fabReset.showLongSnackbarRes(R.string.reset_password_message_reset_password_otp_sent)

                    // The tag check stops a second fragment from being stacked if SUCCESS is
                    // delivered again, for example when LiveData replays its latest value to the
                    // observer after the activity is re-created.
                    if (supportFragmentManager.findFragmentByTag("ResetPasswordVerificationFragment") == null) {

                        val countryCode = countryCodePicker.selectedCountryCodeAsInt
                        val phoneNumber = etPhoneNumber.text?.toString()?.trim().orEmpty()

                        val fragment = ResetPasswordVerificationFragment.newInstance(
                            countryCode,
                            phoneNumber
                        ).also {
                            it.enterTransition = Slide()
                        }

                        supportFragmentManager.beginTransaction().run {
                            // Adding to android.R.id.content lays the fragment over the whole
                            // screen, and the back-stack entry lets Back remove it and return to
                            // phone entry.
                            add(android.R.id.content, fragment, "ResetPasswordVerificationFragment")
                            addToBackStack(null)
                            commit()
                        }
                    }
                }

                Status.ERROR -> {
                    hideLoading()
                    showError(resource.error)
                }
            }
        }
    }

    private fun setupListeners() {
        // Keeps the phone number text clear of the country code picker drawn over its start.
        countryCodePicker.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            etPhoneNumber.setPaddingRelative(v.width, etPhoneNumber.paddingTop, etPhoneNumber.paddingEnd, etPhoneNumber.paddingBottom)
        }
        fabReset.setOnClickListener {
            etPhoneNumber?.clearFocus()
            it.hideKeyboard()

            val countryCode = countryCodePicker.selectedCountryCodeAsInt
            val phoneNumber = etPhoneNumber.text?.toString()?.trim()

            when {
                phoneNumber.isNullOrBlank() -> {
                    fabReset.showLongSnackbarRes(R.string.error_phone_number_empty)
                }

                // If this returns false, the when has no further branch, so no code is requested.
                fabReset.isNetworkActiveOrSnackbar() -> {
                    viewModel.sendResetPasswordVerificationCode(countryCode, phoneNumber)
                }
            }
        }
    }
}
