/*
 * Checks the Lock screen's biometric unlock. Each test starts with a sensor that reports strong
 * biometrics and a wallet saved under password123, launches to a new prompt, ends that prompt one
 * way and polls the screen for the outcome. Without a compose rule nothing drives the main looper
 * or layout, so on each round waitFor advances Robolectric's looper clock, lays out the Compose
 * root and reads the texts itself.
 */
package com.dalralia.wallet

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.text
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.AndroidKeyStoreStandIn
import stubs.StartApp

/**
 * The fingerprint sensor is Robolectric's own shadow: a test says how the prompt ends. No compose
 * test rule here: the prompt's result must come back on the app's own main dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricUnlockTest {
    /**
     * Set by launchToPrompt; waitFor and screen read it, so launchToPrompt must run before either
     * is used.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun closeApp() = AppTestSupport.closeLaunched()

    @Before
    fun sensorAndWallet() {
        // The shadowed manager reports that authentication is possible with a BIOMETRIC_STRONG
        // sensor.
        Shadow.extract<ShadowBiometricManager>(AppTestSupport.context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        AndroidKeyStoreStandIn.install()
        // A 64-character hex key, "11" repeated 32 times, saved with no mnemonic or quantum keys.
        runBlocking { AppTestSupport.storage().saveWallet("quant0bio", "11".repeat(32), null, "password123", null, null) }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // At most 200 rounds: 200 × 50 ms is 10 s of looper time, plus 25 ms of real sleep each
        // round to give background threads time.
        repeat(200) {
            // Checked before advancing, so a condition that already holds costs no waiting.
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scenario.onActivity { layOut(it.window.decorView) }
            Thread.sleep(25)
        }
        // The failure names the awaited condition and lists the screen's texts.
        fail("never: $what; screen shows ${screen()}")
    }

    /** Robolectric runs no view traversal here; lay the Compose root out as the compose test rule would. */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        // Descends only through ViewGroups and stops at the first Compose root on each branch;
        // other views are skipped.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        else if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    private fun screen(): List<String> {
        var texts = emptyList<String>()
        // Texts are collected on the main thread through onActivity.
        scenario.onActivity { texts = StartApp.screenTexts(it.window.decorView) }
        return texts
    }

    /** Launches to the Lock screen's own prompt (not one an earlier test left as Robolectric's current one). */
    private fun launchToPrompt() {
        // Robolectric's current prompt can be one left by an earlier test, so the wait requires a
        // different object.
        val earlier = ShadowBiometricPrompt.getCurrentPrompt()
        scenario = AppTestSupport.launch()
        waitFor("prompt") { ShadowBiometricPrompt.getCurrentPrompt().let { it != null && it !== earlier } }
    }

    @Test
    fun successfulPromptUnlocksWithTheStoredPassword() {
        // A stored biometric password is what a successful prompt unlocks with.
        runBlocking { AppTestSupport.storage().saveBiometricPassword("password123").getOrThrow() }
        launchToPrompt()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("home") { text(R.string.home) in screen() }
        // The session holds exactly the stored password.
        scenario.onActivity { assertEquals("password123", it.viewModel.sessionPassword) }
    }

    @Test
    fun failedPromptShowsItsMessage() {
        runBlocking { AppTestSupport.storage().saveBiometricPassword("password123").getOrThrow() }
        launchToPrompt()
        // The lockout message must appear on screen as given.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        waitFor("message") { "Too many attempts" in screen() }
    }

    @Test
    fun noStoredSecretShowsBiometricError() {
        // Only the flag is set, with no password stored behind it; commit writes it before launch
        // reads the preferences.
        AppTestSupport.storage().getPreferences().edit().putBoolean("biometric_enabled", true).commit()
        launchToPrompt()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("biometric error") { text(R.string.biometric_error) in screen() }
    }
}
