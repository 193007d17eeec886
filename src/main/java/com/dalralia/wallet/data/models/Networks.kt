/*
 * Looks up fixed node settings for each VM and network pair, and sorts addresses by shape. Every
 * getter goes through getConfig, so the RPC override from the system property reaches getRpcUrl,
 * while symbol and explorer stay as listed. Address checks try each regex in list order and report
 * the first one that matches the whole string.
 */
package com.dalralia.wallet.data.models

/**
 * One NetworkConfig per VM and network. The system property [RPC_URL_PROPERTY], when set, replaces
 * every config's RPC URL, so a run can point the app at a local node.
 */
object Networks {
    const val RPC_URL_PROPERTY = "qsn.rpc.url"

    /**
     * Covers all nine pairs of three VMs and three networks. getConfig's getValue throws
     * NoSuchElementException for any pair absent here, so a new enum value needs its entries.
     */
    private val configs = mapOf(
        (VMType.QVM to NetworkType.MAINNET) to NetworkConfig("https://mainnet.node.example/rpc", 7700, "QVM Mainnet", "QSN", explorer = "https://mainnet.node.example/explorer"),
        (VMType.QVM to NetworkType.TESTNET) to NetworkConfig("https://testnet.node.example/rpc", 7701, "QVM Testnet", "QSN", explorer = "https://testnet.node.example/explorer"),
        (VMType.QVM to NetworkType.DEVNET) to NetworkConfig("https://devnet.node.example/rpc", 7702, "QVM Devnet", "QSN", explorer = "https://devnet.node.example/explorer"),
        (VMType.EVM to NetworkType.MAINNET) to NetworkConfig("https://mainnet.node.example/evm", 7710, "EVM Mainnet", "ETH", explorer = "https://mainnet.node.example/explorer/evm"),
        (VMType.EVM to NetworkType.TESTNET) to NetworkConfig("https://testnet.node.example/evm", 7711, "EVM Testnet", "ETH", explorer = "https://testnet.node.example/explorer/evm"),
        (VMType.EVM to NetworkType.DEVNET) to NetworkConfig("https://devnet.node.example/evm", 7712, "EVM Devnet", "ETH", explorer = "https://devnet.node.example/explorer/evm"),
        (VMType.TVM to NetworkType.MAINNET) to NetworkConfig("https://mainnet.node.example/tvm", 7720, "TVM Mainnet", "TON", explorer = "https://mainnet.node.example/explorer/tvm"),
        (VMType.TVM to NetworkType.TESTNET) to NetworkConfig("https://testnet.node.example/tvm", 7721, "TVM Testnet", "TON", explorer = "https://testnet.node.example/explorer/tvm"),
        (VMType.TVM to NetworkType.DEVNET) to NetworkConfig("https://devnet.node.example/tvm", 7722, "TVM Devnet", "TON", explorer = "https://devnet.node.example/explorer/tvm"),
    )

    /**
     * The three shapes never overlap: one starts with "quant", one with "0x", one with "EQ" or
     * "UQ". The evm form accepts mixed case, while quant accepts only lowercase.
     */
    private val addressFormats = listOf(
        "quant" to Regex("quant[a-z0-9]+"),
        "evm" to Regex("0x[a-fA-F0-9]{40}"),
        "tvm" to Regex("[EU]Q[A-Za-z0-9_-]{46}"),
    )

    fun getConfig(vmType: VMType, networkType: NetworkType): NetworkConfig {
        val config = configs.getValue(vmType to networkType)
        // The property is read on every call, so setting it after startup still takes effect. When
        // it is set, all nine configs share one RPC URL while chain id, name and symbol stay as
        // listed.
        return System.getProperty(RPC_URL_PROPERTY)?.let { config.copy(rpc = it) } ?: config
    }

    /**
     * These three getters go through getConfig each time; only getRpcUrl can differ from the
     * table.
     */
    fun getRpcUrl(vmType: VMType, networkType: NetworkType): String = getConfig(vmType, networkType).rpc

    fun getSymbol(vmType: VMType, networkType: NetworkType): String = getConfig(vmType, networkType).symbol

    fun getExplorerUrl(vmType: VMType, networkType: NetworkType): String = getConfig(vmType, networkType).explorer

    /** Keeps [chars] characters at each end, e.g. "quant1234...cdef" for chars = 4. */
    @JvmOverloads
    fun formatAddress(address: String, chars: Int = 6): String =
        if (address.length <= chars * 2 + 3) address else "${address.take(chars)}...${address.takeLast(chars)}"

    /** "quant", "evm" or "tvm" for an address of that shape, else null. */
    fun getAddressFormat(address: String): String? = addressFormats.firstOrNull { it.second.matches(address) }?.first

    /**
     * Shape alone decides: "quant0" counts as valid, while "QUANT0" does not.
     */
    fun isValidAddress(address: String): Boolean = getAddressFormat(address) != null
}
