/*
 * Checks which screen the app opens on from what is stored: with nothing saved it shows the
 * welcome choices, and with only a saved address it shows the lock screen. AppTestSupport launches
 * and closes the app.
 */
package com.dalralia.wallet

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun closeApp() = AppTestSupport.closeLaunched()

    @Test
    fun firstRunShowsWelcome() {
        AppTestSupport.launch()
        compose.waitForText(text(R.string.import_from_private_key))
        compose.onNode(button(R.string.create_wallet)).assertExists()
        compose.onNode(button(R.string.import_from_mnemonic)).assertExists()
    }

    @Test
    fun savedWalletWithNoSavedVmShowsLock() {
        AndroidKeyStoreStandIn.install()
        // Only the address is written, and commit stores it at once, so it is there before launch;
        // no VM is saved.
        AppTestSupport.storage().getPreferences().edit().putString("wallet_address", "quant0abc").commit()
        AppTestSupport.launch()
        compose.waitForText(text(R.string.unlock_wallet))
        compose.onNodeWithText(text(R.string.enter_password)).assertExists()
    }
}
