package com.eldero.network

import com.eldero.network.response.ErrorBody

/**
 * Result wrapper for API calls. Callers branch on Success or Failure with an exhaustive when.
 */
sealed class Resource<out T> {
    /**
     * A successful Resource call that returns [value].
     */
    data class Success<T>(val value: T) : Resource<T>()


    /**
     * A failed Resource call.
     *
     * @param isNetworkError whether the failure came from the network
     * @param errorCode the error code, if any
     * @param errorBody the parsed error body, if any
     * @param errorMessage a message describing the failure
     */
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ErrorBody?,
        val errorMessage: String ="",
    ) : Resource<Nothing>()

    /**
     * Empty companion, kept so extension functions can be declared on Resource.
     */
    companion object

}
