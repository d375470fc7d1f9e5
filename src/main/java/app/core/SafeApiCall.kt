/*
 * Turns the outcome of a suspending call into a Resource. An HttpException has its error body
 * parsed as JSON into ErrorBody and becomes a Failure carrying the status code, the parsed body
 * and, when one is found, a message. A timeout is the only case that passes true as the first
 * Failure argument.
 */
package app.core

import com.google.gson.Gson
import com.eldero.network.Resource
import com.eldero.network.response.ErrorBody
import io.sentry.android.core.SentryLogcatAdapter
import retrofit2.HttpException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps any suspending call so callers get a Resource instead of an exception; every Throwable
 * but coroutine cancellation, which goes on to the caller, ends up as a Failure.
 */
suspend inline fun <T> SafeApiCall(
	block: suspend () -> T
): Resource<T> {
	return try {
		Resource.Success(block.invoke())
	} catch (e: Throwable) {
		// Printed before the type check, so even a rethrown cancellation shows its stack trace.
		e.printStackTrace()
		when (e) {
			is CancellationException -> throw e

			is HttpException -> {
				try {
					val gson = Gson()
					val error =
						gson.fromJson(
							e.response()?.errorBody()?.charStream(),
							ErrorBody::class.java
						)
					try {
						val msg: String?
						if (error.errors != null) {
							msg = error.errors[0]?.message
							if (msg == null || msg.isEmpty()) {
								if (error.message.isNotEmpty()) {
									Resource.Failure(false, e.code(), error, error.message)
								} else
									Resource.Failure(false, e.code(), error)
							} else {
								Resource.Failure(
									false, e.code(), error,
									error.errors[0]?.message ?: ""
								)
							}
						} else {
							if (error.message.isNotEmpty()) {
								Resource.Failure(false, e.code(), error, error.message)
							} else
								Resource.Failure(false, e.code(), error)

						}
					} catch (ex: Exception) {
						Resource.Failure(false, e.code(), error)
					}
				} catch (ex: Exception) {
					SentryLogcatAdapter.e("----->", e.toString())
					Resource.Failure(false, null, null)
				}
			}

			is SocketTimeoutException -> {
				Resource.Failure(true, null, null)
			}

			else -> {
				SentryLogcatAdapter.e("------->", e.toString())
				Resource.Failure(false, null, null)

			}
		}
	}
}
