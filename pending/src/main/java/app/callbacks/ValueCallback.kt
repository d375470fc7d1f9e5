package app.callbacks

import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.F_2

/**
 * Stores a received string in [holder], or resolves columns, depending on [kind].
 */
class ValueCallback(val holder: F_2, val kind: Int) : (Any?) -> Any? {
        /**
         * Kinds 0 to 3 all store the value as a String in holder and return Unit; a non-String
         * value throws.
         */
        override operator fun invoke(value: Any?): Any? = when (kind) {
            0 -> {
                holder.c = (value as String)
            }
            1 -> {
                holder.c = (value as String)
            }
            2 -> {
                holder.c = (value as String)
            }
            3 -> {
                holder.c = (value as String)
            }
            else -> {
                // Any other kind expects a List and passes it to column resolution with holder.
                AmbiguousColumnResolver.c(holder, value as List<*>)
            }
        }
}
