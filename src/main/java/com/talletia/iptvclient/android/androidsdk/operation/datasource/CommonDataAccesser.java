/*
 * Chooses one concrete ICommonDataAccesser when built and forwards every interface call to it
 * unchanged, so callers keep one type whatever transport serves a request. The choice is made once
 * in the constructor from the request configuration looked up by request code, and the delegate
 * never changes after that.
 */
package com.talletia.iptvclient.android.androidsdk.operation.datasource;

import android.os.Handler;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;

import java.util.List;
import java.util.Map;

public class CommonDataAccesser implements ICommonDataAccesser
{
	/**
	 * Set by both constructors on every path, so it is never null once construction returns; every
	 * forwarding method relies on that.
	 */
	private ICommonDataAccesser dataAccesser;
	
	/**
	 * Without a request code there is no configuration to consult, so the IPTV accesser is used
	 * directly.
	 */
	public CommonDataAccesser(Handler handler)
	{
		dataAccesser = new IPTVDataAccesser(handler);
	}
	
	public CommonDataAccesser(Handler handler, int iRequestCode)
	{
		// The code is looked up as its decimal text; for example, request code 1001 is looked up
		// under the key "1001".
		ClientRequest config = RequestConfigParser.getInstance().getRequestCofig(String.valueOf(iRequestCode));
		
		// No configuration for the code means the request goes out as plain HTTP through
		// HttpDataAccesser.
		if(null == config)
		{
			dataAccesser = new HttpDataAccesser(handler);
		}
		else
		{
			// The switch holds only a default branch, so any configuration that is found, whatever
			// getDataFrom returns, yields IPTVDataAccesser.
			switch(config.getDataFrom())
			{
			default:
				dataAccesser = new IPTVDataAccesser(handler);
				break;
			}
		}
	}
	
	public void destroy()
	{
		// Releasing work is left entirely to the delegate; for HttpDataAccesser this cancels its
		// outstanding request.
		dataAccesser.destroy();
	}

	public void setResposeHeadFields(List<String> listRspHeadFields) 
	{
		dataAccesser.setResposeHeadFields(listRspHeadFields);
	}

	@Override
	public void setRawMode(boolean bIsRawMode)
	{
		dataAccesser.setRawMode(bIsRawMode);
	}

	@Override
	public boolean getRawMode()
	{
		return dataAccesser.getRawMode();
	}

	@Override
	public void setGetAllResult(boolean bGetAllResult)
	{
		dataAccesser.setGetAllResult(bGetAllResult);
	}

	@Override
	public boolean isRawMode()
	{
		return dataAccesser.isRawMode();
	}

	@Override
	public void setErrorCodeKey(String strErrorCodeKey)
	{
		dataAccesser.setErrorCodeKey(strErrorCodeKey);
	}

	@Override
	public void setErrorMsgKey(String strErrorMsgKey)
	{
		dataAccesser.setErrorMsgKey(strErrorMsgKey);
	}

	@Override
	public void setRequestCodeKey(String strRequestCodeKey)
	{
		dataAccesser.setRequestCodeKey(strRequestCodeKey);
	}

	@Override
	public void setErrorCodeOK(int iErrorCodeOK)
	{
		dataAccesser.setErrorCodeOK(iErrorCodeOK);
	}

	@Override
	public void addOtherSuccessResultCode(int iResultCode)
	{
		dataAccesser.addOtherSuccessResultCode(iResultCode);
	}

	@Override
	public String getNotNullMarkKeyWord()
	{
		return dataAccesser.getNotNullMarkKeyWord();
	}

	@Override
	public void setNotNullMarkKeyWord(String strNotNullMarkKeyWord)
	{
		dataAccesser.setNotNullMarkKeyWord(strNotNullMarkKeyWord);
	}

	@Override
	public void setJBaseDSParamNeedSetFlag(boolean bJBaseDSParamNeedSetFlag)
	{
		dataAccesser.setJBaseDSParamNeedSetFlag(bJBaseDSParamNeedSetFlag);
	}

	@Override
	public void reset()
	{
		dataAccesser.reset();
	}

	@Override
	public void setPageNum(int iPageNum)
	{
		dataAccesser.setPageNum(iPageNum);
	}

	@Override
	public int requery(BaseRequest req, int iPageNum)
	{
		// Paging and session state live in the delegate, so requery and setPageNum act on whatever
		// the delegate recorded during the earlier query.
		return dataAccesser.requery(req, iPageNum);
	}

	@Override
	public int query(BaseRequest req, List<String> listResultFields)
	{
		return dataAccesser.query(req, listResultFields);
	}

	@Override
	public void OnData(long lObjID, String strSessionID, int iResult, String strErrorMsg)
	{
		dataAccesser.OnData(lObjID, strSessionID, iResult, strErrorMsg);
	}

	@Override
	public Map<String, Object> getData(int iIndex, String strSessionID)
	{
		return dataAccesser.getData(iIndex, strSessionID);
	}

	@Override
	public List<Map<String, Object>> getDatas(int iStartIndex,
			int iEndIndex, String strSessionId)
	{
		return dataAccesser.getDatas(iStartIndex, iEndIndex, strSessionId);
	}

	@Override
	public int downloadImage(String strURL)
	{
		return dataAccesser.downloadImage(strURL);
	}

	@Override
	public void setICommonDataAccesser(ICommonDataProcess instance)
	{
		dataAccesser.setICommonDataAccesser(instance);
	}
}
