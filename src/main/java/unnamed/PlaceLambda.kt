/*
 * Places the given placeable at the layout's origin, offset zero.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceLambda(private val placeable: Placeable) {
    fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
        }
    }
}
