package com.galvedex.data.models

import app.core.error.AppError

/**
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T>(
        val status: Status,
        val data: T? = null,
        val error: AppError? = null
) {
    fun isLoading(): Boolean {
        return status == Status.LOADING
    }

    fun isSuccess(): Boolean{
        return status == Status.SUCCESS
    }

    /** isLoading() and isSuccess() for the callers that read them as properties. */
    val isLoading: Boolean @JvmName("getIsLoading") get() = isLoading()
    val isSuccess: Boolean @JvmName("getIsSuccess") get() = isSuccess()

    companion object {
        /**
         * data defaults to null, so success() without an argument is still a success.
         */
        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        /**
         * An ERROR can still carry data, and its error may be null.
         */
        fun <T> error(error: AppError?, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data)
        }
    }
}
