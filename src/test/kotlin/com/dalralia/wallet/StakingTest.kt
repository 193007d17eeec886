/*
 * Drives the wallet's staking tab in Robolectric against a NodeStandIn that is started before each
 * test and funded with 10 QSN. The funded address is made from an Ed25519 key and a Dilithium key
 * pair. Each test unlocks the saved wallet through AppTestSupport, switches to the tab with
 * openStakingTab, acts through the UI, then reads the node's own stake and balance, so the result
 * is checked on the node and not only on screen. After every test the scenario and node are closed
 * and the RPC URL property is cleared, so each test starts from a fresh node.
 */
package com.dalralia.wallet

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.unlockSavedWallet
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.VMType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.NodeStandIn
import java.math.BigInteger

/** The staking tab against the node stand-in, with a wallet holding an Ed25519 and a Dilithium key. */
@RunWith(RobolectricTestRunner::class)
class StakingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val key = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60"
    /**
     * The Dilithium pair comes from a fixed 32-byte seed, so the keys and the address are the same
     * on every run; first is the secret key, second the public key.
     */
    private val dilithium = QsnCore.dilithiumFromSeed(ByteArray(32) { 5 })
    /**
     * The address depends on both public keys, which is how NodeStandIn rebuilds the sender from
     * the signing keys.
     */
    private val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(key), dilithium.second)
    /**
     * 10^19 smallest units, which the screen shows as 10 QSN.
     */
    private val funded = BigInteger("10000000000000000000")
    private lateinit var node: NodeStandIn
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startNode() {
        node = NodeStandIn.start()
        node.fund(address, funded.toString())
    }

    @After
    fun stop() {
        scenario.close()
        runCatching { node.stop() }
        System.clearProperty(Networks.RPC_URL_PROPERTY)
    }

    private fun openStakingTab() {
        scenario = compose.unlockSavedWallet(address, key, dilithium)
        // Waiting for the balance makes sure the home screen has its data before the tab is
        // switched.
        compose.waitForText("10 QSN")
        // Three nodes carry the stake label: the selectable tab, the tab's stake button and the
        // dialog's confirm button.
        compose.onNode(hasText(text(R.string.stake)) and isSelectable()).performClick()
        compose.waitForText("Aurora")
    }

    /**
     * Opens the dialog, types [amount] unless it is null, and confirms; null leaves the field
     * empty.
     */
    private fun stake(amount: String?) {
        compose.onNode(button(R.string.stake) and !isSelectable()).performClick()
        // Set without focusing: a focused field in a dialog blinks forever and Compose never idles.
        amount?.let { compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.SetText) { set -> set(AnnotatedString(it)) } }
        // Limiting the match to the dialog keeps this click off the tab's stake button behind it.
        compose.onNode(button(R.string.stake) and hasAnyAncestor(isDialog())).performClick()
    }

    @Test
    fun tabShowsTheStakeAndValidatorsAndStakingMovesTheBalance() {
        openStakingTab()
        // Scrolling to Borealis proves the list holds it, and index 0 brings the top back into
        // view for the next checks.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Borealis"))
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        compose.waitForText("12.5%")
        // A validator click starts a browser intent for its explorer page, which Robolectric
        // records instead of launching.
        compose.onNode(hasText("Aurora")).performClick()
        scenario.onActivity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("${Networks.getExplorerUrl(VMType.QVM, NetworkType.TESTNET)}/address/quantb207f0c74666a8bc2e5e5dddcca3acad7d84da9c", intent.dataString)
        }

        stake("2.5")
        // The new stake of 2.5 QSN must be on the node too: 2.5 × 10^18 staked, and 10 − 2.5 = 7.5
        // QSN left in the balance.
        compose.waitForText("2.5 QSN")
        assertEquals(BigInteger("2500000000000000000"), node.stakeOf(address))
        assertEquals(BigInteger("7500000000000000000"), node.balanceOf(address))
    }

    @Test
    fun emptyAmountIsRefusedAndNothingMoves() {
        openStakingTab()
        stake(null)
        // The refusal must leave the node untouched, with no stake and the full funding still in
        // the balance.
        compose.waitForText("Invalid amount")
        assertEquals(BigInteger.ZERO, node.stakeOf(address))
        assertEquals(funded, node.balanceOf(address))
    }

    /** Both stake queries fail: the tab shows the node's error, not a zero stake as if there were none. */
    @Test
    fun failedStakeQueryShowsTheError() {
        // NodeStandIn answers each listed method with "<method> is unavailable"; the expected text
        // shows the qsn_getStakingInfo failure.
        node.failing += setOf("qsn_getMyStake", "qsn_getStakingInfo")
        openStakingTab()
        compose.waitForText("qsn_getStakingInfo is unavailable")
    }
}
