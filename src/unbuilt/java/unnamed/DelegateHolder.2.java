/*
 * Bundles many unrelated roles in one class. Each constructor stores a kind code and one delegate
 * object, and each method casts that delegate to the type it needs. A method called on a holder
 * whose non-null delegate is of another type therefore throws ClassCastException. The roles
 * include a rewindable decode stream, an OID-checked byte array, a remote-service callback and
 * binder call, provider selection for crypto engines, a protobuf group writer, menu callbacks,
 * profile installer logging and a compare-and-set version state.
 */
package unnamed;

// Library-only roles of the merged DelegateHolder, moved unchanged out of src/main/java/unnamed/DelegateHolder.java (not built).

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.RasiTurnActivity2;
import bramevik.prophet.astrology.english.cloud.AstrologerListView;
import bramevik.prophet.astrology.english.cloud.MessageListView;

public class DelegateHolder implements
        BinderCall,
        StreamRewinder,
        Listener,
        MenuHoverListener,
        MenuPresenterCallback,
        QueryTextFilter,
        Evaluator,
        ScoringRule,
        DatePickListener,
        ResourceTranscoder,
        InstallDiagnostics,
        TypedDelegate
{
    public static volatile DelegateHolder sInstance;
    /**
     * Shared holders used by getCipher. Each wraps a different engine wrapper, whose getInstance
     * creates the requested object from a chosen provider.
     */
    public static final DelegateHolder PRIMARY_ENGINE = new DelegateHolder(new PrimaryEngineWrapper((byte) 8), (byte) 1);
    public static final DelegateHolder SECONDARY_ENGINE = new DelegateHolder(new SecondaryEngineWrapper((byte) 8), (byte) 1);
    public static final DelegateHolder TERTIARY_ENGINE = new DelegateHolder(new TertiaryEngineWrapper((byte) 8), (byte) 1);
    public static final DelegateHolder QUATERNARY_ENGINE = new DelegateHolder(new QuaternaryEngineWrapper((byte) 8), (byte) 1);
    public static final DelegateHolder QUINARY_ENGINE = new DelegateHolder(new QuinaryEngineWrapper((byte) 8), (byte) 1);

    /**
     * Kind 19 marks the wrapped stream with a read limit of 5242880 bytes (5 × 1024 × 1024).
     * resetBuffer later returns to this mark, and flush releases the wrapper.
     */
    public DelegateHolder(InputStream inputStream, BufferPool decodeOptions) {
        this.kind = 19;
        this.delegate = new RewindableInputStream(inputStream, decodeOptions);
        ((RewindableInputStream) delegate).mark(5242880);
    }

    /**
     * Kind 9 checks the id of OidRegistry.CURRENT, not the bytes. The backward scan accepts a dot
     * only when at least one digit lies to its right before the next dot. For "1.2.840", the
     * digits 0, 4 and 8 allow the dot, then 2 is a digit, so the id passes. "1.2." fails on its
     * trailing dot.
     */
    public DelegateHolder(byte[] bytes) {
        this.kind = 9;
        boolean isObjectId = false;
        String value = OidRegistry.CURRENT.id;
        if (value.length() >= 3 && value.charAt(1) == '.' && value.charAt(0) >= '0' && value.charAt(0) <= '2') {
            isObjectId = true;
        }
        if (isObjectId) {
            boolean foundDigit = false;
            for (int i = value.length() - 1; i >= 2; i--) {
                char ch = value.charAt(i);
                if ('0' > ch || ch > '9') {
                    if (ch != '.' || !foundDigit) {
                        isObjectId = false;
                        break;
                    }
                    foundDigit = false;
                } else {
                    foundDigit = true;
                }
            }
            // the part after the first dot has to start with a digit
            if (isObjectId) {
                isObjectId = foundDigit;
            }
        }
        if (!isObjectId) {
            ErrorReporter.raise(Texts.concat("string ", value, " not an OID"));
            // If raise returns, throw null raises a NullPointerException, so no holder is built
            // for an invalid id.
            throw null;
        }
        this.delegate = bytes;
    }

    /**
     * Kind 7: a null client fails here rather than later in onEvent.
     */
    public DelegateHolder(RemoteServiceClient client) {
        this.kind = 7;
        Objects.requireNonNull(client);
        this.delegate = client;
    }

    /**
     * The kind is the byte itself. Kind 20 assigns no delegate, and 2 picks the newer node
     * provider from API 26. Kind 6 holds an AtomicInteger at 0, and 13 holds a reference starting
     * at StateSentinels.UNSET, which updateMax treats as empty. Kind 14 holds an ArrayDeque, and
     * any other byte a HashSet.
     */
    public DelegateHolder(byte b) {
        this.kind = b;
        switch (b) {
            case 20:
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new NodeProviderApi26(this);
                    break;
                } else {
                    this.delegate = new NodeProviderLegacy(this);
                    break;
                }
            case 6:
                this.delegate = new AtomicInteger(0);
                break;
            case 13:
                this.delegate = AtomicRefs.create(StateSentinels.UNSET);
                break;
            case 14:
                this.delegate = new ArrayDeque();
                break;
            default:
                this.delegate = new HashSet<>();
                break;
        }
    }

    /**
     * Kind 11: the output's wrapper points back at this holder, and writeField passes that holder
     * to schema.writeTo.
     */
    public DelegateHolder(CodedOutput output) {
        this.kind = 11;
        // loads the charset holder before the output is wired up
        Charset charset = ProtoCharsets.DEFAULT;
        this.delegate = output;
        ((CodedOutput) delegate).wrapper = this;
    }

    public DelegateHolder(RegistrarDelegate delegateForRegistrars, PlatformInfo platformInfo) {
        this.kind = 22;
        this.delegate = delegateForRegistrars;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, is thrown
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrowUnchecked(th).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gets a Context from the delegate Evaluator and returns its package name. A null name goes to
     * Log2.reportNull, and null is returned if that call returns.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((Evaluator) delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        Log2.reportNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    /**
     * Status code 0 counts as success, and the client then requests its remote service with its
     * own request arguments. Any other code goes to the client's failure listener, and is dropped
     * when no listener is set.
     */
    @Override
    public void onEvent(ConnectionOutcome successState) {
        boolean isAuthenticated = successState.statusCode == 0;
        RemoteServiceClient client = (RemoteServiceClient) delegate;
        if (isAuthenticated) {
            client.requestRemoteService(null, client.getRequestArgs());
        } else {
            FailureListener listener = client.failureListener;
            if (listener != null) {
                listener.onFailure(successState);
            }
        }
    }


    /**
     * Builds binder transaction 4 by hand: the interface token, the int 1 that by AIDL convention
     * marks a present parcelable, the request, then the callback binder. readException rethrows an
     * exception sent back by the remote side. The finally recycles both parcels even when transact
     * throws, and every throwable leaves through rethrowUnchecked.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            RestoreCredentialRequest request = (RestoreCredentialRequest) delegate;
            RemoteServiceClient client = (RestoreCredentialClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            RestoreCredentialCallback callback = new RestoreCredentialCallback(taskCompletionSource);
            RestoreCredentialServiceProxy proxy = (RestoreCredentialServiceProxy) (RestoreCredentialService) client.getService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
            // loads the parcel helper before the request is written
            int loaded = ParcelHelper.LOADED;
            obtain.writeInt(1);
            request.writeToParcel(obtain, 0);
            obtain.writeStrongBinder(callback);
            Parcel obtain2 = Parcel.obtain();
            try {
                proxy.remote.transact(4, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * If the adapted inner collection suspends, the suspension marker is returned so the caller
     * resumes later. Otherwise EmptyResult.INSTANCE replaces whatever the inner call returned.
     */
    @Override
    public Object collectSuspend(ValueCollector collector, Continuation continuation) {
        Object result = ((ScoringRule) delegate).collectSuspend(new CollectorAdapter(collector, (byte) 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : EmptyResult.INSTANCE;
    }

    @Override
    public void flush() {
        ((RewindableInputStream) delegate).release();
    }

    /**
     * The controller is updated first, and onEnabled runs only when enabling.
     */
    public void setEnabledState(boolean z) {
        ToggleHost host = (ToggleHost) delegate;
        host.controller.setEnabled(host.target, z);
        if (z) {
            host.onEnabled();
        }
    }

    /**
     * Returns the first successful getInstance from a provider order. When restricted,
     * AndroidOpenSSL, GmsCore_OpenSSL and Conscrypt are tried in that order; on the Android
     * runtime, known by java.vendor, only the first two are tried; elsewhere none are. Providers
     * that are not installed are skipped, so a restricted device with only Conscrypt tries just
     * that one. The first failure is kept as the cause. Under the restriction, running out of
     * providers throws, with a null cause if none was installed; otherwise getInstance is called
     * with a null provider.
     */
    public Object getCipher(String str) throws GeneralSecurityException {
        GeneralSecurityException generalSecurityException;
        List listBuildAlgorithmSpecificProviderOrder = Collections.EMPTY_LIST;
        EngineWrapper wrapper = (EngineWrapper) delegate;
        boolean restricted = ProviderPolicy.isRestricted();
        int i = 0;
        if (restricted) {
            String[] strArr = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            ArrayList arrayList = new ArrayList();
            while (i < 3) {
                String str2 = strArr[i];
                Provider provider = Security.getProvider(str2);
                if (provider != null) {
                    arrayList.add(provider);
                }
                i++;
            }
            listBuildAlgorithmSpecificProviderOrder = arrayList;
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] strArr2 = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            ArrayList arrayList2 = new ArrayList();
            while (i < 2) {
                String str3 = strArr2[i];
                Provider provider2 = Security.getProvider(str3);
                if (provider2 != null) {
                    arrayList2.add(provider2);
                }
                i++;
            }
            listBuildAlgorithmSpecificProviderOrder = arrayList2;
        }
        Iterator it = listBuildAlgorithmSpecificProviderOrder.iterator();
        generalSecurityException = null;
        while (it.hasNext()) {
            Object next = it.next();
            try {
                return wrapper.getInstance(str, (Provider) next);
            } catch (GeneralSecurityException e) {
                if (generalSecurityException == null) {
                    generalSecurityException = e;
                }
            }
        }
        if (ProviderPolicy.isRestricted()) {
            throw new GeneralSecurityException("No good Provider found.", generalSecurityException);
        }
        return wrapper.getInstance(str, null);
    }

    /**
     * A null resource returns null. Anything else is wrapped with the delegate's Resources.
     */
    @Override
    public ResourceHandle wrapResources(ResourceHandle resource, ResourceOptions options) {
        Resources resources = (Resources) delegate;
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(resources, resource);
    }

    /**
     * Reads all three maps from one snapshot. A pinned value for i gives a set of just that value.
     * Otherwise the member sets of the node keys listed under i are merged, keys with no node
     * entry are skipped, and an id with no keys gives the empty set.
     */
    public ImmutableSet computeRange(int i) {
        DependencySnapshot snapshot = ((DependencySource) delegate).snapshot();
        HashMap map = snapshot.nodesByKey;
        HashMap map2 = snapshot.keysById;
        PinnedValue pinnedValue = (PinnedValue) snapshot.pinnedValues.get(i);
        ImmutableSet result;
        if (pinnedValue != null && pinnedValue.pinned) {
            result = ImmutableSets.EMPTY.plus(pinnedValue.value);
        } else {
            result = ImmutableSets.EMPTY;
            if (map2.containsKey(i)) {
                for (NodeKey key : (List<NodeKey>) map2.get(i)) {
                    if (map.containsKey(key)) {
                        ImmutableSet other = ((NodeEntry) map.get(key)).state.members;
                        // add the members of the smaller set to the larger one
                        if (result.items.size() >= other.items.size()) {
                            ImmutableSet swap = other;
                            other = result;
                            result = swap;
                        }
                        // After any swap, result is the smaller set. With sizes 5 and 2, the two
                        // items are added into the five-item set: two plus calls instead of five.
                        ImmutableSetIterator it = (ImmutableSetIterator) result.iterator();
                        while (((Iterator) it.inner).hasNext()) {
                            other = other.plus(it.next());
                        }
                        result = other;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public Object resetBuffer() {
        Object delegate = this.delegate;
        ((RewindableInputStream) delegate).reset();
        return delegate;
    }

    /**
     * Cancels hover actions posted with this menu as token, the same token scheduleItem uses.
     */
    @Override
    public void removePendingCallbacks(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingPopup) delegate).hoverHandler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public boolean onOpenMenu(MenuBuilder menuBuilder) {
        ActivityDelegate activityDelegate = (ActivityDelegate) delegate;
        Window.Callback callback = activityDelegate.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        return true;
    }

    /**
     * Fixed elements pass through unchanged. Any other element is wrapped with the negated offset,
     * so an offset of 3 gives OffsetElement(-3, element).
     */
    public ContextElement wrapNegated(ContextElement element) {
        return element instanceof FixedElement ? element : new OffsetElement(-((OffsetSource) delegate).getOffset(), element);
    }

    @Override
    public void dismissMenu(MenuBuilder menuBuilder, boolean z) {
        ActivityDelegate activityDelegate = (ActivityDelegate) delegate;
        activityDelegate.onMenuClosed(menuBuilder);
    }

    /**
     * First clears every pending hover action, since a null token matches all. Returns if
     * menuBuilder is not among the open menus. Otherwise posts, 200 ms ahead and with menuBuilder
     * as token, a DeferredAction carrying the next open menu, or null for the last one. With open
     * menus [A, B], A passes B and B passes null.
     */
    @Override
    public void scheduleItem(MenuBuilder menuBuilder, MenuEntry entry) {
        CascadingPopup popup = (CascadingPopup) delegate;
        popup.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.openMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == ((OpenMenuInfo) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        popup.hoverHandler.postAtTime(new DeferredAction(this, i2 < arrayList.size() ? (OpenMenuInfo) arrayList.get(i2) : null, entry, menuBuilder, (byte) 1), menuBuilder, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Maps codes 1 to 8, 10 and 11 to names, and any other code, 9 included, to an empty message.
     * Codes 6, 7 and 8 are logged as errors with th cast to Throwable, so th must then be a
     * Throwable or null. The receiver's result code is set to i in every case.
     */
    @Override
    public void logResultCode(int i, Object th) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                switch (i) {
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) th);
        }
        ((ProfileInstallReceiver) delegate).setResultCode(i);
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public NodeInfo findSecondaryTab(int i) {
        return null;
    }

    public boolean handleResult(int i, int i2, Bundle bundle) {
        return false;
    }

    public NodeInfo findTab(int i) {
        return null;
    }

    public StateValue peekValue() {
        return (StateValue) ((AtomicState) delegate).get();
    }

    /**
     * Loops until compareAndSet succeeds, so a change made between get and set forces another
     * pass; a null value throws NullPointerException first. ResetState or UNSET is replaced by
     * value, and SettledState is kept. A VersionedState is replaced only by a higher version:
     * current 3 with value 5 stores value, while value 3 keeps the current state. Any other state
     * throws EvalException.
     */
    public void updateMax(StateValue value) {
        value.getClass();
        AtomicState state = (AtomicState) delegate;
        Object current;
        Object next;
        do {
            current = state.get();
            StateValue currentValue = (StateValue) current;
            next = currentValue;
            if (next instanceof ResetState ? false : !ValueUtils.areEqual(next, StateSentinels.UNSET)) {
                if (!(next instanceof VersionedState)) {
                    if (!(next instanceof SettledState)) {
                        throw new EvalException((byte) 5);
                    }
                } else if (value.version > currentValue.version) {
                    next = value;
                }
            } else {
                next = value;
            }
            // the state holder keeps a marker instead of null
            NullMarker marker = GrpcLogger.NULL_VALUE;
            if (current == null) {
                current = marker;
            }
            if (next == null) {
                next = marker;
            }
        } while (!state.compareAndSet(current, next));
    }

    public void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write((byte[]) delegate);
    }

    /**
     * Writes the message as a protobuf group: a start-group tag (wire type 3), the body written by
     * the schema through this holder, then an end-group tag (wire type 4) with the same field
     * number.
     */
    public void writeField(int fieldNumber, Object value, Schema schema) throws IOException {
        CodedOutput output = (CodedOutput) delegate;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }
}
