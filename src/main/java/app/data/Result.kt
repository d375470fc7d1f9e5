package app.data

/** Outcome of a load handed to a screen: the data, or the message to show. */
sealed class Result<out T> {
    /**
     * Success may carry null data.
     */
    data class Success<T>(val data: T?) : Result<T>()

    data class Error(val customMessage: String) : Result<Nothing>()
}
