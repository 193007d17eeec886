/*
 * Runs repository.execute(session) in scope on Dispatchers.Main.immediate and suspends the caller
 * until its result arrives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun launchAndAwait(session: ExecutionOptions, scope: CoroutineScope, repository: IoDispatcher) = scope.async(Dispatchers.Main.immediate) {
    repository.execute(session)
}.await()
