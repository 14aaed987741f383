package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * Profile changes; serverImageId is the id an uploaded file got (FoodApi.uploadFile).
 */
data class EditProfileRequest(
    @SerializedName("imageId") val serverImageId: Long? = null,
)
