/*
 * Checks the receive screen: its QR code decodes to the wallet's address, Copy puts the address on
 * the clipboard, Share opens a chooser that carries it, and Back returns home. After unlock, the
 * test replaces the activity's content with the app's own NavHost on a controller it holds, so it
 * can go straight to the receive route and read the current route afterwards. Native graphics mode
 * lets the drawn QR pixels be read back and decoded with ZXing.
 */
package com.dalralia.wallet

import android.content.ClipboardManager
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.drawn
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.unlockSavedWallet
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.crypto.QsnCore
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.WalletTheme
import unnamed.screens

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone-sized screen: the receive column does not scroll, so the default small one cuts the buttons.
@Config(qualifiers = "w411dp-h891dp")
class ReceiveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun closeApp() = AppTestSupport.closeLaunched()

    private val key = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60"
    /**
     * An empty string as the second argument derives the address from the key's public key alone.
     */
    private val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(key), "")

    @Test
    fun receiveShowsTheAddressAsQrCodeAndCopiesAndSharesIt() {
        val scenario = compose.unlockSavedWallet(address, key)
        // Waiting for home makes sure the unlock has finished before the content is replaced.
        compose.waitForText(text(R.string.home))

        // The app has no Receive button yet (the home screen adds it): the app's own graph on a
        // NavController the test holds.
        lateinit var nav: NavHostController
        scenario.onActivity { activity ->
            activity.setContent {
                // The controller is created inside the new composition and handed out through the
                // outer variable so that the test can navigate with it.
                nav = rememberNavController()
                // The start destination is "home". screens registers the app's routes with the
                // view-model and the state value read at this point.
                WalletTheme { NavHost(nav, "home") { screens(activity.viewModel, nav, activity.viewModel.state.value) } }
            }
        }
        // runOnIdle runs the navigation on the main thread after composition has given the
        // controller its graph; navigate fails on a controller that has no graph.
        compose.runOnIdle { nav.navigate("receive") }
        compose.waitForText(address)
        // The QR image node is awaited on its own, apart from the address text.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("QR Code")).fetchSemanticsNodes().isNotEmpty() }

        // The QR code as the screen draws it.
        val qr = scenario.drawn(compose.onNodeWithContentDescription("QR Code").fetchSemanticsNode().boundsInWindow)
        // getPixels fills the array row by row as ARGB values, with a stride equal to the bitmap's
        // width.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // RGBLuminanceSource turns the ARGB values into luminance and HybridBinarizer turns that
        // into black and white; QRCodeReader throws if it finds no code, which fails the test.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(address, decoded.text)

        compose.onNode(button(R.string.copy_address)).performClick()
        val clipboard = AppTestSupport.context.getSystemService(ClipboardManager::class.java)!!
        // runOnIdle reads the clip only after the click has been handled.
        compose.runOnIdle { assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString()) }

        compose.onNode(button(R.string.share_address)).performClick()
        scenario.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(text(R.string.share_address), chooser.getStringExtra(Intent.EXTRA_TITLE))
            @Suppress("DEPRECATION")
            assertEquals(address, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }

        compose.onNodeWithContentDescription(text(R.string.back)).performClick()
        // Back pops the receive screen, which leaves home as the current route.
        compose.runOnIdle { assertEquals("home", nav.currentDestination?.route) }
    }
}
