/*
 * Backs the account screen with three observable results: the driver's profile, logout and a
 * provider-callback request. Each action starts a coroutine that publishes a loading Resource,
 * then replaces it with whatever the repository call returns. The profile is first seeded from the
 * repository's cached profile at construction. `hasCurrentPickup` reads that same cache rather
 * than the observed state.
 */
package com.galvedex.fooddriver.account

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.context.cancelNotifications
import app.core.ui.base.BaseViewModel
import app.repository.ApiService
import app.repository.ProfileApi
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import com.galvedex.data.models.response.login.ProfileDto
import com.galvedex.data.models.response.login.UserDto
import kotlinx.coroutines.launch

class AccountViewModel(private val userRepository: ProfileApi, private val foodRepository: ApiService, private val application: Application) :
    BaseViewModel() {

    private val logoutState by lazy { SingleLiveEvent<Resource<Any>>() }
    private val userState by lazy { MutableLiveData<Resource<UserDto>>() }
    private val callbackState by lazy { SingleLiveEvent<Resource<Any>>() }

    init {
        // Gives observers a value before any fetch runs. It is a success even when nothing is
        // cached, in which case it wraps a null user.
        userState.value = Resource.success(getCachedProfile()?.user)
    }

    fun getCachedProfile():ProfileDto? {
        return userRepository.getProfile()
    }

    fun getLogoutData(): LiveData<Resource<Any>> {
        return logoutState
    }


    /**
     * When showLoading is false, the previous user stays visible until the new result arrives, so
     * a background refresh shows no loading state.
     */
    fun getProfile(showLoading: Boolean) {
        launch {
            if ( showLoading ) {
                userState.value = Resource.loading()
            }
            userState.value = userRepository.getUser()
        }
    }

    fun getUserData(): LiveData<Resource<UserDto>> {
        return userState
    }

    fun getCallbackData(): LiveData<Resource<Any>> {
        return callbackState
    }

    fun hasCurrentPickup(): Boolean {
        // This is true only if a cached profile exists and its currentPickup is neither null nor
        // empty. A missing profile yields false.
        return !getCachedProfile()?.currentPickup.isNullOrEmpty()
    }

    fun logout() {
        launch {
            logoutState.value = Resource.loading()
            val logoutResponse = userRepository.logout()
            // Notifications are cancelled once the logout call returns, whatever its outcome, and
            // before the result is published.
            cancelNotifications(application)
            logoutState.value = logoutResponse
        }
    }
    fun requestCallback(orderId:Long?=null,driverId:Long?=null) {
        launch {
            // Reported through callbackState (getCallbackData), not logoutState, so this result never
            // mixes with logout's.
            callbackState.value = Resource.loading()
            callbackState.value = foodRepository.requestProviderCallback(orderId,driverId)
        }
    }


}
