/*
 * Sends a language code to ApiService and, only when that request succeeds, saves the code locally
 * and re-initialises the date formatters. Both the loading state and the final Resource go out
 * through one SingleLiveEvent, also reachable through the alias methods.
 */
package com.galvedex.fooddriver.ui.changeLanguage

import android.app.Application
import androidx.lifecycle.LiveData
import app.repository.ApiService
import app.data.source.util.LanguageManager
import com.core.utils.DateFormatters
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import app.core.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class ChangeLanguageViewModel(private val foodRepository: ApiService,
                              private val application: Application
) : BaseViewModel() {

    private val liveData by lazy { SingleLiveEvent<Resource<Any>>() }

    fun changeLanguage(languageCode : String) {
        launch {
            liveData.value = Resource.loading()
            val result = foodRepository.changeLanguage(languageCode)
            // Local language and formatters change only after the server accepts the code, so a
            // failed request leaves the stored language as it was.
            if (result.isSuccess()) {
                LanguageManager.saveLanguage(application, languageCode)
                DateFormatters.initFormatters()
            }
            liveData.value = result
        }
    }

    fun getLanguageResult(): LiveData<Resource<Any>> = liveData

    /** The names ChangeLanguageActivity calls. */
    fun updateLanguage(languageCode: String) = changeLanguage(languageCode)
    fun getUpdateLanguageResult() = getLanguageResult()
}
