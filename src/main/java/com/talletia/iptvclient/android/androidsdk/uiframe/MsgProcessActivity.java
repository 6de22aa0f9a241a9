/*
 * Gives an Activity a Handler that receives MessageData replies and routes them to hooks that
 * subclasses can override. Code 504 calls startRefreshData and 505 calls stopRefreshData whatever
 * the session state; any other code is dropped when its session ID is non-empty and SessionMgr
 * reports it invalid. Accepted messages go to onRecvMsg, after which stopRefreshData runs and the
 * session is finished, so each such message ends its session. Senders get the Handler through
 * getHandler; the hooks do nothing until a subclass overrides them.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.SessionMgr;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageData;

/**
 * 用于处理消息的Activity
 */ 
public abstract class MsgProcessActivity extends BroadcastReceiverActivity
{
    /**
     * Created when the activity is constructed, so it uses that thread's Looper and handleMessage
     * runs there.
     */
    private Handler m_handlerMsg = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // Messages without a MessageData object are ignored; instanceof is false for null, so
            // a null obj also ends here.
            if(!(msg.obj instanceof MessageData))
            {
            	LogEx.w("AndroidSDK","msg.obj not instanceof MessageData:" + msg.obj);
            	return;
            }
            
            MessageData msgData = (MessageData) msg.obj;
            if(msgData == null)
            {
            	LogEx.w("AndroidSDK","msgData is null!");
            	return;
            }

            String strSessionID = msgData.getSessionCode();
            LogEx.d("AndroidSDK", "msgcode="+msg.what+",strSessionID="+strSessionID);

            // 更新数据和停止更新数据需通知应用自行处理，无论会话有效无效都需要通知
			if(504 != msg.what
					&& 505 != msg.what)
			{
				// An empty session ID skips validation, and the message is processed.
				if(!StringUtil.isEmptyString(strSessionID))
				{
					//检测会话有效性
					if (!SessionMgr.getInstance().isSessionValid(strSessionID))
					{
						LogEx.w("AndroidSDK","Invalid session id=" + strSessionID);
						return;
					}
				}
			}

            if (504 == msg.what)
            {
                LogEx.d("AndroidSDK","Start refresh session:" + strSessionID);
                startRefreshData(strSessionID);
            } 
            else if(505 == msg.what)
            {
                LogEx.d("AndroidSDK","Stop refresh session:" + strSessionID);
                stopRefreshData(strSessionID);
            }
            else
            {
            	if (msgData.getRequest() != null)
            	{
            		LogEx.d("AndroidSDK", "MsgCode="+ msgData.getRequest().getMsgCode());
            	}

            	if(msgData.getResponse() != null)
            	{
            		LogEx.d("AndroidSDK", "ResultCode="+ msgData.getResponse().getResultCode()
            				+ ";ErrorMsg="+ msgData.getResponse().getErrorMsg());
            	}

                onRecvMsg(msgData);

                //自动停止会话
                LogEx.d("AndroidSDK","Stop refresh session:" + strSessionID);
                // Runs after onRecvMsg returns; an exception thrown there skips both this call and
                // finishSession.
                stopRefreshData(strSessionID);

                //自动释放会话
                SessionMgr.getInstance().finishSession(strSessionID);
            }
        }
    };

    /**
     * 启动一个会话，收到此消息，请在该activity中开始数据更新协程
     *@param strRefreshSessionID 刷新会话ID
     */
    protected void startRefreshData(String strRefreshSessionID)
    {
    }

    /**
     * 停止一个会话，收到此消息，请在该activity中停止数据更新协程。
     *@param strRefreshSessionID 刷新会话ID
     */
    protected void stopRefreshData(String strRefreshSessionID)
    {
    }

    /*
     * 收到消息，请在该方法定义业务处理
     * @param msgData 消息数据
     */
    public void onRecvMsg(MessageData msgData)
    {
    }

    /**
     * 获取消息处理Handler
     * @return Handler
     */
    public Handler getHandler()
    {
        return m_handlerMsg;
    }
}
