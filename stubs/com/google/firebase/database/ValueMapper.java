// Part of the Firebase Realtime Database stand-in (the real SDK's class mapping, much reduced).
// Turns values into the stored form and back. A bean is stored as a map from property name to
// value, by its public getX()/isX() methods; it is read back through its public setX methods
// whose name gives a stored property. Names are those of the methods with the leading capitals
// made small (getUserPar1 -> userPar1), so a property whose getter and setter are named
// differently is written but not read back.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

class ValueMapper {

	private ValueMapper() {
	}

	static Object toStored(Object value) {
		if (value == null || value instanceof String || value instanceof Boolean
				|| value instanceof Long || value instanceof Double) {
			return value;
		}
		if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return ((Number) value).longValue();
		}
		if (value instanceof Float) {
			return ((Float) value).doubleValue();
		}
		Map<String, Object> map = new TreeMap<String, Object>();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				Object stored = toStored(entry.getValue());
				if (stored != null) {
					map.put(String.valueOf(entry.getKey()), stored);
				}
			}
		} else {
			for (Method method : value.getClass().getMethods()) {
				String property = getterProperty(method);
				if (property != null) {
					Object stored = toStored(invoke(method, value));
					if (stored != null) {
						map.put(property, stored);
					}
				}
			}
		}
		return map.isEmpty() ? null : map;
	}

	@SuppressWarnings("unchecked")
	static <T> T fromStored(Object value, Class<T> type) {
		if (value == null) {
			return null;
		}
		if (type == Object.class || type.isInstance(value)) {
			return (T) value;
		}
		if (type == Integer.class || type == int.class) {
			return (T) Integer.valueOf(((Number) value).intValue());
		}
		if (type == Long.class || type == long.class) {
			return (T) Long.valueOf(((Number) value).longValue());
		}
		if (type == Double.class || type == double.class) {
			return (T) Double.valueOf(((Number) value).doubleValue());
		}
		if (type == Float.class || type == float.class) {
			return (T) Float.valueOf(((Number) value).floatValue());
		}
		if (type == Short.class || type == short.class) {
			return (T) Short.valueOf(((Number) value).shortValue());
		}
		if (type == Byte.class || type == byte.class) {
			return (T) Byte.valueOf(((Number) value).byteValue());
		}
		if (type == Boolean.class || type == boolean.class) {
			return (T) value;
		}
		if (!(value instanceof Map)) {
			throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
		}
		Map<?, ?> map = (Map<?, ?>) value;
		T bean;
		try {
			bean = type.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("Class " + type.getName() + " has no usable no-argument constructor", e);
		}
		for (Method method : type.getMethods()) {
			String name = method.getName();
			if (name.length() > 3 && name.startsWith("set") && method.getParameterTypes().length == 1
					&& !Modifier.isStatic(method.getModifiers())) {
				String property = propertyName(name.substring(3));
				if (map.containsKey(property)) {
					invoke(method, bean, fromStored(map.get(property), method.getParameterTypes()[0]));
				}
			}
		}
		return bean;
	}

	private static String getterProperty(Method method) {
		String name = method.getName();
		if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
				|| method.getDeclaringClass() == Object.class) {
			return null;
		}
		if (name.length() > 3 && name.startsWith("get")) {
			return propertyName(name.substring(3));
		}
		if (name.length() > 2 && name.startsWith("is")
				&& (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
			return propertyName(name.substring(2));
		}
		return null;
	}

	private static String propertyName(String name) {
		char[] chars = name.toCharArray();
		for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
			chars[i] = Character.toLowerCase(chars[i]);
		}
		return new String(chars);
	}

	private static Object invoke(Method method, Object target, Object... args) {
		try {
			return method.invoke(target, args);
		} catch (Exception e) {
			throw new IllegalArgumentException("Could not call " + method.getName(), e);
		}
	}
}
