/*
 * Describes an RPC method by a full name, split at its last '/' into serviceName, together with a
 * type and request and response marshallers, and turns protobuf messages to and from streams. Kind
 * 0 uses vn1 and s22 and kind 3 uses rh4 and nt4, and kind decides how the untyped fields are
 * cast. Kind 2 instead holds an my0, a client and a c7 key and hands ox commands to it.
 * parseResponse and parseRequest first return a message already held by a matching stream, then
 * read small, fully available streams into a per-thread buffer, and only then parse.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReferenceArray;

import bramevik.prophet.astrology.english.MainMenu;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.Gender;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

/**
 * Library-only remainder of the merged MethodDescriptor (the app's role, kind 1, the account
 * menu, is in src/main/java/unnamed/MethodDescriptor.java). Not built.
 */
public final class MethodDescriptor implements hi {
    // Selects which of the merged roles this instance plays.
    public final byte            kind;
    /**
     * Set by every constructor: rh4 for kind 3, vn1 for kind 0, the cy0 client for kind 2.
     */
    public final Object          type;
    public boolean               sampledToLocalTracing;
    /**
     * A String name for kinds 0 and 3; for kind 2 it holds the c7 key that dispatchCancel looks
     * up.
     */
    public final Object          fullMethodName;
    /**
     * The response marshaller for kinds 0 and 3; for kind 2 it holds the my0 whose j and m are
     * used by dispatchCancel and a.
     */
    public Object                responseMarshaller;
    /**
     * Everything before the last '/' of fullMethodName, or null when the name has none; always
     * null for kind 2.
     */
    public Object                serviceName;
    /**
     * Request marshaller for kinds 0 and 3, null for kind 2.
     */
    public Object                requestMarshaller;

    public MethodDescriptor(rh4 type, String fullMethodName, nt4 requestMarshaller, nt4 responseMarshaller, boolean sampledToLocalTracing) {
        this.kind = (byte) 3;
        new AtomicReferenceArray<>(2);
        // Each argument that is an object passes through ox0.t with its name before it is stored.
        ox0.t(type, "type");
        this.type = type;
        ox0.t(fullMethodName, "fullMethodName");
        this.fullMethodName = fullMethodName;
        // lastIndexOf(47) finds the last '/': a/b/M gives service a/b, M alone gives null, and a
        // trailing '/' gives everything before it.
        int lastIndexOf = fullMethodName.lastIndexOf(47);
        this.serviceName = lastIndexOf == -1 ? null : fullMethodName.substring(0, lastIndexOf);
        ox0.t(requestMarshaller, "requestMarshaller");
        this.requestMarshaller = requestMarshaller;
        ox0.t(responseMarshaller, "responseMarshaller");
        this.responseMarshaller = responseMarshaller;
        this.sampledToLocalTracing = sampledToLocalTracing;
    }

    /**
     * Same steps as the kind 3 constructor, for vn1 and s22, recording kind 0.
     */
    public MethodDescriptor(vn1 type, String fullMethodName, s22 requestMarshaller, s22 responseMarshaller, boolean sampledToLocalTracing) {
        this.kind = (byte) 0;
        new AtomicReferenceArray<>(2);
        ox0.t(type, "type");
        this.type = type;
        ox0.t(fullMethodName, "fullMethodName");
        this.fullMethodName = fullMethodName;
        int lastIndexOf = fullMethodName.lastIndexOf(47);
        this.serviceName = lastIndexOf == -1 ? null : fullMethodName.substring(0, lastIndexOf);
        ox0.t(requestMarshaller, "requestMarshaller");
        this.requestMarshaller = requestMarshaller;
        ox0.t(responseMarshaller, "responseMarshaller");
        this.responseMarshaller = responseMarshaller;
        this.sampledToLocalTracing = sampledToLocalTracing;
    }

    /**
     * Kind 2 takes no name or marshallers: serviceName and requestMarshaller stay null and
     * sampledToLocalTracing is false.
     */
    public MethodDescriptor(my0 apiManager, cy0 client, c7 apiKey) {
        this.kind = (byte) 2;
        this.responseMarshaller = apiManager;
        this.serviceName = null;
        this.requestMarshaller = null;
        this.sampledToLocalTracing = false;
        this.type = client;
        this.fullMethodName = apiKey;
    }

    /**
     * Joins service and method with '/', so the constructors' split recovers the service: a.B and
     * Get give a.B/Get. The service name is checked before anything is appended.
     */
    public static String generateFullMethodName(String fullServiceName, String methodName) {
        ox0.t(fullServiceName, "fullServiceName");
        StringBuilder methodName2 = new StringBuilder(fullServiceName).append((String)"/");
        ox0.t(methodName, "methodName");
        return methodName2.append((String)methodName).toString();
    }

    /**
     * Same result as generateFullMethodName, but the builder is sized to both lengths plus one, so
     * it never grows; a.B and Get need exactly 7 characters.
     */
    public static String buildFullMethodName(String fullServiceName, String methodName) {
        ox0.t(fullServiceName, "fullServiceName");
        ox0.t(methodName, "methodName");
        int serviceLength = fullServiceName.length();
        int methodLength = methodName.length();
        return new StringBuilder(serviceLength + 1 + methodLength).append(fullServiceName).append('/').append(methodName).toString();
    }

    public static qh4 createEmpty() {
        // Both a and b are cleared explicitly after construction.
        qh4 builder = new qh4(0);
        builder.a = null;
        builder.b = null;
        return builder;
    }

    /**
     * Expects kind 0, whose responseMarshaller is an s22. An r22 whose b is this marshaller's a
     * returns its held message without parsing. A ca1 with 1 to 4194304 bytes available is read
     * whole into a buffer, an empty ca1 yields marshaller.b, and any other stream is parsed
     * directly through an xt.
     */
    public unnamed.e1 parseResponse(InputStream inputStream) {
        s22 marshaller = (s22)this.responseMarshaller;
        if (inputStream instanceof r22) {
            r22 casted = (r22)inputStream;
            if (casted.b == marshaller.a) {
                try {
                    ew0 message = casted.a;
                    // A null held message throws and is caught at once, so the method falls
                    // through to parsing the stream itself.
                    if (message == null) {
                        throw new IllegalStateException("message not available");
                    }
                    return message;
                } catch (IllegalStateException ignored) {}
            }
        }

        zt stream = null;
        try {
            if (inputStream instanceof ca1) {
                int available = inputStream.available();
                // 4194304 is 4 × 1024 × 1024 bytes; larger streams skip the buffer.
                if (available > 0 && available <= 4194304) {
                    // Reuse a per-thread buffer for messages that are fully available.
                    ThreadLocal threadLocal = s22.c;
                    Reference reference = (Reference)threadLocal.get();
                    byte[] buffer;
                    // The cached buffer is reused while it is still reachable and holds at least
                    // available bytes; otherwise a new buffer of exactly that size is cached
                    // behind a WeakReference, so it can be collected.
                    if (reference == null || (buffer = (byte[])reference.get()) == null || buffer.length < available) {
                        buffer = new byte[available];
                        threadLocal.set(new WeakReference<>(buffer));
                    }
                    int remaining;
                    int bytesRead;
                    // Reads until all available bytes are in or read returns -1; a shortfall, such
                    // as 60 read of 100, throws size inaccurate: 100 != 60.
                    for(remaining = available; remaining > 0; remaining -= bytesRead) {
                        bytesRead = inputStream.read(buffer, available - remaining, remaining);
                        if (bytesRead == -1) {
                            break;
                        }
                    }

                    if (remaining != 0) {
                        throw new RuntimeException("size inaccurate: " + available + " != " + (available - remaining));
                    }

                    stream = zt.f(buffer, 0, available, false);
                } else if (available == 0) {
                    return marshaller.b;
                }
            }
        } catch (IOException e3) {
            // An IOException goes to xn0.l, and the method returns null.
            xn0.l(e3);
            return null;
        }

        if (stream == null) {
            stream = new xt(inputStream);
        }

        stream.d = Integer.MAX_VALUE;

        try {
            tw1 prototype = marshaller.a;
            sl0 extensionRegistry = t22.a;
            // Parses with t22.a as registry; a result failing ew0.j(parsed, true) is thrown as
            // k61, then a(0) is called on the stream, and any k61 from these steps becomes an mm2
            // built from hm2.m with Invalid protobuf byte sequence and the cause.
            ew0 parsed = ew0.o(((cw0)prototype).a, stream, extensionRegistry);
            if (!ew0.j(parsed, true)) {
                throw new k61(new bx2().getMessage());
            }
            stream.a(0);
            return parsed;
        } catch (k61 e4) {
            hm2 status = hm2.m.g("Invalid protobuf byte sequence").f(e4);
            throw new mm2(status);
        }
    }

    @Override
    public String toString() {
        // Only kinds 0 and 3 print descriptor fields, each casting type and marshallers to its own
        // types; idempotent and safe are always false and schemaDescriptor null, while kind 2
        // falls back to Object.toString.
        byte kind = this.kind;
        Object type = this.type;
        Object fullMethodName = this.fullMethodName;
        switch (kind) {
            case 0:
                bk helper = i04.J(this);
                helper.e((String)fullMethodName, "fullMethodName");
                helper.e((vn1)type, "type");
                helper.d("idempotent", false);
                helper.d("safe", false);
                helper.d("sampledToLocalTracing", this.sampledToLocalTracing);
                helper.e((s22)this.requestMarshaller, "requestMarshaller");
                helper.e((s22)this.responseMarshaller, "responseMarshaller");
                helper.e(null, "schemaDescriptor");
                helper.b = true;
                return helper.toString();
            case 3:
                bk helper3 = i04.J(this);
                helper3.e((String)fullMethodName, "fullMethodName");
                helper3.e((rh4)type, "type");
                helper3.d("idempotent", false);
                helper3.d("safe", false);
                helper3.d("sampledToLocalTracing", this.sampledToLocalTracing);
                helper3.e((nt4)this.requestMarshaller, "requestMarshaller");
                helper3.e((nt4)this.responseMarshaller, "responseMarshaller");
                helper3.e(null, "schemaDescriptor");
                helper3.b = true;
                return helper3.toString();
            default:
                return super.toString();
        }

    }

    /**
     * Only wraps the message with the request marshaller's a into an mt4; parseRequest returns
     * such a wrapper's message directly when its b is the response marshaller's a.
     */
    public mt4 serialize(Object obj) {
        nt4 marshaller = (nt4)this.requestMarshaller;
        unnamed.p94 message = (unnamed.p94)obj;
        ka4 parser = marshaller.a;
        return new mt4(message, parser);
    }

    /**
     * Mirrors parseResponse for kind 3: a matching mt4 returns its held message, a jg4 with 1 to
     * 4194304 bytes available goes through the nt4.c buffer into dr2.e, an empty jg4 returns
     * marshaller.b, and other streams are read through a z94.
     */
    public unnamed.p94 parseRequest(InputStream inputStream) {
        nt4 marshaller = (nt4)this.responseMarshaller;
        if (inputStream instanceof mt4) {
            mt4 msg = (mt4)inputStream;
            if (msg.b == marshaller.a) {
                try {
                    unnamed.p94 message = msg.a;
                    if (message == null) {
                        throw new IllegalStateException("message not available");
                    }
                    return message;
                } catch (IllegalStateException ignored) {
                }
            }

        }

        unnamed.p94 res = null;
        dr2 stream = null;
        try {
            if (inputStream instanceof jg4) {
                int bytesAvailable = inputStream.available();
                if (bytesAvailable > 0 && bytesAvailable <= 4194304) {
                    // Reuse a per-thread buffer for messages that are fully available.
                    ThreadLocal threadLocal = nt4.c;
                    Reference reference = (Reference)threadLocal.get();
                    byte[] buffer;
                    if (reference == null || (buffer = (byte[])reference.get()) == null || buffer.length < bytesAvailable) {
                        buffer = new byte[bytesAvailable];
                        threadLocal.set(new WeakReference<>(buffer));
                    }

                    int remaining;
                    int bytesRead;
                    for(remaining = bytesAvailable; remaining > 0; remaining -= bytesRead) {
                        bytesRead = inputStream.read(buffer, bytesAvailable - remaining, remaining);
                        if (bytesRead == -1) {
                            break;
                        }
                    }

                    // The builder capacity is both number lengths plus 21, the length of the fixed
                    // text; the message matches parseResponse's, such as size inaccurate: 100 !=
                    // 60.
                    if (remaining != 0) {
                        int read = bytesAvailable - remaining;
                        throw new RuntimeException(new StringBuilder(String.valueOf(bytesAvailable).length() + 21 + String.valueOf(read).length()).append("size inaccurate: ").append(bytesAvailable).append(" != ").append(read).toString());
                    }

                    stream = dr2.e(bytesAvailable, buffer);
                } else if (bytesAvailable == 0) {
                    res = marshaller.b;
                    return res;
                }

            }
        } catch (IOException e) {
            // res is still null here, so an IOException also returns null after xn0.l.
            xn0.l(e);
            return res;
        }

        if (stream == null) {
            stream = new z94(inputStream);
        }

        try {
            // Parses with ot4.a, then calls i(0) on the stream; a bb4 from either becomes a vi4
            // with status si4.l, described as Invalid protobuf byte sequence, with the cause
            // attached.
            unnamed.p94 proto = marshaller.a.a(stream, ot4.a);

            try {
                stream.i(0);
                return proto;
            } catch (bb4 e) {
                throw e;
            }
        } catch (bb4 e) {
            si4 status = si4.l.e("Invalid protobuf byte sequence").d(e);
            throw new vi4(status);
        }
    }

    /**
     * For kind 2: looks up apiKey through my0.j and passes the command to the q93 found there;
     * with no entry the command is dropped.
     */
    public void dispatchCancel(ox command) {
        Object viewRootClient = this.responseMarshaller;
        c7 apiKey = (c7)this.fullMethodName;
        q93 handler = (q93)((my0)viewRootClient).j.get(apiKey);
        if (handler != null) {
            handler.n(command);
        }
    }

    @Override
    public void a(ox command) {
        d92 task = new d92((byte)10, this, command, false);
        ((my0)this.responseMarshaller).m.post(task);
    }
}
