/*
 * Gathers many unrelated roles behind one class. Each constructor fixes kind and builds or wraps a
 * payload, and each method casts payload to the type its role needs, sometimes switching on kind
 * first. Roles include menu callbacks that look up a panel, ContentInfo.Builder delegation, view
 * inset callbacks for an app bar, a bottom sheet dialog and another view, a string interner over a
 * map, product list validation, a name/value formatter, and a shared instance built from the
 * application context. Calling a method meant for another role fails with ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.CipherInputStream;

import org.json.JSONException;

import bramevik.prophet.astrology.english.AstrologyApplication;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.RasiTurnActivity2;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerListView;

/**
 * Library-only remainder of the merged TaggedHolder (the app's roles, kinds 11, 15, 27 and the
 * customer popup menu callback, are in src/main/java/unnamed/TaggedHolder.java). Not built.
 */
public final class TaggedHolder implements eu1, am1, mk1, zy, qf2, ho1, v33, kl1, u33 {

    /**
     * Set once by getInstance and reused afterwards. It is built from the application context, so
     * it does not keep the caller's context.
     */
    public static TaggedHolder sInstance;

    /**
     * Fallback factory for the kind-based constructor, used when the optional descriptor factory
     * cannot be loaded.
     */
    public static final zv0 sDefaults = new zv0((byte) 1);

    // Selects which role this holder plays and how the payload is interpreted
    public final byte kind;
    public Object payload;

    private void onMenuIgnored(ml1 menu) {
    }

    private void onMenuDiscarded(ml1 menu) {
    }

    /**
     * The class monitor guards the check and the creation, so concurrent first calls still produce
     * one instance. Later calls return that instance whatever context they pass.
     */
    public static TaggedHolder getInstance(Context context) {
        Class<TaggedHolder> lock = TaggedHolder.class;
        synchronized (lock) {
            Context applicationContext = context.getApplicationContext();

            TaggedHolder sInstance;
            synchronized (lock) {
                sInstance = TaggedHolder.sInstance;

                if (sInstance == null) {
                    sInstance = new TaggedHolder(applicationContext);
                    TaggedHolder.sInstance = sInstance;
                }
            }

            return sInstance;
        }
    }

    /**
     * Only kind 23 handles menu selections. It forwards them to the navigation view's A field, and
     * reports them as handled only when that field is non-null. Every other kind returns false.
     */
    @Override
    public boolean a(ml1 menu, MenuItem item) {
        boolean handled = false;
        switch(this.kind) {
            case 23: {
                NavigationView navigationView = (NavigationView)this.payload;
                wq1 listener = navigationView.A;
                if (listener != null) {
                    listener.d(item);
                    handled = true;
                }
                return handled;
            }
        }
        return false;
    }

    @Override
    public void b(Uri uri) {
        k9.m((ContentInfo.Builder)this.payload, uri);
    }

    /**
     * The payload must be a ContentInfo.Builder. The Uri, flags and extras setters pass that same
     * builder to k9 helpers, so they share one builder until build is called.
     */
    @Override
    public cz build() {
        return new cz(new lb4(((ContentInfo.Builder)this.payload).build()));
    }


    @Override
    public void d(int flags) {
        k9.l((ContentInfo.Builder)this.payload, flags);
    }

    /**
     * Returns the canonical object equal to value. An existing entry with a non-null key returns
     * that key. Otherwise value is offered with putIfAbsent and returned when nothing was there.
     * If putIfAbsent finds a mapping after the lookup missed, for example because another caller
     * inserted first, the loop looks again instead of returning value.
     */
    public Object intern(String value) {
        vi1 map = (vi1) this.payload;

        Object key;
        while (true) {
            hi1 entry;
            if (value == null) {
                entry = null;
            } else {
                int hash = map.a(value);
                entry = map.b(hash).b(hash, value);
            }

            // A null key means the entry exists but no longer refers to a key, so it is treated as
            // absent and a new insert is attempted.
            if (entry != null) {
                key = entry.getKey();
                if (key != null) {
                    break;
                }
            }

            ei1 previous = (ei1)map.putIfAbsent(value, ei1.VALUE);
            if (previous == null) {
                return value;
            }
        }

        return key;
    }

    /**
     * A closing submenu is resolved to its root menu. The panel that owns the root gets p with the
     * root and then s with true. A closing root menu passes allMenusAreClosing through to s
     * instead.
     */
    @Override
    public void f(ml1 menu, boolean allMenusAreClosing) {
        f8 delegate = (f8) this.payload;
        ml1 rootMenu = menu.k();
        boolean isSubMenu;
        if (rootMenu != menu) {
            isSubMenu = true;
        } else {
            isSubMenu = false;
        }

        if (isSubMenu) {
            menu = rootMenu;
        }

        // A null x1 is treated as zero panels, so nothing is closed.
        e8[] panels = delegate.x1;
        int panelCount;
        if (panels != null) {
            panelCount = panels.length;
        } else {
            panelCount = 0;
        }

        // Linear search: the first non-null panel whose h field is the menu wins. No match leaves
        // panel null and the method does nothing.
        int index = 0;

        e8 panel;
        while(true) {
            if (index >= panelCount) {
                panel = null;
                break;
            }

            panel = panels[index];
            if (panel != null && panel.h == menu) {
                break;
            }

            ++index;
        }

        if (panel != null) {
            if (isSubMenu) {
                delegate.p(panel.a, panel, rootMenu);
                delegate.s(panel, true);
            } else {
                delegate.s(panel, allMenusAreClosing);
            }
        }

    }


    public void refresh() {
        ((zs0)this.payload).E.P();
    }

    /**
     * Kinds 12 and 19 wrap the payload their constructor created. Any other kind expects a
     * Resources payload and passes along factory.s(Uri.class, AssetFileDescriptor.class).
     */
    @Override
    public go1 k(w9 factory) {
        switch(this.kind) {
            case 12:
                return new im((h01)this.payload, (byte) 1);
            case 19:
                return new j11((lb4)this.payload);
            default:
                return new kb((Resources)this.payload, factory.s(Uri.class, AssetFileDescriptor.class));
        }
    }


    public void setError(Exception exception) {
        ma0 future = (ma0)this.payload;
        n1 failure = new n1(exception);
        if (s1.f.j(future, null, failure)) {
            s1.e(future);
        }
    }

    /**
     * Types equal to play_pass_subs are left out of the check, so they may sit beside one other
     * type. Example: subs, subs, play_pass_subs gives a set of size 1 and is accepted, while subs
     * with inapp gives 2 and fails. An empty list fails before any check, and payload is replaced
     * only on the passing branch.
     */
    public void setProducts(ArrayList products) {
        if (!products.isEmpty()) {
            HashSet productTypes = new HashSet();
            Iterator iterator = products.iterator();

            while(iterator.hasNext()) {
                j42 product = (j42)iterator.next();
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }

            if (productTypes.size() > 1) {
                ErrorReporter.fail("All products should be of the same product type.");
            } else {
                this.payload = eg4.j(products);
            }
        } else {
            ErrorReporter.fail("Product list cannot be empty.");
        }
    }

    @Override
    public e53 p(View view, e53 insets) {
        switch(this.kind) {
            case 2:
                AppBarLayout appBar = (AppBarLayout)this.payload;
                e53 appliedInsets;
                // Insets are kept only when the app bar fits system windows; otherwise null is
                // stored.
                if (appBar.getFitsSystemWindows()) {
                    appliedInsets = insets;
                } else {
                    appliedInsets = null;
                }

                // Redraw and relayout happen only when the kept value changes. The bar draws
                // itself only when P is set and the top inset is above zero.
                if (!Objects.equals(appBar.n, appliedInsets)) {
                    appBar.n = appliedInsets;
                    boolean shouldDraw = false;
                    if (appBar.P != null) {
                        int topInset = appBar.getTopInset();
                        float topInsetValue = (float) topInset;
                        if (topInsetValue > 0 ) {
                            shouldDraw = true;
                        }
                    }

                    appBar.setWillNotDraw(!shouldDraw);
                    appBar.requestLayout();
                }

                return insets;
            case 5:
                zi target = (zi)this.payload;
                target.m = insets.a();
                target.n = insets.b();
                target.o = insets.c();
                target.e();
                return insets;
            // Every kind other than 2 and 5 treats payload as a bottom sheet dialog. The old
            // callback is removed from the behavior's Y1 list before a new one is built for the
            // current insets and window. The contains check keeps it from being registered twice.
            default:
                nl dialog = (nl)this.payload;
                ml previousCallback = dialog.D;
                if (previousCallback != null) {
                    dialog.f.Y1.remove(previousCallback);
                }

                dialog.D = new ml(dialog.y, insets);
                dialog.D.e(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.f;
                ml callback = dialog.D;
                ArrayList callbacks = behavior.Y1;
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }

                return insets;
        }
    }


    /**
     * The storage's own lock is held as well as this object's monitor, so other users of that lock
     * cannot interleave with the clear. edit().clear() removes every stored key.
     */
    public synchronized void clearCache() {
        vm2 storage = (vm2)this.payload;
        ReentrantLock lock = storage.a;
        lock.lock();

        try {
            storage.b.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        k9.n((ContentInfo.Builder)this.payload, extras);
    }

    /**
     * Only a root menu notifies the window callback, and only while W is true and M1 is false. The
     * result is true in every case.
     */
    @Override
    public boolean z(ml1 menu) {
        f8 delegate = (f8) this.payload;
        if (menu == menu.k() && delegate.W) {
            Window.Callback callback = delegate.C.getCallback();
            if (callback != null && !delegate.M1) {
                // 108 is the support action bar feature id
                callback.onMenuOpened(108, menu);
            }
        }

        return true;
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 18:
                // Payload holds alternating names and values
                StringBuilder builder = new StringBuilder();
                String[] namesAndValues = (String[])this.payload;
                // Integer division drops an unpaired trailing name. Example: {"A","1","B","2"}
                // yields "A: 1\nB: 2\n", and {"A","1","B"} yields only "A: 1\n".
                int pairCount = namesAndValues.length / 2;

                for(int pair = 0; pair < pairCount; ++pair) {
                    String missing = null;
                    int index = pair * 2;
                    String part;
                    if (index >= 0 && index < namesAndValues.length) {
                        part = namesAndValues[index];
                    } else {
                        part = null;
                    }

                    builder.append(part);
                    builder.append(": ");
                    part = missing;
                    if (++index >= 0) {
                        part = missing;
                        if (index < namesAndValues.length) {
                            part = namesAndValues[index];
                        }
                    }

                    builder.append(part);
                    builder.append("\n");
                }

                return builder.toString();
            default:
                return super.toString();
        }
    }

    public TaggedHolder(byte kind) {
        this.kind = kind;
        // Kinds 12, 19 and 21 create their payloads here, and kind 26 leaves payload null. Every
        // other kind builds an xh1 whose factories are zv0.b first and then the loaded or fallback
        // factory.
        switch (kind) {
            case 12:
                this.payload = new h01((byte) 13);
                return;
            case 19:
                this.payload = new lb4((byte) 25);
                return;
            case 21:
                // Access-ordered map
                this.payload = new LinkedHashMap<>(0, 0.75F, true);
                return;
            case 26:
                return;
            default:
                {
                    x22 sharedInstance = x22.c;
                    om1 descriptorFactory;
                    try {
                        // Optional factory; falls back to the default one when the class is absent
                        descriptorFactory = (om1) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        // Catching Exception covers the class being absent, the method missing and
                        // a failing invocation alike.
                        descriptorFactory = sDefaults;
                    }
                    om1[] factories = {zv0.b, descriptorFactory};
                    xh1 composite = new xh1();
                    composite.a = factories;
                    Charset charset = b51.a;
                    this.payload = composite;
                    return;
                }
        }
    }

    public TaggedHolder(CipherInputStream stream) {
        this.kind = 7;
        // The fixed identifier fw1.o0.a is validated before the stream is wrapped with a
        // 32768-byte buffer.
        String oid = fw1.o0.a;
        // Checks for a dotted numeric object identifier such as "1.2.3"
        boolean valid;
        // The text must start with 0, 1 or 2 followed by a dot. The rest is scanned from the end
        // down to index 2: each dot must follow at least one digit, and the last segment seen must
        // hold a digit. Example: "1.2.3" and "1.2" pass. "1.2." fails on its final dot, and "1..3"
        // fails because the segment after the first dot is empty.
        if (oid.length() >= 3 && oid.charAt(1) == '.') {
            char first = oid.charAt(0);
            if (first >= '0' && first <= '2') {
                int index = oid.length() - 1;
                boolean digitSeen = false;

                while(true) {
                    if (index < 2) {
                        valid = digitSeen;
                        break;
                    }

                    char current = oid.charAt(index);
                    if ('0' <= current && current <= '9') {
                        digitSeen = true;
                    } else {
                        if (current != '.' || !digitSeen) {
                            valid = false;
                            break;
                        }

                        digitSeen = false;
                    }

                    --index;
                }
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }

        if (!valid) {
            ErrorReporter.fail(ArrayUtils.concat("string ", oid, " not an OID"));
            throw null;
        }

        this.payload = new sn(new BufferedInputStream(stream, 32768));
    }

    public TaggedHolder(a01 builder) {
        this.kind = 18;
        ArrayList namesAndValues = builder.a;
        // toArray copies the list, so later changes to the builder do not reach this holder.
        this.payload = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }


    public TaggedHolder(TextView view) {
        this.kind = 14;
        this.payload = new vh0(view);
    }

    public TaggedHolder(m50 source) {
        this.kind = 17;
        // The source map is copied before being wrapped, so changes to source.a afterwards do not
        // show here and callers cannot modify it.
        this.payload = Collections.unmodifiableMap(new HashMap(source.a));
    }

    public TaggedHolder(Context context) {
        this.kind = 0;
        this.payload = vm2.a(context);
        ((vm2)this.payload).b();
        // A missing or empty account key skips the options lookup. The options key is derived by
        // vm2.f from "googleSignInOptions" and the account key.
        String accountKey = ((vm2)this.payload).e("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountKey)) {
            String options = ((vm2)this.payload).e(vm2.f("googleSignInOptions", accountKey));
            if (options != null) {

                try {
                    // A JSONException from the stored options is caught, so construction still
                    // completes.
                    GoogleSignInOptions.e(options);
                } catch (JSONException e) {
                    // Unparseable stored options are ignored
                }

            }
        }
    }

    public TaggedHolder(ClipData clip, int source) {
        this.kind = 10;
        this.payload = k9.g(clip, source);
    }

    public TaggedHolder(AstrologyApplication application) {
        this.kind = 4;

        String[] first = w9.x;
        String[] second = w9.y;
        // zj.D is created at most once under the zj class lock with a re-check inside. Every
        // holder of this kind wraps that same zj.
        if (zj.D == null) {
            synchronized (zj.class) {
                if (zj.D == null) {
                    zj.D = new zj(application, first, second);
                }
            }
        }

        zj instance = zj.D;
        this.payload = new w9(instance);
    }

    public TaggedHolder(pq0 mapMaker) {
        this.kind = 20;
        mj0 equality = mj0.y;
        p73 current = (p73) mapMaker.c;
        // ox0.y is given the condition that no key equivalence was set yet, before mapMaker's
        // equivalence becomes mj0.y.
        ox0.y(current, "key equivalence was already set to %s", current == null);
        mapMaker.c = equality;
        int mapConstant = vi1.A;
        mi1 keyStrength = (li1) mapMaker.b;
        ki1 strong = mi1.STRONG;
        vi1 map;
        // An unset key strength counts as STRONG and uses h01.d. WEAK uses er2.d, and any other
        // strength goes to ErrorReporter.failUnexpected.
        if ((keyStrength != null ? keyStrength : strong) == strong) {
            map = new vi1(mapMaker, h01.d);
        } else {
            if ((keyStrength == null ? strong : keyStrength) != mi1.WEAK) {
                ErrorReporter.failUnexpected();
                throw null;
            }
            map = new vi1(mapMaker, er2.d);
        }
        this.payload = map;
    }
}
