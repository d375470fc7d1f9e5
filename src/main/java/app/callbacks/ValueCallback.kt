package app.callbacks

import kotlin.jvm.internal.Ref

/**
 * Stores a received string in [holder].
 */
class ValueCallback(val holder: Ref.ObjectRef<Any?>, val kind: Int) : (Any?) -> Any? {
        /**
         * Every kind stores the value as a String in holder and returns Unit; a non-String value
         * throws.
         */
        override operator fun invoke(value: Any?): Any? = when (kind) {
            0 -> {
                holder.element = (value as String)
            }
            1 -> {
                holder.element = (value as String)
            }
            2 -> {
                holder.element = (value as String)
            }
            else -> {
                holder.element = (value as String)
            }
        }
}
