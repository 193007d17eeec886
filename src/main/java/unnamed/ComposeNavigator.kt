package unnamed

import androidx.compose.runtime.mutableStateOf

@fl0("composable")
class ComposeNavigator : hl0() {

    /**
     * A pop sets this to true, and it is reset to false after the next navigate call handles its
     * entries.
     */
    val pendingPop = mutableStateOf(false)

    override fun a(): kj0 = bk(this, li.a)

    override fun d(entries: List<oi0>, navOptions: ik0?) {
        for (entry in entries) {
            val s = b()
            val tip = s.c
            val bs = s.e
            // Skip entries that are already transitioning and already on the back stack
            if (tip.value.any { it === entry } && bs.a.value.any { it === entry }) continue
            // The outgoing top entry and the new entry both stay in transition until their animations finish
            bs.a.value.lastOrNull()?.let { prev -> tip.value = tip.value + prev }
            // The check above compares by identity, so an equal but distinct entry is still added.
            tip.value = tip.value + entry
            s.f(entry)
        }
        pendingPop.value = false
    }

    override fun e(popUpTo: oi0, savedState: Boolean) {
        this.b().e(popUpTo, savedState)
        pendingPop.value = true
    }
}
