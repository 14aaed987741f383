/*
 * Handles the second step of the reset: it takes a verification code and a new password for the
 * phone number in its arguments and asks the view model to reset the password. It creates its own
 * ResetPasswordViewModel scoped to the fragment, a separate instance from the activity's. It
 * observes three LiveData sources: the reset result, which finishes the host activity on success;
 * the resend result; and a countdown that controls the resend button. onViewCreated shows the
 * message, wires the clicks, subscribes to the observers and then starts the countdown.
 */
package com.galvedex.fooddriver.ui.authentication.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.context.applyForegroundSpan
import app.context.hideKeyboard
import app.context.isAllWhitespace
import app.context.isNetworkActiveOrToast
import app.context.longToast
import app.context.makeGone
import app.context.makeVisible
import app.context.showLongSnackbarRes
import app.di.viewmodel.ViewModelFactory
import app.core.ui.base.BaseFragment
import com.core.utils.Validator
import com.galvedex.fooddriver.R
import com.galvedex.data.models.Status
import java.util.Locale
import javax.inject.Inject

class ResetPasswordVerificationFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: ResetPasswordViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ResetPasswordViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_forgot_password_verification

    /**
     * The defaults of -1 and an empty string apply only when the fragment has no arguments,
     * because newInstance always sets both.
     */
    private val countryCodeArg: Int by lazy { arguments?.getInt(ARGUMENT_COUNTRY_CODE) ?: -1 }
    private val phoneNumberArg: String by lazy { arguments?.getString(ARGUMENT_PHONE_NUMBER) ?: "" }
    /**
     * Each getter calls findViewById again on every access, and requireView throws outside the
     * view's lifetime. These getters are therefore usable only between onViewCreated and
     * onDestroyView.
     */
    private val tvLabelMessage: TextView get() = requireView().findViewById(R.id.tvLabelMessage)
    private val btnResetPassword: View get() = requireView().findViewById(R.id.btnResetPassword)
    private val btnResendCode: View get() = requireView().findViewById(R.id.btnResendCode)
    private val tvResendCountdown: TextView get() = requireView().findViewById(R.id.tvResendCountdown)
    private val etVerificationCode: EditText get() = requireView().findViewById(R.id.etVerificationCode)
    private val etPassword: EditText get() = requireView().findViewById(R.id.etPassword)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showPhoneMessage()
        setupClickListeners()
        observeViewModel()

        viewModel.startResendVerificationCountdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showPhoneMessage() {
        // The code and number are joined with no separator, so 44 and "7700900" give "447700900".
        // The format string then wraps that value before it goes into the message.
        val phoneNumber = getString(
            R.string.reset_password_label_country_code_with_phone_number,
            "${countryCodeArg}$phoneNumberArg"
        )
        tvLabelMessage.text = getString(
            R.string.reset_password_label_verification_code_has_been_sent,
            phoneNumber
        )

        // Colours the formatted phone number inside the message so it stands out from the
        // surrounding text.
        tvLabelMessage.applyForegroundSpan(phoneNumber, R.color.greenNormal)
    }

    private fun observeViewModel() {

        // Binding to viewLifecycleOwner removes the observers when the view is destroyed, so they
        // are not registered twice when the view is re-created.
        viewModel.resetPasswordResult.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> showLoading()

                    Status.SUCCESS -> {
                        hideLoading()
                        requireActivity().longToast(R.string.reset_password_message_password_reset_successfully)
                        // Finishing the activity ends the whole reset flow, which closes both this
                        // fragment and the phone entry screen beneath it.
                        requireActivity().finish()
                    }

                    Status.ERROR -> {
                        hideLoading()
                        showError(it.error)
                    }
                }
            }
        }

        viewModel.phoneCodeResult.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> showLoading()

                    Status.SUCCESS -> {
                        hideLoading()

                        btnResetPassword.showLongSnackbarRes(R.string.reset_password_message_verification_code_sent)
                    }

                    Status.ERROR -> {
                        hideLoading()
                        showError(it.error)
                    }
                }
            }
        }

        // Idle disables resend and shows the timer, each Counting value updates the timer text,
        // and Done enables resend and hides the timer.
        viewModel.countdownResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                ResetPasswordState.Idle -> {
                    btnResendCode.isEnabled = false
                    tvResendCountdown.makeVisible()
                }

                is ResetPasswordState.Counting -> {
                    // Only the seconds field changes, so a value of 7 shows as "00:07". Locale.US
                    // keeps the digits as 0–9 whatever the device locale is.
                    tvResendCountdown.text = String.format(Locale.US, "00:%02d", state.value)
                }

                ResetPasswordState.Done -> {
                    btnResendCode.isEnabled = true
                    tvResendCountdown.makeGone()
                }
            }
        }
    }

    private fun setupClickListeners() {
        btnResetPassword.setOnClickListener {
            etVerificationCode.clearFocus()
            it.hideKeyboard()

            val verificationCode = etVerificationCode.text?.toString()?.trim()
            // Trimming happens before validation, so leading and trailing spaces never count
            // toward the password and are never sent.
            val newPassword = etPassword.text?.toString()?.trim().orEmpty()

            // The checks run in order and only the first failure is reported: code present, code
            // valid, password present, password valid, then password not all whitespace. The
            // request is sent only when every check passes and the network check succeeds.
            when {
                verificationCode.isNullOrBlank() -> {
                    btnResetPassword.showLongSnackbarRes(R.string.error_verification_code_empty)
                }

                !Validator.instance.isValidVerificationCode(verificationCode) -> {
                    btnResetPassword.showLongSnackbarRes(R.string.error_verification_code_invalid_length)
                }

                newPassword.isEmpty() -> {
                    btnResetPassword.showLongSnackbarRes(R.string.error_new_password_empty)
                }

                !Validator.instance.isValidPassword(newPassword) -> {
                    btnResetPassword.showLongSnackbarRes(R.string.error_new_password_invalid_length)
                }

                newPassword.isAllWhitespace() -> {
                    btnResetPassword.showLongSnackbarRes(R.string.error_new_password_invalid)
                }

                else -> {
                    if (requireActivity().isNetworkActiveOrToast()) {
                        viewModel.resetPassword(countryCodeArg, phoneNumberArg, newPassword, verificationCode)
                    }
                }
            }
        }

        btnResendCode.setOnClickListener {
            etVerificationCode.clearFocus()
            it.hideKeyboard()

            if (requireActivity().isNetworkActiveOrToast()) {
                // The resend uses the arguments rather than any input field, so it goes to the
                // same number the first code was sent to.
                viewModel.sendPhoneNumberVerificationCode(countryCodeArg, phoneNumberArg, true)
            }
        }
    }

    companion object Factory {
        private const val ARGUMENT_COUNTRY_CODE = "ARGUMENT_COUNTRY_CODE"
        private const val ARGUMENT_PHONE_NUMBER = "ARGUMENT_PHONE_NUMBER"

        /**
         * Puts the country code and phone number into the argument bundle, which the lazy fields
         * read back on first use.
         */
        fun newInstance(countryCode: Int, phoneNumber: String): Fragment = ResetPasswordVerificationFragment().also {
            it.arguments = Bundle().apply {
                putInt(ARGUMENT_COUNTRY_CODE, countryCode)
                putString(ARGUMENT_PHONE_NUMBER, phoneNumber)
            }
        }
    }
}
