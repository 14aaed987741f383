/*
 * Pages through login history within a date window, using the id of the last entry received as the
 * cursor. Assigning startDate also sets endDate and restarts loading from the first page. Each
 * received page has its showDate flags set before it is published, and an entry is compared with
 * its predecessor even across a page boundary. The cursor and endReached persist between calls and
 * feed canLoadMore.
 */
package com.galvedex.fooddriver.ui.loginhistory

import androidx.lifecycle.LiveData
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.PagingResult
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.LoginHistoryDto
import app.core.ui.base.BaseViewModel
import app.context.isSameDay
import app.repository.ApiService
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class LoginHistoryViewModel constructor(private val foodRepository: ApiService) : BaseViewModel() {

    var startDate: ZonedDateTime? = null
        set(value) {
            field = value
            // withHour keeps the minutes and seconds of startDate. A start of 00:00 gives an end
            // of 23:00 on the same day, and a null start leaves both bounds null.
            endDate = value?.withHour(23)
            loadLoginHistory(true)
        }
    private var endDate: ZonedDateTime? = null

    // The first entry, and every entry on another day than the previous one, shows its date
    private fun updateShowDateFlag(current: LoginHistoryDto, last: LoginHistoryDto?) {
        if (last == null) {
            current.showDate = true
            return
        }
        val currentDate = current.createdAtDateTime
        val lastDate = last.createdAtDateTime
        // If either timestamp is missing, the flag is left as it is; this method only ever sets
        // showDate to true and never clears it.
        if (currentDate != null && lastDate != null) {
            val isSameDay = currentDate.isSameDay(lastDate)
            if (!isSameDay) {
                current.showDate = true
            }
        }
    }

    private fun getLoginHistoryMutable() = loginHistoryLiveData

    fun getLoginHistory(): LiveData<Resource<PagingResult<List<LoginHistoryDto>>>> = getLoginHistoryMutable()

    fun canLoadMore(): Boolean =
        !endReached && getLoginHistoryMutable().value?.isLoading == false

    private var lastLoginHistory: LoginHistoryDto? = null
    private var endReached = false
    private val loginHistoryLiveData: SingleLiveEvent<Resource<PagingResult<List<LoginHistoryDto>>>> by lazy {
        SingleLiveEvent()
    }

    fun loadLoginHistory(reset: Boolean) {
        launch {
            if (reset) {
                lastLoginHistory = null
                endReached = false
            }
            loginHistoryLiveData.value = Resource.loading(PagingResult(reset))
            val lastLogHistoryId = lastLoginHistory?.loginHistoryId
            val resource = foodRepository.getLoginHistory(lastLogHistoryId, startDate, endDate)
            if (resource.status == Status.SUCCESS) {
                val loginHistoryDTOLists = resource.data ?: emptyList()
                // This must run before the cursor is replaced below, because the first entry of an
                // appended page is compared with the previous page's last entry.
                loginHistoryDTOLists.forEachIndexed { index, loginHistoryDto ->
                    val lastLoginHistory = when {
                        // On a reset, index 0 looks up index -1 and getOrNull returns null, so the
                        // first entry always shows its date.
                        index == 0 && !reset -> lastLoginHistory
                        else -> loginHistoryDTOLists.getOrNull(index - 1)
                    }
                    updateShowDateFlag(
                        current = loginHistoryDto,
                        last = lastLoginHistory
                    )
                }
                if (loginHistoryDTOLists.isEmpty()) {
                    endReached = true
                    Timber.d("Last page received")
                } else {
                    Timber.d("Next page available")
                    lastLoginHistory = loginHistoryDTOLists.last()
                }
                loginHistoryLiveData.value = Resource.success(PagingResult(reset, loginHistoryDTOLists))
            } else {
                loginHistoryLiveData.value = Resource.error(resource.error, PagingResult(reset))
            }
        }
    }
}
