package com.galvedex.data.models.response.orderdetails

import f.d.c.x.c

data class MenuCategoryDto(
    @c("item")
    val items: List<MenuItemDto>? = null,

    @c("category_name")
    val name: String? = null,

    @c("shopId")
    val shopId: Long? = null,

    val bestSeller: Boolean = false
)
