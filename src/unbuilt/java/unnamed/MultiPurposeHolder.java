/*
 * Gathers several unrelated roles behind one class, and each method casts delegate to the type its
 * own role needs, so calling a method with a delegate from another role throws ClassCastException.
 * The largest role is a regex compiler. The default constructor sets up a bu node store, and
 * compileNode walks a parsed x72 tree recursively, appending i41 nodes and joining wv fragments
 * through concat2. Other roles include list-diff callbacks over an ic, HTTP/2 frame logging
 * through a java.util.logging Logger, and adapters for menus, layout edges, RecyclerView flings,
 * window insets, fragment results, ViewModels and a keyset lookup.
 */
package unnamed;

// Library-only roles of the merged MultiPurposeHolder, moved unchanged out of
// src/main/java/unnamed/MultiPurposeHolder.java (not built). The app keeps kinds 12, 15, 17 and 18
// (onResultSelected, onTimeSelected, g/onResult).

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

/**
 * Holder that merges several unrelated callbacks and helpers.
 * The `kind` value selects the behaviour of the methods that are shared between them.
 */
public final class MultiPurposeHolder
        implements lt2, kl1, wy, ho1, jb, nr, StringSelectListener, eu1, cm0, p4, w00, RiseSetListener, x13, tb0, u03 {

    /**
     * Set by each constructor: 3 for the builder form, 5 for the AtomicReference form, otherwise
     * the caller's value. toString and k read it to choose their behaviour.
     */
    public final byte kind;
    public Object delegate;

    // Shared statics/singletons
    public static MultiPurposeHolder instance;
    public static final dc2 defaultConfig = new dc2(0, 0, 0, false, false);
    /**
     * Read as lo/hi pairs, this table covers every code point from 0 to 1114111 (the highest
     * Unicode code point) except 10, and allCodePoints covers all of them. addCharClass detects
     * exactly these two layouts.
     */
    public static final int[] codePointRanges = {0, 9, 11, 1114111};
    public static final int[] allCodePoints = {0, 1114111};
    /**
     * The only column requested by the thumbnail query in o.
     */
    public static final String[] dataColumnProjection = {"_data"};
    public static final Object lock = new Object();

    /**
     * Creates the delegate that belongs to the given kind.
     */
    public MultiPurposeHolder(byte kind) {
        this.kind = kind;
        // Kind 22 gets an empty HashMap and kind 24 gets a Logger used by the log methods. Every
        // other kind gets a regex node store.
        switch (kind) {
            case 22:
                this.delegate = new HashMap<>();
                return;
            case 24: {
                Level level = Level.FINE;
                Logger logger = Logger.getLogger(vt1.class.getName());
                ox0.t(level, "level");
                ox0.t(logger, "logger");
                this.delegate = logger;
                return;
            }
            default: {
                bu parser = new bu((byte) 3);
                // The store starts with 10 node slots and a count of 0, and addNode doubles it
                // when full. Field d starts at 2, and addRepetition raises it to cover each
                // capture slot it sees.
                parser.e = new i41[10];
                parser.b = 0;
                parser.d = 2;
                this.delegate = parser;
                // Reserves index 0, so that a fragment start of 0 can mean an empty result in
                // concat2 and in the alternation case.
                this.addNode(5);
                return;
            }
        }
    }

    public MultiPurposeHolder(co builder) {
        this.kind = 3;
        Context context = (Context) builder.a;
        String keysetName = (String) builder.b;
        String prefFileName = (String) builder.c;
        // A null keyset name is reported, and the throw null that follows raises
        // NullPointerException if the reporter returns.
        if (keysetName == null) {
            ErrorReporter.illegalArgument("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.delegate = (oi2) builder.h;
    }

    public MultiPurposeHolder(cv1 cv) {
        this.kind = 5;
        this.delegate = new AtomicReference<>();
        // Hands cv a u5 that refers back to this holder; until something sets it, the
        // AtomicReference is empty.
        cv.a(new u5(this, (byte) 0));
    }

    public MultiPurposeHolder(byte kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Creates the shared kind-0 instance, with no delegate, on first call; synchronization keeps
     * two threads from each creating one.
     */
    public static synchronized MultiPurposeHolder getInstance() {
        if (instance == null) {
            instance = new MultiPurposeHolder((byte) 0, false);
        }
        return instance;
    }

    /**
     * Returns at most 64 bytes as text. A buffer of 64 bytes or fewer is returned whole, while one
     * of 100 bytes gives its first 64 bytes followed by "...".
     */
    public static String readPreview(vl output) {
        long b = output.b;
        if (b <= 64L) {
            return output.z().f();
        }
        return output.A((int) Math.min(b, 64L)).f() + "...";
    }

    /**
     * Reads the item at oldIdx from list c and at newIdx from list d, and calls ErrorReporter.fail
     * if either item is null.
     */
    public void validateIndices(int oldIdx, int newIdx) {
        ic dr = (ic) this.delegate;
        Object oldItem = ((List) dr.c).get(oldIdx);
        Object newItem = ((List) dr.d).get(newIdx);
        if (oldItem != null && newItem != null) {
            lb4 comparator = ((kc) dr.e).b;
            return;
        }
        ErrorReporter.fail();
    }

    /**
     * Non-null entries match when their a fields are equal, and two nulls also match. Any
     * exception from equals is passed to di5.b and then rethrown.
     */
    public boolean itemsEquivalent(int oldIdx, int newIdx) {
        ic dr = (ic) this.delegate;
        Object oldItem = ((List) dr.c).get(oldIdx);
        Object newItem = ((List) dr.d).get(newIdx);
        if (oldItem != null && newItem != null) {
            lb4 comparator = ((kc) dr.e).b;
            px4 oldEntry = (px4) oldItem;
            px4 newEntry = (px4) newItem;
            try {
                return oldEntry.a.equals(newEntry.a);
            } catch (Error | RuntimeException e) {
                di5.b(e);
                throw e;
            }
        }
        return oldItem == null && newItem == null;
    }

    /**
     * Compares whole px4 entries with equals. Two nulls are equal; a single null calls
     * ErrorReporter.fail and returns false.
     */
    public boolean itemsEqual(int oldIdx, int newIdx) {
        ic dr = (ic) this.delegate;
        Object oldItem = ((List) dr.c).get(oldIdx);
        Object newItem = ((List) dr.d).get(newIdx);
        if (oldItem != null && newItem != null) {
            lb4 comparator = ((kc) dr.e).b;
            return ((px4) oldItem).equals((px4) newItem);
        }
        if (oldItem == null && newItem == null) {
            return true;
        }
        ErrorReporter.fail();
        return false;
    }

    /**
     * Size of the old list c, which pairs with getRightSize on the new list d.
     */
    public int getLeftSize() {
        return ((List) ((ic) this.delegate).c).size();
    }

    public int getRightSize() {
        return ((List) ((ic) this.delegate).d).size();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 23: {
                Integer val = (Integer) this.delegate;
                // Kind 23 describes its Integer delegate, or says it is not set yet when the
                // delegate is null.
                return "NotNullProperty(" + (val != null ? "value=" + val : "value not initialized yet") + ')';
            }
            default:
                return super.toString();
        }
    }

    /**
     * Returns the Integer delegate. When it is null, the message goes to Log2.fail, and null is
     * returned if that call returns.
     */
    public Object getValue(Object thisRef, j91 property) {
        Integer val = (Integer) this.delegate;
        if (val != null) return val;
        Log2.fail("Property ", ((go) property).getName(), " should be initialized before get.");
        return null;
    }

    /**
     * In each wv, a is the start node index, with 0 meaning an empty result. b is an open output
     * written as index*2 plus a bit: 0 when the node's b field is unset and 1 when its c field is
     * unset. Node codes are mapped to cases by KindIndex.indexOf, and any unmapped case calls
     * Logger2.fail and returns null.
     */
    public wv compileNode(x72 node) {
        bu b = (bu) this.delegate;
        wv frag = null;
        int code = node.a;
        switch (KindIndex.indexOf(code)) {
            case 0:
                return new wv(0, 0);
            case 1:
                return this.addEmptyNode();
            case 2: {
                int[] codeList = node.d;
                // Each code point of a literal becomes its own one-point class carrying the node's
                // flags, chained in order, so {97, 98} yields two joined class nodes. An empty
                // list yields an empty node.
                if (codeList.length == 0) return this.addEmptyNode();
                for (int i : codeList) {
                    wv nextFrag = addCharClass(new int[]{i}, node.b);
                    frag = (frag == null) ? nextFrag : concat2(frag, nextFrag);
                }
                return frag;
            }
            case 3:
                return addCharClass(node.d, node.b);
            case 4:
                return addCharClass(codePointRanges, 0);
            case 5:
                return addCharClass(allCodePoints, 0);
            case 6:
                // Cases 6 to 11 each store a single bit, from 1 up to 32, in the c field of a
                // type-4 node.
                return this.emitSingleClass(1);
            case 7:
                return this.emitSingleClass(2);
            case 8:
                return this.emitSingleClass(4);
            case 9:
                return this.emitSingleClass(8);
            case 10:
                return this.emitSingleClass(16);
            case 11:
                return this.emitSingleClass(32);
            case 12: { // capture group
                // Capture g is bracketed by slots 2g and 2g+1; for g=1 that is slots 2 and 3, and
                // d rises to at least 4.
                wv nFrag1 = addRepetition(node.g << 1);
                wv nFragChild = compileNode(node.c[0]);
                wv nFrag2 = addRepetition((node.g << 1) | 1);
                wv mTemp = concat2(nFrag1, nFragChild);
                return concat2(mTemp, nFrag2);
            }
            case 13: {
                wv child = compileNode(node.c[0]);
                // Flag bit 32 selects the lazy form, which fills the branch's c field instead of
                // its b field.
                boolean lazy = (node.b & 32) != 0;
                return addOptional(child, lazy);
            }
            case 14: {
                wv child1 = compileNode(node.c[0]);
                boolean lazy = (node.b & 32) != 0;
                // The result starts at the child itself instead of the new branch node, so the
                // child is entered before any branch. It leaves through the branch node's open
                // field.
                return new wv(child1.a, addOptional(child1, lazy).b);
            }
            case 15: {
                wv child2 = compileNode(node.c[0]);
                boolean lazy = (node.b & 32) != 0;
                // Here the branch node comes first, so the result starts at it. One field points
                // at the child, and the other field's output is combined with the child's outputs
                // through b.b.
                wv target = this.addNode(1);
                int index = target.a;
                i41 headNode = ((i41[]) b.e)[index];
                int out;
                if (lazy) {
                    headNode.c = child2.a;
                    out = index << 1;
                    target.b = out;
                } else {
                    headNode.b = child2.a;
                    out = (index << 1) | 1;
                    target.b = out;
                }
                target.b = b.b(out, child2.b);
                return target;
            }
            case 17: { // concatenation
                x72[] children = node.c;
                // Children are joined left to right. Once concat2 returns an empty fragment, every
                // later join also stays empty, because its first start is 0.
                if (children.length == 0) return this.addEmptyNode();
                for (x72 child : children) {
                    wv next = compileNode(child);
                    frag = (frag == null) ? next : concat2(frag, next);
                }
                return frag;
            }
            case 18: { // alternation
                x72[] children = node.c;
                if (children.length == 0) return this.addEmptyNode();
                for (x72 child : children) {
                    wv next = compileNode(child);
                    // An empty alternative is skipped, and a non-empty one replaces an empty
                    // running result. Each further pair is joined by a new type-1 node whose b
                    // field holds the earlier alternatives and whose c field holds the new one, so
                    // three alternatives give two nested branch nodes.
                    if (frag != null && frag.a != 0) {
                        if (next.a == 0) {
                            continue;
                        }
                        wv target = addNode(1);
                        i41 altNode = ((i41[]) b.e)[target.a];
                        altNode.b = frag.a;
                        altNode.c = next.a;
                        target.b = b.b(frag.b, next.b);
                        frag = target;
                        continue;
                    }
                    frag = next;
                }
                return frag;
            }
            default:
                Logger2.fail("regexp: unhandled case in compile");
                return null;
        }
    }

    /**
     * Creates a type-1 branch node. The lazy form points field c at the child and leaves b open,
     * while the greedy form does the reverse. The child's outputs and the branch index are then
     * passed to b.j.
     */
    public wv addOptional(wv child, boolean lazy) {
        wv targetNode = addNode(1);
        bu b = (bu) this.delegate;
        int index = targetNode.a;
        i41 targetInner = ((i41[]) b.e)[index];
        if (lazy) {
            targetInner.c = child.a;
            targetNode.b = index << 1;
        } else {
            targetInner.b = child.a;
            targetNode.b = (index << 1) | 1;
        }
        b.j(child.b, index);
        return targetNode;
    }

    /**
     * A type-7 node whose b field is left open.
     */
    public wv addEmptyNode() {
        wv target = addNode(7);
        target.b = target.a << 1;
        return target;
    }

    public wv emitSingleClass(int cls) {
        wv target = addNode(4);
        bu b = (bu) this.delegate;
        int index = target.a;
        ((i41[]) b.e)[index].c = cls;
        target.b = index << 1;
        return target;
    }

    /**
     * Returns the empty fragment if either start is 0. Otherwise first's outputs and second's
     * start go to j, and the result runs from first's start to second's outputs.
     */
    public wv concat2(wv first, wv second) {
        int oldOut = first.a;
        if (oldOut != 0) {
            int newIn = second.a;
            if (newIn != 0) {
                ((bu) this.delegate).j(first.b, newIn);
                return new wv(oldOut, second.b);
            }
        }
        return new wv(0, 0);
    }

    /**
     * A type-3 node keeps the slot number in field c, and d becomes capnum+1 if that is larger, so
     * slot 3 makes d at least 4.
     */
    public wv addRepetition(int capnum) {
        wv target = addNode(3);
        int index = target.a;
        target.b = index << 1;
        bu b = (bu) this.delegate;
        ((i41[]) b.e)[index].c = capnum;
        int next = capnum + 1;
        if (b.d < next) {
            b.d = next;
        }
        return target;
    }

    /**
     * Appends a node at the current count and grows the array by doubling when it is full, so an
     * 11th node grows 10 slots to 20. The result has no outputs yet.
     */
    public wv addNode(int type) {
        bu b = (bu) this.delegate;
        int n = b.b;
        i41[] arr = (i41[]) b.e;
        if (n >= arr.length) {
            arr = Arrays.copyOf(arr, arr.length * 2);
            b.e = arr;
        }
        int curr = b.b;
        i41 node = new i41();
        node.a = (byte) type;
        arr[curr] = node;
        b.b = curr + 1;
        return new wv(curr, 0);
    }

    public wv addCharClass(int[] codes, int flags) {
        wv target = addNode(8);
        bu b = (bu) this.delegate;
        int index = target.a;
        i41 node = ((i41[]) b.e)[index];
        node.d = codes;

        // case folding only applies to a single code point that has a folded form
        int ignoreCase = flags & 1;
        // The ignore-case bit survives only for a single code point that q31.o maps to a different
        // value.
        if (codes.length != 1 || q31.o(codes[0]) == codes[0]) {
            ignoreCase = 0;
        }
        node.c = ignoreCase;

        target.b = index << 1;

        // && binds before ||, so type 9 covers a single unfolded code point as well as a pair with
        // equal ends, such as {65, 65}.
        if ((ignoreCase & 1) == 0 && codes.length == 1 || codes.length == 2 && codes[0] == codes[1]) {
            node.a = 9;
            return target;
        }
        // Types 10 and 11 mark the two shared tables; any other class stays type 8.
        if (codes.length == 2 && codes[0] == 0 && codes[1] == 1114111) {
            node.a = 10;
            return target;
        }
        if (codes.length == 4 && codes[0] == 0 && codes[1] == 9 && codes[2] == 11 && codes[3] == 1114111) {
            node.a = 11;
        }
        return target;
    }

    /**
     * Holds this holder's lock and then oi's lock, so the primitive set is read from a single
     * consistent state of the keyset.
     */
    public synchronized va3 getPrimitiveSet() throws GeneralSecurityException {
        oi2 oi = (oi2) this.delegate;
        va3 va;
        synchronized (oi) {
            va = va3.I((ke3) ((ge3) oi.b).c());
        }
        return va;
    }

    /**
     * Offers the click to each toolbar listener in x1.c, stopping at the first whose a.o() returns
     * true, and then to the C1 listener. With no callback it returns false.
     */
    @Override
    public boolean a(ml1 menu, MenuItem item) {
        c4 callback = ((ActionMenuView) this.delegate).T;
        if (callback != null) {
            Toolbar toolbar = (Toolbar) ((m62) callback).b;
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.x1.c).iterator();
            boolean handled;
            while (true) {
                if (!iterator.hasNext()) {
                    ou2 listener = toolbar.C1;
                    handled = listener != null ? listener.onMenuItemClick(item) : false;
                    break;
                }
                if (((it0) iterator.next()).a.o()) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int b() {
        x62 layout = (x62) this.delegate;
        // Result is the layout's o field minus C().
        return layout.o - layout.C();
    }

    @Override
    public v13 d(Class modelClass) {
        // Creates an xg1 for xg1 or any of its supertypes, and reports every other class.
        if (modelClass.isAssignableFrom(xg1.class)) {
            return new xg1((w9) this.delegate);
        }
        ErrorReporter.illegalArgument("Unknown ViewModel class");
        return null;
    }

    @Override
    public Object e() {
        f20 source = (f20) this.delegate;
        return new l70((yy0) source.c, (w9) source.d);
    }

    @Override
    public void h(Object o) {
        o4 result = (o4) o;
        ot0 manager = (ot0) this.delegate;
        // Takes the most recent pending request record. Without one, or when no fragment has that
        // id, the result is only logged as a warning.
        lt0 requester = (lt0) manager.D.pollLast();
        if (requester == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        String who = requester.a;
        int requestCode = requester.b;
        xs0 fragment = manager.c.q(who);

        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.A(requestCode, result.a, result.b);
        }
    }

    @Override
    public int u(View view) {
        y62 lp = (y62) view.getLayoutParams();
        // Bottom edge plus the inset and the margin, so a bottom of 100 with inset 8 and margin 4
        // gives 112; i subtracts the same parts from the top.
        return view.getBottom() + ((y62) view.getLayoutParams()).b.bottom + lp.bottomMargin;
    }

    @Override
    public int i(View view) {
        y62 lp = (y62) view.getLayoutParams();
        return view.getTop() - ((y62) view.getLayoutParams()).b.top - lp.topMargin;
    }

    @Override
    public View q(int index) {
        return ((x62) this.delegate).u(index);
    }

    @Override
    public int t() {
        return ((x62) this.delegate).F();
    }

    @Override
    public void r(ml1 menu) {
        kl1 listener = ((ActionMenuView) this.delegate).O;
        if (listener != null) {
            listener.r(menu);
        }
    }

    @Override
    public d50 l(AssetManager am, String path) {
        return new in0(am, path, (byte) 0);
    }

    @Override
    public go1 k(w9 factory) {
        // Kind 7 builds from an AssetManager delegate, and every other kind builds from a
        // Resources delegate.
        switch (kind) {
            case 7:
                return new kb((AssetManager) this.delegate, this, (byte) 0);
            default:
                return new kb((Resources) this.delegate, ex2.b);
        }
    }

    @Override
    public boolean n(float velocity) {
        RecyclerView rv = (RecyclerView) this.delegate;
        int vx = 0;
        int vy = 0;
        // The velocity goes to the vertical axis when E.e() is true, else to the horizontal axis
        // when E.d() is true. The int cast drops the fraction, so 0.7 becomes 0, and the method
        // returns false without calling p0.
        if (rv.E.e()) {
            vy = (int) velocity;
        } else if (rv.E.d()) {
            vx = (int) velocity;
        }

        if (vx == 0 && vy == 0) {
            return false;
        }
        rv.p0();
        return rv.J(vx, vy, 0, Integer.MAX_VALUE);
    }

    @Override
    public float v() {
        RecyclerView rv = (RecyclerView) this.delegate;
        if (rv.E.e()) {
            // Returns the negated a2 for vertical layouts, the negated Z1 for horizontal ones, and
            // 0 otherwise.
            return -rv.a2;
        } else {
            return rv.E.d() ? -rv.Z1 : 0.0F;
        }
    }

    @Override
    public void x() {
        ((RecyclerView) this.delegate).p0();
    }

    @Override
    public Cursor o(Uri uri) {
        // The uri's last path segment is used as the video id, and only thumbnails of kind 1 are
        // selected.
        String[] selectionArgs = new String[]{uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            dataColumnProjection,
            "kind = 1 AND video_id = ?",
            selectionArgs,
            null);
    }

    public boolean isFineLoggable() {
        return ((Logger) this.delegate).isLoggable(Level.FINE);
    }

    public void logSettings(int direction, fq settings) {
        // Every log method checks the FINE level first, so a message is built only when it will
        // actually be logged.
        if (this.isFineLoggable()) {
            Logger logger = (Logger) this.delegate;
            Level level = Level.FINE;
            String dir = LogUtils.directionName(direction);
            StringBuilder sb = new StringBuilder(dir);
            sb.append(" SETTINGS: ack=false settings=");

            EnumMap settingsMap = new EnumMap(wt1.class);
            for (wt1 setting : wt1.values()) {
                byte bitPos = setting.a;
                // settings.b is a bitmask; a setting appears only when the bit at its position is
                // set. For example, b=5 includes positions 0 and 2, each with its value from c.
                if ((settings.b & (1 << bitPos)) != 0) {
                    settingsMap.put(setting, Integer.valueOf(settings.c[bitPos]));
                }
            }
            sb.append(settingsMap.toString());
            logger.log(level, sb.toString());
        }
    }

    public void logData(int direction, int streamId, vl source, int byteCount, boolean endStream) {
        if (this.isFineLoggable()) {
            Logger logger = (Logger) this.delegate;
            Level level = Level.FINE;
            String dir = LogUtils.directionName(direction);
            StringBuilder sb = new StringBuilder(dir)
                .append(" DATA: streamId=")
                .append(streamId)
                .append(" endStream=")
                .append(endStream)
                .append(" length=")
                .append(byteCount)
                .append(" bytes=")
                .append(readPreview(source));
            logger.log(level, sb.toString());
        }
    }

    public void logPing(int direction, long payload) {
        if (this.isFineLoggable()) {
            Logger logger = (Logger) this.delegate;
            Level level = Level.FINE;
            String dir = LogUtils.directionName(direction);
            StringBuilder sb = new StringBuilder(dir)
                .append(" PING: ack=false bytes=")
                .append(payload);
            logger.log(level, sb.toString());
        }
    }

    public void logGoAway(int direction, int lastGoodStreamId, pj0 errorCode, fn debugData) {
        if (this.isFineLoggable()) {
            Logger logger = (Logger) this.delegate;
            Level level = Level.FINE;
            String dir = LogUtils.directionName(direction);
            StringBuilder sb = new StringBuilder(dir)
                .append(" GO_AWAY: lastStreamId=")
                .append(lastGoodStreamId)
                .append(" errorCode=")
                .append(errorCode)
                .append(" length=")
                .append(debugData.e())
                .append(" bytes=");

            // The debug bytes are copied into a new buffer so that readPreview can shorten them
            // like DATA payloads.
            vl sink = new vl();
            sink.C(debugData);
            sb.append(readPreview(sink));
            logger.log(level, sb.toString());
        }
    }

    public void logRstStream(int direction, int streamId, pj0 errorCode) {
        if (this.isFineLoggable()) {
            Logger logger = (Logger) this.delegate;
            Level level = Level.FINE;
            String dir = LogUtils.directionName(direction);
            StringBuilder sb = new StringBuilder(dir)
                .append(" RST_STREAM: streamId=")
                .append(streamId)
                .append(" errorCode=")
                .append(errorCode);
            logger.log(level, sb.toString());
        }
    }

    public void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
        if (this.isFineLoggable()) {
            Logger logger = (Logger) this.delegate;
            Level level = Level.FINE;
            String dir = LogUtils.directionName(direction);
            StringBuilder sb = new StringBuilder(dir)
                .append(" WINDOW_UPDATE: streamId=")
                .append(streamId)
                .append(" windowSizeIncrement=")
                .append(windowSizeIncrement);
            logger.log(level, sb.toString());
        }
    }

    @Override
    public e53 p(View v, e53 insets) {
        b53 windowInsetsImpl = insets.a;
        CoordinatorLayout coord = (CoordinatorLayout) this.delegate;

        // Works only when the insets differ from the stored ones. F records whether there is a top
        // inset, and with no top inset and no background the view skips drawing.
        if (!Objects.equals(coord.E, insets)) {
            coord.E = insets;
            boolean topInset = insets.d() > 0;
            coord.F = topInset;

            coord.setWillNotDraw(!topInset && coord.getBackground() == null);

            if (!windowInsetsImpl.n()) {
                int count = coord.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = coord.getChildAt(i);
                    WeakHashMap viewProperties = i13.a;
                    if (child.getFitsSystemWindows() && ((rz) child.getLayoutParams()).a != null && windowInsetsImpl.n()) {
                        break;
                    }
                }
            }
            // Requests a new layout so that children are positioned with the new insets.
            coord.requestLayout();
        }
        return insets;
    }
}
