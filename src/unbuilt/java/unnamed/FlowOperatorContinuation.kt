/*
 * Handles a combined-flow callback chosen by mode. Each branch unpacks positional args, runs or
 * reads the action held in function and emits the outcome to collector. Every branch checks its
 * error slot or slots first. A non-null error only calls Tracer.trace(). Mode 0 and the last mode
 * then return without emitting, while mode 1 still emits its null result.
 */
package unnamed

class FlowOperatorContinuation(val function: FlowFunction, val mode: Byte) {
    suspend operator fun invoke(collector: Handler2, args: Array<Any?>) {
        when (mode.toInt()) {
            0 -> {
                // Mode 0 reads args positionally as list, error and a Boolean flag, so callers
                // must keep that order.
                val list = args[0] as List<*>
                val error = args[1]
                val flagArg = args[2]
                if (error != null) {
                    Tracer.trace()
                    return
                }
                // The cast throws ClassCastException if the flag slot holds anything other than a
                // Boolean.
                val booleanValue = flagArg as Boolean
                val filter = function as FilterAction
                // Builds a new FilterAction from the stored one's first and second rather than
                // setting items and flag on the stored instance. Whatever invokeSuspend returns is
                // emitted.
                val action = FilterAction(filter.first, filter.second, this)
                action.items = list
                action.flag = booleanValue
                val result = action.invokeSuspend(Unit)
                collector.emit(result)
            }
            1 -> {
                val zip = function as ZipAction
                val list = args[0] as List<*>
                val otherList = args[1] as List<*>
                val error = args[2]
                val flagArg = args[3]
                var result: Any? = null
                // The ZipAction's own mode, not this object's mode, picks the outcome. Inner mode
                // 0 runs invokeSuspend and emits TypedHolderUnit, mode 1 emits the left list
                // without running anything, and any other mode emits invokeSuspend's return value.
                when (zip.mode.toInt()) {
                    0 -> {
                        if (error == null) {
                            (flagArg as Boolean)
                            val action = ZipAction(5, this, 0)
                            action.left = list
                            action.right = otherList
                            action.invokeSuspend(Unit)
                            result = TypedHolderUnit
                        } else {
                            Tracer.trace()
                        }
                    }
                    1 -> {
                        if (error == null) {
                            (flagArg as Boolean)
                            val action = ZipAction(5, this, 1)
                            action.left = list
                            action.right = otherList
                            result = action.left
                        } else {
                            Tracer.trace()
                        }
                    }
                    else -> {
                        if (error == null) {
                            (flagArg as Boolean)
                            val action = ZipAction(5, this, 2)
                            action.left = list
                            action.right = otherList
                            result = action.invokeSuspend(Unit)
                        } else {
                            Tracer.trace()
                        }
                    }
                }
                collector.emit(result)
            }
            else -> {
                // The last mode expects args in the order MessageHolder, list, error, otherError
                // and flag. If either error is non-null, nothing is emitted.
                val holder = args[0] as MessageHolder
                val list = args[1] as List<*>
                val error = args[2]
                val otherError = args[3]
                val flagArg = args[4]
                if (error != null || otherError != null) {
                    Tracer.trace()
                    return
                }
                (flagArg as Boolean)
                val action = ConsumeAction(this)
                action.holder = holder
                action.items = list
                // This reads back the holder assigned two lines above, so the emitted value is
                // args[0] and the ConsumeAction is never invoked.
                val value = action.holder
                collector.emit(value)
            }
        }
    }
}
