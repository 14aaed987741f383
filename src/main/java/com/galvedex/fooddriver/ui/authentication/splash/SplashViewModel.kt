package com.galvedex.fooddriver.ui.authentication.splash

import androidx.lifecycle.LiveData
import app.repository.ProfileApi
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import com.galvedex.data.models.response.AppVersionResponse
import app.core.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SplashViewModel(private val userRepository: ProfileApi) : BaseViewModel() {

    /**
     * SingleLiveEvent hands each value to observers once, so a version result is not redelivered
     * after a configuration change.
     */
    private val appVersionLiveData by lazy { SingleLiveEvent<Resource<AppVersionResponse>>() }

    fun getAppVersion() {
        launch {
            appVersionLiveData.value = userRepository.getAppVersion()
        }
    }

    fun observeAppVersion(): LiveData<Resource<AppVersionResponse>> = appVersionLiveData
}
