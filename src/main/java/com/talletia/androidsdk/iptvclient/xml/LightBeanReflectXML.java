package com.talletia.androidsdk.iptvclient.xml;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Builds a request body from a bean class and a value map: an XML document whose root element
 * is named after the class and holds, in field order, one element for every field that has a
 * value in the map (keys matched without regard to case).
 */
public class LightBeanReflectXML {

	public String bean2XML(Class<?> clazz, Map<String, String> valueMap) {
		if (clazz == null) {
			return null;
		}
		String root = clazz.getSimpleName();
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append('<').append(root).append('>');
		for (Class<?> c = clazz; valueMap != null && c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
					continue;
				}
				String value = findValue(valueMap, field.getName());
				if (value != null) {
					sb.append('<').append(field.getName()).append('>').append(escape(value))
							.append("</").append(field.getName()).append('>');
				}
			}
		}
		return sb.append("</").append(root).append('>').toString();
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

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
