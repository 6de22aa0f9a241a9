package com.talletia.androidsdk.json;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a bean from JSON by name: each field (the class's own and its superclasses') takes the
 * value of the key with the same name, matched without regard to case. Scalars become String or
 * number/boolean fields, objects become nested beans, arrays become array or List fields (a
 * single value fills a one-element array or list). Keys without a field are ignored.
 */
public class JsonObjectParser {
	private static final String LOG_TAG = JsonObjectParser.class.getSimpleName();

	/**
	 * The bean filled from the JSON object text, or null when the text is not a JSON object or
	 * the class cannot be made.
	 */
	public static Object reflectBean(String json, Class<?> clazz) {
		if (json == null || clazz == null) {
			return null;
		}
		try {
			return reflectBean(new JSONObject(json), clazz);
		} catch (JSONException e) {
			LogEx.w(LOG_TAG, "not a JSON object for " + clazz.getSimpleName() + ": " + e.getMessage());
			return null;
		}
	}

	/**
	 * The bean filled from the JSON object, or null when the class cannot be made.
	 */
	public static Object reflectBean(JSONObject json, Class<?> clazz) {
		Object bean;
		try {
			bean = clazz.newInstance();
		} catch (InstantiationException e) {
			LogEx.w(LOG_TAG, "cannot make " + clazz.getName() + ": " + e);
			return null;
		} catch (IllegalAccessException e) {
			LogEx.w(LOG_TAG, "cannot make " + clazz.getName() + ": " + e);
			return null;
		}

		Map<String, String> keys = new HashMap<String, String>();
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			String key = it.next();
			keys.put(key.toLowerCase(), key);
		}

		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
					continue;
				}
				String key = keys.get(field.getName().toLowerCase());
				if (key == null) {
					continue;
				}
				Object value = convert(json.opt(key), field.getType(), field.getGenericType());
				if (value == null && field.getType().isPrimitive()) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(bean, value);
				} catch (IllegalAccessException e) {
					LogEx.w(LOG_TAG, "cannot set " + field + ": " + e);
				}
			}
		}
		return bean;
	}

	/**
	 * The JSON value as the given type, or null when it does not fit.
	 */
	private static Object convert(Object value, Class<?> type, Type genericType) {
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		if (type == String.class || type == Object.class) {
			return value.toString();
		}
		if (type.isArray()) {
			List<Object> items = toList(value, type.getComponentType(), type.getComponentType());
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) != null || !type.getComponentType().isPrimitive()) {
					Array.set(array, i, items.get(i));
				}
			}
			return array;
		}
		if (List.class.isAssignableFrom(type) || type == java.util.Collection.class) {
			Type itemType = String.class;
			if (genericType instanceof ParameterizedType) {
				itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			}
			Class<?> itemClass = itemType instanceof Class ? (Class<?>) itemType
					: itemType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) itemType).getRawType()
					: String.class;
			return toList(value, itemClass, itemType);
		}
		if (value instanceof JSONObject) {
			return reflectBean((JSONObject) value, type);
		}
		if (value instanceof JSONArray) {
			return null;
		}
		String text = value.toString().trim();
		try {
			if (type == int.class || type == Integer.class) {
				return Integer.valueOf(text);
			} else if (type == long.class || type == Long.class) {
				return Long.valueOf(text);
			} else if (type == short.class || type == Short.class) {
				return Short.valueOf(text);
			} else if (type == double.class || type == Double.class) {
				return Double.valueOf(text);
			} else if (type == float.class || type == Float.class) {
				return Float.valueOf(text);
			} else if (type == boolean.class || type == Boolean.class) {
				return Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
			}
		} catch (NumberFormatException e) {
			LogEx.w(LOG_TAG, "\"" + text + "\" is not a " + type.getSimpleName());
		}
		return null;
	}

	private static List<Object> toList(Object value, Class<?> itemClass, Type itemType) {
		List<Object> items = new ArrayList<Object>();
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			for (int i = 0; i < array.length(); i++) {
				items.add(convert(array.opt(i), itemClass, itemType));
			}
		} else {
			items.add(convert(value, itemClass, itemType));
		}
		return items;
	}
}
