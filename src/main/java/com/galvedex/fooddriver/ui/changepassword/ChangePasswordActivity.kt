package com.galvedex.fooddriver.ui.changepassword

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.ui.base.BaseActivity
import app.di.viewmodel.ViewModelFactory
import com.core.utils.Validator
import com.galvedex.data.models.Status
import com.galvedex.fooddriver.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Changes the rider's password: the old one and a new one checked with Validator. Started from the
 * profile's password row; closes on success.
 */
class ChangePasswordActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        findViewById<MaterialButton>(R.id.btnChangePassword)!!.setOnClickListener { changePassword() }

        viewModel.changePasswordResult().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    Toast.makeText(this, R.string.change_password_label_success, Toast.LENGTH_SHORT).show()
                    finish()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
    }

    // Only the first failing check is shown, on its own field.
    private fun changePassword() {
        val tilOldPassword = findViewById<TextInputLayout>(R.id.tilOldPassword)!!
        val tilNewPassword = findViewById<TextInputLayout>(R.id.tilNewPassword)!!
        val oldPassword = findViewById<TextInputEditText>(R.id.etOldPassword)!!.text?.toString().orEmpty()
        val newPassword = findViewById<TextInputEditText>(R.id.etNewPassword)!!.text?.toString()?.trim().orEmpty()
        tilOldPassword.error = null
        tilNewPassword.error = null
        when {
            oldPassword.isEmpty() -> tilOldPassword.error = getString(R.string.error_old_password_empty)
            newPassword.isEmpty() -> tilNewPassword.error = getString(R.string.error_new_password_empty)
            !Validator.instance.isValidPassword(newPassword) ->
                tilNewPassword.error = getString(R.string.error_new_password_invalid_length)
            else -> viewModel.changePassword(oldPassword, newPassword)
        }
    }
}
