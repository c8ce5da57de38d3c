package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits each value of the source flow passed through the transform. */
class TransformingFlow<T, R>(
    private val source: Flow<T>,
    private val transform: (T) -> R,
    private val kind: Int,
) : Flow<R> {
    /**
     * The flow is cold: each collect collects the source again and runs transform once per value.
     */
    override suspend fun collect(collector: FlowCollector<R>) {
        source.collect { collector.emit(transform(it)) }
    }
}
