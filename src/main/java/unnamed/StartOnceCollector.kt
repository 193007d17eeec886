/*
 * Turns a stream of counts into one START command: the first positive count sets startGuard and
 * emits START, and all later values do nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartOnceCollector(private val startGuard: BooleanHolder, private val downstream: FlowCollector<SharingCommand>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0 && !startGuard.value) {
            startGuard.value = true
            downstream.emit(SharingCommand.START)
        }
    }
}
