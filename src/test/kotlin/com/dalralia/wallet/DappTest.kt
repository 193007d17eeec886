package com.dalralia.wallet

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dalralia.wallet.AppTestSupport.state
import com.dalralia.wallet.AppTestSupport.text
import com.dalralia.wallet.AppTestSupport.unlockSavedWallet
import com.dalralia.wallet.AppTestSupport.waitForText
import com.dalralia.wallet.crypto.QsnCore
import com.dalralia.wallet.data.models.Networks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BridgeStandIn
import stubs.NodeStandIn
import java.math.BigInteger

/** A website's requests through the bridge stand-in: opened by the request link, answered after unlock. */
@RunWith(RobolectricTestRunner::class)
class DappTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fixed key, so the address and public key can be asserted.
     */
    private val edKey = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60"
    /**
     * A deterministic Dilithium pair from 32 bytes of 5; second is the public key, as the connect
     * test asserts.
     */
    private val dil = QsnCore.dilithiumFromSeed(ByteArray(32) { 5 })
    /**
     * The address the connect answer must report, derived from both public keys.
     */
    private val address = QsnCore.legacyAddress(QsnCore.publicKeyFromPrivate(edKey), dil.second)
    private lateinit var node: NodeStandIn
    private lateinit var bridge: BridgeStandIn
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startStandIns() {
        node = NodeStandIn.start()
        bridge = BridgeStandIn.start()
    }

    @After
    fun stop() {
        AppTestSupport.closeLaunched()
        bridge.stop()
        node.stop()
        // Cleared, so a later launch sets its own default node URL.
        System.clearProperty(Networks.RPC_URL_PROPERTY)
    }

    /** The website posts [method]; its link opens the locked wallet, which is unlocked to the approval screen. */
    private fun openRequest(method: String, params: Map<String, String> = emptyMap(), origin: String? = "https://dapp.example"): String {
        // post returns the request's id; a null origin goes to the bridge as is.
        val id = bridge.post(method, origin, params)
        // The link names the bridge by its origin; the wallet is saved with the Dilithium pair
        // before unlocking.
        scenario = compose.unlockSavedWallet(address, edKey, dil, requestLink(id, "https://wallet.example"))
        compose.waitForText("Подтвердите действие")
        return id
    }

    /** The request link that opens the app, as the website's page has it. */
    private fun requestLink(id: String, bridge: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("dalralia://request?id=$id&origin=$bridge")).setClass(AppTestSupport.context, MainActivity::class.java)

    private fun tap(label: String) = compose.onNode(hasText(label) and hasClickAction()).performClick()

    @Test
    fun approvedConnectAnswersTheAddressAndKeys() {
        val id = openRequest("qsn_connect")
        compose.waitForText("https://dapp.example")
        tap("Подтвердить")
        // Answered, the request is gone and home is back.
        compose.waitForText(text(R.string.home))
        // By the time home shows, the answer is stored; its result carries the address, network
        // and both public keys.
        val result = bridge.answer(id)!!.getAsJsonObject("result")
        assertEquals(address, result.get("address").asString)
        assertEquals("testnet", result.get("network").asString)
        // The ed public key is reported as hex with a 0x prefix.
        assertEquals("0x" + QsnCore.publicKeyFromPrivate(edKey), result.get("publicKey").asString)
        assertEquals(dil.second, result.get("quantumPublicKey").asString)
    }

    /** A request whose origin is JSON null shows the placeholder site name. */
    @Test
    fun requestWithNullOriginShowsThePlaceholder() {
        openRequest("qsn_connect", origin = null)
        compose.waitForText("неизвестный сайт")
    }

    @Test
    fun approvedTokenDeployCreatesTheContractOnTheNode() {
        // All parameters are strings; decimals 6 is also shown on the approval screen.
        val id = openRequest("qsn_deployToken", mapOf("name" to "Test Coin", "symbol" to "TST", "initialSupply" to "1000", "decimals" to "6"))
        compose.waitForText("Знаков")
        compose.waitForText("стандартный, собирает узел")
        tap("Подтвердить")
        compose.waitForText("Контракт создан")
        val contract = bridge.answer(id)!!.getAsJsonObject("result").get("contractAddress").asString
        compose.waitForText(contract)
        // An initial supply of 1000 with 6 decimals is 1000 × 10^6 = 1,000,000,000 base units,
        // held by the wallet's address.
        assertEquals(BigInteger("1000000000"), node.tokenBalanceOf(address, contract))
        // The second approve closes the result screen.
        tap("Подтвердить")
        compose.waitForText(text(R.string.home))
    }

    /** The node refuses the deploy: the site gets 5000 with the reason, the screen shows it and can send again. */
    @Test
    fun refusedDeployAnswers5000() {
        // lots is not a number, so the node refuses the deploy.
        val id = openRequest("qsn_deployToken", mapOf("name" to "Bad Coin", "symbol" to "BAD", "initialSupply" to "lots"))
        tap("Подтвердить")
        compose.waitForText("Invalid initialSupply lots")
        // The approve button becomes enabled again, so the request can be sent once more.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Подтвердить") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        val error = bridge.answer(id)!!.getAsJsonObject("error")
        assertEquals(5000, error.get("code").asInt)
        assertTrue(error.get("message").asString.contains("Invalid initialSupply lots"))
    }

    @Test
    fun rejectedRequestAnswers4001() {
        val id = openRequest("qsn_deployNft", mapOf("name" to "Art", "symbol" to "ART", "maxSupply" to "10"))
        // Rejecting returns to home at once and answers with code 4001.
        tap("Отклонить")
        compose.waitForText(text(R.string.home))
        val error = bridge.answer(id)!!.getAsJsonObject("error")
        assertEquals(4001, error.get("code").asInt)
        assertEquals("Пользователь отклонил запрос", error.get("message").asString)
    }

    @Test
    fun linkToAnotherHostIsNotFetched() {
        val id = bridge.post("qsn_connect", "https://dapp.example", emptyMap())
        // The link names a bridge host the app does not accept, so the launch alone must end in an
        // error, with no unlock.
        scenario = AppTestSupport.launch(requestLink(id, "https://bridge.elsewhere.example"))
        compose.waitUntil(10_000) { scenario.state().error != null }
        assertEquals("Запрос не найден: bridge.elsewhere.example is not a wallet bridge", scenario.state().error)
        // No connect request is left pending after the refusal.
        assertEquals(null, scenario.state().connectRequest)
    }
}
