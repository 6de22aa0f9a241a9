/*
 * Loads request definitions from an XML stream into a static table keyed by request ID and serves
 * lookups from it. init turns each ClientRequest element into a DataSourceInterfaceDefineObj whose
 * request and response maps pair each parameter's tag name with its alias and source attributes,
 * and getDSDefineObj reads that table. The table is shared process-wide and init adds to it
 * without clearing, so init must run before lookups, and a later call can replace entries that
 * have the same ID.
 */
package com.talletia.iptvclient.android.androidsdk.operation.datasource;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataSourceInterfaceDefiner
{
	public static class DataSourceInterfaceDefineObj
	{
		private String mstrRequestID;
		/**
		 * Keyed by the parameter element's tag name, so a tag repeated within the same section
		 * keeps only the last one.
		 */
		private Map<String, DataSourceParaDefineObj> mlistRequestParams;
		private Map<String, DataSourceParaDefineObj> mlistResponseParams;
		
		public DataSourceInterfaceDefineObj()
		{
			mlistRequestParams = new HashMap<String, DataSourceParaDefineObj>();
			mlistResponseParams = new HashMap<String, DataSourceParaDefineObj>();
		}

		public String getMstrRequestID()
		{
			return mstrRequestID;
		}

		public Map<String, DataSourceParaDefineObj> getMlistRequestParams()
		{
			return mlistRequestParams;
		}

		public Map<String, DataSourceParaDefineObj> getMlistResponseParams()
		{
			return mlistResponseParams;
		}
	};
	
	public static class DataSourceParaDefineObj
	{
		private String alias;
		private String source;
		
		public DataSourceParaDefineObj(String alias, String source)
		{
			this.alias = alias;
			this.source = source;
		}

		public String getAlias()
		{
			return alias;
		}

		public String getSource()
		{
			return source;
		}
	};
	
	private static Map<String, DataSourceInterfaceDefineObj> mlistDataSourceInterfaces = new HashMap<String, DataSourceInterfaceDefineObj>();

	public static void init(InputStream in)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 禁止解析外部实体
			try
			{
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (ParserConfigurationException pce)
			{
				// 解析器不支持这些特性时继续使用默认配置
			}
			// Entity references are kept as reference nodes instead of being replaced by their
			// content.
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// A malformed document throws here, before any entry is added, and the catch below
			// handles it.
			Document document = builder.parse(in);
			Element rootElement = document.getDocumentElement();
			NodeList dataList = rootElement.getElementsByTagName("ClientRequest");
			for (int i = 0; i < dataList.getLength(); i++)
			{
				DataSourceInterfaceDefineObj dsInterfaceDefineObj = new DataSourceInterfaceDefineObj();
				Element e = (Element) dataList.item(i);
				dsInterfaceDefineObj.mstrRequestID = e.getAttribute("requestID");
				// The object goes into the table before its maps are filled, and the filling below
				// still shows through the stored reference. A missing requestID attribute yields
				// an empty-string key, and a repeated ID replaces the earlier entry.
				mlistDataSourceInterfaces.put(dsInterfaceDefineObj.mstrRequestID, dsInterfaceDefineObj);
				NodeList requestNode = e.getElementsByTagName("request");
				if(requestNode.getLength() > 0)
				{
					// Only the first request element found under this ClientRequest is read, and
					// only its direct element children; text and comment nodes are skipped.
					for (int k = 0; k < requestNode.item(0).getChildNodes().getLength(); k++)
					{
						Node node = requestNode.item(0).getChildNodes().item(k);
						if(node.getNodeType() == Node.ELEMENT_NODE)
						{
							Element requestParaElement = (Element) node;
							dsInterfaceDefineObj.mlistRequestParams.put(requestParaElement.getTagName(), new DataSourceParaDefineObj(requestParaElement.getAttribute("alias"), requestParaElement.getAttribute("source")));
						}
					}
				}
				NodeList responseNode = e.getElementsByTagName("response");
				if(responseNode.getLength() > 0)
				{
					for (int k = 0; k < responseNode.item(0).getChildNodes().getLength(); k++)
					{
						Node node = responseNode.item(0).getChildNodes().item(k);
						if(node.getNodeType() == Node.ELEMENT_NODE)
						{
							Element requestParaElement = (Element) node;
							dsInterfaceDefineObj.mlistResponseParams.put(requestParaElement.getTagName(), new DataSourceParaDefineObj(requestParaElement.getAttribute("alias"), requestParaElement.getAttribute("source")));
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure is only logged, so callers get no signal, and lookups return null for
			// IDs that were never loaded.
			LogEx.w("DataSourceInterfaceDefiner", e.getMessage());
		}
	}
	
	public static DataSourceInterfaceDefineObj getDSDefineObj(String requestId)
	{
		// Returns null for an ID not in the table, including when init was never called or failed.
		return mlistDataSourceInterfaces.get(requestId);
	}
}
