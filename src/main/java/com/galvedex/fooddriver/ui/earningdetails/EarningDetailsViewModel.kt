/*
 * Pages through orders of one status, using the id of the last order received as the cursor for
 * the next request. Each loadEarnings call publishes a loading state, then either the page or the
 * error. Every emission is wrapped in a PagingResult carrying the reset flag, so observers can
 * tell a fresh list from an appended page. The cursor and endReached persist between calls, a
 * reset clears both, and canLoadMore reads them together with the latest emission.
 */
package com.galvedex.fooddriver.ui.earningdetails

import androidx.lifecycle.LiveData
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.PagingResult
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.OrderDto
import app.core.ui.base.BaseViewModel
import app.repository.ApiService
import kotlinx.coroutines.launch
import timber.log.Timber

class EarningDetailsViewModel constructor(private val foodRepository: ApiService) : BaseViewModel() {

    private fun getEarningsMutable() = earningsLiveData

    fun getEarnings(): LiveData<Resource<PagingResult<List<OrderDto>>>> = getEarningsMutable()

    /**
     * Returns false before anything has been emitted, because a null value compared with false is
     * not equal.
     */
    fun canLoadMore(): Boolean =
        !endReached && getEarningsMutable().value?.isLoading == false

    private var lastOrder: OrderDto? = null
    private var endReached = false
    private val earningsLiveData:
            SingleLiveEvent<Resource<PagingResult<List<OrderDto>>>> by lazy {
        SingleLiveEvent()
    }

    fun loadEarnings(status: Int, reset: Boolean) {
        launch {
            if (reset) {
                lastOrder = null
                endReached = false
            }
            earningsLiveData.value = Resource.loading(PagingResult(reset))
            val lastOrderId = lastOrder?.orderId
            val resource = foodRepository.getOrders(status, lastOrderId)
            if (resource.status == Status.SUCCESS) {
                val orderDTOLists = resource.data ?: emptyList()
                // An empty page marks the end. On error neither the cursor nor endReached changes,
                // so the same page can be requested again.
                if (orderDTOLists.isEmpty()) {
                    endReached = true
                    Timber.d("Last page received")
                } else {
                    Timber.d("Next page available")
                    lastOrder = orderDTOLists.last()
                }
                earningsLiveData.value = Resource.success(PagingResult(reset, orderDTOLists))
            } else {
                earningsLiveData.value = Resource.error(resource.error, PagingResult(reset))
            }
        }
    }
}
