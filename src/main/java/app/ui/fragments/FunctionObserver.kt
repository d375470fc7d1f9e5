/*
 * Adapts a one-argument function to a LiveData Observer and passes each new value to it. Equality
 * and hashing come only from the wrapped function, so two wrappers around the same function count
 * as the same observer. The kind value picks a branch, but every branch behaves the same for any
 * kind.
 */
package app.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Any?>, private val kind: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter and whose delegate
     * equals this function; the kind on either side is ignored.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        3 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        4 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        5 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function
        1 -> function
        2 -> function
        3 -> function
        4 -> function
        5 -> function
        else -> function
    }

    /**
     * Agrees with equals: wrappers that are equal share the same function, so they also share this
     * hash.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        2 -> function.hashCode()
        3 -> function.hashCode()
        4 -> function.hashCode()
        5 -> function.hashCode()
        else -> function.hashCode()
    }

    /**
     * The function's return value is discarded.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
