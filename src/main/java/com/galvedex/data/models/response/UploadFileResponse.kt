/*
 * Gson reads the reply's single id key into this holder and leaves it null when the key is absent.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("id") val id: Long? = null,

    )
