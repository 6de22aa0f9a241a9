/*
 * Builds the play-authorization request and provides a helper that turns a rental term and unit
 * into hours. setRequest must supply an AuthReq before getRequest, which reads it to fill a fresh
 * parameter map with requestID 4000, the program code and each optional field that is not empty.
 * resetView and showView do nothing, so this loader only produces the request.
 * translateRentalUnitToHour is static and does not use the loader's state.
 */
package com.talletia.iptvclient.android.baseclient.operation.play;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AuthReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 鉴权类
 */
public class AuthLoader extends CommonDataLoader
{
	public static final String LOG_TAG = "AuthLoader";

	/**
	 * Null until setRequest is called; getRequest reads it without a null check.
	 */
	AuthReq mreqAuth = null;

	/**
	 * 构造函数
	 * 
	 */
	public AuthLoader(List<String> listResultFields)
	{
		super(listResultFields);
	}

	public void setRequest(AuthReq request)
	{
		mreqAuth = request;
	}

	@Override
	public void resetView()
	{

	}

	@Override
	public void showView(BaseRequest arg0, BaseResponse arg1)
	{

	}

	@Override
	public BaseRequest getRequest()
	{

		BaseRequest request = new BaseRequest();
		// This new map replaces the request's own map through setRequestParamsMap, so only the
		// keys put here are sent.
		Map<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("requestID", String.valueOf(4000));
		if (!StringUtil.isEmptyString(String.valueOf(mreqAuth.getContenttype())))
		{
			mapParams.put("contenttype", String.valueOf(mreqAuth.getContenttype()));
		}
		if (!StringUtil.isEmptyString(mreqAuth.getColumncode()))
		{
			mapParams.put("columncode", mreqAuth.getColumncode());
		}
		if (!StringUtil.isEmptyString(mreqAuth.getPlaytime()))
			mapParams.put("playtime", mreqAuth.getPlaytime());
		if (!StringUtil.isEmptyString(mreqAuth.getDefinition()))
			mapParams.put("definition", mreqAuth.getDefinition());
		if (!StringUtil.isEmptyString(mreqAuth.getTerminalFlag()))
			mapParams.put("terminalflag", mreqAuth.getTerminalFlag());
		// programcode is put unconditionally, even when it is empty or null.
		mapParams.put("programcode", mreqAuth.getProgramcode());
		request.setRequestParamsMap(mapParams);

		return request;
	}

	/**
	 * 翻译付费单位，化成小时 最大99
	 * @param strRentalterm
	 * @param strRentalunit
	 * @return
	 */
	public static int translateRentalUnitToHour(String strRentalterm, String strRentalunit)
	{
		// 99 is both the cap and the fallback: it stays when the converted value exceeds 99. For
		// example, term "5" with unit "1" gives 120 hours, so the method returns 99.
		int iResult = 99;
		LogEx.d(LOG_TAG, "strRentalterm = " + strRentalterm);
		LogEx.d(LOG_TAG, "strRentalunit = " + strRentalunit);
		int iReturnValue = 0;
		if(StringUtil.isEmptyString(strRentalterm)||StringUtil.isEmptyString(strRentalunit))
		{
			// A missing term or unit returns 1 hour.
			iResult = 1;
		}
		else
		{
			int iRentalterm = 0;
			// A term or unit that fails to parse stays 0. An unparsable unit therefore falls into
			// the hour case, and an unparsable term gives 0 hours.
			try
			{
				// 交易 周期
				iRentalterm = Integer.parseInt(strRentalterm);
			}
			catch (Exception e)
			{
				LogEx.e(LOG_TAG, "parse strRentalterm error!");
			}

			LogEx.d(LOG_TAG, "iRentalterm = " + iRentalterm);
			int iRentalunit = 0;
			try
			{
				// 计价单位
				iRentalunit = Integer.parseInt(strRentalunit);
			}
			catch (Exception e)
			{
				LogEx.e(LOG_TAG, "parse strRentalunit error!");
			}
			LogEx.d(LOG_TAG, "iRentalunit = " + iRentalunit);
			switch (iRentalunit)
			{
			// 0：小时
			// 1：天
			// 2：周
			// 3：月
			// 4：半年
			// 5：年
			// 6：次
			// 7：分钟
			/**
			 * 需要考虑 单位0：小时
			 */
			case 0:
				// 化成小时
				iReturnValue = iRentalterm * 1;
				break;

			/**
			 * 需要考虑 单位1：天
			 */
			case 1:
				// 化成小时
				iReturnValue = iRentalterm * 24;
				break;

			/**
			 * 需要考虑 单位2：周
			 */
			case 2:
				// 化成小时
				iReturnValue = iRentalterm * 7 * 24;
				break;

			/**
			 * 需要考虑 单位3：月
			 */
			case 3:
				// 化成小时 取每月为30天计算
				iReturnValue = iRentalterm * 30 * 24;
				break;

			/**
			 * 需要考虑 单位4：半年
			 */
			case 4:
				// 化成小时 取每月为30天计算
				iReturnValue = iRentalterm * 6 * 30 * 24;
				break;

			/**
			 * 需要考虑 单位5：年
			 */
			case 5:
				// 化成小时 取每年为360天计算
				iReturnValue = iRentalterm * 12 * 30 * 24;
				break;

			// Unit 6 returns the term unchanged, so term 3 returns 3.
			case 6:
				iReturnValue = iRentalterm * 1;
				break;
			case 7:
				// 化成小时 60分钟一个小时
				iReturnValue = (int) (iRentalterm / 60f);
				break;

			default:
				// An unknown unit leaves iReturnValue at 0, so the method returns 0.
				LogEx.e(LOG_TAG, "invalid Rentalunit!");
				break;
			}

			// Any value up to 99, including 0, is returned as is.
			if (iReturnValue <= 99)
			{
				iResult =  iReturnValue;
			}
		}
		return iResult;
	}

}
