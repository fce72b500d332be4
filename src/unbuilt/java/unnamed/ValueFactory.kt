package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.ParcelFileDescriptor
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.ProxySelector
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Comparator
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

/**
 * The kind byte picks the behaviour of getElementClass, release, createResource and toString. Most
 * other members ignore it and act as a fixed empty or no-op implementation.
 * The app's part (the kind 4 constructor and the sign-change finders of the companion) is in
 * src/main/java/unnamed/ValueFactory.kt.
 */
class ValueFactory(val kind: Byte) :
    DataClassProvider,
    FileDataOpener,
    TreeNode<Any?, Any?>,
    SerializerProvider,
    DigestUpdater,
    ValueSupplier,
    FileCache,
    ElementFilter,
    SharedResource,
    StatusCodeParser,
    ExecutorProvider,
    SizeComputer,
    IndexedConsumer,
    ByteArrayConverter,
    ElementSizer,
    ResourceReleaser,
    NodeVisitor {


    constructor() : this(8) {
        AtomicReference<Any?>(null)
    }

    /**
     * Certificates and the cipher suite are read but not kept. An unverified peer is only logged
     * at FINE, so construction does not fail on it.
     */
    constructor(sslSession: SSLSession) : this(22) {
        sslSession.cipherSuite
        val localCerts = sslSession.localCertificates
        if (localCerts != null) {
            val certificate = localCerts[0]
        }
        try {
            val peerCerts = sslSession.peerCertificates
            if (peerCerts != null) {
                val certificate = peerCerts[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            HandshakeLog.logger.log(
                Level.FINE,
                "Peer cert not available for peerHost=" + sslSession.peerHost,
                e,
            )
        }
    }

    override fun getSerializer(options: OptionsBundle): Serializer {
        return Serializers.DEFAULT
    }

    override fun isEnabled() = false

    override fun reset() {}

    override fun getKey(): Any? = null

    override fun getValue(): Any? = null

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getElementClass(): Class<*> {

        // Kind 9 works on InputStreams; every other kind works on ParcelFileDescriptors.
        return when (kind.toInt()) {
            9 -> InputStream::class.java
            else -> ParcelFileDescriptor::class.java
        }
    }

    override fun sizeOf(element: Any?): Int {
        element as ElementData
        return 5
    }

    override fun isValid(element: Any?): Boolean {
        element as ElementData
        return true
    }

    override fun release(resource: Any?) {
        // Kind 18 owns file descriptors. Any other kind is assumed to own an ExecutorService, and
        // the cast throws if it does not.
        when (kind.toInt()) {
            18 -> (resource as ParcelFileDescriptor).close()
            else -> (resource as ExecutorService).shutdown()
        }
    }

    override fun encodeToBytes(value: Any?): ByteArray {
        value as Int?
        throw UnsupportedOperationException()
    }

    override fun createResource(): Any? {
        return when (kind.toInt()) {
            // Kind 20 hands out an unbounded cached pool whose threads are named from the pattern.
            // Other kinds hand out a SHA-256 digest wrapper.
            20 -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"))
            else -> try {
                DigestWrapper(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // The failure is reported and null is returned, so callers must handle a missing
                // digest.
                Tracer.report(e)
                null
            }
        }
    }

    override fun newInputStream(bytes: ByteArray): Any = ByteArrayInputStream(bytes)

    /**
     * Only the first three bytes are read and any bytes after them are ignored. For "404":
     * (52-48)*100 + (48-48)*10 + (52-48) = 404.
     */
    override fun parseStatusCode(response: ByteArray): Any {
        // Fewer than three bytes is rejected with the raw bytes in the message.
        if (response.size < 3) {
            throw NumberFormatException(
                "Malformed status code " + String(
                    response,
                    TextEncoding.DEFAULT_CHARSET,
                ),
            )
        }
        // Three ASCII digits
        val hundreds = (response[0] - 48) * 100
        val tens = (response[1] - 48) * 10 + hundreds
        return response[2] - 48 + tens
    }

    override fun write(key: CacheKey, options: OptionsBundle) {}

    override fun size(): Int {
        return 0
    }

    override fun resolveFile(key: CacheKey): File? = null

    /**
     * An empty tree node: every structural query or rebuild returns this same instance, and only
     * newNode creates a real node.
     */
    override fun getSelfRef(): TreeNode<Any?, Any?> {
        return this
    }

    override fun getSelf() = this

    override fun getRoot(): TreeNode<Any?, Any?> {
        return this
    }

    override fun getEmptyNode(): TreeNode<Any?, Any?> {
        return this
    }

    override fun withChildren(children: Int, child: BaseNode<Any?, Any?>, defaultChild: BaseNode<Any?, Any?>): TreeNode<Any?, Any?> {
        return this
    }

    override fun withComparator(name: Any?, newComparator: Comparator<*>): TreeNode<Any?, Any?> {
        return this
    }

    override fun newNode(key: Any?, value: Any?, comparator: Comparator<*>): TreeNode<Any?, Any?> =
        KeyValueNode(key, value, typeThree, typeThree)

    override fun accept(index: Int, value: Any?) {}

    override fun provideExecutor(runtime: ComponentRuntime): Any? {
        val executor = runtime.getInstance(ComponentKey(ExecutorQualifier::class.java, Executor::class.java))
        return ExecutorAdapter.wrap(executor as Executor)
    }

    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {}

    @Throws(FileNotFoundException::class)
    override fun openFile(file: File): Any {
        // 0x10000000 is ParcelFileDescriptor.MODE_READ_ONLY.
        return ParcelFileDescriptor.open(file, 0x10000000)
    }

    override fun get(): Any? {
        // ProxySelector.getDefault() may return null when no system-wide selector is set.
        return ProxySelector.getDefault()
    }

    override fun computeSize(writer: SizeWriter, index: Int, value: Any?, numBytes: Int): Int {
        value as Void?
        writer.writeIndex(index)
        return 0
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            20 -> "grpc-default-executor"
            else -> super.toString()
        }
    }

    /**
     * The collector fills deferredList first, and the actions run only after collection has
     * finished. With no actions it returns EmptyResult.INSTANCE at once.
     */
    suspend fun seedJava(nodes: List<*>, collector: ActionCollector): Any {
        val deferredList = ArrayList<SuspendAction>()
        val node = CollectActionsBlock(nodes, deferredList, null)
        collector.collect(node)
        val exceptionHolder = ExceptionHolder()
        // Run every action; the first failure is thrown with later ones suppressed
        for (deferred in deferredList) {
            try {
                deferred.invoke()
            } catch (throwable: Throwable) {
                val throwable2 = exceptionHolder.value
                if (throwable2 == null) {
                    exceptionHolder.value = throwable
                } else {
                    MenuHelper.addSuppressed(throwable2 as Throwable, throwable)
                }
            }
        }
        val primaryException = exceptionHolder.value
        if (primaryException == null) {
            return EmptyResult.INSTANCE
        }
        throw primaryException as Throwable
    }

    companion object {
        val typeOne = ValueFactory(1)
        val typeTwo = ValueFactory(2)
        val typeThree = ValueFactory(3)
        val typeFive = ValueFactory(5)
        val typeSeven = ValueFactory(7)

        fun fromBoolean(value: Boolean): ValueWrapper {
            return if (value) Value.TRUE else Value.FALSE
        }

        fun fromDouble(value: Double): ValueWrapper {
            val builder = ValueProto.newBuilder()
            builder.setDoubleValue(value)
            return ValueWrapper(builder.build() as ValueProto)
        }

        /**
         * Delays start at 1 s, grow by 1.6 each time with ±20 % jitter, and are capped at 120 s,
         * giving 1, 1.6, 2.56, 4.1 and so on.
         */
        fun newBackoff(): BackoffPolicy {
            val policy = BackoffPolicy()
            policy.random = Random()
            policy.maxDelayNanos = 120000000000L
            policy.multiplier = 1.6
            policy.jitter = 0.2
            policy.initialDelayNanos = 1000000000L
            return policy
        }

        fun fromList(list: List<*>): ValueWrapper {
            return ValueWrapper(ProtoFactory.listValueOf(list))
        }

        fun fromLong(value: Long): ValueWrapper {
            val builder = ValueProto.newBuilder()
            builder.setLongValue(value)
            return ValueWrapper(builder.build() as ValueProto)
        }

        /**
         * A timestamp rejected by timestampOf yields ErrorValue.INVALID instead of an exception.
         */
        fun fromParts(low: Int, high: Long): Value {
            return try {
                val timestamp = ProtoFactory.timestampOf(low, high)
                val builder = ValueProto.newBuilder()
                // copyOnWrite must run before the instance is mutated directly, so the builder
                // does not change a message already shared.
                builder.copyOnWrite()
                (builder.instance as ValueProto).setTimestampValue(timestamp)
                ValueWrapper(builder.build() as ValueProto)
            } catch (e: IllegalArgumentException) {
                ErrorValue.INVALID
            }
        }

        /**
         * Removes every current key in one editor. apply() updates memory at once and writes to
         * disk in the background.
         */
        fun clear(props: SharedPreferences) {
            val edit: SharedPreferences.Editor = props.edit()
            for (key in props.all.keys) {
                edit.remove(key)
            }
            edit.apply()
        }

        fun getSharedPrefsForBrowserSignIn(context: Context, firebaseAppName: String): SharedPreferences {
            // Mode 0 is MODE_PRIVATE. Each Firebase app name gets its own store.
            val sharedPreferences = context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore.$firebaseAppName", 0)
            return sharedPreferences
        }

        /** Reads the current field by its wire type and stores it in [builder] as an unknown field. */
        fun skipField(
            index: Int,
            reader: FieldReader,
            builder: Any,
        ): Boolean {
            val input = reader.input as CodedInput
            val tag = reader.tag
            // A tag packs fieldNumber << 3 | wireType. For example, 0x1A is field 3 with wire type
            // 2 (length-delimited).
            val fieldNumber = tag ushr 3
            val wireType = tag and 7
            // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 group start, 4 group end, 5
            // fixed32. Anything else is rejected.
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType == 3) {
                            val unknownFields = UnknownFieldSet.newInstance()
                            val tagPrefix = fieldNumber shl 3
                            val depth = index + 1
                            // Each nested group adds one level, and depth 100 is refused so deep
                            // input cannot exhaust the stack.
                            if (depth >= 100) {
                                ErrorReporter.invalidMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                                return false
                            }
                            // Nested fields are read until input ends or a nested call returns
                            // false. A nested end-group tag returns false, which ends the loop.
                            while (reader.readTag() != Int.MAX_VALUE) {
                                if (!skipField(depth, reader, unknownFields)) {
                                    break
                                }
                            }
                            // The closing tag must be this field's number with wire type 4. Any
                            // other tag means the group ended early or was closed by the wrong
                            // field.
                            if ((tagPrefix or 4) != reader.tag) {
                                ErrorReporter.invalidMessage("Protocol message end-group tag did not match expected tag.")
                                return false
                            }
                            // The nested set is frozen before it is stored in the parent.
                            if (unknownFields.mutable) {
                                unknownFields.mutable = false
                            }
                            (builder as UnknownFieldSet).storeField(tagPrefix or 3, unknownFields)
                            return true
                        }
                        if (wireType == 4) {
                            // Inside a group, an end-group tag tells the caller the group is over.
                            // At top level there is no group to close, so it is an error.
                            if (index != 0) {
                                return false
                            }
                            ErrorReporter.invalidMessage("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        if (wireType == 5) {
                            reader.requireWireType(5)
                            val fixed32 = java.lang.Integer.valueOf(input.readFixed32())
                            (builder as UnknownFieldSet).storeField((fieldNumber shl 3) or 5, fixed32)
                            return true
                        }
                        ErrorReporter.invalidWireType()
                        return false
                    }
                    reader.requireWireType(2)
                    val bytes = input.readBytes()
                    (builder as UnknownFieldSet).storeField(fieldNumber shl 3 or 2, bytes)
                    return true
                }
                reader.requireWireType(1)
                val fixed64 = java.lang.Long.valueOf(input.readFixed64())
                (builder as UnknownFieldSet).storeField(fieldNumber shl 3 or 1, fixed64)
                return true
            }
            reader.requireWireType(0)
            val varint = java.lang.Long.valueOf(input.readInt64())
            (builder as UnknownFieldSet).storeField(fieldNumber shl 3, varint)
            return true
        }

        fun ensureUnknownFields(message: Any?): UnknownFieldSet {
            val instance = message as GeneratedBase
            var unknownFields = instance.unknownFields
            // The shared default set must never be written to. A fresh set is attached first, so
            // later stores go to this message only.
            if (unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
                unknownFields = UnknownFieldSet.newInstance()
                instance.unknownFields = unknownFields
            }
            return unknownFields
        }
    }
}
