/*
 * Tests the lock screen on a wallet saved with the password password123. Wrong passwords are
 * refused, the right one opens the wallet, and the activity dropping to CREATED locks it again.
 * launchLocked installs the keystore before saving the wallet, then launches and waits for the
 * lock screen. typePassword replaces the field's text and presses unlock.
 */
package com.dalralia.wallet

import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.waitForLockScreen
import com.dalralia.wallet.AppTestSupport.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun closeApp() = AppTestSupport.closeLaunched()

    private val key = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60"

    /** Launches the app on a saved wallet: the Lock screen. */
    private fun launchLocked(): ActivityScenario<MainActivity> {
        AndroidKeyStoreStandIn.install()
        runBlocking { AppTestSupport.storage().saveWallet("quant0saved", key, null, "password123", null, null) }
        return AppTestSupport.launch().also { compose.waitForLockScreen(it) }
    }

    private fun typePassword(password: String) {
        compose.onNode(hasText(text(R.string.enter_password)) and hasSetTextAction()).performTextReplacement(password)
        compose.onNode(button(R.string.unlock)).performClick()
    }

    @Test
    fun wrongPasswordShowsMessageAndRightOneOpensTheWallet() {
        val scenario = launchLocked()
        // An empty password and one that differs from password123 only in its last character both
        // give the wrong-password message.
        typePassword("")
        compose.waitForText(text(R.string.wrong_password))
        typePassword("password124")
        compose.waitForText(text(R.string.wrong_password))

        typePassword("password123")
        compose.waitForText(text(R.string.home))
        scenario.onActivity {
            val vm = it.viewModel
            assertEquals(false, vm.state.value.isLocked)
            assertEquals("quant0saved", vm.state.value.address)
            // Reading the key with the session password proves that the password is kept after
            // unlock and that it decrypts the stored key.
            val stored = runBlocking { vm.secureStorage.readPrivateKey(vm.sessionPassword!!) }
            assertEquals(key, stored.getOrNull())
        }
    }

    @Test
    fun leavingTheAppLocksTheWallet() {
        val scenario = launchLocked()
        typePassword("password123")
        compose.waitForText(text(R.string.home))
        // Dropping to CREATED and back to RESUMED is the app leaving the foreground and coming
        // back.
        scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        compose.waitForText(text(R.string.unlock_wallet))
        scenario.onActivity {
            assertEquals(true, it.viewModel.state.value.isLocked)
            // The session password must be cleared as well as the lock flag being set.
            assertEquals(null, it.viewModel.sessionPassword)
        }
    }
}
