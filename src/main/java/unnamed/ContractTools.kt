package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import kotlin.Result

/** The node calls of a dApp's deploy request: compile its source, deploy the contract signed. */
class ContractTools(private val client: WalletApiClient) {

    /** The bytecode the node compiles from [sourceCode] in [language] ("q" or "solidity"). */
    suspend fun compile(sourceCode: String, language: String, vmType: VMType, networkType: NetworkType): Result<String> =
        client.jsonRpcCall(vmType, networkType, "qsn_compileContract", listOf(mapOf("sourceCode" to sourceCode, "language" to language)))
            .mapCatching { it.get("bytecode").asString }

    /** deployContract in the order the request's fields come; returns the contract address and tx hash. */
    suspend fun deploy(
        sender: String, name: String, symbol: String, decimals: Int, initialSupply: String, description: String,
        iconUri: String, bytecode: String, contractType: String?, ed25519PrivateKey: String, dilithiumPrivateKey: String,
        quantumPublicKey: String, vmType: VMType, networkType: NetworkType,
    ): Result<Pair<String, String>> = deployContract(
        vmType, networkType, client, sender, name, symbol, bytecode, decimals, initialSupply, description, iconUri,
        ed25519PrivateKey, dilithiumPrivateKey, quantumPublicKey, contractType,
    )
}
