// Stand-in for Cloud Firestore: maps the app's beans (Customer, Message, Astrologer) to document
// fields and back, by their getters and setters (getName -> "name"). Their values are strings,
// longs, dates and enums (kept by name). A ServerTime/TimestampField date left null is filled
// with the commit time.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DataParser {

    /** Parses a bean for a merge: every field it has is written. */
    public ParsedData parseMerged(Object input) {
        ParseAccumulator accumulator = new ParseAccumulator(2, (byte) 0);
        DocumentData data = parseObject(input, accumulator.rootContext());
        Set<String> mask = new LinkedHashSet<>(data.fields.keySet());
        return new ParsedData(data, new FieldMaskSet(mask), accumulator.fieldTransforms, (byte) 0);
    }

    /** Parses a bean into document fields; its null server-time fields go to the transforms. */
    public DocumentData parseObject(Object bean, ParseAccumulator context) {
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3
                        && method.getParameterTypes().length == 0
                        && method.getDeclaringClass() != Object.class) {
                    fields.put(decapitalize(name.substring(3)), toValue(method.invoke(bean)));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("Could not read " + bean.getClass().getName(), e);
        }
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ServerTime.class)
                    || field.isAnnotationPresent(TimestampField.class)) {
                for (Map.Entry<String, Object> value : fields.entrySet()) {
                    if (value.getKey().equalsIgnoreCase(field.getName()) && value.getValue() == null) {
                        context.fieldTransforms.add(value.getKey());
                    }
                }
            }
        }
        return new DocumentData(fields);
    }

    /** A value as a field value: a date is copied, an enum kept by its name. */
    public static Object toValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }

    /** A document's fields as a bean of the class, by its setters. */
    public static <T> T toBean(Map<String, Object> data, Class<T> type) {
        try {
            T bean = type.getConstructor().newInstance();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (!name.startsWith("set") || name.length() <= 3
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                String property = decapitalize(name.substring(3));
                Class<?> target = method.getParameterTypes()[0];
                Object value = data.get(property);
                if (data.containsKey(property) && (value != null || !target.isPrimitive())) {
                    method.invoke(bean, convert(value, target));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not make a " + type.getName(), e);
        }
    }

    /** Orders field values: null, then numbers, dates, strings. */
    public static int compareValues(Object a, Object b) {
        int byKind = Integer.compare(rank(a), rank(b));
        return byKind != 0 || a == null ? byKind : ((Comparable) a).compareTo(b);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Number ? 1 : value instanceof Date ? 2 : 3;
    }

    private static Object convert(Object value, Class<?> target) {
        if (value == null) {
            return null;
        } else if (target == long.class || target == Long.class) {
            return ((Number) value).longValue();
        } else if (target == Date.class) {
            return new Date(((Date) value).getTime());
        } else if (target.isEnum()) {
            return Enum.valueOf((Class) target, (String) value);
        }
        return value;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
