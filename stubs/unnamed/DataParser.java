// Stand-in for Cloud Firestore: maps beans to document fields and back. A bean's fields are its
// getters (getName -> "name") and public fields; on reading, its setters and public fields are
// filled and other fields are ignored. Numbers are kept as long or double, dates as Date, enums by
// name. A ServerTime/TimestampField date left null is filled with the commit time.
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataParser {

    /** Parses a bean or map for a merge: every field it has is written. */
    public ParsedData parseMerged(Object input) {
        ParseAccumulator accumulator = new ParseAccumulator(2, (byte) 0);
        DocumentData data = parseObject(input, accumulator.rootContext());
        Set<String> mask = new LinkedHashSet<>(data.fields.keySet());
        return new ParsedData(data, new FieldMaskSet(mask), accumulator.fieldTransforms, (byte) 0);
    }

    /** Parses a bean or map into document fields. */
    public DocumentData parseObject(Object input, ParseAccumulator context) {
        Object value = toValue(input, context.fieldTransforms);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Data must be a map or a bean, not " + input);
        }
        return new DocumentData((Map<String, Object>) value);
    }

    /** A value as a field value; the bean's null server-time fields are added to serverTimes. */
    public static Object toValue(Object value, List serverTimes) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        } else if (value instanceof Float) {
            return ((Float) value).doubleValue();
        } else if (value instanceof Character) {
            return value.toString();
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue(), null));
            }
            return map;
        } else if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toValue(item, null));
            }
            return list;
        } else if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(toValue(Array.get(value, i), null));
            }
            return list;
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                String property = getterProperty(method);
                if (property != null) {
                    fields.put(property, toValue(method.invoke(value), null));
                }
            }
            for (Field field : value.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !fields.containsKey(field.getName())) {
                    fields.put(field.getName(), toValue(field.get(value), null));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("Could not read " + value.getClass().getName(), e);
        }
        if (serverTimes != null) {
            for (String name : serverTimeNames(value.getClass())) {
                for (Map.Entry<String, Object> field : fields.entrySet()) {
                    if (field.getKey().equalsIgnoreCase(name) && field.getValue() == null) {
                        serverTimes.add(field.getKey());
                    }
                }
            }
        }
        return fields;
    }

    /** A document's fields as a bean of the class, which needs a no-argument constructor. */
    public static <T> T toBean(Map<String, Object> data, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
            Set<String> filled = new HashSet<>();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 1
                        || !name.startsWith("set") || name.length() <= 3) {
                    continue;
                }
                String property = decapitalize(name.substring(3));
                if (!data.containsKey(property) || filled.contains(property)) {
                    continue;
                }
                Object value = convert(data.get(property), method.getGenericParameterTypes()[0]);
                if (value != null || !method.getParameterTypes()[0].isPrimitive()) {
                    method.invoke(bean, value);
                }
                filled.add(property);
            }
            for (Field field : type.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
                        || !data.containsKey(field.getName()) || filled.contains(field.getName())) {
                    continue;
                }
                Object value = convert(data.get(field.getName()), field.getGenericType());
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(bean, value);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not make a " + type.getName(), e);
        }
        return bean;
    }

    /** Orders field values: null, booleans, numbers, dates, strings, lists, maps. */
    public static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        } else if (a instanceof Long && b instanceof Long) {
            return ((Long) a).compareTo((Long) b);
        } else if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        } else if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return a == null ? 0 : a.toString().compareTo(b.toString());
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof Date) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        } else if (value instanceof List) {
            return 5;
        }
        return 6;
    }

    private static Object convert(Object value, Type type) {
        Class<?> target = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : Object.class;
        if (value == null || target == Object.class) {
            return value;
        } else if (target == String.class) {
            return value.toString();
        } else if (target == long.class || target == Long.class) {
            return ((Number) value).longValue();
        } else if (target == int.class || target == Integer.class) {
            return ((Number) value).intValue();
        } else if (target == double.class || target == Double.class) {
            return ((Number) value).doubleValue();
        } else if (target == float.class || target == Float.class) {
            return ((Number) value).floatValue();
        } else if (target == short.class || target == Short.class) {
            return ((Number) value).shortValue();
        } else if (target == byte.class || target == Byte.class) {
            return ((Number) value).byteValue();
        } else if (target == boolean.class || target == Boolean.class) {
            return (Boolean) value;
        } else if (Date.class.isAssignableFrom(target)) {
            return value instanceof Date ? new Date(((Date) value).getTime())
                    : new Date(((Number) value).longValue());
        } else if (target.isEnum()) {
            return Enum.valueOf((Class) target, value.toString());
        } else if (Collection.class.isAssignableFrom(target) && value instanceof List) {
            Type item = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            Collection<Object> list = Set.class.isAssignableFrom(target)
                    ? new LinkedHashSet<>() : new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(element, item));
            }
            return list;
        } else if (Map.class.isAssignableFrom(target) && value instanceof Map) {
            Type item = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), convert(entry.getValue(), item));
            }
            return map;
        } else if (value instanceof Map) {
            return toBean((Map<String, Object>) value, target);
        } else if (target.isInstance(value)) {
            return value;
        }
        throw new IllegalArgumentException("Can't convert " + value.getClass().getName()
                + " to " + target.getName());
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2 && (method.getReturnType() == boolean.class
                || method.getReturnType() == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static List<String> serverTimeNames(Class<?> type) {
        List<String> names = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(ServerTime.class)
                        || field.isAnnotationPresent(TimestampField.class)) {
                    names.add(field.getName());
                }
            }
        }
        for (Method method : type.getMethods()) {
            String property = getterProperty(method);
            if (property != null && (method.isAnnotationPresent(ServerTime.class)
                    || method.isAnnotationPresent(TimestampField.class))) {
                names.add(property);
            }
        }
        return names;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
