/*
 * Drives the Welcome screen through the compose rule to create or import wallets, and checks the
 * result both on screen and in the view model's state. Each test launches to the Welcome screen,
 * fills the password fields through passwords(), submits, and waits with waitUnlocked until the
 * wallet is open and no backup is pending. One import test relaunches after clearing preferences
 * so it can compare two addresses.
 */
package com.dalralia.wallet

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.state
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateImportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun closeApp() = AppTestSupport.closeLaunched()

    /**
     * A fixed 12-word phrase; both imports in the twice test use it.
     */
    private val phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    /**
     * Label plus a text-setting action picks the editable field, not a plain Text with the same
     * words.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * confirm defaults to password, so one argument fills both fields alike.
     */
    private fun passwords(password: String, confirm: String = password) {
        field(text(R.string.enter_password)).performTextReplacement(password)
        field(text(R.string.confirm_password)).performTextReplacement(confirm)
    }

    /**
     * All four must hold: unlocked, a wallet with an address, and no backup still pending, which
     * after a create means the backup was confirmed.
     */
    private fun waitUnlocked(scenario: ActivityScenario<MainActivity>) =
        compose.waitUntil(10_000) { scenario.state().run { !isLocked && hasWallet && address != null && !pendingMnemonicBackup } }

    @Test
    fun createShowsMnemonicThenOpensTheWallet() {
        val scenario = AppTestSupport.launch()
        // This button's text marks the Welcome screen's main view as shown.
        compose.waitForText(text(R.string.import_from_private_key))
        compose.onNode(button(R.string.create_wallet)).performClick()

        // Five characters, under the eight the message requires.
        passwords("short")
        compose.onNode(button(R.string.create_wallet)).performClick()
        compose.onNodeWithText("Password must be at least 8 characters").assertExists()

        // Long enough but differing in the last character, so the mismatch message is expected.
        passwords("password123", "password124")
        compose.onNode(button(R.string.create_wallet)).performClick()
        compose.onNodeWithText("Passwords do not match").assertExists()

        passwords("password123")
        compose.onNode(button(R.string.create_wallet)).performClick()
        compose.waitForText(text(R.string.save_mnemonic_title))
        // The phrase is read from state, then must appear on screen as one text.
        val mnemonic = scenario.state().mnemonicToBackup!!
        // Split on single spaces, the phrase has 12 words.
        assertEquals(12, mnemonic.split(" ").size)
        compose.onNodeWithText(mnemonic).assertExists()

        // Scrolled into view first, since the button may be below the visible part of the screen.
        compose.onNode(button(R.string.i_saved_it)).performScrollTo().performClick()
        waitUnlocked(scenario)
        val state = scenario.state()
        assertFalse(state.pendingMnemonicBackup)
        // quant followed only by lowercase letters and digits.
        assertTrue(state.address!!.matches(Regex("quant[a-z0-9]+")))
        // Checks the stored password directly through storage, not through the app.
        assertTrue(AppTestSupport.storage().verifyPassword("password123"))
        compose.waitForText(text(R.string.home))
    }

    private fun importMnemonic(scenario: ActivityScenario<MainActivity>, words: String) {
        compose.waitForText(text(R.string.import_from_private_key))
        compose.onNode(button(R.string.import_from_mnemonic)).performClick()
        field("Seed Phrase").performTextReplacement(words)
        passwords("password123")
        compose.onNode(button(R.string.import_wallet)).performScrollTo().performClick()
    }

    @Test
    fun importingOneMnemonicTwiceGivesOneAddress() {
        val first = AppTestSupport.launch()
        importMnemonic(first, phrase)
        waitUnlocked(first)
        val address = first.state().address
        first.close()
        // Clearing preferences after closing sends the second launch to the Welcome screen again.
        AppTestSupport.storage().getPreferences().edit().clear().commit()

        val second = AppTestSupport.launch()
        // The same phrase in capitals must give the same address.
        importMnemonic(second, phrase.uppercase())
        waitUnlocked(second)
        assertEquals(address, second.state().address)
    }

    @Test
    fun invalidMnemonicShowsItsMessage() {
        val scenario = AppTestSupport.launch()
        importMnemonic(scenario, "not a real phrase at all")
        // The message is whatever the app sets; the test only requires that it is shown.
        compose.waitUntil(10_000) { scenario.state().error != null }
        compose.onNodeWithText(scenario.state().error!!).assertExists()
        assertFalse(scenario.state().hasWallet)
    }

    @Test
    fun importPrivateKeyChecksItsFormat() {
        val scenario = AppTestSupport.launch()
        compose.waitForText(text(R.string.import_from_private_key))
        compose.onNode(button(R.string.import_from_private_key)).performClick()
        val keyField = field(text(R.string.private_key))
        // Too short for a key; the expected message mentions 64 hex characters.
        keyField.performTextReplacement("0x1234")
        passwords("password123")
        compose.onNode(button(R.string.import_wallet)).performScrollTo().performClick()
        compose.waitForText("64 hex")

        // 64 hex digits with a 0x prefix; the password fields stay filled from before.
        keyField.performTextReplacement("0x" + "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60")
        compose.onNode(button(R.string.import_wallet)).performScrollTo().performClick()
        waitUnlocked(scenario)
        assertTrue(scenario.state().address!!.startsWith("quant"))
    }
}
