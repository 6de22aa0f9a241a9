/*
 * Turns the ad server's XML answer into an AdVodPlayRsp in one pass of a pull parser. A start tag
 * for an ad item creates the matching bean, appends it to the response's list right away, and
 * keeps it as the open item until its end tag. Each text event goes by the name of the last start
 * tag to the setter helper for the open item, or to the root totals when no item is open. Numeric
 * fields go through toInt, and any parser exception discards everything gathered so far.
 */
package com.talletia.iptvclient.android.baseclient.operation.play;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdCornerPic;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdPausePic;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdVod;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdVodPlayRsp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

/**
 * Parses the ad server's answer to an ad query (3509-3515) into an AdVodPlayRsp. Element names
 * follow the bean properties and are matched case-insensitively:
 * <pre>
 * &lt;AdVodPlayRsp&gt;
 *   &lt;AdVodBTotalContentLength&gt;30&lt;/AdVodBTotalContentLength&gt;
 *   &lt;AdVodETotalContentLength&gt;0&lt;/AdVodETotalContentLength&gt;
 *   &lt;AdVod&gt;&lt;ContentCode/&gt;&lt;OrderCode/&gt;&lt;Position&gt;0 opening, 1 closing&lt;/Position&gt;
 *     &lt;PlayNum/&gt;&lt;BonusFlag/&gt;&lt;Bonus/&gt;&lt;ContentLength&gt;seconds&lt;/ContentLength&gt;&lt;Url/&gt;&lt;/AdVod&gt;
 *   &lt;AdPausePic&gt;&lt;BigPicURL/&gt;&lt;MidPicURL/&gt;&lt;SmallPicURL/&gt;&lt;/AdPausePic&gt;
 *   &lt;AdCornerPic&gt;&lt;Url/&gt;&lt;Position/&gt;&lt;Duration/&gt;&lt;/AdCornerPic&gt;
 * &lt;/AdVodPlayRsp&gt;
 * </pre>
 * Items may sit directly under the root or inside any wrapping list element. An AdVod's Url is
 * usually empty: the player asks for it by ContentCode (3512).
 */
public class AdVodPlayRspXMLParser {

	private static final String TAG = "AdVodPlayRspXMLParser";

	/**
	 * @return the ads, or null when the text is not well-formed XML
	 */
	public AdVodPlayRsp parseXML(String xml) {
		// A null input gives the same null result as malformed XML.
		if (xml == null) {
			return null;
		}
		AdVodPlayRsp rsp = new AdVodPlayRsp();
		// These hold the ad item whose element is open; each is set at its start tag and cleared
		// at its end tag.
		AdVod adVod = null;
		AdPausePic pausePic = null;
		AdCornerPic cornerPic = null;
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new StringReader(xml.trim()));
			// Holds the name of the last start tag, so each text event is tied to the element it
			// sits in.
			String tag = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
					if ("AdVod".equalsIgnoreCase(tag)) {
						adVod = new AdVod();
						rsp.getAdVodList().add(adVod);
					} else if ("AdPausePic".equalsIgnoreCase(tag)) {
						pausePic = new AdPausePic();
						rsp.getAdPausePicList().add(pausePic);
					} else if ("AdCornerPic".equalsIgnoreCase(tag)) {
						cornerPic = new AdCornerPic();
						rsp.getAdCornerPicList().add(cornerPic);
					}
				} else if (event == XmlPullParser.END_TAG) {
					String name = parser.getName();
					if ("AdVod".equalsIgnoreCase(name)) {
						adVod = null;
					} else if ("AdPausePic".equalsIgnoreCase(name)) {
						pausePic = null;
					} else if ("AdCornerPic".equalsIgnoreCase(name)) {
						cornerPic = null;
					}
					// Clearing the name at every end tag means the whitespace between two closing
					// or sibling tags is never written into a field.
					tag = null;
				} else if (event == XmlPullParser.TEXT && tag != null) {
					// An empty element such as <Url/> raises no text event, so that field keeps
					// its bean default.
					String text = parser.getText().trim();
					// The checks run in this order, so an open AdVod wins over an open picture.
					// The root totals are read only when no item is open. Position therefore
					// becomes an int for an AdVod but stays a string for an AdCornerPic.
					if (adVod != null) {
						setAdVod(adVod, tag, text);
					} else if (pausePic != null) {
						setPausePic(pausePic, tag, text);
					} else if (cornerPic != null) {
						setCornerPic(cornerPic, tag, text);
					} else if ("AdVodBTotalContentLength".equalsIgnoreCase(tag)) {
						rsp.setAdVodBTotalContentLength(toInt(text));
					} else if ("AdVodETotalContentLength".equalsIgnoreCase(tag)) {
						rsp.setAdVodETotalContentLength(toInt(text));
					}
				}
			}
		} catch (Exception e) {
			// The partly filled response is dropped, so callers get either a complete parse or
			// null.
			LogEx.w(TAG, "parse ad xml failed: " + e.getMessage());
			return null;
		}
		return rsp;
	}

	private static void setAdVod(AdVod ad, String tag, String text) {
		if ("Url".equalsIgnoreCase(tag)) {
			ad.setUrl(text);
		} else if ("ContentCode".equalsIgnoreCase(tag)) {
			ad.setContentCode(text);
		} else if ("OrderCode".equalsIgnoreCase(tag)) {
			ad.setOrderCode(text);
		} else if ("Position".equalsIgnoreCase(tag)) {
			ad.setPosition(toInt(text));
		} else if ("PlayNum".equalsIgnoreCase(tag)) {
			ad.setPlayNum(toInt(text));
		} else if ("BonusFlag".equalsIgnoreCase(tag)) {
			ad.setBonusFlag(toInt(text));
		} else if ("Bonus".equalsIgnoreCase(tag)) {
			ad.setBonus(toInt(text));
		} else if ("ContentLength".equalsIgnoreCase(tag)) {
			ad.setContentLength(toInt(text));
		}
	}

	private static void setPausePic(AdPausePic pic, String tag, String text) {
		if ("BigPicURL".equalsIgnoreCase(tag)) {
			pic.setBigPicURL(text);
		} else if ("MidPicURL".equalsIgnoreCase(tag)) {
			pic.setMidPicURL(text);
		} else if ("SmallPicURL".equalsIgnoreCase(tag)) {
			pic.setSmallPicURL(text);
		}
	}

	private static void setCornerPic(AdCornerPic pic, String tag, String text) {
		if ("Url".equalsIgnoreCase(tag)) {
			pic.setUrl(text);
		} else if ("Position".equalsIgnoreCase(tag)) {
			pic.setPosition(text);
		} else if ("Duration".equalsIgnoreCase(tag)) {
			pic.setDuration(text);
		}
	}

	private static int toInt(String text) {
		try {
			// Text is already trimmed by the caller: "30" gives 30. "", "3.5" or an overflowing
			// number gives 0 and logs a warning.
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			LogEx.w(TAG, "not a number: " + text);
			return 0;
		}
	}
}
