/*
 * Forwards values to the wrapped Handler2 collector according to mode. Mode 0 unwraps a
 * StoreResult before forwarding it, and any other mode passes on only non-null values.
 */
package unnamed

class CollectorAdapter(val collector: Handler2, val mode: Byte) : Handler2 {
    suspend override fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                val handled = true
                val result = value as StoreResult
                if (result is FailureResult) {
                    throw result.cause
                }
                if (result is SuccessResult) {
                    collector.emit(result.value)
                    return
                }
                // Because handled is always true, only a ClosedResult or an ErrorResult gets past
                // this check to the log call. Any other StoreResult type throws EvalException.
                if (if (result !is ClosedResult) result !is ErrorResult else !handled) {
                    throw EvalException(5.toByte())
                }
                Logger2.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            else -> {
                if (value != null) {
                    collector.emit(value)
                }
            }
        }
    }
}
