package unnamed

// Runs the executor with the values currently held by the captured references.
class RunWalletOperation(
    private val service: TransactionExecutor,
    private val first: Ref<AccountInfo>,
    private val second: Ref<ChainConfig>,
    private val config: ExecutionOptions,
    private val input: Any?,
    private val third: Ref<AssetInfo>,
    private val callback: ResultCallback
) {
    public suspend operator fun invoke(): Any? {
        // The refs are read at call time, so values assigned after construction are the ones used.
        return TransactionExecutor.execute(service, first.value, second.value, config, input, third.value, callback)
    }
}
