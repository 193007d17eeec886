/*
 * Holds one immutable snapshot of the wallet: lock and loading flags, address, balances, tokens,
 * transactions, staking, validators, NFTs, chain and network, settings, and pending backup or
 * connect data. Every field is a val, so changes come through copy.
 */
package com.dalralia.wallet.data.models

/**
 * Defaults describe a fresh start: loading, locked, no wallet, QVM on TESTNET, English, balance
 * "0" shown as "0.00".
 */
data class WalletState(
    val isInitialized: Boolean = false,
    val isLoading: Boolean = true,
    val isLocked: Boolean = true,
    val hasWallet: Boolean = false,
    val pendingMnemonicBackup: Boolean = false,
    val mnemonicToBackup: String? = null,
    val address: String? = null,
    val balance: String = "0",
    val balanceFormatted: String = "0.00",
    val tokens: List<Token> = emptyList(),
    val transactions: List<Transaction> = emptyList(),
    val pendingTransactions: List<Transaction> = emptyList(),
    val stakingInfo: StakingInfo? = null,
    val validators: List<Validator> = emptyList(),
    val nfts: List<NFTItem> = emptyList(),
    val chainInfo: ChainInfo? = null,
    val activeVM: VMType = VMType.QVM,
    val activeNetwork: NetworkType = NetworkType.TESTNET,
    val biometricEnabled: Boolean = false,
    val biometricAvailable: Boolean = false,
    val language: String = "en",
    val error: String? = null,
    val txStatus: String? = null,
    val connectRequest: ConnectRequest? = null,
    val connectResult: ConnectResult? = null,
    val walletName: String? = null,
    val hasSavedKey: Boolean = false
)
