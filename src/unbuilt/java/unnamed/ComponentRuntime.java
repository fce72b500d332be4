/*
 * Holds six untyped object slots whose meaning depends on the constructor or setters a caller
 * used, and runs several separate jobs on top of them. The jobs are drawable tint tables, an
 * image-slot and search-state view model, validated builders for AES-CTR-HMAC and ECIES
 * parameters, and a dependency container that checks requests against declared key sets. The rest
 * are watch-target change tracking, token request parameters, a sign-up call and a horoscope
 * compatibility calculator. Each job reads the slots it expects through unchecked casts, so an
 * instance must be built through the matching constructor or setters before that job's methods are
 * called. The astrology path runs from the four-argument constructor, which stores both people's
 * positions and charts, to buildAshtakootMatch and buildCompatibilityTable. Those two read the
 * stored positions, and buildCompatibilityTable leaves its summary strings in the first two slots.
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
     * Looks up a 27-entry table by star index 0 to 26, as produced by buildAshtakootMatch; any
     * other index throws ArrayIndexOutOfBoundsException. The array is built anew on every call.
     */
    public static int ganaOf(int star) {
        return (new int[]{2, 1, 0, 1, 2, 1, 2, 2, 0, 0, 1, 1, 2, 0, 2, 0, 2, 0, 0, 1, 1, 2, 0, 0, 1, 1, 2})[star];
    }

    /**
     * Has the same index contract as ganaOf, over its own 27-entry table; buildAshtakootMatch
     * compares the two people's entries.
     */
    public static int yoniOf(int star) {
        return (new int[]{1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0})[star];
    }

    /**
     * Rows 0 to 4 of the table become the first five rows of the female chart, and rows 5 to 9 the
     * first five rows of the male chart. Each chart must return at least five rows, or arraycopy
     * throws IndexOutOfBoundsException.
     */
    public static String[][] mergeCharts(AstroChart femaleChart, AstroChart maleChart, ChartSettings settings, boolean flag) {
        String[][] table = (String[][]) Array.newInstance(String.class, new int[]{10, 8});
        System.arraycopy(femaleChart.getTableRows(settings, flag), 0, table, 0, 5);
        System.arraycopy(maleChart.getTableRows(settings, flag), 0, table, 5, 5);
        // System.arraycopy copied row references, so the eight-column rows allocated above were
        // replaced. These two labels are therefore written into the arrays returned by
        // getTableRows.
        table[0][0] = "Female";
        table[5][0] = "Male";
        return table;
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
        // ProviderMarker a new NoOpComponent is returned in its place.
        if (!type.equals(ProviderMarker.class)) return component;
        ProviderMarker marker = (ProviderMarker) component;
        return new NoOpComponent();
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
     * Builds the two-column period table for both people. As side results, it writes the
     * same-planet overlap summary to primaryValue and the close-start summary to secondaryValue.
     * Each period list must hold at least seven entries.
     */
    public String[][] buildCompatibilityTable(double femaleMoon, double maleMoon, int femaleStar, int maleStar) {
        // Today is a day-of-year number, compared directly with the periods' start and end days.
        int today = AstroUtils.getDayOfYear(Calendar.getInstance());
        // Row 0 holds the headers. With one marker row, a column fills rows 1 to 8; cells a column
        // never reaches stay null.
        String[][] table = (String[][]) Array.newInstance(String.class, new int[]{10, 2});
        DashaBalance femaleBalance = AstroUtils.getDashaBalance(femaleMoon);
        DashaBalance maleBalance = AstroUtils.getDashaBalance(maleMoon);
        ArrayList femalePeriods = AstroChart.getDashaPeriods(femaleBalance, femaleStar);
        ArrayList malePeriods = AstroChart.getDashaPeriods(maleBalance, maleStar);
        table[0][0] = "Female";
        table[0][1] = "Male";
        int row = 1;
        for (int index = 0; index < 7; index++) {
            DashaPeriod period = (DashaPeriod) femalePeriods.get(index);
            int start = period.startDay;
            int end = period.endDay;
            // a blank row goes before the period running today
            if (today > start && today < end) {
                table[row][0] = " ";
                row++;
            }
            // Each cell reads name, a dot, the start date, three dots, then the end date. The test
            // above is strict, so a period that starts or ends exactly today gets no marker.
            table[row][0] = period.name + "." + AstroUtils.formatDateFromDays(period.startDay) + "..." + AstroUtils.formatDateFromDays(period.endDay);
            row++;
        }
        // The male column restarts at row 1, so the two columns line up row by row only when both
        // or neither have a marker before the same period.
        row = 1;
        for (int index = 0; index < 7; index++) {
            DashaPeriod period = (DashaPeriod) malePeriods.get(index);
            int start = period.startDay;
            int end = period.endDay;
            if (today > start && today < end) {
                table[row][1] = " ";
                row++;
            }
            table[row][1] = period.name + "." + AstroUtils.formatDateFromDays(period.startDay) + "..." + AstroUtils.formatDateFromDays(period.endDay);
            row++;
        }
        int overlapDay = AstroUtils.getDayOfYear(Calendar.getInstance());
        // For each female period not yet ended, a male period of the same planet that starts
        // inside it adds "male start to female end". Otherwise, one that ends inside it adds
        // "female start to male end". The literal stays the same object until the first append, so
        // the identity check changes the "Good.& " prefix to "Bad.&" exactly once.
        String overlap = "Good.& ";
        for (int femaleIndex = 0; femaleIndex < 7; femaleIndex++) {
            DashaPeriod female = (DashaPeriod) femalePeriods.get(femaleIndex);
            if (female.endDay >= overlapDay) {
                for (int maleIndex = 0; maleIndex < 7; maleIndex++) {
                    DashaPeriod male = (DashaPeriod) malePeriods.get(maleIndex);
                    if (female.planet == male.planet) {
                        // Example: a female period on days 100 to 400 and a same-planet male
                        // period on days 300 to 700. The male start of 300 lies inside, so the
                        // line shows the dates for 300...400.
                        if (male.startDay >= female.startDay && male.startDay <= female.endDay) {
                            if (overlap == "Good.& ") {
                                overlap = "Bad.&";
                            }
                            overlap = new StringBuilder(overlap).append(male.name).append(": ")
                                    .append(AstroUtils.formatDateFromDays(male.startDay)).append("...")
                                    .append(AstroUtils.formatDateFromDays(female.endDay)).append("\n").toString();
                        } else if (male.endDay >= female.startDay && male.endDay <= female.endDay) {
                            if (overlap == "Good.& ") {
                                overlap = "Bad.&";
                            }
                            overlap = new StringBuilder(overlap).append(male.name).append(": ")
                                    .append(AstroUtils.formatDateFromDays(female.startDay)).append("...")
                                    .append(AstroUtils.formatDateFromDays(male.endDay)).append("\n").toString();
                        }
                    }
                }
            }
        }
        this.primaryValue = overlap;
        int pairDay = AstroUtils.getDayOfYear(Calendar.getInstance());
        // Pairs every not-yet-ended female period with every not-yet-ended male period whose start
        // differs by under 180 days, whatever the planet. Example: starts of 1000 and 1150 differ
        // by 150 and are listed, while 1000 and 1180 differ by 180 and are not.
        String conflicts = "Good.& ";
        for (int femaleIndex = 0; femaleIndex < 7; femaleIndex++) {
            DashaPeriod female = (DashaPeriod) femalePeriods.get(femaleIndex);
            if (female.endDay >= pairDay) {
                for (int maleIndex = 0; maleIndex < 7; maleIndex++) {
                    DashaPeriod male = (DashaPeriod) malePeriods.get(maleIndex);
                    if (male.endDay >= pairDay && Math.abs(male.startDay - female.startDay) < 180) {
                        if (conflicts == "Good.& ") {
                            conflicts = "Bad.&";
                        }
                        conflicts = new StringBuilder(conflicts).append(female.name).append(" : ")
                                .append(AstroUtils.formatDateFromDays(female.startDay)).append("...").append(male.name)
                                .append(" : ").append(AstroUtils.formatDateFromDays(male.startDay)).append("\n").toString();
                    }
                }
            }
        }
        this.secondaryValue = conflicts;
        return table;
    }

    /**
     * Scores ten categories from the two moon positions, which are element 0 of the arrays stored
     * by the four-argument constructor. Each category scores 0, 1 or 2 and is shown as half that
     * in points, labelled by ratings at the score's index, so the total lies between 0 and 10. Row
     * 10 holds the total and its band, both also written to chartResult.
     */
    public String[][] buildAshtakootMatch(ChartResult chartResult) {
        String[] ratings = new String[]{"Poor", "Average", "Good", "Excellent"};
        double[] femalePositions = (double[]) this.tertiaryValue;
        double femaleMoon = femalePositions[0];
        // Multiplying by 3/40 splits the circle into 27 stars of 40/3 degrees each: 100 degrees
        // gives 7.5, so star 7. Positions must lie in [0, 360) to keep star within 0 to 26 and
        // sign within 1 to 12; 100 degrees falls in sign 4.
        int femaleStar = (int) (femaleMoon * 3.0 / 40.0);
        double[] malePositions = (double[]) this.tagValue;
        double maleMoon = malePositions[0];
        int maleStar = (int) (maleMoon * 3.0 / 40.0);
        int femaleSign = (int) (femaleMoon / 30.0) + 1;
        int maleSign = (int) (maleMoon / 30.0) + 1;
        String[][] table = (String[][]) Array.newInstance(String.class, new int[]{11, 3});
        int signDiff = maleSign - femaleSign;
        // Counts signs from the female sign to the male sign inclusive, wrapping past 12. Example:
        // female 4 and male 7 give 4, while female 10 and male 2 give -7, corrected to 5.
        int signCount = signDiff + 1;
        if (signCount < 1) {
            signCount = signDiff + 13;
        }
        int rasiScore;
        switch (signCount) {
            case 1:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12: {
                rasiScore = 2;
                break;
            }
            case 4:
            case 8: {
                rasiScore = 1;
                break;
            }
            default: {
                rasiScore = 0;
                break;
            }
        }
        // Halving maps scores 0, 1 and 2 to 0, 0.5 and 1 point. Because the score itself indexes
        // ratings, no category row can show the last rating.
        float rasiPoints = rasiScore / 2.0F;
        float total = rasiPoints;
        table[0] = new String[]{"1.Rasi Match", Float.toString(rasiPoints), ratings[rasiScore]};
        int femaleLord;
        // Maps each sign 1 to 12 to a lord code 1 to 7, using the same mapping for both people.
        // Code 0 arises only from a sign outside 1 to 12.
        switch (femaleSign) {
            case 1:
            case 8: {
                femaleLord = 3;
                break;
            }
            case 2:
            case 7: {
                femaleLord = 6;
                break;
            }
            case 3:
            case 6: {
                femaleLord = 4;
                break;
            }
            case 4: {
                femaleLord = 2;
                break;
            }
            case 5: {
                femaleLord = 1;
                break;
            }
            case 9:
            case 12: {
                femaleLord = 5;
                break;
            }
            case 10:
            case 11: {
                femaleLord = 7;
                break;
            }
            default: {
                femaleLord = 0;
                break;
            }
        }
        int maleLord;
        switch (maleSign) {
            case 1:
            case 8: {
                maleLord = 3;
                break;
            }
            case 2:
            case 7: {
                maleLord = 6;
                break;
            }
            case 3:
            case 6: {
                maleLord = 4;
                break;
            }
            case 4: {
                maleLord = 2;
                break;
            }
            case 5: {
                maleLord = 1;
                break;
            }
            case 9:
            case 12: {
                maleLord = 5;
                break;
            }
            case 10:
            case 11: {
                maleLord = 7;
                break;
            }
            default: {
                maleLord = 0;
                break;
            }
        }
        int lordScore;
        // Equal lords score 2. Otherwise the table is keyed by the female code first and is not
        // symmetric: female 1 with male 4 scores 1, but female 4 with male 1 scores 2.
        if (femaleLord == maleLord) {
            lordScore = 2;
        } else {
            switch (femaleLord) {
                case 1: {
                    switch (maleLord) {
                        case 2:
                        case 3:
                        case 5: {
                            lordScore = 2;
                            break;
                        }
                        case 4: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    switch (maleLord) {
                        case 1:
                        case 4: {
                            lordScore = 2;
                            break;
                        }
                        case 3:
                        case 5:
                        case 6:
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 3: {
                    switch (maleLord) {
                        case 1:
                        case 2:
                        case 5: {
                            lordScore = 2;
                            break;
                        }
                        case 6:
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 4: {
                    switch (maleLord) {
                        case 1:
                        case 6: {
                            lordScore = 2;
                            break;
                        }
                        case 3:
                        case 5:
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 5: {
                    switch (maleLord) {
                        case 1:
                        case 2:
                        case 3: {
                            lordScore = 2;
                            break;
                        }
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 6: {
                    switch (maleLord) {
                        case 4:
                        case 7: {
                            lordScore = 2;
                            break;
                        }
                        case 3:
                        case 5: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 7: {
                    switch (maleLord) {
                        case 4:
                        case 6: {
                            lordScore = 2;
                            break;
                        }
                        case 5: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                default: {
                    lordScore = 0;
                    break;
                }
            }
        }
        float lordPoints = lordScore / 2.0F;
        total += lordPoints;
        table[1] = new String[]{"2.Rasadhipan Match", Float.toString(lordPoints), ratings[lordScore]};
        int vasyamScore;
        // Scores 2 only when the male sign is among those listed for the female sign, and 0
        // otherwise; there is no middle score. Example: female 1 with male 5 scores 2, but female
        // 5 with male 1 scores 0.
        switch (femaleSign) {
            case 1: {
                vasyamScore = maleSign == 5 || maleSign == 8 ? 2 : 0;
                break;
            }
            case 2: {
                vasyamScore = maleSign == 4 || maleSign == 7 ? 2 : 0;
                break;
            }
            case 3: {
                vasyamScore = maleSign == 6 ? 2 : 0;
                break;
            }
            case 4: {
                vasyamScore = maleSign == 9 || maleSign == 8 ? 2 : 0;
                break;
            }
            case 5: {
                vasyamScore = maleSign == 7 ? 2 : 0;
                break;
            }
            case 6: {
                vasyamScore = maleSign == 3 || maleSign == 12 ? 2 : 0;
                break;
            }
            case 7: {
                vasyamScore = maleSign == 6 || maleSign == 10 ? 2 : 0;
                break;
            }
            case 8: {
                vasyamScore = maleSign == 4 ? 2 : 0;
                break;
            }
            case 9: {
                vasyamScore = maleSign == 12 ? 2 : 0;
                break;
            }
            case 10: {
                vasyamScore = maleSign == 11 || maleSign == 1 ? 2 : 0;
                break;
            }
            case 11: {
                vasyamScore = maleSign == 1 ? 2 : 0;
                break;
            }
            case 12: {
                vasyamScore = maleSign == 10 ? 2 : 0;
                break;
            }
            default: {
                vasyamScore = 0;
                break;
            }
        }
        float vasyamPoints = vasyamScore / 2.0F;
        total += vasyamPoints;
        table[2] = new String[]{"3.Vasyam Match", Float.toString(vasyamPoints), ratings[vasyamScore]};
        int femaleGana = ganaOf(femaleStar);
        int maleGana = ganaOf(maleStar);
        // Equal entries score 2. Otherwise only two ordered pairs score: male 2 with female 1
        // scores 2, and male 0 with female 1 scores 1. Every other pair, including the reverse of
        // these, scores 0.
        int ganaScore = femaleGana == maleGana ? 2 : (maleGana == 2 && femaleGana == 1 ? 2 : (maleGana == 0 && femaleGana == 1 ? 1 : 0));
        float ganaPoints = ganaScore / 2.0F;
        total += ganaPoints;
        table[3] = new String[]{"4.Ganam Match", Float.toString(ganaPoints), ratings[ganaScore]};
        int femaleYoni = yoniOf(femaleStar);
        int maleYoni = yoniOf(maleStar);
        // Female 0 with male 1 scores 2, both 0 scores 1, and any pair with a female entry of 1
        // scores 0.
        int yoniScore = femaleYoni == 0 && maleYoni == 1 ? 2 : (femaleYoni == 0 && maleYoni == 0 ? 1 : 0);
        float yoniPoints = yoniScore / 2.0F;
        table[4] = new String[]{"5.Yoni Match", Float.toString(yoniPoints), ratings[yoniScore]};
        total += yoniPoints;
        double femaleStarPosition = femalePositions[0] * 3.0 / 40.0;
        // The pada is the quarter of the star that the position falls in, 1 to 4, taken from the
        // fractional part. Example: 100 degrees gives 7.5, fraction 0.5, so pada 3.
        int femalePada = (int) ((femaleStarPosition - (long) femaleStarPosition) * 4.0) + 1;
        double maleStarPosition = malePositions[0] * 3.0 / 40.0;
        int malePada = (int) ((maleStarPosition - (long) maleStarPosition) * 4.0) + 1;
        // Counts stars from the female star to the male star inclusive, 1 to 27, wrapping by
        // adding 28 to the raw difference. Example: female 20 and male 5 give -14, corrected to
        // 13.
        int starDiff = maleStar - femaleStar;
        int starCount = starDiff + 1;
        int dinamCount;
        if (starCount <= 0) {
            dinamCount = starDiff + 28;
        } else {
            dinamCount = starCount;
        }
        int dinamScore = 2;
        // Counts 3, 5 and 7 always score 0. Counts 12, 14, 16, 21, 23 and 25 score 0 only with the
        // male pada written beside each; && binds tighter than ||, so each count pairs with its
        // own pada test.
        if (dinamCount == 3 || dinamCount == 5 || dinamCount == 7 || dinamCount == 12 && malePada == 1 || dinamCount == 14 && malePada == 4 || dinamCount == 16 && malePada == 3 || dinamCount == 21 && malePada == 1 || dinamCount == 23 && malePada == 4 || dinamCount == 25 && malePada == 3) {
            dinamScore = 0;
        }
        // Distance in quarter-stars on a 108-step circle (27 stars times 4 padas), wrapped into 1
        // to 108. When both positions share star and pada, for example both at 100 degrees, the
        // raw 0 becomes 108. A distance of 108 or 88 forces the score to 0 whatever the count test
        // gave.
        int padaDistance = (maleStar + 1) * 4 + malePada - ((femaleStar + 1) * 4 + femalePada);
        if (padaDistance <= 0) {
            padaDistance += 108;
        }
        if (padaDistance == 88 || padaDistance == 108) {
            dinamScore = 0;
        }
        float dinamPoints = dinamScore / 2.0F;
        total += dinamPoints;
        table[5] = new String[]{"6.Dinam Match ", Float.toString(dinamPoints), ratings[dinamScore]};
        // Recomputes the same corrected count as dinamCount, because starCount itself has not yet
        // been corrected at this point.
        int mahendraCount;
        if (starCount <= 0) {
            mahendraCount = starDiff + 28;
        } else {
            mahendraCount = starCount;
        }
        int mahendraScore;
        if (mahendraCount != 4 && mahendraCount != 7 && mahendraCount != 10 && mahendraCount != 13 && mahendraCount != 16 && mahendraCount != 19 && mahendraCount != 25) {
            mahendraScore = 0;
        } else {
            mahendraScore = 2;
        }
        float mahendraPoints = mahendraScore / 2.0F;
        total += mahendraPoints;
        table[6] = new String[]{"7.Mahendhram Match", Float.toString(mahendraPoints), ratings[mahendraScore]};
        // starCount is corrected in place only here, after its raw value fed the two counts above,
        // so it now equals dinamCount. Counts above 13 score 2, counts 8 to 13 score 1 and counts
        // below 8 score 0.
        if (starCount <= 0) {
            starCount = starDiff + 28;
        }
        int deerghamScore = starCount > 13 ? 2 : (starCount < 8 ? 0 : 1);
        float deerghamPoints = deerghamScore / 2.0F;
        total += deerghamPoints;
        table[7] = new String[]{"8.Sthree Deergham Match ", Float.toString(deerghamPoints), ratings[deerghamScore]};
        // A difference above 1 between the two entries scores 2. A difference of exactly 1 scores
        // 1 unless the male entry is 20 or 21, and equal entries score 0. Example: female star 2
        // and male star 3 read 30 and 31, so the score is 1; stars 0 and 6 both read 10 and score
        // 0.
        int[] rajjuGroups = new int[]{10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30};
        int maleGroup = rajjuGroups[maleStar];
        int groupDiff = maleGroup - rajjuGroups[femaleStar];
        if (groupDiff < 0) {
            groupDiff *= -1;
        }
        int rejuScore = groupDiff > 1 ? 2 : (groupDiff == 1 && maleGroup != 20 && maleGroup != 21 ? 1 : 0);
        float rejuPoints = rejuScore / 2.0F;
        total += rejuPoints;
        table[8] = new String[]{"9.Reju Match", Float.toString(rejuPoints), ratings[rejuScore]};
        // Most stars pair symmetrically, such as 0 with 17 and 17 with 0, but 4, 13 and 22 form a
        // cycle. The extra clauses make any two of those three count, so the check is symmetric
        // overall. A match scores 0 and anything else scores 2.
        int[] vedhaPartners = new int[]{17, 16, 15, 14, 13, 21, 20, 19, 18, 26, 25, 24, 23, 22, 3, 2, 1, 0, 8, 7, 6, 5, 4, 12, 11, 10, 9};
        int vedhaScore;
        if (vedhaPartners[femaleStar] == maleStar || femaleStar == 4 && (maleStar == 13 || maleStar == 22)
                || femaleStar == 13 && (maleStar == 4 || maleStar == 22)
                || femaleStar == 22 && (maleStar == 4 || maleStar == 13)) {
            vedhaScore = 0;
        } else {
            vedhaScore = 2;
        }
        float vedhaPoints = vedhaScore / 2.0F;
        total += vedhaPoints;
        table[9] = new String[]{"10.Vedhe Match", Float.toString(vedhaPoints), ratings[vedhaScore]};
        // The bands are: under 4 is Poor, 4 to under 5 is Average, 5 to under 7 is Good, and 7 or
        // more is Excellent. Both the band and the total are stored on chartResult for the caller.
        String rating = ratings[3];
        if (total < 4.0F) {
            rating = ratings[0];
        } else if (total < 5.0F) {
            rating = ratings[1];
        } else if (total < 7.0F) {
            rating = ratings[2];
        }
        table[10] = new String[]{"Star match value total ", Float.toString(total), rating};
        chartResult.rating = rating;
        chartResult.score = total;
        return table;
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
     * Computes each person's offset and position array from their calendar and value, keeping the
     * arrays in tertiaryValue and tagValue for buildAshtakootMatch. The first two slots stay null
     * until buildCompatibilityTable writes its summaries there.
     */
    public ComponentRuntime(double femaleValue, Calendar femaleCalendar, double maleValue, Calendar maleCalendar) {
        this.primaryValue = null;
        this.secondaryValue = null;
        Calendar.getInstance();
        Calendar.getInstance();
        double femaleOffset = AstroChart.computeOffset(femaleCalendar, femaleValue);
        double[] femalePositions = AstroChart.computePositions(femaleCalendar, femaleValue);
        this.tertiaryValue = femalePositions;
        double maleOffset = AstroChart.computeOffset(maleCalendar, maleValue);
        double[] malePositions = AstroChart.computePositions(maleCalendar, maleValue);
        this.tagValue = malePositions;
        // Element 0 of each position array is the value buildAshtakootMatch treats as the moon
        // position.
        this.stateValue = AstroChart.buildChart(femaleOffset, femalePositions[0], femaleCalendar, false);
        this.defaultValue = AstroChart.buildChart(maleOffset, malePositions[0], maleCalendar, false);
        this.primaryValue = null;
        this.secondaryValue = null;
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
