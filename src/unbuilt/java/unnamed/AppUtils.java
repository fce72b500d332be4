/*
 * Static helpers that share no state with one another. They cover several areas: turning a mutable
 * value into a conflating flow and collecting it into a LiveValue, polling a time-ordered
 * TimeoutNode queue, and comparing doubles with longs. They also verify RSA signatures for in-app
 * billing data, build index and range error messages, set tooltips with a fallback below API 26,
 * and look up strings in an overriding language. Callers of takeNextDelayed must hold the lock
 * that TimeoutNode.condition belongs to.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class AppUtils {
    /**
     * Volatile, so a slot written on one thread is seen by readers on other threads.
     */
    public static volatile CacheSlot primaryCache;
    public static volatile CacheSlot secondaryCache;
    public static final StateSymbol completingAlreadyState = new StateSymbol("COMPLETING_ALREADY", (byte) 8);
    public static final StateSymbol completingWaitingChildrenState = new StateSymbol("COMPLETING_WAITING_CHILDREN", (byte) 8);
    public static final StateSymbol completingRetryState = new StateSymbol("COMPLETING_RETRY", (byte) 8);
    public static final StateSymbol tooLateToCancelState = new StateSymbol("TOO_LATE_TO_CANCEL", (byte) 8);
    public static final StateSymbol sealedState = new StateSymbol("SEALED", (byte) 8);
    public static final FlagState falseFlagState = new FlagState(false);
    public static final FlagState trueFlagState = new FlagState(true);
    public static final KindedObject sharedKindedObject = new KindedObject((byte) 10);
    public static final Object lock = new Object();

    /**
     * Turns a mutable value into a flow. The source is first buffered with capacity -2 and
     * SUSPEND, then re-wrapped with capacity 0 and DROP_OLDEST, so the final policy discards older
     * values instead of suspending the producer.
     */
    public static final ScoringRule toStateFlow(MutableValue mutableValue) {
        // getClass() serves only as a null check and throws NullPointerException on null.
        mutableValue.getClass();
        ValueFlowSource source = new ValueFlowSource(mutableValue, null, (byte) 0);
        OverflowPolicy suspendPolicy = OverflowPolicy.SUSPEND;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        BufferedFlow bufferedFlow = new BufferedFlow(source, emptyContext, -2, suspendPolicy);
        return bufferedFlow.withBuffer(emptyContext, 0, OverflowPolicy.DROP_OLDEST);
    }

    /**
     * Returns a LiveValue whose source context bundles the value itself, a CollectTask over the
     * rule, a scope and an ObserverCallback. If the rule exposes a current value, observers get
     * that value before any collection runs.
     */
    public static LiveValue startCollection(ScoringRule scoringRule) {
        CollectTask collectTask = new CollectTask(scoringRule, null, (byte) 6);
        LiveValue liveValue = new LiveValue((byte) 0);
        ParentJob parentJob = new ParentJob(null);
        TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        HandlerDispatcher mainDispatcher = MainDispatcherHolder.INSTANCE.dispatcher;
        mainDispatcher.getClass();
        // The scope runs on the main dispatcher under a new ParentJob, so work launched in it
        // shares that job.
        TaskScope scope = Scopes.create(Contexts.combine(mainDispatcher, EmptyContext.INSTANCE).plus(parentJob));
        ObserverCallback callback = new ObserverCallback(liveValue, (byte) 1);
        i8 ctx = new i8();
        ctx.primaryValue = liveValue;
        ctx.secondaryValue = collectTask;
        ctx.tertiaryValue = scope;
        ctx.tagValue = callback;
        liveValue.source = ctx;
        if (scoringRule instanceof CurrentValueSource) {
            // Deliver the current value directly on the main thread, post it otherwise
            if (ExecutorAccess.getInstance().isMainThread()) {
                liveValue.setValue(((CurrentValueSource) scoringRule).currentValue());
                return liveValue;
            }
            liveValue.postValue(((CurrentValueSource) scoringRule).currentValue());
        }
        return liveValue;
    }

    /**
     * Null-checks the registry and lifecycle, then reads the SavedStateController stored on the
     * tag store under the saved-state key.
     */
    public static final void attachSavedStateTag(TagStore tagStore, StateRegistry registry, LifecycleOwnerRef lifecycle) {
        registry.getClass();
        lifecycle.getClass();
        SavedStateController controller = (SavedStateController) tagStore.getTag("androidx.lifecycle.savedstate.vm.tag");
    }

    /**
     * Polls a queue that hangs off the TimeoutNode.head sentinel. It returns a due node after
     * unlinking it, returns the head itself once the queue has stayed empty for the full idle
     * timeout, and returns null when the caller should poll again. The caller must hold the
     * condition's lock, as Condition.await requires.
     */
    public static TimeoutNode takeNextDelayed() throws InterruptedException {
        TimeoutNode head = TimeoutNode.head;
        head.getClass();
        TimeoutNode node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            // Waits on an empty queue for up to the idle timeout. A signal can wake the wait
            // early.
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            TimeoutNode currentHead = TimeoutNode.head;
            currentHead.getClass();
            // Head is read again after the wait. The head is returned only if the queue is still
            // empty and at least idleTimeoutNanos really passed, so an early wakeup yields null
            // instead.
            if (currentHead.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
                return TimeoutNode.head;
            }
            return null;
        }
        long now = System.nanoTime();
        // For example, if the first node is due 5 ms from now, remaining is 5,000,000 ns. The
        // method waits that long and returns null, so the loop checks again.
        long remaining = node.timeoutAt - now;
        if (remaining > 0L) {
            TimeoutNode.condition.await(remaining, TimeUnit.NANOSECONDS);
            return null;
        }
        TimeoutNode latestHead = TimeoutNode.head;
        latestHead.getClass();
        // Unlinks the due node from the front and clears its next link before handing it out.
        latestHead.next = node.next;
        node.next = null;
        return node;
    }

    /**
     * Orders a double against a long without losing the long's precision. NaN returns -1. Values
     * beyond the long range are settled by bounds checks before (long) d could saturate.
     */
    public static int compareDoubleToLong(double d, long j) {
        if (Double.isNaN(d)) {
            return -1;
        }
        if (d < -9.223372036854776E18d) {
            return -1;
        }
        if (d >= 9.223372036854776E18d) {
            return 1;
        }
        // Ties after truncation are broken by the fraction. For example, d = 3.5 and j = 3
        // truncate to equal values, then compareDoubles(3.5, 3.0) returns 1.
        int compare = Long.compare((long) d, j);
        return compare != 0 ? compare : compareDoubles(d, j);
    }

    /**
     * Puts NaN below every other value and treats two NaNs as equal. With a NaN second argument it
     * returns 1 unless both are NaN. The == test makes -0.0 and 0.0 compare as 0.
     */
    public static int compareDoubles(double d, double d2) {
        return d < d2 ? -1 : d > d2 ? 1 : d == d2 ? 0 : Double.isNaN(d2) ? !Double.isNaN(d) ? 1 : 0 : -1;
    }

    /**
     * Decodes the embedded Base64 X.509 key as RSA. It returns null when RSA is unavailable, and
     * also when the key spec is invalid if Logger2.raise returns.
     */
    public static PublicKey loadPublicKey() {
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] decode = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsUkaoCfzWjt30rM6EjDWOV7gDTxUiYCh4/WbBI056dYVPGzMRuuk0RWzwwws90Q/GTGBIhybaySZff+YOL1JYs0AUPFbsdcrqbr8JGpnpts5vlywC1W9dMx74k6y/zlw64zeJp3k6jXaSGmld8CZFlLjQARBDobJnaiaHobKFkNcivJJHHWcWO44itk61nzI6wiwR1wOiDVrvkM7fH4mwvbEWb8rYV5vCQvjIAGWm1IdO2k3qp8JZeU4MXoYXWic9ACp89aMa2Jz4tBiMlliRPvsgGCbWJwXJAiXHS9FBR3w4KPlraABIUPgxDyTP09maGQdxyINe2s031Xu9m6UKwIDAQAB", 0);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
        } catch (NoSuchAlgorithmException e) {
            Tracer.report(e);
            return null;
        } catch (InvalidKeySpecException e) {
            StringBuilder format = new StringBuilder("Invalid key specification: ");
            format.append(e);
            String message = format.toString();
            Log.w("IABUtil/Security", message);
            Logger2.raise(message);
            return null;
        }
    }

    /**
     * Passes the exception to the handler found under ExceptionHandlerKey in the given context,
     * after unwrapping a WrappedException to its originalCause. The fallback receives the
     * exception when there is no handler, and also when the handler itself throws.
     */
    public static final void handleCoroutineException(CodecOptions codecOptions, Throwable exception) {
        Throwable wrapped = exception instanceof WrappedException ? ((WrappedException) exception).originalCause : exception;
        try {
            ExceptionHandler handler = (ExceptionHandler) codecOptions.get(ExceptionHandlerKey.KEY);
            if (handler != null) {
                handler.handleException(wrapped);
                return;
            }
        } catch (Throwable handlerFailure) {
            // When the handler rethrew the same exception, it is passed on as is. It is not
            // recorded both as the cause and as a suppressed exception.
            if (wrapped != handlerFailure) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerFailure);
                ThrowableUtils.addSuppressed(runtimeException, wrapped);
                wrapped = runtimeException;
            }
            FallbackHandler.handle(codecOptions, wrapped);
            return;
        }
        FallbackHandler.handle(codecOptions, wrapped);
    }

    /**
     * On API 26 and above the platform tooltip is used. Below that, any pending tooltip for this
     * view is cancelled first, so an old tooltip cannot appear after its text has changed.
     */
    public static void setTooltipText(View view, CharSequence contentDescription) {
        if (Build.VERSION.SDK_INT >= 26) {
            ViewApi26.setTooltipText(view, contentDescription);
            return;
        }
        TooltipHandler pending = TooltipHandler.pending;
        if (pending != null && pending.anchor == view) {
            TooltipHandler.setPending(null);
        }
        // Empty or null text hides this view's active tooltip and removes the long-click and hover
        // listeners, which turns tooltips off for the view.
        if (TextUtils.isEmpty(contentDescription)) {
            TooltipHandler active = TooltipHandler.active;
            if (active != null && active.anchor == view) {
                active.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // Only the constructor's side effects matter here, because the instance is not kept.
        new TooltipHandler(view, contentDescription);
    }

    /**
     * Returns the wrapped value for a ValueWrapper and otherwise returns the argument unchanged,
     * including null.
     */
    public static final Object unwrapValue(Object obj) {
        ValueWrapper wrapper = obj instanceof ValueWrapper ? (ValueWrapper) obj : null;
        return wrapper != null ? wrapper.value : obj;
    }

    /**
     * Returns TRUE only when the SHA1withRSA signature over the data's bytes verifies. Bad Base64,
     * a mismatch, an invalid key or a SignatureException all give FALSE, and null is returned only
     * when the algorithm is missing.
     */
    public static Boolean verifySignature(PublicKey publicKey, String signedData, String signatureBase64) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signatureBase64, 0);
        } catch (IllegalArgumentException e) {
            Log.w("IABUtil/Security", "Base64 decoding failed.");
            return Boolean.FALSE;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            // The data is encoded with the platform default charset, so the signer must have used
            // the same bytes.
            signature.update(signedData.getBytes());
            if (signature.verify(signatureBytes)) {
                return Boolean.TRUE;
            }
            Log.w("IABUtil/Security", "Signature verification failed...");
            return Boolean.FALSE;
        } catch (NoSuchAlgorithmException e) {
            Tracer.report(e);
            return null;
        } catch (InvalidKeyException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            return Boolean.FALSE;
        } catch (SignatureException e) {
            Log.e("IABUtil/Security", "Signature exception.");
            return Boolean.FALSE;
        }
    }

    /**
     * Accepts 0 <= index < size. For example, index 5 with size 5 throws "index (5) must be less
     * than size (5)". A negative size goes to Operation.raise and no IndexOutOfBoundsException is
     * thrown here.
     */
    public static void checkIndex(int index, int size) {
        String format;
        if (index >= 0 && index < size) {
            return;
        }
        if (index < 0) {
            format = TextFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        } else if (size >= 0) {
            format = TextFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            Operation.raise(TextConcat.join(size, "negative size: "));
            return;
        }
        throw new IndexOutOfBoundsException(format);
    }

    public static boolean appendSourceLocation(int direction, SourcePosition origin, StringBuilder builder) {
        // Only direction 1 is formatted.
        if (direction - 1 != 0) {
            return false;
        }
        if (origin == SourcePosition.NONE) {
            return false;
        }
        // Appends "Class.method:line", for example "Foo.bar:42".
        builder.append(origin.getClassName());
        builder.append('.');
        builder.append(origin.getMethodName());
        builder.append(':');
        builder.append(origin.getLineNumber());
        return true;
    }

    /**
     * Makes two passes: the first sums the lengths to size the result, and the second copies each
     * input in argument order. No arguments give an empty array, and a null element throws.
     */
    public static byte[] concatBytes(byte[]... inputs) {
        int length = 0;
        for (byte[] input : inputs) {
            length += input.length;
        }
        byte[] combined = new byte[length];
        int position = 0;
        for (byte[] input : inputs) {
            int inputLength = input.length;
            System.arraycopy(input, 0, combined, position, inputLength);
            position += inputLength;
        }
        return combined;
    }

    /**
     * A position index may equal size, unlike checkIndex. For example, index 5 with size 5 passes.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            Logger2.raiseIndexError(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Returns the string in the app's language override when one is set. When the override matches
     * the configuration's first locale, or when there is no override, the context's own getString
     * is used.
     */
    public static String getLocalizedString(Context context, int resId) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        Object emptyLocaleList = LocaleListWrapper.EMPTY;
        // An empty locale list yields null, so the default locale is used instead.
        Locale locale = locales.get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Locale selectedLocale;
        if (TabUtils.hasLanguageOverride()) {
            LanguageOption option;
            synchronized (TabUtils.class) {
                option = LanguageSettings.selectedLanguage;
            }
            selectedLocale = option.getLocale();
        } else {
            selectedLocale = locale;
        }
        if (selectedLocale.equals(locale)) {
            return context.getString(resId);
        }
        LocaleListWrapper wrapper = LocaleListWrapper.forLanguageTags(selectedLocale.toLanguageTag());
        // A copy is changed, so the original context's configuration is left untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocales(wrapper.impl.localeList);
        return context.createConfigurationContext(configuration).getString(resId);
    }

    /**
     * Accepts 0 <= start <= end <= size. Messages are checked in order: start out of range first,
     * then end, then end before start. For example, start 3, end 2 and size 5 give "end index (2)
     * must not be less than start index (3)".
     */
    public static void checkRangeIndices(int start, int end, int size) {
        String message;
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        if (start < 0 || start > size) {
            message = badPositionIndex(start, size, "start index");
        } else if (end < 0 || end > size) {
            message = badPositionIndex(end, size, "end index");
        } else {
            message = TextFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Builds the message for an index outside 0..size. A negative size goes to Operation.raise,
     * and null is returned if that returns.
     */
    public static String badPositionIndex(int index, int size, String message) {
        if (index < 0) {
            return TextFormatter.format("%s (%s) must not be negative", message, Integer.valueOf(index));
        }
        if (size < 0) {
            Operation.raise(TextConcat.join(size, "negative size: "));
            return null;
        } else {
            return TextFormatter.format("%s (%s) must not be greater than size (%s)", message, Integer.valueOf(index), Integer.valueOf(size));
        }
    }
}
