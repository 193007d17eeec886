package com.dalralia.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import com.dalralia.wallet.data.models.WalletState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BiometricAuthenticator
import unnamed.CipherHelper
import unnamed.LegacyWalletImporter
import unnamed.QuantumSecretDecryptor
import unnamed.RefreshWalletCoroutine
import unnamed.SendWalletRoutine
import unnamed.UnlockWalletRoutine
import unnamed.WalletApiClient
import unnamed.setWalletName
import unnamed.walletImportSuspend
import unnamed.walletImportTask

/**
 * The wallet's one state holder. Its pieces of work live in the coroutine classes of package
 * `unnamed` (RefreshWalletCoroutine, walletImportSuspend, ...), which read and write [mutableState].
 */
class WalletViewModel(
    val secureStorage: CipherHelper,
    val biometricHelper: BiometricAuthenticator,
    val walletManager: LegacyWalletImporter,
    val rpcClient: WalletApiClient,
) : ViewModel() {

    val mutableState = MutableStateFlow(WalletState())
    val _state: MutableStateFlow<WalletState> get() = mutableState
    val uiState: MutableStateFlow<WalletState> get() = mutableState
    val state: StateFlow<WalletState> = mutableState.asStateFlow()

    /** The password of the open session; null while locked. */
    var pendingQuery: String? = null
    var refreshJob: Job? = null
    val notifiedHashes: MutableSet<String> = mutableSetOf()

    init {
        viewModelScope.launch {
            RefreshWalletCoroutine(this@WalletViewModel)()
            val biometricEnabled = runCatching { secureStorage.isBiometricEnabled() }.getOrDefault(false)
            val language = runCatching { secureStorage.getPreferences().getString("language", null) }.getOrNull()
            mutableState.update { it.copy(biometricEnabled = biometricEnabled, language = language ?: it.language) }
        }
    }

    /** Biometric unlock on (keeps the session password for it) or off (forgets it). */
    suspend fun setBiometricEnabled(enabled: Boolean): Result<Unit> {
        val result = if (enabled) {
            val password = pendingQuery ?: return Result.failure(IllegalStateException("Wallet is locked"))
            secureStorage.saveBiometricPassword(password)
        } else {
            secureStorage.removeStringPref("biometric_password")
            secureStorage.getPreferences().edit().putBoolean("biometric_enabled", false).apply()
            Result.success(Unit)
        }
        if (result.isSuccess) mutableState.update { it.copy(biometricEnabled = enabled) }
        return result
    }

    // --- Settings: VM, network, language, key backup ---

    /** Saved as vm_type, which RefreshWalletCoroutine reads back at start; node calls follow activeVM. */
    fun selectVm(vm: VMType) {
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
        secureStorage.getPreferences().edit().putString(key, name).apply()
        mutableState.update(change)
    }

    /** The key backup (QSN-KEY2:<ed25519>:<dilithium_secret>:<dilithium_public>); a wrong password fails. */
    suspend fun exportKeyBackup(password: String): Result<String> = runCatching {
        val dilithiumSecret = QuantumSecretDecryptor(secureStorage, password).decrypt().getOrThrow()
        val privateKey = secureStorage.readStringPref(password).getOrThrow() as String
        LegacyWalletImporter.buildLegacyKey(privateKey, dilithiumSecret ?: "", secureStorage.getKeyMaterialSuspend() ?: "")
    }

    /** Replaces the open wallet's keys with a pasted backup, kept under the session password; returns its address. */
    suspend fun importKeyBackup(backup: String): Result<String> = runCatching {
        val password = pendingQuery ?: throw IllegalStateException("Wallet is locked")
        val wallet = LegacyWalletImporter.importLegacyWallet(walletManager, backup).getOrThrow()
        secureStorage.saveWallet(wallet.address, wallet.privateKey, null, password, wallet.quantumSecretKey, wallet.quantumPublicKey).getOrThrow()
        mutableState.update { it.copy(address = wallet.address) }
        restartRefreshJob()
        wallet.address
    }

    fun createWallet(password: String, onCreated: (String) -> Unit) {
        viewModelScope.launch(block = SendWalletRoutine(this, password, onCreated, null))
    }

    fun importFromMnemonic(mnemonic: String, password: String, onDone: () -> Unit) {
        viewModelScope.launch { walletImportSuspend(this@WalletViewModel, mnemonic, password, onDone) }
    }

    fun importFromPrivateKey(privateKey: String, password: String, onDone: () -> Unit) {
        viewModelScope.launch { walletImportTask(this@WalletViewModel, privateKey, password, onDone) }
    }

    fun markMnemonicBackedUp() {
        val password = pendingQuery ?: return
        mutableState.update { it.copy(mnemonicToBackup = null) }
        viewModelScope.launch { setWalletName(this@WalletViewModel, password) }
    }

    /** Biometric unlock: [password] is the one biometric setup stored. */
    suspend fun loadExistingWallet(password: String) {
        UnlockWalletRoutine(this, password, {}, null).invoke(viewModelScope)
    }

    /** Shows the stored address of the wallet just opened. */
    suspend fun syncLegacyAddress(password: String) {
        val address = withContext(Dispatchers.IO) { secureStorage.getPreferences().getString("wallet_address", null) }
        mutableState.update { it.copy(address = address) }
    }

    fun startAddressRequest() {}

    fun restartRefreshJob() {}
}
