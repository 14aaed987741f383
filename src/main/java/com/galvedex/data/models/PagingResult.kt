/*
 * Pairs an optional page result with whether it is the first page.
 */
package com.galvedex.data.models

data class PagingResult<T>(
    val isFirstPage: Boolean,
    val result: T? = null
)
