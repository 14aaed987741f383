/*
 * Posts a loading state, then whatever Resource ProfileApi.changePassword returns, to one
 * SingleLiveEvent that the screen observes through changePasswordResult; the lazy event is created
 * on first use by either method.
 */
package com.galvedex.fooddriver.ui.changepassword

import androidx.lifecycle.LiveData
import app.repository.ProfileApi
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import app.core.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class ChangePasswordViewModel(private val userRepository: ProfileApi) : BaseViewModel() {

    private val liveData by lazy { SingleLiveEvent<Resource<Any>>() }

    fun changePassword(oldPassword: String, newPassword: String) {
        launch {
            liveData.value = Resource.loading()
            liveData.value = userRepository.changePassword(oldPassword, newPassword)
        }
    }

    fun changePasswordResult(): LiveData<Resource<Any>> = liveData
}
