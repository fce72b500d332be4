/*
 * Client for the Google sign-in service binder. The constructor copies the given
 * GoogleSignInOptions into a wy0 builder, or starts one empty, adds every scope from settings.b,
 * adjusts the scope set and then builds the final options. b wraps the service binder, and m and n
 * give its descriptor and start action.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class cb3 extends cy0 {
    public final GoogleSignInOptions signInOptions;

    public cb3(Context context, Looper looper, i8 settings, GoogleSignInOptions googleSignInOptions, q93 connectionCallbacks, q93 connectionFailedListener) {
        super(context, looper, 91, settings, connectionCallbacks, connectionFailedListener);
        wy0 builder;
        // settings.b must be a non-null Set of Scope, since isEmpty is called on it without a
        // check.
        Set requiredScopes = (Set) settings.b;
        if (googleSignInOptions != null) {
            builder = new wy0();
            builder.a = new HashSet();
            builder.h = new HashMap();
            builder.a = new HashSet(googleSignInOptions.b);
            builder.b = googleSignInOptions.e;
            builder.c = googleSignInOptions.f;
            builder.d = googleSignInOptions.d;
            builder.e = googleSignInOptions.n;
            builder.f = googleSignInOptions.c;
            builder.g = googleSignInOptions.x;
            // GoogleSignInOptions.f turns the extension list y into the map form the builder
            // holds.
            builder.h = GoogleSignInOptions.f(googleSignInOptions.y);
            builder.i = googleSignInOptions.A;
        } else {
            builder = new wy0();
            builder.a = new HashSet();
            builder.h = new HashMap();
        }
        // This overwrites the i value copied from the given options, so ya3.a() always decides it.
        builder.i = ya3.a();
        if (!requiredScopes.isEmpty()) {
            for (Scope scope : (Set<Scope>) requiredScopes) {
                // The array is always empty, so addAll adds nothing and each pass only adds one
                // required scope.
                Scope[] extraScopes = new Scope[0];
                HashSet builderScopes = builder.a;
                builderScopes.add(scope);
                builderScopes.addAll(Arrays.asList(extraScopes));
            }
        }
        HashSet scopes = builder.a;
        // When E is present, D is dropped from the set.
        if (scopes.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // C is added only when d is set and either f is null or at least one scope is already
        // present.
        if (builder.d && (builder.f == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.C);
        }
        // Passing a new ArrayList means later changes to the builder's set do not reach the
        // options.
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), builder.f, builder.d, builder.b, builder.c, builder.e, builder.g, builder.h, builder.i);
    }

    @Override
    public final IInterface b(IBinder iBinder) {
        // A null binder gives a null interface instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // In the same process queryLocalInterface can return the service object itself, which is
        // used directly; otherwise the binder is wrapped in a new lb3 proxy.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (localInterface instanceof lb3) {
            return (lb3) localInterface;
        }
        return new lb3(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", (byte) 2);
    }

    @Override
    public final int i() {
        return 12451000;
    }

    @Override
    public final String m() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String n() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
