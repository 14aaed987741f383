/*
 * Loads transactions page by page from the API service and publishes loading, success and error
 * states through a single-event live value. Each successful response supplies a cursor for the
 * next call. A refresh clears the cursor so loading restarts at the first page. hasNextPage
 * combines the last state with the cursor to tell callers whether another page can be requested.
 */
package com.galvedex.fooddriver.ui.transactions

import androidx.lifecycle.LiveData
import app.core.ui.base.BaseViewModel
import app.repository.ApiService
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.PagingResult
import com.galvedex.data.models.Resource
import com.galvedex.data.models.response.TransactionsResponse
import kotlinx.coroutines.launch
import timber.log.Timber

class TransactionsViewModel(private val foodRepository: ApiService) : BaseViewModel() {

    /**
     * A null cursor requests the first page. An error leaves it unchanged, so a retry asks for the
     * same page.
     */
    private var nextPageId: String? = null
    private val resultState by lazy { SingleLiveEvent<Resource<PagingResult<TransactionsResponse>>>() }

    val results: LiveData<Resource<PagingResult<TransactionsResponse>>>
        get() = resultState

    fun getTransactions(refresh: Boolean) {
        launch {
            // Loading is published before the request, so hasNextPage returns false while it runs.
            resultState.value = Resource.loading(PagingResult(refresh))

            if (refresh) nextPageId = null

            val data = foodRepository.getTransactions(nextPageId)

            if (data.isSuccess) {
                nextPageId = data.data?.nextPageId

                Timber.d("Next page available: ${!nextPageId.isNullOrBlank()}")

                resultState.value = Resource.success(PagingResult(refresh, data.data))
            } else {
                resultState.value = Resource.error(
                    data.error,
                    PagingResult(refresh)
                )
            }
        }
    }

    fun hasNextPage(): Boolean {
        return with(resultState.value) {
            // This is false before anything is published, while loading, and once a response
            // returns a null or blank cursor.
            this != null && !isLoading && !nextPageId.isNullOrBlank()
        }
    }

    /** The name TransactionsActivity calls. */
    fun loadTransactions(refresh: Boolean) = getTransactions(refresh)
}
