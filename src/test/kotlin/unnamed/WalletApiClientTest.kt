/*
 * Tests how WalletApiClient turns node transaction JSON for the address quantme into app values,
 * and how it formats amounts.
 */
package unnamed

import com.dalralia.wallet.data.models.TransactionStatus
import com.dalralia.wallet.data.models.TransactionType
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class WalletApiClientTest {
    private val client = WalletApiClient()

    private fun parse(json: String) = client.parseTransaction(JsonParser.parseString(json).asJsonObject, "quantme")

    @Test
    fun statusFromStatusFieldOrBlockNumber() {
        // The status field wins over blockNumber: "0x0" fails even in block 7, 1 confirms, a block
        // number alone confirms, and an unknown status in block 0 stays pending.
        assertEquals(TransactionStatus.FAILED, parse("""{"status":"0x0","blockNumber":7}""").status)
        assertEquals(TransactionStatus.CONFIRMED, parse("""{"status":1}""").status)
        assertEquals(TransactionStatus.CONFIRMED, parse("""{"blockNumber":"0x7"}""").status)
        assertEquals(TransactionStatus.PENDING, parse("""{"status":"queued","blockNumber":0}""").status)
    }

    @Test
    fun valueHexConvertedAndTokenTransferShown() {
        // The sender matches quantme regardless of case; 0xde0b6b3a7640000 is 10^18, which is
        // shown as 1.
        val sent = parse("""{"from":"QUANTME","value":"0xde0b6b3a7640000","txFeeDecimal":"0.01"}""")
        assertEquals(TransactionType.SEND, sent.type)
        assertEquals("1000000000000000000", sent.value)
        assertEquals("1", sent.valueFormatted)
        assertEquals("0.01", sent.fee)

        // With a value of 0, a token transfer takes its amount from decoded.amount and is labelled
        // as a token.
        val token = parse("""{"from":"quantother","value":"0","decoded":{"method":"tokenTransfer","amount":"2500000000000000000"}}""")
        assertEquals(TransactionType.RECEIVE, token.type)
        assertEquals("2500000000000000000", token.value)
        assertEquals("2.5 (токен)", token.valueFormatted)
    }

    @Test
    fun formatUnitsTruncatesToFourPlacesAndRejectsHex() {
        assertEquals("1.2345", client.formatUnits(18, "1234567890000000000"))
        assertEquals("0", client.formatUnits(18, "0x10"))
    }
}
