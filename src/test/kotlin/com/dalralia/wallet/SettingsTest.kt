package com.dalralia.wallet

import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.button
import com.dalralia.wallet.AppTestSupport.state
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.waitForLockScreen
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import com.dalralia.wallet.data.models.WalletData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStandIn
import unnamed.LegacyWalletImporter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val locale = Locale.getDefault()

    // Compose applies state written outside composition (here by view-model coroutines) from a task
    // on its UI dispatcher. An earlier test torn down while that task was queued loses it for the
    // rest of the run, and Compose then never idles; this posts the same apply on the main looper.
    private val applyWrites = Snapshot.registerGlobalWriteObserver {
        Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() }
    }

    @After
    fun tearDown() {
        // Disposing the observer stops this test's instance from posting applies into later tests.
        applyWrites.dispose()
        Locale.setDefault(locale)
    }

    /**
     * Imports the wallet once per test instance from a fixed mnemonic; getOrThrow fails
     * construction if the import fails.
     */
    private val wallet: WalletData = runBlocking {
        LegacyWalletImporter().importWallet("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about", "").getOrThrow()
    }

    /** Settings rows need scrolling to; dialog buttons have nothing to scroll. */
    private fun click(id: Int, inDialog: Boolean = false) =
        compose.onNode(button(id)).run { if (inDialog) this else performScrollTo() }.performClick()

    private fun type(label: String, value: String) = compose.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(value)

    /** A saved wallet, unlocked, on the Settings tab. */
    private fun openSettings(): ActivityScenario<MainActivity> {
        AndroidKeyStoreStandIn.install()
        runBlocking {
            // Saving directly skips the create-wallet screens; "password123" is the password that
            // every unlock and key read below uses.
            AppTestSupport.storage().saveWallet(wallet.address, wallet.privateKey, wallet.mnemonic, "password123", wallet.quantumSecretKey, wallet.quantumPublicKey)
        }
        val scenario = AppTestSupport.launch()
        // The lock screen must be up before the password field can be typed into.
        compose.waitForLockScreen(scenario)
        type(text(R.string.enter_password), "password123")
        compose.onNode(button(R.string.unlock)).performClick()
        compose.waitForText(text(R.string.home))
        compose.onNode(button(R.string.settings)).performClick()
        compose.waitForText(text(R.string.security))
        return scenario
    }

    @Test
    fun vmAndNetworkChoicesAreSavedAndPickTheNodeConfig() {
        val scenario = openSettings()
        click(R.string.virtual_machine)
        compose.onNode(hasText("EVM") and hasClickAction()).performClick()
        click(R.string.network)
        compose.onNode(hasText("Mainnet") and hasClickAction()).performClick()

        // The About card shows the config the next node call uses: EVM on mainnet.
        compose.waitForText("EVM Mainnet")
        // The About card must show these values from the EVM mainnet config.
        compose.onNode(hasText("7710")).assertExists()
        compose.onNode(hasText("ETH")).assertExists()
        val prefs = AppTestSupport.storage().getPreferences()
        // Both choices are stored as enum names under these preference keys.
        assertEquals("EVM", prefs.getString("vm_type", null))
        assertEquals("MAINNET", prefs.getString("network_type", null))

        scenario.close()
        // A fresh launch reads the choices back from storage, and the state holds them already on
        // the lock screen, before any unlock.
        val restarted = AppTestSupport.launch()
        compose.waitForLockScreen(restarted)
        assertEquals(VMType.EVM to NetworkType.MAINNET, restarted.state().run { activeVM to activeNetwork })
        restarted.close()
    }

    @Test
    fun languageSwitchShowsRussianTexts() {
        val scenario = openSettings()
        click(R.string.language)
        compose.onNode(hasText("Русский") and hasClickAction()).performClick()
        // The Russian title of the security section that openSettings waited for in English.
        compose.waitForText("Безопасность")
        assertEquals("ru", scenario.state().language)
        // The choice is in the state and also saved, so it survives a restart.
        assertEquals("ru", AppTestSupport.storage().getPreferences().getString("language", null))
    }

    @Test
    fun deleteWalletShowsWelcomeAndEmptiesStorage() {
        val scenario = openSettings()
        click(R.string.delete_wallet)
        click(R.string.delete, inDialog = true)
        compose.waitForText(text(R.string.import_from_private_key))
        // Deleting removes every preference, not only the wallet's keys.
        assertTrue(AppTestSupport.storage().getPreferences().all.isEmpty())
        assertFalse(scenario.state().hasWallet)
    }

    @Test
    fun exportedKeyBackupImportsToTheSameAddress() {
        val scenario = openSettings()
        click(R.string.export_key_backup)
        // A wrong password is tried first; the dialog shows the error and stays open for a second
        // attempt.
        type(text(R.string.wallet_password), "password124")
        click(R.string.export, inDialog = true)
        compose.waitForText("Wrong password")
        type(text(R.string.wallet_password), "password123")
        click(R.string.export, inDialog = true)
        // The export button disappearing shows the dialog closed after the correct password.
        compose.waitUntil(10_000) { compose.onAllNodes(button(R.string.export)).fetchSemanticsNodes().isEmpty() }
        var backup = ""
        scenario.onActivity {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            backup = clipboard.primaryClip!!.getItemAt(0).text.toString()
        }
        // The backup must equal buildLegacyKey of the three key parts, so exporting the same
        // wallet always gives the same text.
        assertEquals(LegacyWalletImporter.buildLegacyKey(wallet.privateKey, wallet.quantumSecretKey!!, wallet.quantumPublicKey!!), backup)

        click(R.string.import_key_backup)
        // Flips the last character between '0' and '1': a backup ending in '0' now ends in '1',
        // and any other ending becomes '0', so the text always changes.
        val damaged = backup.dropLast(1) + if (backup.last() == '0') '1' else '0'
        type(text(R.string.key_backup), damaged)
        click(R.string.import_wallet, inDialog = true)
        // A damaged backup is refused with this literal Russian error, and the dialog stays open.
        compose.waitForText("копия повреждена")
        type(text(R.string.key_backup), backup)
        click(R.string.import_wallet, inDialog = true)
        compose.waitForText(wallet.address)
        assertEquals(wallet.address, scenario.state().address)
        // After the import, the private key is still readable with the original password.
        assertEquals(wallet.privateKey, runBlocking { AppTestSupport.storage().readPrivateKey("password123") }.getOrNull())
    }
}
