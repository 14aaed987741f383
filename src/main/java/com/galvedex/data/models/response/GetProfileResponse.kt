/*
 * Gson target whose single nullable field holds the UserDto found under the "user" key.
 */
package com.galvedex.data.models.response

import com.galvedex.data.models.response.login.UserDto

import com.google.gson.annotations.SerializedName

data class GetProfileResponse (
    @field:SerializedName("user") val user: UserDto?
    )
