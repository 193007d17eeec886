package com.dalralia.wallet

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.biometrics.BiometricManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.unlockSavedWallet
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.Networks
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import stubs.CameraStandIn
import stubs.NodeStandIn
import unnamed.QrCodeHandler
import unnamed.WalletSendAction
import java.math.BigInteger

/** Sending the native coin and a token through the Send screen to the node stand-in, and the rules behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SendTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val key = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60"
    /**
     * A fixed seed keeps the derived keys, and with them the address, the same on every run.
     */
    private val quantumKeys = QsnCore.dilithiumFromSeed(ByteArray(32) { 7 })
    private val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(key), quantumKeys.second)
    /**
     * "quant" followed by 40 characters: a well-formed recipient that the node has not been told
     * about.
     */
    private val recipient = "quant" + "ab".repeat(20)
    private lateinit var node: NodeStandIn
    /**
     * Nullable because sendChecks and qrCodeForms never launch the app; cleanup goes through
     * closeLaunched, not this field.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun startNode() {
        node = NodeStandIn.start()
    }

    @After
    fun stop() {
        AppTestSupport.closeLaunched()
        node.stop()
        CameraStandIn.scene = null
        System.clearProperty(Networks.RPC_URL_PROPERTY)
    }

    private fun openSendScreen() {
        scenario = compose.unlockSavedWallet(address, key, quantumKeys)
        compose.waitForText(text(R.string.home))
        compose.onNode(button(R.string.send)).performClick()
        compose.waitForText(text(R.string.recipient))
    }

    private fun fillIn(to: String, amount: String) {
        compose.onNode(hasText(text(R.string.recipient)) and hasSetTextAction()).performTextReplacement(to)
        compose.onNode(hasText(text(R.string.amount)) and hasSetTextAction()).performTextReplacement(amount)
        // performScrollTo brings the confirm button into view before it is clicked.
        compose.onNode(button(R.string.confirm_transaction)).performScrollTo().performClick()
    }

    @Test
    fun sendNativeCoin() {
        node.fund(address, "5000000000000000000")
        openSendScreen()
        // 5000000000000000000 / 10^18 = 5, shown as "5 QSN".
        compose.waitForText("5 QSN")

        fillIn("quant-not-an-address", "1")
        // The live hint under the field and the check's message below the form.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.invalid_address))).fetchSemanticsNodes().size == 2 }

        fillIn(recipient, "1.5")
        // The confirmation step repeats the amount with its symbol before the send.
        compose.waitForText("${text(R.string.amount)}: 1.5 QSN")
        compose.onNode(button(R.string.send)).performClick()
        compose.waitForText(text(R.string.home))
        // The message is formatted with just "0x" where the hash goes, so the prefix check accepts
        // whatever hash the node returned.
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast()?.startsWith(text(R.string.tx_sent, "0x")) == true }
        assertEquals(BigInteger("3500000000000000000"), node.balanceOf(address))
        assertEquals(BigInteger("1500000000000000000"), node.balanceOf(recipient))
    }

    /** With biometrics on, the fingerprint (Robolectric's own sensor shadow) confirms the send. */
    @Test
    fun sendTokenConfirmedByFingerprint() {
        // Makes the shadowed BiometricManager report that strong biometrics are available.
        Shadow.extract<ShadowBiometricManager>(AppTestSupport.context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val token = node.addToken(address, "3000000000000000000")
        openSendScreen()
        // Enabling biometrics goes straight through the view-model; runBlocking waits for the
        // suspend call, and getOrThrow fails the test if it returns a failure.
        scenario!!.onActivity { runBlocking { it.viewModel.setBiometricEnabled(true).getOrThrow() } }
        // The clickable "QSN" opens the asset choice, and picking "LTT" switches the send to the
        // token.
        compose.onNode(hasText("QSN") and hasClickAction()).performClick()
        compose.waitForText("LTT")
        compose.onNode(hasText("LTT") and hasClickAction()).performClick()
        // 3000000000000000000 / 10^18 = 3, shown as "3 LTT".
        compose.waitForText("3 LTT")

        fillIn(recipient, "2")
        compose.waitForText(text(R.string.biometric_required))
        compose.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt()?.title == text(R.string.confirm_transaction) }
        // The prompt's subtitle is the amount, the token symbol, and the recipient shortened with
        // formatAddress(recipient, 8).
        assertEquals("2 LTT ${Networks.formatAddress(recipient, 8)}", ShadowBiometricPrompt.getCurrentPrompt()!!.subtitle)
        // Only after a successful authentication does the send go through and home come back.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitForText(text(R.string.home))
        // 3 − 2 = 1 LTT is left with the sender, and the recipient has the 2 sent.
        assertEquals(BigInteger("1000000000000000000"), node.tokenBalanceOf(address, token))
        assertEquals(BigInteger("2000000000000000000"), node.tokenBalanceOf(recipient, token))
    }

    /**
     * The recipient field's QR button asks for the camera, then (granted) opens the scanner; the camera sees a
     * payment QR code and the field gets its address.
     */
    @Test
    fun scannedQrCodeFillsTheRecipient() {
        // Encodes a payment URI with an amount into a 300x300 bit matrix.
        val code = QRCodeWriter().encode("quant:$recipient?amount=1", BarcodeFormat.QR_CODE, 300, 300)
        // Flattens the matrix row by row: index i is column i % width and row i / width, so with a
        // width of 300, index 301 is column 1, row 1; set bits become black.
        val pixels = IntArray(code.width * code.height) { if (code.get(it % code.width, it / code.width)) Color.BLACK else Color.WHITE }
        CameraStandIn.scene = Bitmap.createBitmap(pixels, code.width, code.height, Bitmap.Config.ARGB_8888)
        openSendScreen()
        val recipientField = hasText(text(R.string.recipient)) and hasSetTextAction()
        // The QR button is the clickable node nested inside the recipient text field.
        val qrButton = hasClickAction() and hasAnyAncestor(recipientField)
        compose.onNode(qrButton).performClick()
        // Without the permission, the first click only asks for CAMERA, and for nothing else.
        scenario!!.onActivity { assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(it).lastRequestedPermission.requestedPermissions.toList()) }
        // The send form stays on screen while the permission is missing.
        compose.onNode(recipientField).assertExists()

        // Permissions are granted on the application, which the activity's checks see.
        shadowOf(AppTestSupport.context as Application).grantPermissions(Manifest.permission.CAMERA)
        // Going down to STARTED and back to RESUMED pauses and resumes the activity, as returning
        // from a permission dialog would.
        scenario!!.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.onNode(qrButton).performClick()
        // Exactly one recipient field holds the bare address, without the URI's amount.
        compose.waitUntil(10_000) { compose.onAllNodes(recipientField and hasText(recipient)).fetchSemanticsNodes().size == 1 }
    }

    /** WalletSendAction stage 1: the checks before the confirmation opens. */
    @Test
    fun sendChecks() {
        // Plain state holders stand in for the screen's fields, so the action can be called
        // without any UI.
        val error = mutableStateOf<String?>(null)
        val to = mutableStateOf("")
        val amount = mutableStateOf("")
        val confirm = mutableStateOf(false)
        fun check(address: String, value: String): String? {
            to.value = address; amount.value = value
            // "10.5" is the balance that each amount is compared with.
            WalletSendAction(AppTestSupport.context, "10.5", error, to, amount, confirm).invoke()
            return error.value
        }
        // A recipient of only whitespace counts as empty and is reported as a missing address.
        assertEquals(text(R.string.enter_address), check(" ", "1"))
        assertEquals(text(R.string.invalid_address), check("quantX", "1"))
        assertEquals(text(R.string.invalid_address), check("0x1234", "1"))
        // Empty, non-numeric, zero and negative amounts all get the same message; each bad value
        // is passed as the assertion message, so a failure names the input.
        for (bad in listOf("", "abc", "0", "-1")) assertEquals(bad, text(R.string.enter_valid_amount), check(recipient, bad))
        // 10.6 is above the 10.5 balance, and 10.5 itself passes below, so an amount equal to the
        // balance is allowed.
        assertEquals(text(R.string.insufficient_balance), check(recipient, "10.6"))
        // confirm stays false after every failed check.
        assertEquals(false, confirm.value)
        assertEquals(null, check(recipient, "10.5"))
        assertTrue(confirm.value)
    }

    /** QrCodeHandler case 0: the address out of each scanned form; nothing found keeps the old one. */
    @Test
    fun qrCodeForms() {
        // "0x" plus 40 characters, with mixed case that the extraction must keep.
        val evm = "0x" + "aB".repeat(20)
        // "EQ" + 11 × 4 + "ab" = 48 characters, using the '_' and '-' that the form allows.
        val ton = "EQ" + "x_-1".repeat(11) + "ab"
        val field = mutableStateOf("old")
        // The handler must reset this to false after every scan, found or not.
        val scanning = mutableStateOf<Any?>(true)
        fun scan(code: String): String {
            scanning.value = true
            QrCodeHandler(field, scanning, 0).invoke(code)
            assertEquals(false, scanning.value)
            return field.value
        }
        // Surrounding whitespace, the scheme and the query are all dropped.
        assertEquals(recipient, scan(" quant:$recipient?amount=1 "))
        assertEquals(recipient, scan("qsn:$recipient"))
        // For an ethereum: URI, the chain suffix after '@' and the query are cut off.
        assertEquals(evm, scan("ethereum:$evm@1?value=2"))
        assertEquals(ton, scan("ton://transfer/$ton?amount=5"))
        assertEquals(recipient, scan("$recipient?amount=1"))
        // Characters after a full-length address are cut off: evm plus "ff" gives back the
        // 42-character evm.
        assertEquals(evm, scan(evm + "ff"))
        assertEquals(ton, scan(ton + "zz"))
        assertEquals(recipient, scan("pay to $recipient please"))
        assertEquals(evm, scan("pay to $evm please"))
        assertEquals(ton, scan("pay to $ton please"))
        // With nothing to extract, the field keeps its previous value, which is the ton value left
        // by the scan before.
        assertEquals(ton, scan("no address here"))
    }
}
