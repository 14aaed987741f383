/*
 * Request body sending a batch of stored app events together with device details.
 */
package com.galvedex.data.models.request

import com.google.gson.annotations.SerializedName

data class SendAppEventsRequest(
    @SerializedName("device") val device: DeviceDto,
    @SerializedName("events") val events: List<AppEventDto>,
)
