/*
 * Acts as a pass-through layout modifier that records the constraints of every measure pass in a
 * state flow, and awaitConstraints lets other code wait on that flow. The child is measured with
 * the same constraints and placed at the origin, so the layout itself is unchanged.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.MutableStateFlow

class ConstraintsLayoutModifier : ConstraintsSource, LayoutModifier {
    /**
     * Holds DefaultConstraints until the first measure pass replaces it.
     */
    val sizeState = MutableStateFlow(DefaultConstraints)

    override fun awaitConstraints(callback: ConstraintsCallback): Any? =
        awaitFirst(StateFlowOperator(sizeState, 1), callback)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Published before the child is measured; a repeat of equal constraints emits nothing,
        // since StateFlow skips equal values.
        sizeState.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
