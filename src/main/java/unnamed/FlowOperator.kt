package unnamed

/**
 * Flow over upstream that uses transform either as a transformation or as a predicate, depending
 * on mode.
 */
class FlowOperator(
    val upstream: Flow<Any?>,
    val transform: Function2<Any?, Any?, Any?>,
    val mode: Int,
) : Flow<Any?> {

    /**
     * Mode 0 hands every upstream value to a transforming collector that shares one flag;
     * any other mode collects through a filtering collector and ends quietly when that
     * collector aborts the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.mode) {
            0 -> {
                val last = BooleanHolder()
                this.upstream.collect(
                    collector = TransformCollector(
                        last = last,
                        collector = collector,
                        transform = this.transform
                    )
                )
            }
            else -> {
                val filtered = FilteredFlowCollector(
                    predicate = this.transform,
                    downstream = collector
                )
                try {
                    this.upstream.collect(collector = filtered)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this filtered collector ends collection quietly. An
                    // abort owned by another operator is rethrown so that operator can handle it.
                    if (e.owner !== filtered) throw e
                }
            }
        }
    }
}
