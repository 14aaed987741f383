/*
 * Fetches one inbox message by id and exposes it read-only through getMessage. Each loadMessage
 * call first publishes a loading state, then stores the repository's Resource unchanged, so an
 * error status reaches observers exactly as returned.
 */
package com.galvedex.fooddriver.ui.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.PagingResult
import com.galvedex.data.models.Resource
import com.galvedex.data.models.response.InboxMessageDto
import app.core.ui.base.BaseViewModel
import app.repository.ApiService
import app.repository.ProfileApi
import kotlinx.coroutines.launch

class InboxViewModel(
    private val foodRepository: ApiService,
    userRepository: ProfileApi
) : BaseViewModel() {

    fun getMessage(): LiveData<Resource<InboxMessageDto>> = getMutableMessage()

    private fun getMutableMessage() = messageLiveData

    private val messageLiveData: MutableLiveData<Resource<InboxMessageDto>> by lazy {
        MutableLiveData()
    }

    private val messageListLiveData:
            SingleLiveEvent<Resource<PagingResult<List<InboxMessageDto>>>> by lazy {
        SingleLiveEvent()
    }

    fun loadMessage(messageId: String) {
        launch {
            messageLiveData.value = Resource.loading()
            // There is no status check here: success and failure take the same path, and a later
            // call replaces any earlier result.
            getMutableMessage().value = foodRepository.getInboxMessage(messageId)
        }
    }

}
