/*
 * Copies the state's base request, fills in only the fields its L record leaves undefined,
 * executes it with the state's loader, and wraps an r61 result in a8 or an ou result in y7.
 */
package unnamed

import androidx.compose.ui.layout.ContentScale

class AsyncImagePainterLoader(private val sourceState: k8) {

    suspend fun load(): b8 {
        val imageLoader = sourceState.q.value
        val baseRequest = sourceState.p.value
        val request = z50.a(baseRequest)
        request.d = f8(sourceState)
        request.M = null
        request.N = null
        request.O = null

        val defined = baseRequest.L
        if (defined.b == null) {
            request.K = j8(sourceState)
            request.M = null
            request.N = null
            request.O = null
        }
        if (defined.c == null) {
            // Fit and Inside map to sy0.FIT; every other scale, such as Crop, maps to FILL.
            request.L = if (sourceState.k == ContentScale.Fit || sourceState.k == ContentScale.Inside) sy0.FIT else sy0.FILL
        }
        if (defined.i != ko0.EXACT) {
            request.j_2 = ko0.INEXACT
        }

        return when (val result = imageLoader.execute(request.a())) {
            is r61 -> a8(sourceState.a(result.a), result)
            is ou -> y7(result.a()?.let { sourceState.a(it) }, result)
        }
    }
}
