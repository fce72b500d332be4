/*
 * Builds two static maps from class names to serialization handlers once, at class load:
 * serializers holds handler objects, and lazySerializers holds handler classes. Keys are
 * Class.getName() strings, so each boxed type and its primitive are registered separately, as with
 * java.lang.Integer and int. A temporary Class-keyed table is sorted into the two maps by the type
 * of each value.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public abstract class ClassSerializerRegistry extends BaseMessage implements Serializable {
    public static final int INIT_MARKER;
    public static final HashMap lazySerializers = new HashMap();
    public static final HashMap serializers = new HashMap();

    /**
     * Passes 0 to the BaseMessage constructor; because it is protected, only subclasses create
     * instances.
     */
    protected ClassSerializerRegistry() {
        super(0);
    }

    static {
        INIT_MARKER = 0;

        // A later put with an equal name replaces the earlier handler; each new NumberSerializer()
        // here is a distinct instance, while named constants such as NumberSerializer.BYTE are
        // shared between the boxed and primitive keys.
        serializers.put(String.class.getName(), new DefaultSerializer());
        serializers.put(StringBuffer.class.getName(), Serializer.TEXT);
        serializers.put(StringBuilder.class.getName(), Serializer.TEXT);
        serializers.put(Character.class.getName(), Serializer.TEXT);
        serializers.put(Character.TYPE.getName(), Serializer.TEXT);
        serializers.put(Integer.class.getName(), new NumberSerializer());
        serializers.put(Integer.TYPE.getName(), new NumberSerializer());
        serializers.put(Long.class.getName(), new NumberSerializer());
        serializers.put(Long.TYPE.getName(), new NumberSerializer());
        serializers.put(Byte.class.getName(), NumberSerializer.BYTE);
        serializers.put(Byte.TYPE.getName(), NumberSerializer.BYTE);
        serializers.put(Short.class.getName(), NumberSerializer.SHORT);
        serializers.put(Short.TYPE.getName(), NumberSerializer.SHORT);
        serializers.put(Double.class.getName(), new NumberSerializer());
        serializers.put(Double.TYPE.getName(), new NumberSerializer());
        serializers.put(Float.class.getName(), NumberSerializer.FLOAT);
        serializers.put(Float.TYPE.getName(), NumberSerializer.FLOAT);
        serializers.put(Boolean.TYPE.getName(), new DefaultSerializer());
        serializers.put(Boolean.class.getName(), new DefaultSerializer());
        serializers.put(BigInteger.class.getName(), new DefaultSerializer());
        serializers.put(BigDecimal.class.getName(), new DefaultSerializer());
        serializers.put(Calendar.class.getName(), DateSerializer.CALENDAR);
        serializers.put(Date.class.getName(), DateSerializer.DATE);
        // Local and keyed by Class objects rather than names; only the loop below reads it, and it
        // is not kept after initialization.
        HashMap jdkSerializers = new HashMap();

        jdkSerializers.put(URL.class, new Serializer());
        jdkSerializers.put(URI.class, new Serializer());
        jdkSerializers.put(Currency.class, new Serializer());
        jdkSerializers.put(UUID.class, new DefaultSerializer());
        jdkSerializers.put(Pattern.class, new Serializer());
        jdkSerializers.put(Locale.class, new Serializer());
        jdkSerializers.put(AtomicBoolean.class, AtomicBooleanAdapter.class);
        jdkSerializers.put(AtomicInteger.class, AtomicIntegerAdapter.class);
        jdkSerializers.put(AtomicLong.class, AtomicLongAdapter.class);
        jdkSerializers.put(File.class, NumberSerializer.class);
        jdkSerializers.put(Class.class, DateSerializer.class);
        // Void is registered under both java.lang.Void and the primitive name void, and both keys
        // share the NONE handler.
        jdkSerializers.put(Void.class, Serializer.NONE);
        jdkSerializers.put(Void.TYPE, Serializer.NONE);
        Iterator entries = jdkSerializers.entrySet().iterator();

        // Instances go to the eager map, classes to the lazily created one.
        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            Object value = entry.getValue();
            // Any value that is not a CustomSerializer must be a Class, or the cast throws during
            // static initialization and the class fails to load.
            if(value instanceof CustomSerializer) {
                serializers.put(((Class)entry.getKey()).getName(), (CustomSerializer)value);
            } else {
                lazySerializers.put(((Class)entry.getKey()).getName(), (Class)value);
            }
        }

        // Added after the loop, so it goes to lazySerializers however the loop sorts the other
        // values.
        lazySerializers.put(FlushableCloseable.class.getName(), ProxyHandler.class);
    }
}
