/*
 * Feeds one ad-server answer through AdVodPlayRspXMLParser and checks the fields the player reads
 * from the result. The XML holds two totals, a list of two ads, one set of pause pictures and one
 * corner picture; the second ad is written in lower-case tags, and the first has an empty Url.
 */
package com.talletia.iptvclient.android.baseclient.operation.play;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdCornerPic;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdPausePic;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdVod;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdVodPlayRsp;

/** The ad server's answer, as BasePlayerMgr reads it: totals, opening/closing ads, pause and corner pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdVodPlayRspXMLParserTest {
	@Test
	public void answerFillsTheFieldsThePlayerReads() {
		// The second ad uses lower-case element names and has no PlayNum or Url, so the size and
		// AD002 checks below pass only if the parser accepts those names as well.
		AdVodPlayRsp rsp = new AdVodPlayRspXMLParser().parseXML("<?xml version=\"1.0\"?>\n<AdVodPlayRsp>"
				+ "<AdVodBTotalContentLength>15</AdVodBTotalContentLength><AdVodETotalContentLength>20</AdVodETotalContentLength>"
				+ "<AdVodList><AdVod><ContentCode>AD001</ContentCode><Position>0</Position><PlayNum>1</PlayNum>"
				+ "<ContentLength>15</ContentLength><Url></Url></AdVod>"
				+ "<advod><contentcode>AD002</contentcode><position>1</position><contentlength>20</contentlength></advod></AdVodList>"
				+ "<AdPausePic><BigPicURL>http://h/big.png</BigPicURL><MidPicURL>http://h/mid.png</MidPicURL>"
				+ "<SmallPicURL>http://h/small.png</SmallPicURL></AdPausePic>"
				+ "<AdCornerPic><Url>http://h/corner.png</Url><Position>1</Position><Duration>10</Duration></AdCornerPic>"
				+ "</AdVodPlayRsp>");
		assertEquals(15, rsp.getAdVodBTotalContentLength());
		assertEquals(20, rsp.getAdVodETotalContentLength());
		// A size of two shows that the lower-case advod element was read as an ad too.
		assertEquals(2, rsp.getAdVodList().size());
		AdVod opening = rsp.getAdVodList().get(0);
		assertEquals("AD001", opening.getContentCode());
		assertEquals(0, opening.getPosition());
		assertEquals(15, opening.getContentLength());
		assertEquals(1, opening.getPlayNum());
		AdVod closing = rsp.getAdVodList().get(1);
		assertEquals("AD002", closing.getContentCode());
		assertEquals(1, closing.getPosition());
		// The pause and corner pictures come back as lists even though the answer holds one of
		// each, so element 0 is read.
		AdPausePic pause = rsp.getAdPausePicList().get(0);
		assertEquals("http://h/small.png", pause.getSmallPicURL());
		assertEquals("http://h/big.png", pause.getBigPicURL());
		AdCornerPic corner = rsp.getAdCornerPicList().get(0);
		assertEquals("http://h/corner.png", corner.getUrl());
		// Corner position and duration are returned as strings, unlike the numeric fields of
		// AdVod.
		assertEquals("1", corner.getPosition());
		assertEquals("10", corner.getDuration());
	}
}
