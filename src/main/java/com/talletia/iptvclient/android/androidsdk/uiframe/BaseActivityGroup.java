/*
 * Base activity group that records its lifecycle stage as a number, registers itself with
 * ActivityGroupMgr from onCreate until onDestroy, and hides the soft keyboard when paused.
 * Back-key presses go first to the overridable onCancelOperation, then to onKeyBack, and only
 * reach the framework if both return false. Keys arriving from ShowMsg prompts go through the same
 * onKeyDown path. It also holds an integer test result for ITestSupport.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.androidsdk.common.ITestSupport;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;

@SuppressWarnings("deprecation")
public class BaseActivityGroup extends MsgProcessActivityGroup implements ITestSupport, ShowMsg.IShowMsg
{
    /**
     * 测试结果
     */
    private int m_iTestResult = 0;
    
    /**
     * Activity Group当前的生命周期状态
     */
    private int mActivityState = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mActivityState = 0;
        ActivityGroupMgr.getActivityGroupMgr().addActivityGroup(this);
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        mActivityState = 1;
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        mActivityState = 2;
    }
    
    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Android calls onStart right after onRestart, so 3 is only seen briefly before the state
        // becomes 1.
        mActivityState = 3;
    }

    @Override
    protected void onPause()
    {
        // The state is set before super.onPause, so it already reads 4 while the keyboard is
        // hidden.
        mActivityState = 4;
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
        if (manager != null && manager.isActive())
        {  
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onPause();
    }
    
    @Override
    protected void onStop()
    {
        mActivityState = 5;
        super.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
        Handler handler = new Handler();
        handler.removeCallbacksAndMessages(this);
        // Unregisters the group added in onCreate, so the manager holds it only between creation
        // and destruction.
        ActivityGroupMgr.getActivityGroupMgr().removeActivityGroup(this);
        mActivityState = 6;
        super.onDestroy();
        System.gc();
    }
    
    @Override
    public void finish()
    {
        super.finish();
    }

    /**
     * 屏幕提示按键 
     * @param iKeyCode
     * @param ev
     * @return true, 已由应用处理; false, 未处理
     */
    @Override
    public boolean onShowMsgKey(int iKeyCode, KeyEvent ev) 
    {
        // Prompt keys take the same route as hardware keys, so a back press on a prompt also
        // reaches onCancelOperation and onKeyBack.
        return onKeyDown(iKeyCode, ev);
    }

    /**
     * 获取测试结果
     */
    @Override
    public int getTestResult()
    {
        return m_iTestResult;
    }

    @Override
    public void setTestResult(int iTestResult) 
    {
        m_iTestResult = iTestResult;
    }

    @Override
    public boolean onKeyDown(int iKeyCode, KeyEvent ev)
    {
        boolean bIsKeyHandle = false;
        switch (iKeyCode)
        {
        case KeyEvent.KEYCODE_BACK: // 退出键 
            // Short-circuit: if onCancelOperation returns true, onKeyBack is never called. With
            // both defaults (false, then true), back is consumed and super.onKeyDown is skipped.
            if ((onCancelOperation()) || (onKeyBack(iKeyCode, ev)))
            {
                bIsKeyHandle = true;
            }
            break;
        default:
            break;
        }
        
        if (!bIsKeyHandle)
        {
            // Non-back keys, and back when both hooks return false, fall through to the framework
            // handling.
            bIsKeyHandle = super.onKeyDown(iKeyCode, ev);
        }
        
        return bIsKeyHandle;
    }
    
    /**
     * Returns true by default, so a subclass must override this and return false to let the
     * framework act on back.
     */
    public boolean onKeyBack(int iKeyCode, KeyEvent ev)
    {
        return true;
    }
    
    /**
     * 取消当前操作
     */
    protected boolean onCancelOperation()
    {
        // 取消不处理
        return false;
    }
    
    protected void onLogoutBefore()
    {
        // The return value is ignored here, since this only cancels the pending operation before
        // logout.
        onCancelOperation();
    }
    
    public int getActivityState()
    {
        return mActivityState;
    }
    
}
