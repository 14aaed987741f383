/*
 * Gson fills both fields; currentPickup has no annotation, so its JSON key is the field name
 * itself.
 */
package com.galvedex.data.models.response.login

import com.galvedex.data.models.response.PickupDto

import com.google.gson.annotations.SerializedName

data class ProfileDto(
    @SerializedName("user") val user: UserDto?,
    val currentPickup: List<PickupDto>?
)
