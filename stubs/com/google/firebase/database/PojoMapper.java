/*
 * Stand-in for the Firebase Realtime Database client: maps values to and from the tree's plain form the way
 * Firebase does. A class is written through its public getters (getX/isX) and public fields, and read back
 * through a no-argument constructor and its setters (setX) or fields; numbers become Long or Double, enums
 * their names, lists children "0", "1", ..., and ServerValue.TIMESTAMP the time of the write.
 */
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class PojoMapper {

    private PojoMapper() {
    }

    // ---- writing: any value to the plain form ----

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // Firebase refuses to write Character values and asks for Strings; this stub writes them
        // as one-character strings.
        if (value instanceof Character) return value.toString();
        if (value instanceof Number) {
            if (!(value instanceof Double || value instanceof Float)) return ((Number) value).longValue();
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : d;
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> map = new TreeMap<>(MemoryTree.KEY_ORDER);
        if (value instanceof Map) {
            Map<?, ?> source = (Map<?, ?>) value;
            if (source.size() == 1 && "timestamp".equals(source.get(".sv"))) return System.currentTimeMillis();
            // Keys of any type are written through String.valueOf here, whereas Firebase accepts
            // only maps whose keys are Strings.
            for (Map.Entry<?, ?> e : source.entrySet()) putPlain(map, String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object element : (Collection<?>) value) putPlain(map, String.valueOf(i++), element);
        } else if (value.getClass().isArray()) {
            // Arrays are written as indexed children here, whereas Firebase refuses to write
            // arrays and asks for Lists instead.
            for (int i = 0; i < Array.getLength(value); i++) putPlain(map, String.valueOf(i), Array.get(value, i));
        } else {
            try {
                for (Map.Entry<String, Method> e : bean(value.getClass()).getters.entrySet())
                    putPlain(map, e.getKey(), e.getValue().invoke(value));
                for (Field f : value.getClass().getFields())
                    if (mapped(f) && !map.containsKey(f.getName())) putPlain(map, f.getName(), f.get(value));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new DatabaseException("Failed to read a property of " + value.getClass().getName(), e);
            }
        }
        // A class with no properties at all is written as null here, where Firebase throws because
        // it finds nothing to serialize.
        return map.isEmpty() ? null : map;
    }

    private static void putPlain(Map<String, Object> map, String key, Object value) {
        Object plain = toPlain(value);
        if (plain != null) map.put(key, plain);
    }

    // ---- reading: the plain form to Java values ----

    /** Maps become HashMaps, or ArrayLists when their keys are the indexes of a mostly filled array. */
    static Object toJava(Object plain) {
        if (!(plain instanceof Map)) return plain;
        Map<String, Object> map = (Map<String, Object>) plain;
        int max = -1;
        for (String key : map.keySet()) {
            if (!key.matches("0|[1-9]\\d{0,8}")) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, Integer.parseInt(key));
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toJava(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toJava(e.getValue()));
        return out;
    }

    static Object convert(Object plain, Type type) {
        Class<?> raw = raw(type);
        if (plain == null) return null;
        if (raw == Object.class) return toJava(plain);
        if (raw == String.class || raw == Boolean.class || raw == boolean.class) {
            if (raw == String.class ? plain instanceof String : plain instanceof Boolean) return plain;
            throw mismatch(plain, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) return number(plain, raw);
        if (raw.isEnum()) {
            if (plain instanceof String)
                for (Object constant : raw.getEnumConstants())
                    if (((Enum<?>) constant).name().equals(plain)) return constant;
            throw mismatch(plain, raw);
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Collection<Object> out = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
            if (!(plain instanceof Map)) throw mismatch(plain, raw);
            for (Object element : ((Map<?, ?>) plain).values()) out.add(convert(element, argument(type, 0)));
            return out;
        }
        if (!(plain instanceof Map)) throw mismatch(plain, raw);
        Map<String, Object> map = (Map<String, Object>) plain;
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), convert(e.getValue(), argument(type, 1)));
            return out;
        }
        return toBean(map, raw);
    }

    private static Object toBean(Map<String, Object> map, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.", e);
        }
        Bean b = bean(type);
        try {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Method setter = b.setters.get(e.getKey());
                Field field = b.fields.get(e.getKey());
                // A key that has neither a setter nor a field is skipped silently here, whereas
                // Firebase logs a warning unless the class is marked to ignore extra properties.
                if (setter != null) setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                else if (field != null) field.set(bean, convert(e.getValue(), field.getGenericType()));
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new DatabaseException("Failed to set a property of " + type.getName(), e);
        }
        return bean;
    }

    private static Object number(Object plain, Class<?> type) {
        if (!(plain instanceof Number)) throw mismatch(plain, type);
        Number n = (Number) plain;
        // A value outside the 32-bit range is truncated by intValue here, whereas Firebase throws
        // when the number does not fit an int.
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == Number.class) return n;
        throw mismatch(plain, type);
    }

    private static DatabaseException mismatch(Object plain, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + type.getName());
    }

    private static Class<?> raw(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return raw(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) return raw(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type argument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    // ---- the properties of a class ----

    private static final Map<Class<?>, Bean> beans = new HashMap<>();

    private static final class Bean {
        final Map<String, Method> getters = new TreeMap<>();
        final Map<String, Method> setters = new HashMap<>();
        final Map<String, Field> fields = new HashMap<>();
    }

    private static synchronized Bean bean(Class<?> type) {
        Bean b = beans.get(type);
        if (b != null) return b;
        b = new Bean();
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class))
                continue;
            String name = m.getName();
            if (m.getParameterCount() == 0 && m.getReturnType() != void.class) {
                if (name.startsWith("get") && name.length() > 3) b.getters.put(property(name.substring(3)), m);
                else if (name.startsWith("is") && name.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class))
                    b.getters.put(property(name.substring(2)), m);
            } else if (m.getParameterCount() == 1 && name.startsWith("set") && name.length() > 3) {
                b.setters.put(property(name.substring(3)), m);
            }
        }
        // Declared fields of any visibility are collected, so reading can set private fields here,
        // whereas Firebase maps only public fields.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (mapped(f) && !b.fields.containsKey(f.getName())) {
                    f.setAccessible(true);
                    b.fields.put(f.getName(), f);
                }
        beans.put(type, b);
        return b;
    }

    private static boolean mapped(Field f) {
        int modifiers = f.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !f.isSynthetic() && !f.isAnnotationPresent(Exclude.class);
    }

    /** getUserUid -> userUid, getURL -> url */
    private static String property(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }
}
