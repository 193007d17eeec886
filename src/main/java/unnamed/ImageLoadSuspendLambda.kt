/*
 * Builds an ImageFetcher over the request's interceptors, flagged by whether a bitmap was
 * supplied, and returns whatever its fetch produces.
 */
package unnamed

import android.graphics.Bitmap

suspend fun loadImage(
    scope: ExecutionOptions,
    request: ImageRequest,
    settings: ImageSettings,
    cacheSource: ResultCallback,
    bitmap: Bitmap?
): Any? {
    val fetcher = ImageFetcher(scope, request.interceptors, 0, scope, settings, cacheSource, bitmap != null)
    return fetcher.fetch(scope)
}
