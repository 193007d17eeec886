/*
 * Holds the wallet's screen state in one MutableStateFlow and routes each user action to a helper
 * run on viewModelScope. Construction restores the saved wallet, then loads the biometric flag and
 * language. Choosing a VM or network saves it to preferences and restarts polling, so later node
 * calls use the new pair. Minting, key import and request approval take keys from secureStorage
 * with sessionPassword; key export asks for its own password. dApp requests arrive through
 * pendingDeepLink and the state's connectRequest, and confirmRequest or rejectRequest answers
 * them.
 */
package com.dalralia.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.data.models.QsnBalanceResponse
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import com.dalralia.wallet.data.models.WalletState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddressTransactionsFetcher
import unnamed.ApiClient
import unnamed.ApiRequest
import unnamed.BiometricAuthenticator
import unnamed.ChainInfoLoader
import unnamed.CipherHelper
import unnamed.ClickHandler
import unnamed.ConnectRequestTask
import unnamed.ContractTools
import unnamed.CreateWalletRoutine
import unnamed.FetchBalanceSuspend
import unnamed.FetchNftsCoroutine
import unnamed.FetchTokensCoroutine
import unnamed.LegacyWalletImporter
import unnamed.MintNftWorker
import unnamed.QuantumSecretDecryptor
import unnamed.RefreshChainInfoCoroutine
import unnamed.RestoreWalletCoroutine
import unnamed.SendCoinSuspend
import unnamed.SendTokenAction
import unnamed.UnlockWalletRoutine
import unnamed.WalletApiClient
import unnamed.WalletPollingLoop
import unnamed.WalletViewModelAction
import unnamed.importWalletFromMnemonic
import unnamed.importWalletFromPrivateKey
import unnamed.openSession

/**
 * The wallet's one state holder. Its pieces of work live in the coroutine classes of package
 * `unnamed` (RestoreWalletCoroutine, importWalletFromMnemonic, ...), which read and write [mutableState].
 */
class WalletViewModel(
    val secureStorage: CipherHelper,
    val biometricHelper: BiometricAuthenticator,
    val walletManager: LegacyWalletImporter,
    val rpcClient: WalletApiClient,
) : ViewModel() {

    /**
     * Public so the helper classes can write it. update retries with compareAndSet, so coroutines
     * changing different fields through copy do not lose each other's changes.
     */
    val mutableState = MutableStateFlow(WalletState())
    /**
     * Read-only view that the screens collect; ActivityContent takes the language from it.
     */
    val state: StateFlow<WalletState> = mutableState.asStateFlow()

    /** The password of the open session; null while locked. */
    var sessionPassword: String? = null
    /**
     * Kept so restartRefreshJob can cancel the loop it started before launching another.
     */
    var refreshJob: Job? = null
    val notifiedHashes: MutableSet<String> = mutableSetOf()

    init {
        viewModelScope.launch {
            RestoreWalletCoroutine(this@WalletViewModel)()
            // Each read is wrapped, so a storage failure falls back to biometrics off and the
            // state's existing language instead of failing the start.
            val biometricEnabled = runCatching { secureStorage.isBiometricEnabled() }.getOrDefault(false)
            val language = runCatching { secureStorage.getPreferences().getString("language", null) }.getOrNull()
            // When no language was saved, as on a first launch, the WalletState default stays.
            mutableState.update { it.copy(biometricEnabled = biometricEnabled, language = language ?: it.language) }
        }
    }

    /** Biometric unlock on (keeps the session password for it) or off (forgets it). */
    suspend fun setBiometricEnabled(enabled: Boolean): Result<Unit> {
        val result = if (enabled) {
            // Enabling needs an open session, because the stored biometric password is the session
            // password; while locked it fails without touching storage.
            val password = sessionPassword ?: return Result.failure(IllegalStateException("Wallet is locked"))
            secureStorage.saveBiometricPassword(password)
        } else {
            // Disabling removes the stored password and writes biometric_enabled as false itself,
            // then reports success unless a storage call throws.
            secureStorage.removeStringPref("biometric_password")
            secureStorage.getPreferences().edit().putBoolean("biometric_enabled", false).apply()
            Result.success(Unit)
        }
        // The state flag changes only on success, so a failed save leaves the toggle as it was.
        if (result.isSuccess) mutableState.update { it.copy(biometricEnabled = enabled) }
        return result
    }

    // --- Settings: VM, network, language, key backup ---

    /** Saved as vm_type, which RestoreWalletCoroutine reads back at start; node calls follow activeVM. */
    fun selectVm(vm: VMType) {
        // saveChoice updates the state before the restart, so refreshBalance and the other loads
        // read the new VM from then on.
        saveChoice("vm_type", vm.name) { it.copy(activeVM = vm) }
        restartRefreshJob()
    }

    fun selectNetwork(network: NetworkType) {
        saveChoice(CipherHelper.NETWORK_TYPE, network.name) { it.copy(activeNetwork = network) }
        restartRefreshJob()
    }

    /** The app's texts follow state.language (ActivityContent applies it); the pref keeps it for the next start. */
    fun setLanguage(language: String) = saveChoice("language", language) { it.copy(language = language) }

    private fun saveChoice(key: String, name: String, change: (WalletState) -> WalletState) {
        // apply() writes to disk in the background, so the state changes at once without waiting
        // for the save.
        secureStorage.getPreferences().edit().putString(key, name).apply()
        mutableState.update(change)
    }

    /** The key backup (QSN-KEY2:<ed25519>:<dilithium_secret>:<dilithium_public>); a wrong password fails. */
    suspend fun exportKeyBackup(password: String): Result<String> = runCatching {
        // A wrong password fails the decrypt, and getOrThrow makes that this call's failure. A
        // wallet without a quantum secret gives null, which is exported as an empty field.
        val dilithiumSecret = QuantumSecretDecryptor(secureStorage, password).decrypt().getOrThrow()
        // The stored key is cast to String; a value of another type throws ClassCastException,
        // which runCatching returns as a failure.
        val privateKey = secureStorage.readPrivateKey(password).getOrThrow() as String
        LegacyWalletImporter.buildLegacyKey(privateKey, dilithiumSecret ?: "", secureStorage.getQuantumPublicKey() ?: "")
    }

    /** Replaces the open wallet's keys with a pasted backup, kept under the session password; returns its address. */
    suspend fun importKeyBackup(backup: String): Result<String> = runCatching {
        // Fails while locked before the backup is parsed, since the new keys are stored under the
        // session password.
        val password = sessionPassword ?: throw IllegalStateException("Wallet is locked")
        val wallet = LegacyWalletImporter.importLegacyWallet(walletManager, backup).getOrThrow()
        // The keys are saved before the state changes, so a failed save leaves the shown address
        // and the polling as they were.
        secureStorage.saveWallet(wallet.address, wallet.privateKey, null, password, wallet.quantumSecretKey, wallet.quantumPublicKey).getOrThrow()
        mutableState.update { it.copy(address = wallet.address) }
        restartRefreshJob()
        wallet.address
    }

    fun createWallet(password: String, onCreated: (String) -> Unit) {
        viewModelScope.launch(block = CreateWalletRoutine(this, password, onCreated, null))
    }

    fun importFromMnemonic(mnemonic: String, password: String, onDone: () -> Unit) {
        viewModelScope.launch { importWalletFromMnemonic(this@WalletViewModel, mnemonic, password, onDone) }
    }

    fun importFromPrivateKey(privateKey: String, password: String, onDone: () -> Unit) {
        viewModelScope.launch { importWalletFromPrivateKey(this@WalletViewModel, privateKey, password, onDone) }
    }

    fun markMnemonicBackedUp() {
        // Ignored while locked: without a session password the pending mnemonic stays in state.
        val password = sessionPassword ?: return
        mutableState.update { it.copy(mnemonicToBackup = null) }
        viewModelScope.launch { openSession(this@WalletViewModel, password) }
    }

    /** Biometric unlock: [password] is the one biometric setup stored. */
    suspend fun loadExistingWallet(password: String) {
        // The routine is called directly with viewModelScope, not launched; the empty lambda gives
        // it no completion callback.
        UnlockWalletRoutine(this, password, {}, null).invoke(viewModelScope)
    }

    /** Shows the stored address of the wallet just opened. */
    suspend fun syncLegacyAddress(password: String) {
        // SharedPreferences can block on its first load, hence Dispatchers.IO; a missing
        // wallet_address sets the address to null.
        val address = withContext(Dispatchers.IO) { secureStorage.getPreferences().getString("wallet_address", null) }
        mutableState.update { it.copy(address = address) }
    }

    /** Loads the open wallet's figures from the node: balance and tokens, transactions, NFTs, chain info. */
    fun startAddressRequest() {
        val address = mutableState.value.address ?: return
        // The four loads run as separate coroutines, so a slow or failed request does not hold
        // back the others; each writes only its own fields.
        viewModelScope.launch { refreshBalance(address) }
        viewModelScope.launch { refreshTransactions(address) }
        viewModelScope.launch {
            val (vm, net) = mutableState.value.let { it.activeVM to it.activeNetwork }
            // Any failure shows as an empty NFT list rather than an error.
            val nfts = FetchNftsCoroutine(rpcClient, address, vm, net).invoke().getOrDefault(emptyList())
            mutableState.update { it.copy(nfts = nfts) }
        }
        viewModelScope.launch(block = RefreshChainInfoCoroutine(this))
    }

    /** (Re)starts the 5 s polling of balance and transactions; it ends with the view model. */
    fun restartRefreshJob() {
        // cancel only requests cancellation, which the old loop honours at its next suspension
        // point; a null job is skipped.
        refreshJob?.cancel()
        // The loop gets this coroutine's scope, so cancelling refreshJob also cancels whatever the
        // loop launches in it.
        refreshJob = viewModelScope.launch { WalletPollingLoop(this@WalletViewModel).run(this) }
    }

    /** Native balance and tokens; a failed balance request shows as the state's error. */
    suspend fun refreshBalance(address: String) {
        // VM and network are read once, so balance and tokens come from the same pair even if the
        // choice changes meanwhile.
        val (vm, net) = mutableState.value.let { it.activeVM to it.activeNetwork }
        val balance = rpcClient.runRpc<QsnBalanceResponse>(FetchBalanceSuspend(rpcClient, address, vm, net, null))
        // A token failure shows as an empty list.
        val tokens = FetchTokensCoroutine(rpcClient, address, vm, net)().getOrDefault(emptyList())
        // On success, balance, its text and tokens are set together. On failure the balance fields
        // keep their old values and only tokens and error change. When the exception has no
        // message, error takes its toString, for example the class name.
        mutableState.update { state ->
            balance.fold(
                { state.copy(balance = it.balance, balanceFormatted = it.formatted, tokens = tokens) },
                { state.copy(tokens = tokens, error = it.message ?: it.toString()) },
            )
        }
    }

    /** The first page of the address's transactions. */
    suspend fun refreshTransactions(address: String) {
        val (vm, net) = mutableState.value.let { it.activeVM to it.activeNetwork }
        // Page 1 only; a failed fetch replaces the shown list with an empty one.
        val transactions = AddressTransactionsFetcher(rpcClient, address, 1, vm, net).fetch().getOrDefault(emptyList())
        mutableState.update { it.copy(transactions = transactions) }
    }

    /** The history tab's load of the open wallet's transactions. */
    fun loadTransactions() {
        val address = mutableState.value.address ?: return
        viewModelScope.launch { refreshTransactions(address) }
    }

    /**
     * Mints an item into [collection] (one this wallet created) for the wallet itself, signed with the
     * session's keys, and reloads the figures after a mint. [onResult] gets the tx hash or the failure
     * boxed as unnamed.Result, the form MintNftResultHandler reads.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun mintNft(collection: String, name: String, description: String, image: String, onResult: (Any?) -> Any?) {
        // VM and network are taken when the mint is requested, so a switch made while the
        // coroutine waits does not redirect it.
        val (vm, net) = mutableState.value.let { it.activeVM to it.activeNetwork }
        viewModelScope.launch {
            val result = runCatching {
                // A missing wallet or session throws through error(), which runCatching catches,
                // so onResult still runs with the failure.
                val address = mutableState.value.address ?: error("No wallet is open")
                val password = sessionPassword ?: error("The wallet is locked")
                val edKey = secureStorage.readPrivateKey(password).getOrThrow() as String
                // A missing quantum secret becomes an empty string, passed on as it is.
                val dilSk = secureStorage.readQuantumSecret(password).getOrThrow() as String? ?: ""
                MintNftWorker(vm, net, rpcClient, collection, address, edKey, dilSk, name, description, image,
                    secureStorage.getQuantumPublicKey().orEmpty()).mint().getOrThrow()
            }
            // Only a successful mint reloads balance, transactions, NFTs and chain info.
            if (result.isSuccess) startAddressRequest()
            // On failure createFailure wraps the exception in kotlin's internal failure value. The
            // box holds either the hash or that wrapper, never the bare exception.
            onResult(unnamed.Result(result.getOrElse { kotlin.createFailure(it) }))
        }
    }

    suspend fun refreshChainInfo() {
        val state = mutableState.value
        // Only a success replaces chainInfo; a failed load keeps the last value.
        ChainInfoLoader(rpcClient, state.activeVM, state.activeNetwork).load().onSuccess { info ->
            mutableState.update { it.copy(chainInfo = info) }
        }
    }

    // --- dApp requests: ConnectRequestHandler brings one in, ConnectApprovalScreen answers it ---

    /** The bridge a dApp request came through, waiting for its answer; a completed send drops it. */
    var pendingDeepLink: ApiRequest? = null
    /**
     * The bridge helpers take an ApiClient and use its client and gson for their HTTP calls.
     */
    val apiClient = ApiClient()
    val contractTools = ContractTools(rpcClient)
    /**
     * The LegacyWalletImporter object itself, not a new instance.
     */
    val keyUtils = LegacyWalletImporter

    /** Approves the shown request with the session's keys; [onDone] runs once it is answered. */
    fun confirmRequest(onDone: ClickHandler = ClickHandler {}) {
        // With no request shown, onDone still runs at once, so the caller's completion step is not
        // skipped.
        val request = mutableState.value.connectRequest ?: return onDone()
        // The session password and pending link are taken as they are at the tap, so locking
        // afterwards does not change what this task received.
        viewModelScope.launch(block = ConnectRequestTask(sessionPassword, this, request, pendingDeepLink, onDone, null))
    }

    /**
     * One action class serves rejectRequest, confirmConnect and lock, told apart by the number
     * passed: 1, 0 and 2.
     */
    fun rejectRequest() = WalletViewModelAction(this, 1)()

    /** Closes the deploy result view. */
    fun confirmConnect() = WalletViewModelAction(this, 0)()

    /** Locks the wallet: the Lock screen comes back and the password is forgotten. */
    fun lock() = WalletViewModelAction(this, 2)()

    fun clearPendingDeepLink() {
        // Only clears the field; a ConnectRequestHandler already launched keeps the ApiRequest it
        // was given.
        pendingDeepLink = null
    }

    /**
     * Signs and sends [amount] (decimal text) to [to]: the native coin when [tokenAddress] is null
     * (SendCoinSuspend), else that token (SendTokenAction). [onResult] gets the tx hash or the failure.
     */
    fun send(tokenAddress: String?, to: String, amount: String, onResult: (Result<String>) -> Unit) {
        if (tokenAddress == null) {
            // SendCoinSuspend reports through an untyped box. This adapter turns a failure value
            // into Result.failure and takes anything else as the hash string.
            val onComplete = { box: Any? ->
                val raw = (box as unnamed.Result).value
                onResult(unnamed.Result.exceptionOrNull(raw)?.let { Result.failure(it) } ?: Result.success(raw as String))
            }
            // The unchecked cast lets the routine object serve as launch's block.
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = SendCoinSuspend(this, amount, onComplete, to, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // Tokens go through SendTokenAction, which takes onResult already typed, so no adapter
            // is needed.
            viewModelScope.launch { SendTokenAction(this@WalletViewModel, amount, onResult, tokenAddress, to)() }
        }
    }
}
