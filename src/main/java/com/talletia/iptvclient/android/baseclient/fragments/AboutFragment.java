/*
 * Builds a read-only screen that shows the device's Android ID, the Android release, the app's
 * version name and, for non-guest users, the account ID. onCreateView inflates a phone or pad
 * layout, then runs three private steps in a fixed order. initData fills the string fields,
 * bindWedge scales the views and looks up the value TextViews, and setContent copies the fields
 * into those TextViews. setContent depends on both earlier steps, because it reads the fields set
 * by initData and writes into views found by bindWedge.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.AndroidUniqueCode;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;

/**
 * 关于界面
 */
public class AboutFragment extends BaseFragment {
    /**
     * Prefix put before Build.VERSION.RELEASE in setContent, so a release of "9" is shown as
     * "Android 9".
     */
    public static final String STR_ANDROID = "Android ";
    // NEXPlayer
    public static final String STR_IPTVCLIENTSYS_PLAYER_NEXPLAYER = "NexPlayer";
    public static final String STR_VERSION = "V";
    /**
     * Full versionName from the package manager; only the trimmed form in mmSoftwareVersion is
     * displayed.
     */
    private String mSoftwareVersion = "";
    private View mviewAbout;
    private String mDeviceId = "";
    private String mSubId = "";
    private String mAndroidVersion = "";
    private String mMDN = "";
    /**
     * Display form of the version, cut to at most three dot-separated parts by initData.
     */
    private String mmSoftwareVersion = "";
    private TextView mtvewDeviceId;
    private LinearLayout mMDNLayout;
    private TextView mtvewMDN;
    private LinearLayout mMDNNoticeLayout;
    private LinearLayout mSubIdLayout;
    private TextView mtvewSubId;
    private TextView mtvewVersionofOS;
    private TextView mtvewSoftwareVersion;
    private MainFragmentBaseActivity mMainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain every ID that bindWedge and setContent look up. A missing
        // value view would leave its field null, and the later setText on it would throw.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            mviewAbout = inflater.inflate(R.layout.about_fragment_phone, container, false);
        } else {
            mviewAbout = inflater.inflate(R.layout.about_fragment_pad, container, false);
        }
        // The host activity is cast without a type check, so this fragment assumes it is hosted by
        // a MainFragmentBaseActivity.
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
        }

        // The order matters: setContent writes fields filled by initData into TextViews found by
        // bindWedge, so swapping any two steps would show empty text or dereference null views.
        initData();
        bindWedge();
        setContent();

        return mviewAbout;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (getActivity() != null) {
            // Without an attached activity the ID stays "", so an empty value is shown rather than
            // failing.
            mDeviceId = AndroidUniqueCode.getAndroidId(getActivity());
        }
        LogEx.d("About", "mDeviceId=" + mDeviceId);
        mSubId = SDKLoginMgr.getInstance().getUserInfo("UserID");
        mAndroidVersion = Build.VERSION.RELEASE;

        mSoftwareVersion = getVersion();
        String[] verArr = mSoftwareVersion.split("\\.");
        // 只显示版本号的前三段
        if (verArr.length >= 3) {
            mmSoftwareVersion = verArr[0] + "." + verArr[1] + "." + verArr[2];
        } else {
            mmSoftwareVersion = mSoftwareVersion;
        }

        mMDN = LoginImplement.getMDN();
    }

    /**
     * 绑定控件
     */
    private void bindWedge() {
        // 缩放根控件
        DisplayManager.scaleView(mviewAbout);
        // 缩放显示页的父控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.about_fragment_llayout));
        // 缩放版权控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.copy_right));
        // 缩放显示页控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.about_fragment_content_llayout));
        // 缩放应用图标
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.app_icon));
        // 缩放设备ID父控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.device_id_llayout));
        // 缩放设备ID标题
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.device_id_title));
        // 缩放手机号码专控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.mdn_llayout));
        // 缩放手机号码标题
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.mdn_title));
        // 缩放账户名父控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.sub_id_llayout));
        // 缩放账户名标题
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.sub_id_title));
        // 缩放操作系统版本父控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.version_of_os_llayout));
        // 缩放操作系统版本标题
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.version_of_os_title));
        // 缩放软件版本控件
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.software_version_llayout));
        // 缩放软件版本标题
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.software_version_title));
        // 缩放手机号码注意事项标题
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.mdn_notice_title));
        // 缩放手机号码注意事项第一段内容话费账号付费
        DisplayManager.scaleView(mviewAbout.findViewById(R.id.mdn_notice_paytype1_content));

        // 设备ID值控件
        mtvewDeviceId = (TextView) mviewAbout.findViewById(R.id.device_id_content);
        // Each value view is scaled as soon as it is looked up, matching the scaling of the title
        // views above.
        DisplayManager.scaleView(mtvewDeviceId);
        // 手机号码父控件
        mMDNLayout = (LinearLayout) mviewAbout.findViewById(R.id.mdn_llayout);
        // 手机号码值控件
        mtvewMDN = (TextView) mviewAbout.findViewById(R.id.mdn_content);
        DisplayManager.scaleView(mtvewMDN);
        // 手机号码注意事项控件
        mMDNNoticeLayout = (LinearLayout) mviewAbout.findViewById(R.id.mdn_notice_llayout);
        DisplayManager.scaleView(mMDNNoticeLayout);
        // 账户名父控件
        mSubIdLayout = (LinearLayout) mviewAbout.findViewById(R.id.sub_id_llayout);
        // 账户名
        mtvewSubId = (TextView) mviewAbout.findViewById(R.id.sub_id_content);
        DisplayManager.scaleView(mtvewSubId);
        // 操作系统版本值控件
        mtvewVersionofOS = (TextView) mviewAbout.findViewById(R.id.version_of_os_content);
        DisplayManager.scaleView(mtvewVersionofOS);
        // 软件版本
        mtvewSoftwareVersion = (TextView) mviewAbout.findViewById(R.id.software_version_content);
        DisplayManager.scaleView(mtvewSoftwareVersion);
    }

    /**
     * 设置显示内容
     */
    private void setContent() {
        mtvewDeviceId.setText(mDeviceId);
        mtvewVersionofOS.setText(STR_ANDROID + mAndroidVersion);
        mtvewSoftwareVersion.setText(mmSoftwareVersion);

        // Guest logins hide the whole account row instead of showing an empty ID; otherwise the
        // row is made visible explicitly before its text is set.
        if (LoginImplement.mIsGuestLogin) {
            mSubIdLayout.setVisibility(View.GONE);
        } else {
            mSubIdLayout.setVisibility(View.VISIBLE);
            mtvewSubId.setText(mSubId);
        }

    }

    /**
     * 得到自身应用版本号
     */
    public String getVersion() {
        // Returns "" when the fragment is detached or the package lookup throws, so initData's
        // split always gets a string in those cases.
        String version = "";
        try {
            if (getActivity() == null) {
                return version;
            }
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            version = info.versionName;
            LogEx.d("About", "version: " + version);
        } catch (Exception e) {
            e.printStackTrace();
            version = "";
        }
        return version;
    }

    @Override
    public void onResume() {
        // Re-reads the host activity on each resume so the cached reference follows the activity
        // the fragment is currently attached to.
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();

        }
        super.onResume();
    }

}
