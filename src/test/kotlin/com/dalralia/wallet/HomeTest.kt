package com.dalralia.wallet

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.drawn
import com.dalralia.wallet.AppTestSupport.state
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.unlockSavedWallet
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.data.models.Networks
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.NodeStandIn

/** Home after unlock, with its figures from the node stand-in (a tall screen, so the whole list is laid out). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val address = "quant51d0e6b1f6d0c3a1b1d4a86b7d9e2c0f3a4b5c6d"
    private lateinit var node: NodeStandIn
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startNode() {
        node = NodeStandIn.start()
    }

    @After
    fun stop() {
        scenario.close()
        runCatching { node.stop() }
        System.clearProperty(Networks.RPC_URL_PROPERTY)
    }

    private fun unlock() {
        scenario = compose.unlockSavedWallet(address, "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60")
    }

    @Test
    fun homeShowsTheNodesBalanceTokensAndNfts() {
        // 12500000000000000000 base units / 10^18 = 12.5, which home shows without trailing zeros
        // as "12.5 QSN".
        node.fund(address, "12500000000000000000")
        // 3000000000000000000 / 10^18 = 3, shown as "3 LTT".
        node.addToken(address, "3000000000000000000")
        node.addNft(address, "Home Test Piece")
        unlock()
        compose.waitForText("12.5 QSN")
        compose.waitForText("Local Test Token")
        compose.waitForText("3 LTT")
        compose.waitForText("Home Test Piece")
        compose.waitForText("QSN Local Node")
        compose.waitForText(text(R.string.received))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nftCardShowsThePictureItsImageNames() {
        val red = Color.rgb(200, 30, 30)
        val png = File.createTempFile("nft", ".png").apply { deleteOnExit() }
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(red) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        node.addNft(address, "Red Piece", image = "file://${png.absolutePath}")
        unlock()
        compose.waitForText("Red Piece")
        // Coil loads the file off the main thread: the card's picture turns red once it has.
        compose.waitUntil(10_000) {
            // The node whose content description is the NFT's name is the card's picture, and its
            // window bounds select the region that is captured.
            val picture = scenario.drawn(compose.onNode(hasContentDescription("Red Piece")).fetchSemanticsNode().boundsInWindow)
            // Only the centre pixel is compared, and it must equal the exact colour the PNG was
            // filled with.
            picture.getPixel(picture.width / 2, picture.height / 2) == red
        }
    }

    @Test
    fun nodeDownShowsTheErrorAndNoFigures() {
        // The URL is read before stopping, because it is needed to keep the app pointed at the now
        // closed port.
        val url = node.url
        node.stop()
        System.setProperty(Networks.RPC_URL_PROPERTY, url) // still the loopback, now refusing
        unlock()
        // The error reaches the state asynchronously, so the test waits for it before reading it.
        compose.waitUntil(10_000) { scenario.state().error != null }
        // The screen must show the state's error text as it stands.
        compose.waitForText(scenario.state().error!!)
        // With no figures fetched, the balance falls back to a two-decimal zero.
        compose.waitForText("0.00 QSN")
    }
}
