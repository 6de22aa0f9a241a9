package com.talletia.androidsdk.xml;

import com.talletia.androidsdk.json.JsonObjectParser;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fills a bean from an XML document whose root element stands for the bean. Child elements and
 * attributes fill the fields of the same name, matched without regard to case, with the same
 * rules as JsonObjectParser: an element with child elements fills a nested bean, repeated
 * elements fill an array or List field, text fills String and number fields.
 */
public class DomParser {
	private static final String LOG_TAG = DomParser.class.getSimpleName();

	/**
	 * The bean filled from the document, or null when it cannot be parsed.
	 */
	public static Object parse2Bean(InputStream in, Class<?> clazz) {
		if (in == null || clazz == null) {
			return null;
		}
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			return JsonObjectParser.reflectBean(toJson(root), clazz);
		} catch (Exception e) {
			LogEx.w(LOG_TAG, "cannot parse XML for " + clazz.getSimpleName() + ": " + e);
			return null;
		}
	}

	/**
	 * The element as a JSON object: attributes and leaf children as text, children with child
	 * elements or with attributes and no text as objects, repeated names as arrays.
	 */
	private static JSONObject toJson(Element element) throws JSONException {
		JSONObject json = new JSONObject();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			json.put(attribute.getNodeName(), attribute.getNodeValue());
		}
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element childElement = (Element) child;
			boolean attributesOnly = childElement.hasAttributes() && childElement.getTextContent().trim().length() == 0;
			Object value = hasChildElement(childElement) || attributesOnly ? toJson(childElement) : childElement.getTextContent();
			json.accumulate(childElement.getNodeName(), value);
		}
		return json;
	}

	private static boolean hasChildElement(Element element) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				return true;
			}
		}
		return false;
	}
}
