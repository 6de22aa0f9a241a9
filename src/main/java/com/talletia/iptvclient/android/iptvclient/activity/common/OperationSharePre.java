/*
 * Reads and writes server addresses in the private "operation" SharedPreferences file through one
 * shared instance. Each URL getter returns the stored value. If the key was never written, it
 * returns a default worked out on that call from the client init config or the switch config, and
 * does not save it. Each setter writes one key and commits. The log level is not kept in the file:
 * both log-level methods go straight to LogEx. The version code is read from the installed
 * package.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

/**
 * <p>Description: 为服务器地址切换</p>
 */
public class OperationSharePre
{
    private final static String TAG = "OperationSharePre";
    public final static String SET_SWITCH_FILE = "operation";
    public final static String oper_auther = "auther";
    public final static String oper_update = "update";
    public final static String oper_versioncode = "versioncode";
    public final static String oper_loglevel  = "loglevel";
    /**
     * Created by the first getInstance call. The context passed then is kept for the instance's
     * lifetime, and contexts passed later are ignored.
     */
    private volatile static OperationSharePre mInstance = null;

    private Context mContext = null;
    private SharedPreferences mSharedPre = null;
    private OperationSharePre(Context context)
    {
        mContext = context;
        // MODE_PRIVATE limits the file to this app; MODE_MULTI_PROCESS asks Android to reload it
        // when another process of the app has changed it.
        mSharedPre = context.getSharedPreferences(SET_SWITCH_FILE,
                Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE); 
    }

    public static OperationSharePre getInstance(Context context)
    {
        if (mInstance == null)
        {
            mInstance = new OperationSharePre(context);
        }
        return mInstance;

    }

    /**
     * Description: Get auther url
     * @return String url
     * </p>
     */
    public String getAutherUrl()
    {
        //如果目前没有，则不用默认值重新刷新mSharedPre的数据
        //避免mSharePre在没有修改的情况下设置默认值
        String autherUrl = BaseClientUtil
                .getIptvClientInitConfig("autherUrl");
        // The default is not written back, so a changed init config keeps taking effect until
        // setAutherUrl stores an explicit value.
        String content = mSharedPre.getString(oper_auther, autherUrl);
        LogEx.d(TAG,"content="+content+",autherUrl="+autherUrl);
        return content;
    }
    
    public void setVerisonCode(String versioncode){
    	LogEx.d(TAG,"setVerisonCode content="+versioncode);
        // commit writes synchronously, and its boolean result is ignored. getVersionCode does not
        // read this stored value.
        SharedPreferences.Editor editor = mSharedPre.edit();
        editor.putString(oper_versioncode, versioncode);
        editor.commit();
    }

    /**
     * Description: Set auther url
     * @param auther url
     * </p>
     */
    public void setAutherUrl(String auther)
    {
        LogEx.d(TAG,"setAutherUrl content="+auther);
        SharedPreferences.Editor editor = mSharedPre.edit();
        editor.putString(oper_auther, auther);
        editor.commit();
    }

    /**
     * Description: Set update url
     * @param update url
     * </p>
     */
    public void setUpdateUrl(String update)
    {
        LogEx.d(TAG,"setUpdateUrl update="+update);
        SharedPreferences.Editor editor = mSharedPre.edit();
        editor.putString(oper_update, update);
        editor.commit();
    }

    /**
     * Description: Get update url
     * @return String url
     * </p>
     */
    public String getUpdateUrl()
    {
        String updateUrl = ClientSwithConfig.getUpgradeServerIpPort();
        // Same rule as getAutherUrl: ClientSwithConfig supplies the value until setUpdateUrl saves
        // one.
        String content = mSharedPre.getString(oper_update, updateUrl);
        LogEx.d(TAG,"content="+content+",updateUrl="+updateUrl);
        return content;
    }

    /**
     * Description: Get log level
     * </p>
     */
    public LogEx.LogLevelType getLogLevel()
    {
       return LogEx.getLogLevel();
    }

    /**
     * Description: Set log level
     * </p>
     */
    public void setLogLevel(LogEx.LogLevelType lltype)
    {
        // Changes the process-wide LogEx level; nothing is saved to the preferences file.
        LogEx.e(TAG, "setLogLevel LogLevelType=" + lltype);
        LogEx.setLogLevel(lltype);
    }

    public int getVersionCode() {
    	PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(mContext.getPackageName(),
			        0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			LogEx.e(TAG, "Exception occured,msg=" + e.getMessage());
		}
		// Stays -1 when the package lookup throws NameNotFoundException, so callers can tell a
		// failed lookup from a real version code.
		int iVersionCode = -1;
		if(packInfo!=null){
			iVersionCode = packInfo.versionCode;
		}
		LogEx.i(TAG,"iVersionCode="+iVersionCode);
		return iVersionCode;
    }
}
