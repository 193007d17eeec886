package com.dalralia.wallet

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import stubs.AndroidKeyStoreStandIn
import unnamed.CipherHelper

/** What the app tests share: the device's keystore stand-in, the app's texts, launching MainActivity. */
object AppTestSupport {
    /**
     * A getter, so each access asks ApplicationProvider again.
     */
    val context: android.content.Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Formats the string resource with args, for texts that contain placeholders.
     */
    fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

    /**
     * A new CipherHelper on every call, over the application context.
     */
    fun storage() = CipherHelper(context)

    private var lastViewModel: WalletViewModel? = null
    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    /**
     * Launches the app (stopping the work of the view model an earlier test left running); without
     * a node stand-in running, node calls go to a closed local port.
     */
    fun launch(intent: Intent = Intent(context, MainActivity::class.java)): ActivityScenario<MainActivity> {
        // The earlier test's view-model coroutines are cancelled so they cannot change stored data
        // or state while this app starts.
        lastViewModel?.viewModelScope?.cancel()
        AndroidKeyStoreStandIn.install()
        // Set only when absent, so a property a test has already set is kept.
        if (System.getProperty("qsn.rpc.url") == null) System.setProperty("qsn.rpc.url", "http://127.0.0.1:9/")
        // Each scenario is recorded for closeLaunched, and its view model is captured on the main
        // thread for the next launch to cancel.
        return ActivityScenario.launch<MainActivity>(intent).also { launched += it; it.onActivity { a -> lastViewModel = a.viewModel } }
    }

    /**
     * Closes what the test launched (call it @After): an activity left running keeps its composition
     * alive into the next test class, whose compositions then stop updating or never get idle.
     */
    fun closeLaunched() {
        launched.forEach { it.close() }
        launched.clear()
    }

    /**
     * Requires a click action as well, so plain text with the same words, such as a title, does
     * not match.
     */
    fun button(id: Int): SemanticsMatcher = hasText(text(id)) and hasClickAction()

    /** Saves a wallet under "password123", launches the app and unlocks it from the Lock screen. */
    fun ComposeTestRule.unlockSavedWallet(
        address: String, key: String, quantumKeys: Pair<String, String>? = null,
        intent: Intent = Intent(context, MainActivity::class.java),
    ): ActivityScenario<MainActivity> {
        // Installed here too because the wallet is saved before launch, which would install it
        // only afterwards.
        AndroidKeyStoreStandIn.install()
        // Saved before launch with no mnemonic, so the app starts on the Lock screen.
        runBlocking { storage().saveWallet(address, key, null, "password123", quantumKeys?.first, quantumKeys?.second) }
        return launch(intent).also {
            // Typing before this wait could go into a field that the re-made Lock screen then
            // empties.
            waitForLockScreen(it)
            onNode(hasText(text(R.string.enter_password)) and hasSetTextAction()).performTextReplacement("password123")
            onNode(button(R.string.unlock)).performClick()
        }
    }

    /**
     * Waits for the Lock screen once the app has read what it stores: the start shows a Lock screen
     * before that, and makes it anew (an empty field) when the start's reading ends.
     */
    fun ComposeTestRule.waitForLockScreen(scenario: ActivityScenario<MainActivity>) {
        // isInitialized is read from the view model's state, and only after it holds is the title
        // waited for.
        waitUntil(10_000) { scenario.state().isInitialized }
        waitForText(text(R.string.unlock_wallet))
    }

    /** The launched app's state as its view model holds it now. */
    fun ActivityScenario<MainActivity>.state(): WalletState {
        var state: WalletState? = null
        // onActivity runs on the main thread and returns after the block, so state is set here
        // unless the block never ran, in which case !! throws.
        onActivity { state = it.viewModel.state.value }
        return state!!
    }

    /** What the window draws inside [box] (captureToImage never sees a frame under Robolectric). */
    fun ActivityScenario<MainActivity>.drawn(box: Rect): Bitmap {
        lateinit var cut: Bitmap
        onActivity { activity ->
            val root = activity.window.decorView
            val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(screen))
            // Box coordinates are truncated to whole pixels: left 10.7, top 20.2, right 110.9 and
            // bottom 60.0 crop a 100 by 39 area from (10, 20); a box past the window's edges makes
            // createBitmap throw.
            cut = Bitmap.createBitmap(screen, box.left.toInt(), box.top.toInt(), box.width.toInt(), box.height.toInt())
        }
        return cut
    }

    /**
     * Substring match, so a text inside a longer one counts; waitUntil throws when the timeout
     * passes.
     */
    fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
        waitUntil(timeoutMillis) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
}
