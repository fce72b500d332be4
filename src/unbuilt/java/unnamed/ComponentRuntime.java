/*
 * Holds six untyped object slots whose meaning depends on the constructor or setters a caller
 * used, and runs several separate jobs on top of them. The jobs are drawable tint tables, an
 * image-slot and search-state view model, validated builders for AES-CTR-HMAC and ECIES
 * parameters, and a dependency container that checks requests against declared key sets. The rest
 * are watch-target change tracking, token request parameters and a sign-up call. Each job reads the
 * slots it expects through unchecked casts, so an instance must be built through the matching
 * constructor or setters before that job's methods are called. (Its horoscope compatibility
 * calculator is PanchangInfo.)
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import bramevik.prophet.astrology.english.R;

public final class ComponentRuntime implements DependencyContainer, ApiCallback {
    /**
     * Shared general-purpose slots. No method checks which preset filled them, so every cast in a
     * reader is an unstated precondition. For example, getTintList treats secondaryValue,
     * stateValue and defaultValue as int arrays, the crypto builders expect boxed sizes or enums,
     * and the container methods expect key sets plus a delegate in defaultValue.
     */
    public Object primaryValue;
    public Object secondaryValue;
    public Object tertiaryValue;
    public Object tagValue;
    public Object stateValue;
    public Object defaultValue;

    /**
     * Chooses a preset by kind. Kind 7 gives every slot a holder of an empty string, or an empty
     * map in the last slot. Kind 11 builds the three-slot image view model. Kinds 12 and 13 leave
     * everything null except one default, used by the AES-CTR-HMAC and ECIES builders. Every other
     * value fills the six slots with drawable id tables.
     */
    public ComponentRuntime(byte kind) {
        switch (kind) {
            case 7:
                this.primaryValue = ValueHolder.of("");
                this.secondaryValue = ValueHolder.of("");
                this.tertiaryValue = ValueHolder.of("");
                this.tagValue = ValueHolder.of("");
                this.stateValue = ValueHolder.of("");
                this.defaultValue = ValueHolder.of(Collections.EMPTY_MAP);
                return;
            case 11: {
                this.primaryValue = new ArrayList<>();
                this.secondaryValue = new ArrayList<>();
                new ArrayList<>();
                // stateValue becomes a mediator starting at 0, and defaultValue one starting at
                // SearchState.DEFAULT; refreshSearchState later overwrites the latter.
                MutableValue countValue = new MediatorValue();
                countValue.setValue(0);
                this.stateValue = countValue;
                MutableValue searchValue = new MediatorValue();
                searchValue.setValue(SearchState.DEFAULT);
                this.defaultValue = searchValue;
                // create three image slots, each fed by its own source
                while (true) {
                    ArrayList slots = (ArrayList) this.primaryValue;
                    // The loop ends only here, once three slots exist. Each pass appends one slot
                    // and its source at the same index, which keeps primaryValue and
                    // secondaryValue index-aligned for refreshSlot.
                    if (slots.size() >= 3) {
                        return;
                    }
                    int index = slots.size();
                    MediatorValue slot = new MediatorValue();
                    MutableValue source = new MutableValue();
                    slots.add(slot);
                    ((ArrayList) this.secondaryValue).add(source);
                    // Each ListenerFactory captures this instance and the slot index. A different
                    // byte is passed per input: 2 for the slot's own source, 3 for the shared
                    // loading input and 4 for the shared results input.
                    slot.addSource(source, new TaskCallback(new ListenerFactory(this, index, (byte) 2), (byte) 1));
                    MutableValue loadingValue = (MutableValue) this.tertiaryValue;
                    // The shared loading and results inputs are attached only if those slots are
                    // non-null at this point. Nothing in this class attaches them to the slots
                    // afterwards.
                    if (loadingValue != null) {
                        slot.addSource(loadingValue, new TaskCallback(new ListenerFactory(this, index, (byte) 3), (byte) 1));
                    }
                    MutableValue resultsValue = (MutableValue) this.tagValue;
                    if (resultsValue != null) {
                        slot.addSource(resultsValue, new TaskCallback(new ListenerFactory(this, index, (byte) 4), (byte) 1));
                    }
                }
            }
            case 12:
                this.primaryValue = null;
                this.secondaryValue = null;
                this.tertiaryValue = null;
                this.tagValue = null;
                this.stateValue = null;
                // Only the encoding gets a default. The three sizes, the tag size and the hash
                // type must be set before buildAesCtrParams, which reports whichever is still
                // null.
                this.defaultValue = DefaultEncoding.DEFAULT;
                return;
            case 13:
                this.primaryValue = null;
                this.secondaryValue = null;
                this.tertiaryValue = null;
                this.tagValue = null;
                // Only stateValue gets a default. buildEcParams requires the curve, hash and DEM
                // parameters, and passes stateValue and defaultValue through without checking
                // them.
                this.stateValue = DefaultCurveState.DEFAULT;
                this.defaultValue = null;
                return;
            default:
                // Drawable id tables for getTintList. Only secondaryValue, stateValue and
                // defaultValue are consulted there, through containsValue.
                this.primaryValue = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha,
                        R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                this.secondaryValue = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                        R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha,
                        R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
                        R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.tertiaryValue = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                        R.drawable.abc_textfield_search_activated_mtrl_alpha,
                        R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material,
                        R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl,
                        R.drawable.abc_text_select_handle_right_mtrl};
                this.tagValue = new int[]{R.drawable.abc_popup_background_mtrl_mult,
                        R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                this.stateValue = new int[]{R.drawable.abc_tab_indicator_material,
                        R.drawable.abc_textfield_search_material};
                this.defaultValue = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                        R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
        }
    }

    /**
     * Leaves all six slots null. They are then filled by direct assignment or by the setters
     * before a builder reads them.
     */
    public ComponentRuntime() {
    }

    /**
     * Assembles the AES-CTR-HMAC parameters from the slots filled by setAesKeySize,
     * setHmacKeySize, setIvSize and setTagSize, plus the hash type in stateValue. A missing value
     * is reported and yields null, while a tag longer than the chosen hash's digest throws
     * GeneralSecurityException through sneakyThrow.
     */
    public AesCtrHmacParameters buildAesCtrParams() {
        if (this.primaryValue == null) {
            ErrorReporter.report("AES key size is not set");
            return null;
        }
        if (this.secondaryValue == null) {
            ErrorReporter.report("HMAC key size is not set");
            return null;
        }
        if (this.tertiaryValue == null) {
            ErrorReporter.report("iv size is not set");
            return null;
        }
        if (this.tagValue == null) {
            ErrorReporter.report("tag size is not set");
            return null;
        }
        if (this.stateValue == null) {
            ErrorReporter.report("hash type is not set");
            return null;
        }
        // The HMAC tag is taken from the hash output, so its upper bound is the digest length: 20,
        // 28, 32, 48 or 64 bytes. Example: a tag of 32 with SHA1 throws, while 32 with SHA256
        // passes. setTagSize enforces the lower bound of 10 when it is used.
        int tagSize = (Integer) this.tagValue;
        HmacHashType hashType = (HmacHashType) this.stateValue;
        if (hashType == HmacHashType.SHA1) {
            if (tagSize > 20) throw sneakyThrow(new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", (Integer) this.tagValue)));
        } else if (hashType == HmacHashType.SHA224) {
            if (tagSize > 28) throw sneakyThrow(new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", (Integer) this.tagValue)));
        } else if (hashType == HmacHashType.SHA256) {
            if (tagSize > 32) throw sneakyThrow(new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", (Integer) this.tagValue)));
        } else if (hashType == HmacHashType.SHA384) {
            if (tagSize > 48) throw sneakyThrow(new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", (Integer) this.tagValue)));
        } else if (hashType == HmacHashType.SHA512) {
            if (tagSize > 64) throw sneakyThrow(new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", (Integer) this.tagValue)));
        } else {
            ErrorReporter.report("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512");
            return null;
        }
        // defaultValue is not checked here. The kind-12 constructor sets it to
        // DefaultEncoding.DEFAULT, and whatever it holds is passed on as it is.
        return new AesCtrHmacParameters((Integer) this.primaryValue, (Integer) this.secondaryValue, (Integer) this.tertiaryValue, (Integer) this.tagValue, (DefaultEncoding) this.defaultValue, (HmacHashType) this.stateValue);
    }

    /**
     * Curve, hash and DEM parameters must all be present. The point format must be set for every
     * curve except Curve25519 and must be absent for Curve25519. Each failure is reported and
     * returns null rather than throwing.
     */
    public EciesParameterSet buildEcParams() {
        if (this.primaryValue == null) {
            ErrorReporter.report("Elliptic curve type is not set");
            return null;
        }
        if (this.secondaryValue == null) {
            ErrorReporter.report("Hash type is not set");
            return null;
        }
        if (this.tagValue == null) {
            ErrorReporter.report("DEM parameters are not set");
            return null;
        }
        // Compares against the enum constant by reference. Both successful branches build the same
        // object and differ only in whether a point format is required or forbidden.
        if (this.primaryValue != CurveType.CURVE25519) {
            if (this.tertiaryValue != null) return new EciesParameterSet((CurveType) this.primaryValue, (HashAlgorithm) this.secondaryValue, (PointFormat) this.tertiaryValue, (DemParameters) this.tagValue, (DefaultCurveState) this.stateValue, (PointFormatDefaults) this.defaultValue);
            ErrorReporter.report("Point format is not set");
            return null;
        }
        if (this.tertiaryValue != null) {
            ErrorReporter.report("For Curve25519 point format must not be set");
            return null;
        }
        return new EciesParameterSet((CurveType) this.primaryValue, (HashAlgorithm) this.secondaryValue, (PointFormat) this.tertiaryValue, (DemParameters) this.tagValue, (DefaultCurveState) this.stateValue, (PointFormatDefaults) this.defaultValue);
    }

    /**
     * Recomputes what the image slot at index shows from three inputs, in priority order. Loading
     * comes first, then the shared results list, then the slot's own source. If there is no slot
     * at index, nothing happens.
     */
    public void refreshSlot(int index) {
        MutableValue slot = (MediatorValue) ListUtils.getOrNull(index, (ArrayList) this.primaryValue);
        if (slot != null) {
            MutableValue loadingValue = (MutableValue) this.tertiaryValue;
            boolean loading = false;
            if (loadingValue != null) {
                // A null flag counts as not loading.
                Boolean value = (Boolean) loadingValue.getValue();
                if (value != null) {
                    loading = value;
                }
            }
            MutableValue source = (MutableValue) ListUtils.getOrNull(index, (ArrayList) this.secondaryValue);
            String url = null;
            ImageSource image;
            if (source != null) {
                image = (ImageSource) source.getValue();
            } else {
                image = null;
            }
            MutableValue resultsValue = (MutableValue) this.tagValue;
            List results;
            if (resultsValue != null) {
                results = (List) resultsValue.getValue();
            } else {
                results = null;
            }
            // A LoadingSource in the slot's own source counts as loading even when the shared flag
            // is false.
            if (loading || image instanceof LoadingSource) {
                slot.setValue(LoadingSource.INSTANCE);
                return;
            }
            ImageSource placeholder = EmptySource.INSTANCE;
            // A non-empty results list takes precedence over the slot's own source, even when it
            // has fewer entries than there are slots. Example: with two results, slots 0 and 1
            // show thumbnails and slot 2 gets the placeholder. A result missing its image,
            // thumbnail or URL also gets the placeholder.
            if (results != null && !results.isEmpty()) {
                if (index < results.size()) {
                    ImageInfo info = ((ResultItem) results.get(index)).image;
                    if (info != null) {
                        Thumbnail thumbnail = info.thumbnail;
                        if (thumbnail != null) {
                            url = thumbnail.url;
                        }
                    }
                    // A present URL is parsed into a UriSource; otherwise the placeholder is
                    // shown.
                    slot.setValue(url != null ? new UriSource(Objects.requireNonNull(Uri.parse(url))) : placeholder);
                    return;
                }
                slot.setValue(placeholder);
                return;
            }
            if (image != null) {
                slot.setValue(image);
                return;
            }
            // With nothing to show, the slot is set to the placeholder only if it currently holds
            // something, so a slot that was never filled stays null.
            if (slot.getValue() != null) {
                slot.setValue(placeholder);
            }
        }
    }

    /**
     * Sets SEARCH while loading is true or results are non-empty, and DEFAULT otherwise. When
     * tertiaryValue is null there is no loading input, and the state is always DEFAULT even if
     * results exist.
     */
    public void refreshSearchState() {
        MutableValue loadingValue = (MutableValue) this.tertiaryValue;
        boolean loading = false;
        if (loadingValue != null) {
            Boolean value = (Boolean) loadingValue.getValue();
            if (value != null) {
                loading = value;
            }
        }
        MutableValue resultsValue = (MutableValue) this.tagValue;
        Collection results;
        if (resultsValue != null) {
            results = (List) resultsValue.getValue();
        } else {
            results = null;
        }
        ((MediatorValue) this.defaultValue)
                .setValue((MutableValue) this.tertiaryValue != null && (loading || results != null && !results.isEmpty()) ? SearchState.SEARCH : SearchState.DEFAULT);
    }

    /**
     * Every request is checked against the key set declared for its kind, then delegated to the
     * container in defaultValue. Direct instances use primaryValue, providers secondaryValue,
     * deferred values tertiaryValue, sets tagValue and providers of sets stateValue. An undeclared
     * key is logged and null is returned rather than thrown.
     */
    @Override
    public Object getComponent(Class type) {
        if (!((Set) this.primaryValue).contains(ComponentKey.of(type))) {
            Log2.reportUndeclared("Attempting to request an undeclared dependency ", type, ".");
            return null;
        }
        Object component = ((DependencyContainer) this.defaultValue).getComponent(type);
        // For any type other than ProviderMarker the delegate's result is returned unchanged; for
        // ProviderMarker the delegate's publisher is returned as a ProviderMarker.
        if (!type.equals(ProviderMarker.class)) return component;
        ProviderMarker marker = (ProviderMarker) component;
        return marker;
    }

    /**
     * Wraps the class in a ComponentKey and goes through the declared-provider check in
     * getProviderFor.
     */
    @Override
    public Provider2 getProvider(Class type) {
        return this.getProviderFor(ComponentKey.of(type));
    }

    /**
     * Routed through getDeferredSet, so a deferred request by class is checked against the
     * tertiaryValue key set.
     */
    @Override
    public DeferredProvider getDeferred(Class type) {
        return this.getDeferredSet(ComponentKey.of(type));
    }

    @Override
    public Object getInstance(ComponentKey componentKey) {
        if (!((Set) this.primaryValue).contains(componentKey)) {
            Log2.reportUndeclared("Attempting to request an undeclared dependency ", componentKey, ".");
            return null;
        }
        return ((DependencyContainer) this.defaultValue).getInstance(componentKey);
    }

    @Override
    public Provider2 getProviderOfSet(ComponentKey componentKey) {
        if (!((Set) this.stateValue).contains(componentKey)) {
            Log2.reportUndeclared("Attempting to request an undeclared dependency Provider<Set<", componentKey, ">>.");
            return null;
        }
        return ((DependencyContainer) this.defaultValue).getProviderOfSet(componentKey);
    }

    @Override
    public Set getSetOf(ComponentKey componentKey) {
        if (!((Set) this.tagValue).contains(componentKey)) {
            Log2.reportUndeclared("Attempting to request an undeclared dependency Set<", componentKey, ">.");
            return null;
        }
        return ((DependencyContainer) this.defaultValue).getSetOf(componentKey);
    }

    @Override
    public DeferredProvider getDeferredSet(ComponentKey componentKey) {
        if (!((Set) this.tertiaryValue).contains(componentKey)) {
            Log2.reportUndeclared("Attempting to request an undeclared dependency Deferred<", componentKey, ">.");
            return null;
        }
        return ((DependencyContainer) this.defaultValue).getDeferredSet(componentKey);
    }

    @Override
    public Provider2 getProviderFor(ComponentKey componentKey) {
        if (!((Set) this.secondaryValue).contains(componentKey)) {
            Log2.reportUndeclared("Attempting to request an undeclared dependency Provider<", componentKey, ">.");
            return null;
        }
        return ((DependencyContainer) this.defaultValue).getProviderFor(componentKey);
    }

    /**
     * Accepts only members of EciesParameterSet.SUPPORTED_DEM_PARAMETERS and stores them in
     * tagValue, where buildEcParams requires them. Anything else throws GeneralSecurityException
     * without a throws clause, and the field is left unchanged.
     */
    public void setDemParameters(DemParameters demParameters) {
        if (!EciesParameterSet.SUPPORTED_DEM_PARAMETERS.contains(demParameters)) {
            throw sneakyThrow(new GeneralSecurityException(ArrayUtils.concat("Invalid DEM parameters ", demParameters.toString(), "; only AES128_GCM_RAW, AES256_GCM_RAW, AES128_CTR_HMAC_SHA256_RAW, AES256_CTR_HMAC_SHA256_RAW XCHACHA20_POLY1305_RAW and AES256_SIV_RAW are currently supported.")));
        }
        this.tagValue = demParameters;
    }

    /**
     * Only 16, 24 or 32 bytes (the AES-128, AES-192 and AES-256 key lengths) are stored. Any other
     * value throws InvalidAlgorithmParameterException before the field changes.
     */
    public void setAesKeySize(int n) {
        if (n != 16 && n != 24 && n != 32) throw sneakyThrow(new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", n)));
        this.primaryValue = n;
    }

    /**
     * At least 16 bytes; no upper bound is enforced here.
     */
    public void setHmacKeySize(int n) {
        if (n < 16) throw sneakyThrow(new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", n)));
        this.secondaryValue = n;
    }

    /**
     * The range is inclusive: 12 through 16 are stored, while 11 and 17 both throw.
     */
    public void setIvSize(int n) {
        if (n < 12 || n > 16) throw sneakyThrow(new GeneralSecurityException(String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes", n)));
        this.tertiaryValue = n;
    }

    /**
     * Only the lower bound is checked here. The hash-specific upper bound is checked later in
     * buildAesCtrParams, because the hash type may be set after the tag size.
     */
    public void setTagSize(int n) {
        if (n < 10) throw sneakyThrow(new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", n)));
        this.tagValue = n;
    }

    /**
     * A null set is treated as empty. primaryValue becomes an unmodifiable view of the caller's
     * set, so later changes to that set show through, while secondaryValue gets an unmodifiable
     * copy taken now. The two strings go to tertiaryValue and tagValue, and stateValue gets the
     * shared EmptyHandler.
     */
    public ComponentRuntime(String primaryText, String secondaryText, Set set) {
        Set allowed = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        this.primaryValue = allowed;
        Map map = Collections.EMPTY_MAP;
        this.tertiaryValue = primaryText;
        this.tagValue = secondaryText;
        this.stateValue = EmptyHandler.INSTANCE;
        HashSet copy = new HashSet<>(allowed);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) throw LogUtils.unexpectedEntry(iterator);
        this.secondaryValue = Collections.unmodifiableSet(copy);
    }

    /**
     * Casts the result to SignUpRequest for its token and builds the body from the four string
     * slots, in slot order, plus that token. The callback receives the request context, the token
     * registry and this instance, and the post goes to the endpoint's "/signupNewUser" URL, built
     * with the holder's API key, on the descriptor's executor.
     */
    @Override
    public void signUpNewUser(ApiResult apiResult) {
        String token = ((SignUpRequest) apiResult).token;
        String tertiary = (String) this.tertiaryValue;
        String tag = (String) this.tagValue;
        String primary = (String) this.primaryValue;
        String secondary = (String) this.secondaryValue;
        SignUpBody body = new SignUpBody(primary, secondary, tertiary, tag, token, (byte) 0);
        RequestContext requestContext = (RequestContext) this.defaultValue;
        TokenRegistry tokenRegistry = (TokenRegistry) this.stateValue;
        PopupMenuHelper callback = new PopupMenuHelper(requestContext, tokenRegistry, this, (byte) 24, false);
        ServiceHolder serviceHolder = (ServiceHolder) requestContext.holder;
        ServiceDescriptor descriptor = (ServiceEndpoint) serviceHolder.endpoint;
        ValueUtils.post(descriptor.buildUrl("/signupNewUser", (String) serviceHolder.apiKey), body, callback, new ResponseParser(), (CallbackExecutor) descriptor.executor);
    }

    /**
     * Lazily creates per-target state in the secondaryValue map, keyed by the boxed target id, so
     * repeated calls return the same object.
     */
    public WatchTargetState getOrCreateTargetState(int n) {
        HashMap hashMap = (HashMap) this.secondaryValue;
        WatchTargetState targetState = (WatchTargetState) hashMap.get(n);
        if (targetState != null) return targetState;
        targetState = new WatchTargetState();
        hashMap.put(n, targetState);
        return targetState;
    }

    /**
     * A few ids get fixed color resources or lists built here. Other ids are looked up in the
     * drawable-table preset, and null means no tint. The spinner ids are handled last by negating
     * their test first.
     */
    public ColorStateList getTintList(Context context, int n) {
        if (n == R.drawable.abc_edit_text_material) {
            return PermissionUtils.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (n == R.drawable.abc_switch_track_mtrl_alpha) {
            return PermissionUtils.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (n == R.drawable.abc_switch_thumb_material) {
            // ColorStateList uses the first spec that matches the current state, so disabled must
            // precede checked, with the empty set last as the fallback.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeAttributes.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own disabled and default colors; otherwise the
            // disabled color is derived from the plain theme color.
            if (thumbColors != null && thumbColors.isStateful()) {
                colors[0] = thumbColors.getColorForState(states[0] = ThemeAttributes.DISABLED_STATE_SET, 0);
                states[1] = ThemeAttributes.CHECKED_STATE_SET;
                colors[1] = ThemeAttributes.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeAttributes.EMPTY_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = ThemeAttributes.DISABLED_STATE_SET;
                colors[0] = ThemeAttributes.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeAttributes.CHECKED_STATE_SET;
                colors[1] = ThemeAttributes.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeAttributes.EMPTY_STATE_SET;
                colors[2] = ThemeAttributes.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (n == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ThemeAttributes.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (n == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(context, 0);
        }
        if (n == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, ThemeAttributes.getThemeAttrColor(context, R.attr.colorAccent));
        }
        // The tables are searched in the order secondaryValue, stateValue, defaultValue, so an id
        // in several tables takes the first match. These casts need the preset from the byte
        // constructor's default branch.
        if (n != R.drawable.abc_spinner_mtrl_am_alpha && n != R.drawable.abc_spinner_textfield_background_material) {
            if (containsValue((int[]) this.secondaryValue, n)) {
                return ThemeAttributes.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
            }
            if (containsValue((int[]) this.stateValue, n)) {
                return PermissionUtils.getColorStateList(context, R.color.abc_tint_default);
            }
            if (containsValue((int[]) this.defaultValue, n)) {
                return PermissionUtils.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (n == R.drawable.abc_seekbar_thumb_material) {
                return PermissionUtils.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return PermissionUtils.getColorStateList(context, R.color.abc_tint_spinner);
    }

    /**
     * True only when getTargetRegistration finds a registration, which requires the target to have
     * no outstanding responses.
     */
    public boolean hasTarget(int n) {
        if (this.getTargetRegistration(n) == null) return false;
        return true;
    }

    /**
     * Each state change first cancels any pending attempt timer, so tagValue holds at most one.
     * Entering CONNECTING starts a new 15000 ms timer from the scheduler in secondaryValue. The
     * method then registers for the next change away from the state it just read.
     */
    public void onConnectivityChanged(ConnectionRequest connectionRequest) {
        ChannelState channelState = connectionRequest.channel.getState();
        GrpcLogger.log(1, "GrpcCallProvider", "Current gRPC connectivity state: " + channelState);
        if (this.tagValue != null) {
            GrpcLogger.log(1, "GrpcCallProvider", "Clearing the connectivityAttemptTimer");
            ((ScheduledTask) this.tagValue).cancel();
            this.tagValue = null;
        }
        if (channelState == ChannelState.CONNECTING) {
            GrpcLogger.log(1, "GrpcCallProvider", "Setting the connectivityAttemptTimer");
            this.tagValue = ((TimerScheduler) this.secondaryValue).schedule(TimerKind.CONNECTIVITY_ATTEMPT_TIMER, 15000L, new ConnectionCallback(this, connectionRequest, (byte) 1));
        }
        connectionRequest.notifyWhenStateChanged(channelState, new ConnectionCallback(this, connectionRequest, (byte) 2));
    }

    /**
     * A target with no state entry is treated as having no outstanding responses. The registration
     * is then looked up by id and may itself be null.
     */
    public TargetRegistration getTargetRegistration(int n) {
        WatchTargetState targetState = (WatchTargetState) ((HashMap) this.secondaryValue).get(n);
        if (targetState == null || targetState.outstandingResponses == 0) return (TargetRegistration) ((TargetRegistry) this.primaryValue).targets.get(n);
        return null;
    }

    /**
     * Does nothing for an inactive target. A key already in the target's key index is marked
     * REMOVED; otherwise any pending change for it is dropped. Either way the target is flagged as
     * having changes.
     */
    public void addTarget(int n, DocumentId documentId, DocumentData documentData) {
        if (!this.hasTarget(n)) {
            return;
        }
        WatchTargetState targetState = this.getOrCreateTargetState(n);
        HashMap hashMap = targetState.changes;
        if (((TargetRegistry) this.primaryValue).keyIndex.keysForTarget(n).keys.contains(documentId)) {
            targetState.hasChanges = true;
            hashMap.put(documentId, RemovalMarker.REMOVED);
        } else {
            targetState.hasChanges = true;
            hashMap.remove(documentId);
        }
        // The document-to-targets set is created on first use. Being a set, it ignores repeats of
        // the same target id.
        Set targets = (Set) ((HashMap) this.tagValue).get(documentId);
        if (targets == null) {
            targets = new HashSet<>();
            ((HashMap) this.tagValue).put(documentId, targets);
        }
        targets.add(n);
        // Document data is stored only when given; resetTarget passes null, so only the change and
        // the target link are recorded.
        if (documentData == null) return;
        ((HashMap) this.tertiaryValue).put(documentId, documentData);
    }

    /**
     * Requires an existing state with no outstanding responses, otherwise hardAssert fails. The
     * state is replaced with a fresh one, and every key indexed for the target goes through
     * addTarget with no data, which marks each one REMOVED because the key is in the index.
     */
    public void resetTarget(int n) {
        HashMap states = (HashMap) this.secondaryValue;
        AssertUtils.hardAssert(states.get(n) != null && ((WatchTargetState) states.get(Integer.valueOf(n))).outstandingResponses == 0, "Should only reset active targets");
        states.put(n, new WatchTargetState());
        Iterator iterator = ((TargetRegistry) this.primaryValue).keyIndex.keysForTarget(n).iterator();
        while (true) {
            KeyIterator keys = (KeyIterator) iterator;
            // The loop tests the wrapper's delegate for more keys but advances through the wrapper
            // itself.
            if (!((Iterator) keys.delegate).hasNext()) {
                return;
            }
            this.addTarget(n, (DocumentId) keys.next(), null);
        }
    }

    /**
     * Fills bundle with token request parameters. It blocks on two installation tasks with
     * Tasks.await, so it must run off the main thread, where Tasks.await throws
     * IllegalStateException.
     */
    public void addTokenParams(String senderId, Bundle bundle, boolean includeApiKey) {
        bundle.putString("scope", "*");
        bundle.putString("sender", senderId);
        bundle.putString("subtype", senderId);
        AppHandle app = (AppHandle) this.primaryValue;
        // ensureActive is called before every read of the app handle, here and below.
        app.ensureActive();
        bundle.putString("gmp_app_id", app.options.applicationId);
        bundle.putString("gmsv", Integer.toString(((AppInfo) this.secondaryValue).getGmsVersionCode()));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((AppInfo) this.secondaryValue).getAppVersionCode());
        AppInfo appInfo = (AppInfo) this.secondaryValue;
        String versionName;
        // The version name is loaded lazily under the AppInfo lock, so concurrent callers load
        // package info at most once and all read the loaded value.
        synchronized (appInfo) {
            if ((String) appInfo.appVersionName == null) {
                appInfo.loadPackageInfo();
            }
            versionName = (String) appInfo.appVersionName;
        }
        bundle.putString("app_ver_name", versionName);
        AppHandle namedApp = (AppHandle) this.primaryValue;
        namedApp.ensureActive();
        String appName = namedApp.name;
        String nameHash;
        try {
            // Only a SHA-1 digest of the app name is sent. If SHA-1 is unavailable, a fixed marker
            // string is sent instead of failing.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            nameHash = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        if (includeApiKey) {
            AppHandle keyedApp = (AppHandle) this.primaryValue;
            keyedApp.ensureActive();
            bundle.putString("Goog-Api-Key", keyedApp.options.apiKey);
        }
        // A missing or failed auth token is only logged, and the bundle goes on without that
        // header.
        try {
            String authToken = ((InstallationToken) Tasks.await(((InstallationsClient) (InstallationsApi) this.defaultValue).getToken())).token;
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        }
        catch (ExecutionException | InterruptedException exception) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", exception);
        }
        try {
            // A failure to get the installation id is rethrown unchecked, so the method never
            // completes without setting "appid".
            bundle.putString("appid", (String) Tasks.await(((InstallationsClient) (InstallationsApi) this.defaultValue).getId()));
        }
        catch (ExecutionException | InterruptedException exception) {
            throw sneakyThrow(exception);
        }
        bundle.putString("cliv", "fcm-26.0.0");
        // Either provider may yield null. The client log headers are added only when both are
        // present and the log type is not 1.
        LogEnvironment logEnvironment = (LogEnvironment) ((Provider2) this.stateValue).get();
        ClientInfoProvider clientInfo = (ClientInfoProvider) ((Provider2) this.tagValue).get();
        if (logEnvironment != null && clientInfo != null) {
            int logType = ((ClientLogger) logEnvironment).getLogType();
            if (logType != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(LogUtils.toCode(logType)));
                bundle.putString("Firebase-Client", clientInfo.getUserAgent());
            }
        }
    }

    /**
     * Converts the string to a status and reports it as a failure to the token registry in
     * stateValue.
     */
    @Override
    public void forwardToken(String string) {
        ((TokenRegistry) this.stateValue).onFailure(TokenUtils.toStatus(string));
    }

    /**
     * Linear search: an empty array gives false, and a null array throws NullPointerException.
     */
    public static boolean containsValue(int[] arrn, int n) {
        int n2 = arrn.length;
        int n3 = 0;
        while (n3 < n2) {
            if (arrn[n3] == n) return true;
            ++n3;
        }
        return false;
    }

    /**
     * The four states are in match order. Disabled uses the disabled button color, pressed and
     * focused composite the control highlight over the base color n, and every other state uses n.
     */
    public static ColorStateList createButtonTint(Context context, int n) {
        int highlight = ThemeAttributes.getThemeAttrColor(context, R.attr.colorControlHighlight);
        return new ColorStateList(new int[][]{ThemeAttributes.DISABLED_STATE_SET, ThemeAttributes.PRESSED_STATE_SET, ThemeAttributes.FOCUSED_STATE_SET, ThemeAttributes.EMPTY_STATE_SET}, new int[]{ThemeAttributes.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal), ColorMath.compositeColors(highlight, n), ColorMath.compositeColors(highlight, n), n});
    }

    /**
     * The three layers carry the ids a progress or rating bar looks up: background, secondary
     * progress and progress. Each star drawable is reused if it is already a bitmap of exactly
     * size by size pixels; otherwise it is drawn into a new ARGB_8888 bitmap of that size.
     */
    public static LayerDrawable createRatingDrawable(DrawableLoader drawableLoader, Context context, int dimensionRes) {
        int size = context.getResources().getDimensionPixelSize(dimensionRes);
        Drawable star = drawableLoader.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = drawableLoader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            // A separate BitmapDrawable on the same bitmap lets the progress layer repeat
            // horizontally while the background keeps its default tile mode.
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Repeating along X makes the single star tile across the full width of the bar.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    /**
     * mutate() is called first so the color filter does not spread to other drawables sharing the
     * same constant state. A null mode falls back to TintDefaults.DEFAULT_MODE.
     */
    public static void applyTint(Drawable drawable, int n, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(TintDefaults.getFilter(n, mode == null ? TintDefaults.DEFAULT_MODE : mode));
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
