package com.galvedex.fooddriver.ui.authentication.resetpassword

import androidx.lifecycle.LiveData
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import app.core.ui.base.BaseViewModel
import app.repository.ProfileApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each request posts a loading Resource to its own LiveData, then the Resource the repository
 * returns, so observers see two values per call.
 */
class ResetPasswordViewModel(private val userRepository: ProfileApi) : BaseViewModel() {
    /**
     * Created lazily and exposed read-only through resetCodeResult, so only this class posts to
     * it.
     */
    private val resetCodeLiveData by lazy { SingleLiveEvent<Resource<Any>>() }

    val resetCodeResult: LiveData<Resource<Any>>
        get() = resetCodeLiveData

    /**
     * For each countdown run it carries Idle, then the Counting values, then Done.
     */
    private val countdownLiveData by lazy { SingleLiveEvent<ResetPasswordState>() }

    val countdownResult: LiveData<ResetPasswordState>
        get() = countdownLiveData

    private val resetPasswordLiveData by lazy { SingleLiveEvent<Resource<Any>>() }

    val resetPasswordResult: LiveData<Resource<Any>>
        get() = resetPasswordLiveData

    private val phoneCodeLiveData by lazy { SingleLiveEvent<Resource<Any>>() }

    val phoneCodeResult: LiveData<Resource<Any>>
        get() = phoneCodeLiveData

    fun resetPassword(countryCode: Int, phoneNumber: String, password: String, verificationCode: String) {
        launch {
            // Loading is posted before the suspend call so the screen can show progress while it
            // waits.
            resetPasswordLiveData.value = Resource.loading()
            val result = userRepository.resetPassword(countryCode, phoneNumber, password, verificationCode)
            resetPasswordLiveData.value = result
        }
    }

    fun sendPhoneNumberVerificationCode(countryCode: Int, phoneNumber: String, startCountdown: Boolean) {
        launch {
            phoneCodeLiveData.value = Resource.loading()
            // The countdown starts only after the send returns, whatever Resource it returned.
            phoneCodeLiveData.value = userRepository.sendCode(countryCode, phoneNumber)
            if (startCountdown) {
                startResendVerificationCountdown()
            }
        }
    }

    /**
     * Makes the same repository call as sendPhoneNumberVerificationCode, but reports to
     * resetCodeResult and never starts the countdown.
     */
    fun sendResetPasswordVerificationCode(countryCode: Int, phoneNumber: String) {
        launch {
            resetCodeLiveData.value = Resource.loading()
            val result = userRepository.sendCode(countryCode, phoneNumber)
            resetCodeLiveData.value = result
        }
    }


    /**
     * Kept so a new countdown can cancel the old one; without it, two loops would post interleaved
     * values.
     */
    private var countdownJob: Job? = null

    fun startResendVerificationCountdown() {
        countdownJob?.cancel()
        countdownJob = launch {
            // Each call launches its own loop and cancels the one already running.
            countdownLiveData.value = ResetPasswordState.Idle
            val time = 60
            for (i in 0 until time) {
                // With time at 60, i runs from 0 to 59, posting 59 down to 0, one value per
                // second.
                countdownLiveData.value = ResetPasswordState.Counting(time - i - 1)
                delay(1000)
            }

            // Reached about 60 seconds after the start, unless a newer call cancelled this job.
            countdownLiveData.value = ResetPasswordState.Done
        }
    }

}
