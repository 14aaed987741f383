/*
 * Performs login in two asynchronous stages: it first fetches the Firebase instance ID token, then
 * sends that token with the credentials to the repository inside a coroutine. Progress and outcome
 * go into one event holder, exposed read-only as results, which LoginActivity observes.
 */
package com.galvedex.fooddriver.ui.authentication.login

import androidx.lifecycle.LiveData
import app.core.ui.base.BaseViewModel
import app.data.error.api.ApiException
import app.repository.ProfileApi
import com.core.utils.SingleLiveEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.galvedex.data.models.Resource
import com.galvedex.data.models.request.LoginRequest
import kotlinx.coroutines.launch

class LoginViewModel(private val userRepository: ProfileApi) : BaseViewModel()
{
    /**
     * Built on first access by ResultLiveDataFactory; the same holder backs results for the view
     * model's lifetime.
     */
    private val mutableResults by lazy(ResultLiveDataFactory)

    fun isLoggedIn() = userRepository.isLoggedIn()
    val results: LiveData<Resource<Any>> get() = mutableResults
    fun login(countryCode: Int, phoneNumber: String, password: String)
    {
        // LOADING is posted before the token request, so the screen shows progress at once;
        // LiveData requires value to be set on the main thread.
        mutableResults.value = Resource.loading()
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
            TokenCompleteListener(countryCode, phoneNumber, password)
        )
    }

    private inner class TokenCompleteListener(
        private val countryCode: Int,
        private val phoneNumber: String,
        private val password: String
                                             ) : OnCompleteListener<InstanceIdResult>
    {
        /**
         * A failed token task is logged and reported as an error wrapped in ApiException, and in
         * that case the repository is never called.
         */
        override fun onComplete(task: Task<InstanceIdResult>)
        {
            if (!task.isSuccessful)
            {
                timber.log.Timber.e(task.exception)
                mutableResults.value = Resource.error(ApiException(task.exception))
            }
            else
            {
                // A successful task with no result leaves token null, and the request is still
                // sent with a null token.
                val token: String? = task.result?.token
                // The repository's returned resource, whether success or error, becomes the next
                // posted result.
                launch {
                    val request = LoginRequest(countryCode, phoneNumber, password, token)
                    val resource = userRepository.login(request)
                    mutableResults.value = resource
                }
            }
        }
    }

    private object ResultLiveDataFactory : () -> SingleLiveEvent<Resource<Any>>
    {
        override fun invoke() = SingleLiveEvent<Resource<Any>>()
    }
}
