/*
 * Runs a StoreLambda on the store runner's context and branches on the result. An ErrorResult logs
 * and returns, a FailureResult rethrows its cause and a ClosedResult returns. A SuccessResult's
 * value is emitted, and execution then continues to build a layered flow over the store's
 * TypeConfig, which is finally invoked with collector.
 */
package unnamed

suspend fun updateStore(store: Store, collector: Handler2) {
    val result = BufferXor.runWith(store.runner.context(), StoreLambda(store, null, 1))

    if (result is SuccessResult) {
        collector.emit(result.value)
    } else {
        if (result is ErrorResult) {
            Logger2.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            return
        }

        if (result is FailureResult) {
            throw result.cause
        }

        if (result is ClosedResult) {
            return
        }
    }

    // The cast throws unless store.holder.value is a TypeConfig.
    val config = store.holder.value as TypeConfig
    val scope = StoreScope(store, null, 1)

    val source = FlowWrapper(scope, config, 29)
    val errorMapper = ErrorMapper(2, null)
    val mapped = TypedHolder(source, errorMapper, 1)

    val resultMapper = ResultMapper(result, null, 0)
    val withResult = TypedHolder(mapped, resultMapper, 0)
    val placeListener = PlaceSelectListener(withResult, 11)
    val storeCollector = StoreCollector(store, null)
    val flow = FlowWrapper(placeListener, storeCollector, 28)

    // A ThrowableWrapper collector makes this rethrow its stored error instead of collecting the
    // flow.
    if (collector is ThrowableWrapper) {
        throw collector.error
    }

    flow.invoke(collector)
}
