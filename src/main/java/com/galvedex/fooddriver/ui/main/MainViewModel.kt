package com.galvedex.fooddriver.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvedex.data.models.Resource
import app.context.isOne
import app.core.ui.base.BaseViewModel
import app.repository.ProfileApi
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class MainViewModel(private val userRepository: ProfileApi) : BaseViewModel() {

  private val onlineState by lazy { MutableLiveData<Resource<Boolean>>() }
  private val autoAcceptState by lazy { MutableLiveData<Resource<Boolean>>() }

  val onlineLiveData: LiveData<Resource<Boolean>> get() = onlineState
  val autoAcceptLiveData: LiveData<Resource<Boolean>> get() = autoAcceptState

  /**
   * Seeds both states from the cached profile so observers get a value at once; a missing profile
   * or user reads as false.
   */
  init {
    val profile = userRepository.getProfile()
    val isOnline = profile?.user?.isOnline.isOne
    val isAutoAccept = profile?.user?.isAutoAccept.isOne
    onlineState.value = Resource.success(isOnline)
    autoAcceptState.value = Resource.success(isAutoAccept)
    // Fetch the latest user from the repository
    launch {
      // The result is discarded; this only refreshes the repository's copy.
      userRepository.getUser()
    }
  }

  fun setOnline(isOnline: Boolean) {
    launch {
      // Loading is posted first so observers can show progress, then replaced by whatever resource
      // the call returns.
      onlineState.value = Resource.loading()
      onlineState.value = userRepository.setOnlineStatus(isOnline)
    }
  }

  fun setAutoAccept(isAutoAccept: Boolean) {
    launch {
      autoAcceptState.value = Resource.loading()
      autoAcceptState.value = userRepository.setAvailability(isAutoAccept)
    }
  }

  fun hasCurrentPickup(): Boolean {
    return userRepository.getProfile()?.currentPickup != null
  }
}
