package colorutil

import kotlin.math.roundToInt

/** A colour's opacity from the settings (0 to 1) as the 0 to 255 alpha that Android colours use. */
fun toAlpha(alpha: Float): Int = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
