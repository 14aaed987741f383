/*
 * Wraps a payload of any type with optional message and error texts.
 */
package com.galvedex.data.models

data class ApiResponse<out T>(
        val message: String?,
        val error: String?,
        val data: T
)
