/*
 * Converts each emitted layout value to SizeConstraints and forwards it, dropping values that map
 * to null. Mode 0 casts the value to a Compose Size and any other mode casts it to Constraints, so
 * a value of the other type throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Maps either a [Size] (mode 0) or [Constraints] (any other mode) to [SizeConstraints] for the downstream.
 */
class SizeConstraintFlowMapper(val downstream: Emitter<SizeConstraints>, val mode: Int) : Emitter<Any> {
    override suspend fun emit(value: Any) {
        val newVal = when (mode) {
            0 -> {
                val size = value as Size
                // Unspecified passes through as SizeConstraints.Unspecified rather than being
                // dropped.
                if (size == Size.Unspecified) {
                    SizeConstraints.Unspecified
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    SizeConstraints(
                        width = if (size.width.isInfinite() || size.width.isNaN()) {
                            // An infinite axis becomes Unbounded, so Size(Infinity, 40f) gives an
                            // Unbounded width and Fixed(40) height.
                            Dimension.Unbounded
                        } else {
                            // roundToInt rounds ties up, so a width of 99.5 becomes Fixed(100).
                            Dimension.Fixed(size.width.roundToInt())
                        },
                        height = if (size.height.isInfinite() || size.height.isNaN()) {
                            Dimension.Unbounded
                        } else {
                            Dimension.Fixed(size.height.roundToInt())
                        }
                    )
                } else {
                    // sizes below half a pixel are not emitted
                    null
                }
            }
            else -> {
                val constraints = value as Constraints
                // Constraints whose max width and max height are both zero are dropped.
                if (!constraints.isZero) {
                    SizeConstraints(
                        width = if (constraints.hasBoundedWidth) {
                            // A bounded axis takes only its maximum, and the minimum constraints
                            // are ignored.
                            Dimension.Fixed(constraints.maxWidth)
                        } else {
                            Dimension.Unbounded
                        },
                        height = if (constraints.hasBoundedHeight) {
                            Dimension.Fixed(constraints.maxHeight)
                        } else {
                            Dimension.Unbounded
                        }
                    )
                } else {
                    null
                }
            }
        }
        newVal?.let { downstream.emit(it) }
    }
}
