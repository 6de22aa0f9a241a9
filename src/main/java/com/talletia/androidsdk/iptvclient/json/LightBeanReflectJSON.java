package com.talletia.androidsdk.iptvclient.json;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a request body from a bean class and a value map: one JSON object with a member for
 * every field of the class that has a value in the map (keys matched without regard to case).
 */
public class LightBeanReflectJSON {
	private static final String LOG_TAG = LightBeanReflectJSON.class.getSimpleName();

	public String bean2JSON(Class<?> clazz, Map<String, String> valueMap) {
		JSONObject json = new JSONObject();
		if (clazz == null || valueMap == null) {
			return json.toString();
		}
		try {
			for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
						continue;
					}
					String value = findValue(valueMap, field.getName());
					if (value != null && !json.has(field.getName())) {
						json.put(field.getName(), value);
					}
				}
			}
		} catch (JSONException e) {
			LogEx.w(LOG_TAG, "bean2JSON failed: " + e);
		}
		return json.toString();
	}

	private static String findValue(Map<String, String> valueMap, String name) {
		String value = valueMap.get(name);
		if (value == null) {
			for (Map.Entry<String, String> entry : valueMap.entrySet()) {
				if (name.equalsIgnoreCase(entry.getKey())) {
					return entry.getValue();
				}
			}
		}
		return value;
	}
}
