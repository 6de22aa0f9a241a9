package com.talletia.iptvclient.android.androidsdk.operation.datasource;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;

import java.util.List;
import java.util.Map;

/**
 * Contract for data accessers. CommonDataAccesser forwards all of it to one implementation, and
 * HttpDataAccesser leaves several of these methods empty.
 */
public interface ICommonDataAccesser
{
    /**
     * 销毁组件
     */
	void destroy();
	
	/**
	 * 作用：表示响应数据中希望取回的域
	 * 参数：
	 * - 需要取回的响应字段列表
	 */
    void setResposeHeadFields(List<String> listRspHeadFields);
    
    /**
     * 配置数据是否以裸数据返回. 裸数据：不会进行JSON解析的返回值。 
     */
    void setRawMode(boolean bIsRawMode);
    
    /**
     * 获取产品返回数据方式
     * @return boolean型：结果是否以RawData返回
     */
    boolean getRawMode();
    
    /**
     * 是否将所有返回数据填充到一条Map<>中。
     * @param bGetAllResult
     */
    void setGetAllResult(boolean bGetAllResult);
    
    /**
     * 是否以裸数据返回。 裸数据：不会进行JSON解析的返回值。 
     */
    boolean isRawMode();
    
    /**
     * 设置从返回JSON中取出错误码的字段名
     * @param strErrorCodeKey
     */
    void setErrorCodeKey(String strErrorCodeKey);
    
    /**
     * 设置从返回JSON中取出错误消息的字段名
     * @param strErrorMsgKey
     */
    void setErrorMsgKey(String strErrorMsgKey);
    
    /**
     * 设置从返回JSON中取出reqeust Code的字段名
     * @param strRequestCodeKey
     */
    void setRequestCodeKey(String strRequestCodeKey);

    /**
     * 设置表示成功的返回码
     * @param iErrorCodeOK
     */
    void setErrorCodeOK(int iErrorCodeOK);
    
    /**
     * 添加同样视为成功的返回码
     */
    void addOtherSuccessResultCode(int iResultCode);
    
    /**
     * 解析数据时用于判断不同数据字段的关键字。
     * @return
     */
    String getNotNullMarkKeyWord();
    
    /**
     * Sets the keyword that getNotNullMarkKeyWord returns.
     */
    void setNotNullMarkKeyWord(String strNotNullMarkKeyWord);
    
    /**
     * 是否将附加的JBaseDSParam参数设置下去。比如PageSize等。 
     * 
     * @param bJBaseDSParamNeedSetFlag
     */
    public void setJBaseDSParamNeedSetFlag(boolean bJBaseDSParamNeedSetFlag);
    
    /**
     * In HttpDataAccesser this cancels the request still in flight, if any.
     */
    void reset();

	/**
	 * Page number for the current request; in HttpDataAccesser it is only valid after query has
	 * been called.
	 */
	void setPageNum(int i);

	/** 重复查询前一个请求 */
	int requery(BaseRequest req, int index);

	/**
	 * 查询接口：
	 * @param req
	 *            ：接口请求类
	 * @param listResultFields
	 *            ：需要取回的响应字段列表
	 */
	int query(BaseRequest req, List<String> listResultFields);

	/**
	 * 数据回调
	 * 
	 * @param lObjID
	 *            ：虚拟请求ID
	 * @param strSessionID
	 *            ：会话ID
	 * @param iResult
	 *            ：数据级错误码
	 * @param strErrorMsg
	 *            ：错误信息
	 */
	void OnData(long lObjID, String strSessionID, int iResult, String strErrorMsg);

	/**
	 * 获取一条数据
	 * @param iIndex
	 *            ：索引
	 * @param strSessionID
	 *            ：会话ID
	 * @return 数据项的键值对
	 */
	Map<String, Object> getData(int iIndex, String strSessionID);

	/**
	 * 获取iStartIndex和iEndIndex之间的数据
	 * @param iStartIndex
	 *            ：开始的位置
	 * @param iEndIndex
	 *            ：结束的位置
	 * @param strSessionId
	 *            ：会话ID
	 * @return List<Map<String,Object>> 数据项列表
	 */
	List<Map<String, Object>> getDatas(int iStartIndex, int iEndIndex, String strSessionId);

	/**
	 * 下载小图标
	 * @param strURL:小图标的url;
	 * @return int:整型值，返回结果
	 */
	int downloadImage(String strURL);
	
	/**
	 * 设置回调 向界面发送数据前更新数据
	 * @param instance
	 */
	public void setICommonDataAccesser(ICommonDataProcess instance);
}
