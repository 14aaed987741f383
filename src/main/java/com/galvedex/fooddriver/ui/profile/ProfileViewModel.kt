/*
 * Reads the user's profile and changes the profile picture in three stages: compress the chosen
 * file on the IO dispatcher, upload it through ApiService, then send the returned server image id
 * to ProfileApi as an edit-profile request. Every stage reports through one SingleLiveEvent, which
 * is set to loading first and then to exactly one success or error. The view reads that event only
 * as LiveData, so it can observe the result but not set it.
 */
package com.galvedex.fooddriver.ui.profile

import android.app.Application
import androidx.lifecycle.LiveData
import app.core.ui.base.BaseViewModel
import app.errors.GenericError
import com.core.utils.FileUtils
import com.core.utils.ImageCompressTask
import com.core.utils.SingleLiveEvent
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.EditProfileRequest
import com.galvedex.data.models.response.login.ProfileDto
import app.repository.ApiService
import app.repository.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ProfileViewModel(private val userRepository: ProfileApi,private val foodRepository: ApiService,private val application: Application) : BaseViewModel() {

    /**
     * Created on first access; uploadProfileImage writes to it and getImageResult exposes it as
     * LiveData.
     */
    private val imageLiveData : SingleLiveEvent<Resource<String?>> by lazy {
        SingleLiveEvent<Resource<String?>>()
    }

    /**
     * Synchronous call with no coroutine, so the caller gets whatever ProfileApi returns at this
     * moment, which may be null.
     */
    fun getProfile() : ProfileDto? {
        return userRepository.getProfile()
    }

    fun getImageResult() : LiveData<Resource<String?>> {
        return imageLiveData
    }

    /**
     * Any stage can end the flow. A null compressed file gives GenericError, a non-SUCCESS upload
     * passes on the upload's error, and a failed update passes on the update's error.
     */
    fun uploadProfileImage(image : File) {
        launch {
            imageLiveData.value = Resource.loading()
            val imageFile = withContext(Dispatchers.IO) {
                ImageCompressTask.compressImage(image.absolutePath,
                        FileUtils.getAppCacheDirectoryPath(application),600)
            }
            // A null result from compression means there is no file to upload.
            if(imageFile != null) {
                val imageServerResource = foodRepository.uploadImage(imageFile)
                if(imageServerResource.status == Status.SUCCESS) {
                    // The upload's data, the server-side image id, is the only field set
                    // explicitly on this request.
                    val request = EditProfileRequest(serverImageId = imageServerResource.data)
                    val updateResponse = userRepository.updateProfile(request)
                    if(updateResponse.isSuccess()) {
                        // The safe-call chain makes this a success carrying null whenever the
                        // response lacks user, image or thumbnail.
                        imageLiveData.value = Resource.success(updateResponse.data?.user?.image?.thumbnail)
                    } else {
                        imageLiveData.value = Resource.error(error = updateResponse.error)
                    }
                } else {
                    imageLiveData.value = Resource.error(error = imageServerResource.error)
                }
            } else {
                imageLiveData.value = Resource.error(GenericError)
            }
        }
    }

    /** The names ProfileActivity calls. */
    fun getProfilePictureResult() = getImageResult()
    fun updateProfilePicture(image: File) = uploadProfileImage(image)
}
