/*
 * Gson-parsed menu category holding its item list, name and shop id, plus a best-seller flag
 * defaulting to false.
 */
package com.galvedex.data.models.response.orderdetails

import com.google.gson.annotations.SerializedName

data class MenuCategoryDto(
    @SerializedName("item")
    val items: List<MenuItemDto>? = null,

    @SerializedName("category_name")
    val name: String? = null,

    @SerializedName("shopId")
    val shopId: Long? = null,

    val bestSeller: Boolean = false
)
