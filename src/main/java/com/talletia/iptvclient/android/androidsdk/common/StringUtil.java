package com.talletia.iptvclient.android.androidsdk.common;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * String helpers that treat null as empty.
 */
public class StringUtil
{
	private static final String LOG_TAG = "StringUtil";

	/**
	 * True for null or "".
	 */
	public static boolean isEmptyString(String str)
	{
		return str == null || str.length() == 0;
	}

	/**
	 * The object's text, or "" for null.
	 */
	public static String getStringFromObject(Object obj)
	{
		return obj == null ? "" : obj.toString();
	}

	public static String getStringNotNull(String str)
	{
		return str == null ? "" : str;
	}

	/**
	 * True when both are null or both hold the same text.
	 */
	public static boolean isSameString(String str1, String str2)
	{
		return str1 == null ? str2 == null : str1.equals(str2);
	}

	/**
	 * Splits on the literal separator, keeping empty pieces; null gives an empty array.
	 */
	public static String[] splitString(String str, String strSeparator)
	{
		if (str == null)
		{
			return new String[0];
		}
		if (isEmptyString(strSeparator))
		{
			return new String[] { str };
		}
		return str.split(Pattern.quote(strSeparator), -1);
	}

	/**
	 * The piece at iIndex of str split on the literal separator, or "" when there is none. For
	 * "a.jpg;;c.jpg", index 2 gives "c.jpg" and index 1 or 5 gives "".
	 */
	public static String getSplitedString(String str, String strSeparator, int iIndex)
	{
		String[] arrPieces = splitString(str, strSeparator);
		if (iIndex < 0 || iIndex >= arrPieces.length)
		{
			return "";
		}
		return arrPieces[iIndex];
	}

	/**
	 * Removes every bracketed part, ASCII or full-width round brackets, and trims the rest:
	 * "News (HD)" gives "News". Null stays null.
	 */
	public static String trimContentBetweenBrackets(String str)
	{
		if (str == null)
		{
			return null;
		}
		return str.replaceAll("[(\uFF08][^()\uFF08\uFF09]*[)\uFF09]", "").trim();
	}

	/**
	 * The text with every occurrence of the keyword, matched without regard to case, in the
	 * given colour.
	 */
	public static SpannableString setTextColor(String strText, String strKeyword, int iColor)
	{
		SpannableString spannable = new SpannableString(getStringNotNull(strText));
		if (isEmptyString(strText) || isEmptyString(strKeyword))
		{
			return spannable;
		}
		Matcher matcher = Pattern.compile(Pattern.quote(strKeyword), Pattern.CASE_INSENSITIVE).matcher(strText);
		while (matcher.find())
		{
			spannable.setSpan(new ForegroundColorSpan(iColor), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * Decodes the buffer's remaining bytes without moving its position, so the buffer can still
	 * be read afterwards.
	 */
	public static String getString(ByteBuffer buffer, String strCharset)
	{
		if (buffer == null)
		{
			return "";
		}
		try
		{
			return Charset.forName(strCharset).decode(buffer.duplicate()).toString();
		}
		catch (RuntimeException e)
		{
			LogEx.w(LOG_TAG, "getString failed: " + e);
			return "";
		}
	}
}
