package com.dalralia.wallet

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.state
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.unlockSavedWallet
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.data.models.Networks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.NodeStandIn

/** The history tab over the node stand-in's sent, received, pending and failed transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class HistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val address = "quant51d0e6b1f6d0c3a1b1d4a86b7d9e2c0f3a4b5c6d"
    private val other = "quant0a1b2c3d4e5f60718293a4b5c6d7e8f9012345678"
    private lateinit var node: NodeStandIn
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startNode() {
        node = NodeStandIn.start()
    }

    @After
    fun stop() {
        scenario.close()
        // A failing stop is swallowed so that the property below is still cleared.
        runCatching { node.stop() }
        // Cleared after every test so that an RPC URL set by one test cannot redirect the next
        // test's node calls.
        System.clearProperty(Networks.RPC_URL_PROPERTY)
    }

    /**
     * Builds the shortened hash the list shows: the first 16 characters, three dots, then the last
     * 8, so any hash longer than 24 characters becomes 27 characters.
     */
    private fun short(hash: String) = "${hash.take(16)}...${hash.takeLast(8)}"

    /**
     * Checks once and never waits, so unlike waitForText it can also prove absence; hasText
     * matches the whole text, not a part of it.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun openHistory() {
        scenario = compose.unlockSavedWallet(address, "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60")
        // Unlock completes asynchronously, so this polls for up to 10 seconds until the history
        // button exists before clicking it.
        compose.waitUntil(10_000) { compose.onAllNodes(button(R.string.transaction_history)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(button(R.string.transaction_history)).performClick()
    }

    @Test
    fun historyListsFiltersCountsPendingAndOpensTheExplorer() {
        // One transaction per case the screen tells apart: a success each way, a pending one each
        // way and an incoming failure. Each returned value is what the list shortens and what the
        // explorer link ends with.
        val sent = node.addTransaction(address, other, "1500000000000000000", "success")
        val received = node.addTransaction(other, address, "2000000000000000000", "success")
        val pendingIn = node.addTransaction(other, address, "300000000000000000", "pending")
        val pendingOut = node.addTransaction(address, other, "400000000000000000", "pending")
        val failed = node.addTransaction(other, address, "500000000000000000", "failed")

        openHistory()
        listOf(sent, received, pendingIn, pendingOut, failed).forEach { compose.waitForText(short(it)) }
        // Amounts are base units with 18 decimals: 1500000000000000000 / 10^18 = 1.5, shown signed
        // by direction with four decimals, so the sent row reads -1.5000 and the received one
        // +2.0000.
        compose.waitForText("-1.5000 QSN")
        compose.waitForText("+2.0000 QSN")
        compose.waitForText(text(R.string.tx_failed))
        // The pending count covers both directions: pendingIn and pendingOut make 2.
        compose.waitForText("2 " + text(R.string.pending))

        // Requiring a click action selects the clickable Sent filter, not some other text with the
        // same words.
        compose.onNode(hasText("Sent") and hasClickAction()).performClick()
        // The received row disappearing marks that the filter has been applied.
        compose.waitUntil(10_000) { !shown(short(received)) }
        // The filter keeps outgoing rows whatever their status, so the pending outgoing row stays
        // listed.
        assertTrue(shown(short(sent)) && shown(short(pendingOut)))
        // Incoming rows go, including the failed one.
        assertTrue(!shown(short(pendingIn)) && !shown(short(failed)))

        compose.onNodeWithText(short(sent)).performClick()
        // Robolectric records the intents started through the application, so tapping the row must
        // have queued the explorer view here.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // The expected base URL is computed from the active VM and network, so the check holds
        // whichever network the unlocked state is on.
        val explorer = scenario.state().let { s -> Networks.getExplorerUrl(s.activeVM, s.activeNetwork) }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("$explorer/tx/$sent", intent.dataString)
    }

    /** A contract creation has no recipient (JSON null "to"): it is listed like any other. */
    @Test
    fun transactionWithoutRecipientIsListed() {
        // Amount "0" and a null recipient.
        val created = node.addTransaction(address, null, "0", "success")
        openHistory()
        compose.waitForText(short(created))
    }
}
