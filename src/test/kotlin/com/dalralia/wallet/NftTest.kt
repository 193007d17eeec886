package com.dalralia.wallet

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.unlockSavedWallet
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.Networks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.NodeStandIn

/**
 * Minting into a collection the wallet created, from its card on home, against the node stand-in. The
 * default screen size: under Robolectric a dialog with a text field never idles on a sized (qualified) one.
 */
@RunWith(RobolectricTestRunner::class)
class NftTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val edKey = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60"
    /**
     * A key pair derived from a fixed 32-byte seed, so the wallet's address is the same on every
     * run.
     */
    private val dil = QsnCore.dilithiumFromSeed(ByteArray(32) { 3 })
    /**
     * The address combines edKey's public key with the pair's second element, so the node sees the
     * same wallet that signs.
     */
    private val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(edKey), dil.second)
    private lateinit var node: NodeStandIn
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startNode() {
        node = NodeStandIn.start()
    }

    @After
    fun stop() {
        scenario.close()
        node.stop()
        System.clearProperty(Networks.RPC_URL_PROPERTY)
    }

    /** Unlocks the wallet, opens the mint form of its empty own collection, fills it and confirms. */
    private fun mintFromHome(name: String) {
        scenario = compose.unlockSavedWallet(address, edKey, dil)
        // Literal Russian text on the empty own collection's card; showNft matches substrings, so
        // the card's longer text still matches.
        showNft("Коллекция создана — предметов нет")
        // This clickable is matched by its literal Russian text, not by a string resource.
        compose.onNode(hasText("Продать позже") and hasClickAction()).performClick()
        // performTextReplacement replaces whatever the field holds, so refilling never appends to
        // old input.
        compose.onNode(hasText(text(R.string.nft_name)) and hasSetTextAction()).performTextReplacement(name)
        compose.onNode(hasText(text(R.string.nft_description)) and hasSetTextAction()).performTextReplacement("Made in a test")
        compose.onNode(hasText(text(R.string.nft_image_url)) and hasSetTextAction()).performTextReplacement("ipfs://piece")
        compose.onNode(button(R.string.mint)).performClick()
    }

    /** Waits until the mint's loading ends (the form's button is enabled again); returns its toast. */
    private fun mintEndsWithToast(): String? {
        // Reading the toast before the button is enabled again could return an older toast, or
        // null.
        compose.waitUntil(10_000) { compose.onAllNodes(button(R.string.mint) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Waits until home's list holds [text] (from the node) and scrolls to it. */
    private fun showNft(text: String) = compose.waitUntil(10_000) {
        // performScrollToNode throws while no item matches, so runCatching turns each attempt into
        // the boolean that waitUntil polls.
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    @Test
    fun mintIntoOwnCollectionListsTheNewItem() {
        val collection = node.addCollection(address, "Own Art")
        // An item minted to someone else: the wallet's nonce is 1 and it owns none of the collection.
        node.addNft("quant0friend", "Gift", collection = collection)
        mintFromHome("Minted Piece")
        // The friend's item came first, so the wallet's minted item is the second, and its line
        // reads "#2", two spaces, then the collection name.
        showNft("#2  Own Art")
        compose.waitForText("Minted Piece")
        // The success toast is matched as literal Russian text.
        assertEquals("Предмет выпущен", ShadowToast.getTextOfLatestToast())
        // The mint form's title is gone, which shows the form closed after a success.
        compose.onNode(hasText(text(R.string.mint_nft))).assertDoesNotExist()
    }

    @Test
    fun refusedMintToastsTheNodesErrorAndKeepsTheForm() {
        val collection = node.addCollection(address, "Tiny Art", maxSupply = 1)
        node.addNft("quant0friend", "Only", collection = collection)
        mintFromHome("Late Piece")
        // With maxSupply = 1, the friend's item already fills the collection, so the node refuses
        // and its error text reaches the toast unchanged.
        assertEquals("Collection $collection is full (max supply 1)", mintEndsWithToast())
        // The typed name is still in a text field, so a refusal leaves the form open with its
        // input.
        compose.onNode(hasText("Late Piece") and hasSetTextAction()).assertExists()
    }

    /** A failed collection or nonce lookup stops the mint with its error instead of signing id 1 or nonce 0. */
    @Test
    fun failedLookupToastsItsError() {
        val collection = node.addCollection(address, "Own Art")
        node.addNft("quant0friend", "Gift", collection = collection)
        // Every RPC method named in failing gets an error from the node; here it is the collection
        // lookup.
        node.failing += "qsn_getNFTInfo"
        mintFromHome("Minted Piece")
        assertEquals("qsn_getNFTInfo is unavailable", mintEndsWithToast())
        node.failing.clear()
        // After the first failure is cleared, only the nonce lookup fails, which shows the two
        // lookups are checked separately.
        node.failing += "qsn_getTransactionCount"
        // The form is still open after the first failure, so pressing mint again resubmits the
        // same input without refilling it.
        compose.onNode(button(R.string.mint)).performClick()
        assertEquals("qsn_getTransactionCount is unavailable", mintEndsWithToast())
    }
}
