package com.talletia.iptvclient.android.androidsdk.uiframe;

import com.talletia.iptvclient.android.androidsdk.operation.common.MessageData;

import java.util.List;

/**
 *  用于Thread和UI之间的参数传递
 */
public class UpdateUIParam
{
    /** 会话ID */
    private String mstrSessionCode = null;
    /** 消息编号 */
    private int  miMsgCode = 0;
    /** 错误码 */
    private int miErrorCode = 0;
    /** 错误消息 */
    private String   mstrErrorMsg = null;
    /** 数据项ID集合 */
    private List<String> mlistItemCodes = null;
    /** 数据项位置集合：当刷新的数据项为列表中的部分数据项时，用于指示刷新的该部分数据项在列表中的位置 */
    private List<Integer> mlistItemPostions = null;
    /** 消息的实际内容 */
    private MessageData mdataMsg = null;
    /** 总页数 */
    private int miPageNum = 0;

    /**
     * Used for error replies; the item codes and positions stay null.
     */
    public UpdateUIParam(int iMsgCode, int iErrorCode, String strErrorMsg)
    {
        miMsgCode = iMsgCode;
        miErrorCode = iErrorCode;
        mstrErrorMsg = strErrorMsg;
    }

    /**
     * Used for data replies; the error message becomes an empty string, not null.
     */
    public UpdateUIParam(int iMsgCode, int iErrorCode, List<String> listItemCodes)
    {
        miMsgCode = iMsgCode;
        miErrorCode = iErrorCode;
        mlistItemCodes = listItemCodes;
        mstrErrorMsg = "";
    }

    /**
     * 
     * 　 @explaination 获得会话ID
     * 　 @return 会话ID
     */
    public String getSessionCode()
    {
        // Null until setSessionCode is called; neither constructor sets it.
        return mstrSessionCode;
    }

    /**
     * 　 @explaination 设置会话ID
     * 　 @param strSessionCode 会话ID
     */
    public void setSessionCode(String strSessionCode)
    {
        mstrSessionCode = strSessionCode;
    }

    /**
     * 
     * 　 @explaination 获得数据项ID列表
     * 　 @return 数据项ID列表
     */
    public List<String> getItemCodesList()
    {
        // Returns the list that was passed in, not a copy, so a change made by either side is seen
        // by the other.
        return mlistItemCodes;
    }

    /**
     * 
     * 　 @explaination 设置数据项ID列表
     * 　 @param listItemCodes 数据项ID列表
     */
    public void setItemCodesList(List<String> listItemCodes)
    {
        mlistItemCodes = listItemCodes;
    }

    /**
     * 
     * 　 @explaination 获得数据项位置列表
     * 　 @return 数据项位置列表
     */
    public List<Integer> getItemPostionsList()
    {
        // Null unless setItemPostionsList was called; it only matters when a partial list refresh
        // is reported.
        return mlistItemPostions;
    }

    /**
     * 
     * 　 @explaination 设置数据项位置列表
     * 　 @param listItemPostions 数据项位置列表
     */
    public void setItemPostionsList(List<Integer> listItemPostions)
    {
        mlistItemPostions = listItemPostions;
    }

	/**
	 * 
	 * 　 @explaination 获得消息编号
	 * 　 @return 消息编号
	 */
    public int getMsgCode()
    {
        return this.miMsgCode;
    }

	/**
	 * 
	 * 　 @explaination 设置消息编号
	 * 　 @param iMsgCode 消息编号
	 */
    public void setMsgCode(int iMsgCode)
    {
        this.miMsgCode = iMsgCode;
    }

	/**
	 * 
	 * 　 @explaination 获得错误信息
	 * 　 @return 错误信息
	 */
    public String getErrorMsg()
    {
        return this.mstrErrorMsg;
    }

	/**
	 * 
	 * 　 @explaination 设置错误信息
	 * 　 @param strErrorMsg 错误信息
	 */
    public void setErrorMsg(String strErrorMsg)
    {
        this.mstrErrorMsg = strErrorMsg;
    }

    /**
     * 
     * 　 @explaination 获得错误码
     * 　 @return 错误码
     */
    public int getErrorCode()
    {
        return miErrorCode;
    }

    /**
     * 
     * 　 @explaination 设置错误码
     * 　 @param iErrorCode 错误码
     */
    public void setErrorCode(int iErrorCode)
    {
        miErrorCode = iErrorCode;
    }

    /**
     * 
     * 　 @explaination 获得消息的实际内容
     * 　 @return 消息的实际内容
     */
    public MessageData getMessageData()
    {
        // Null until setMessageData is called.
        return mdataMsg;
    }

    /**
     * 
     * 　 @explaination 设置消息的实际内容
     * 　 @param dataMsg 消息的实际内容
     */
    public void setMessageData(MessageData dataMsg)
    {
        mdataMsg = dataMsg;
    }

    /**
     * 
     * 　 @explaination 获取总页数
     * 　 @return 总页数
     */
    public int getPageNum()
    {
        // 0 until set.
        return miPageNum;
    }

    /**
     * 
     * 　 @explaination　 设置总页数
     * 　 @param iPageNum 总页数
     */
    public void setPageNum(int iPageNum)
    {
        this.miPageNum = iPageNum;
    }

}
