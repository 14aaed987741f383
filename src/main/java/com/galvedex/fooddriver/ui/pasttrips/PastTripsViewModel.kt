/*
 * Loads the driver's past pickups page by page and publishes loading, success or error states
 * through a single live event. The last received pickup's id is the paging cursor, sent together
 * with the optional start and end date fields. getPastTrips does the loading, and canLoadMore
 * reads the end flag and the current state to decide whether another call is allowed. Before a
 * page is published, each pickup is marked to show its date when it begins a new day compared with
 * the pickup before it, even when that pickup came on the previous page.
 */
package com.galvedex.fooddriver.ui.pasttrips

import androidx.lifecycle.LiveData
import app.core.ui.base.BaseViewModel
import app.context.isSameDay
import app.repository.ApiService
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.PagingResult
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.PickupDto
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class PastTripsViewModel(private val foodRepository: ApiService) : BaseViewModel() {
    private val resultsStore by lazy {
        SingleLiveEvent<Resource<PagingResult<List<PickupDto>>>>()
    }
    private var lastPickup: PickupDto? = null
    private var endReached: Boolean = false
    private var startDate: ZonedDateTime? = null
    private var endDate: ZonedDateTime? = null


    fun getPastTrips(refresh: Boolean) {
        // The base view model is itself the coroutine scope
        launch {
            // A refresh clears the cursor and the end flag so the request fetches the first page
            // again.
            if (refresh) {
                lastPickup = null
                endReached = false
            }
            // Publishing a loading state first makes canLoadMore return false until this request
            // finishes.
            resultsStore.value = Resource.loading(
                PagingResult(refresh)
            )
            val response = foodRepository.getPickups(
                lastPickup?.pickUpId,
                startDate,
                endDate
            )
            if (response.status == Status.SUCCESS) {
                val results = response.data ?: emptyList()

                // For the first item of an appended page, the previous page's last pickup is used
                // so a day header is not repeated across pages. After a refresh, the first item
                // has nothing before it and always shows its date.
                results.forEachIndexed { index, result ->
                    val previousResult = when {
                        index != 0 -> results.getOrNull(index - 1)
                        !refresh -> lastPickup
                        else -> null
                    }
                    result.applyShowDate(previousResult)
                }
                // An empty page marks the end, and lastPickup keeps the previous page's last item.
                if (results.isEmpty()) {
                    Timber.d("Last page received")
                    endReached = true
                } else {

                    // This runs after the loop on purpose, because the loop reads lastPickup as
                    // the tail of the previous page.
                    lastPickup = results.last()
                    Timber.d("Next page available")
                }
                resultsStore.setValue(
                    Resource.success(
                        PagingResult(refresh, results)
                    )
                )
            } else {
                resultsStore.setValue(
                    Resource.error(
                        response.error, PagingResult(
                            refresh
                        )
                    )
                )
            }
        }
    }

    /**
     * Sets showDate when there is no previous pickup, or when both accepted times exist and fall
     * on different days. In all other cases the flag is left as it was; a null acceptedDateTime on
     * either side never sets it.
     */
    private fun PickupDto.applyShowDate(
        previousResult: PickupDto?
    ) {
        when (previousResult) {
            null -> {
                showDate = true
            }
            else -> {
                val currentPickedUpDateTime = this.acceptedDateTime
                val previousPickedUpDateTime = previousResult.acceptedDateTime
                if (currentPickedUpDateTime != null
                    && previousPickedUpDateTime != null
                    && !currentPickedUpDateTime.isSameDay(
                        previousPickedUpDateTime
                    )
                ) {
                    showDate = true
                }
            }
        }
    }




    fun observePastTrips(): LiveData<Resource<PagingResult<List<PickupDto>>>> =
        resultsStore

    /**
     * Returns false after an empty page, while loading, and before any request, because a null
     * value makes the null-safe comparison false.
     */
    fun canLoadMore(): Boolean {
        return !endReached &&
                resultsStore.value?.isLoading == false
    }
}
