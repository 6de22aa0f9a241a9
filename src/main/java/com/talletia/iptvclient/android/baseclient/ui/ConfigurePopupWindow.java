/*
 * Provides a hidden configuration popup that is opened or controlled by typing special command
 * strings into a text box. needShowConfigWnd attaches a watcher that reacts to the typed text: one
 * key opens the popup, and the others show version info, switch the log level or toggle the UI
 * demo flag. The constructor builds the popup, loads settings from the app's files-dir copy of the
 * ini file (or else from the asset of the same name), fills the widgets and attaches listeners.
 * The OK button either applies log and demo changes in memory or rewrites the whole ini file. The
 * log level and the demo flag are process-wide state shared with LogEx and ClientConst.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.LogEx.LogLevelType;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.ui.BasePopupWindow;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.ClientConst;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * 这个类主要是使得Configure项可以修改客户端的配置文件，开发者不需要过多关注
 *
 */
public class ConfigurePopupWindow {
	private static final String LOG_TAG = "ConfigurePopupWindow";

	/**
	 * Static, so a view passed to the three-argument needShowConfigWnd stays the popup anchor for
	 * every later popup, even one opened from another text box.
	 */
	private static View mPopView = null;
	/**
	 * Looked up first in the app's files directory, then in the assets; saving always writes to
	 * the files directory, so a saved copy takes precedence from then on.
	 */
	private static String m_strFileName = "iptvclientsys.ini";
	private static String m_strFileNamePref = "homePagePref";
	/**
	 * Preference key under which the OK button stores the edited EPG address, inside the
	 * preference file named by m_strFileNamePref.
	 */
	private static String m_strEgpShared = "strEgpShared";

	private Context m_Context;
	private View m_view;
	private BasePopupWindow mPopupWindowConfigure;
	private View m_viewPopWindowConfigure;
	private String m_strFilePath;
	private PreferenceHelper m_prefHelper = null;
	/**
	 * Snapshot of LogEx's level taken at load time; OK compares the radio choice against it to
	 * detect a change.
	 */
	private LogLevelType m_typeLogLevel = LogLevelType.TYPE_LOG_LEVEL_ERROR;
	private boolean m_boolenDemoVersion;

	// 界面上当前选择的日志等级与UI demo模式
	private LogLevelType m_typeLogLevelChanged;
	/**
	 * Reset to the applied values by each initUIData call, so unsaved radio choices are discarded
	 * whenever the form is refilled.
	 */
	private boolean m_boolenDemoVersionChanged;

	/**
	 * Holds every key read from the ini file, not only the four edited ones, so other keys are
	 * written back unchanged on save.
	 */
	private Map<String, String> m_mapConfigure = null;

	private String m_strEpgAddress;
	private String m_strEpgAddressPref;
	private String m_strUpgradeAddr;
	private String m_strTimeOut;
	private String m_strOpenType;

	private EditText m_edittxtEpgAddress;
	private EditText m_edittxtOpenType;
	private EditText m_edittxtTimeOut;
	private EditText m_edittxtUpgradeAddr;
	private RadioGroup m_rdgroupLogLevel;
	private RadioButton m_rdbtnLogError;
	private RadioButton m_rdbtnLogDebug;
	private RadioGroup m_rdgroupDemoVersion;
	private RadioButton m_rdbtnDemoVersionStart;
	private RadioButton m_rdbtnDemoVersionStop;

	private Button m_btnOK;
	private Button m_btncancel;

	/**
	 * Only builds and fills the popup; it is not shown until initConfigurePopupWindow is called.
	 */
	public ConfigurePopupWindow(Context context, View view) {
		m_Context = context;
		m_view = view;
		m_prefHelper = new PreferenceHelper(m_Context, m_strFileNamePref);

		// Order matters: the layout must be inflated before bindWidget looks up views, and the
		// values must be loaded before initUIData copies them into those views.
		createConfigurePopup();
		bindWidget();
		getConfigureFliesInfo();
		initUIData();
		setPopupWindowListener();
	}

	/**
	 * @param ctx
	 *            Context 环境
	 * @param meditInput
	 *            文本输入框根据输入内容的变化跳出Configure项
	 * 
	 */
	public static void needShowConfigWnd(final Context ctx,
			final EditText meditInput) {

		// Both callbacks compare the whole text of the box, so a command only fires when the box
		// holds exactly that string.
		meditInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 每天通过监控系统时间判断动态密码
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
				String date = sDateFormat.format(new Date());

				// The key changes daily: "$$config" followed by the current date as eight digits
				// (year, month, day), so yesterday's key no longer opens the popup.
				String strKey = "$$config" + date;
				// The config key is matched case-sensitively here, while the other commands below
				// ignore case.
				if (strKey.equals(s.toString())) {
					ConfigurePopupWindow mConfigurePopupWindow = null;

					// The popup anchors to the stored static view when one was registered,
					// otherwise to the text box itself.
					if (mPopView == null) {
						mConfigurePopupWindow = new ConfigurePopupWindow(ctx,
								meditInput);

					} else {
						mConfigurePopupWindow = new ConfigurePopupWindow(ctx,
								mPopView);
					}

					// 初始化ConfigurePopupWindow
					int iRes = mConfigurePopupWindow.initConfigurePopupWindow();
					if (iRes == 0) {
						// 初始化成功！
						LogEx.d(LOG_TAG, "Succeed to start ConfigurePopupWindow!");
					}

				} else if ("$$showversion".equalsIgnoreCase(s.toString())) { // 版本相关信息
					// The version and description are the same hard-coded string, not read from
					// the package.
					ShowMsg.showToast(ctx, "Version:" +
							"4.01.01T1" + "\n Descrption:" +
							"4.01.01T1" + "\n PackageName:"
							+ ctx.getPackageName());
				} else if ("$$startdebug".equalsIgnoreCase(s.toString())) { // 打开日志等级
					// This changes the level at once for the whole process, with no popup and no
					// file write, so it is not persisted.
					LogEx.setLogLevel(LogLevelType.TYPE_LOG_LEVEL_DEBUG);
					LogEx.d(LOG_TAG, "Log level set to DEBUG.");
					ShowMsg.showToast(ctx, "Log level set to DEBUG!");
				} else if ("$$stopdebug".equalsIgnoreCase(s.toString())) { // 关闭日志等级
					LogEx.setLogLevel(LogLevelType.TYPE_LOG_LEVEL_ERROR);
					ShowMsg.showToast(ctx, "Log level set to ERROR!");
				} else if ("$$startuimode".equalsIgnoreCase(s.toString())) { // 打开UIdemo
					// Flips the global flag directly; the popup's demo radio buttons read this
					// same flag when they are next filled.
					ClientConst.IS_UI_DEMO_VERSION = true;
					ShowMsg.showToast(ctx, "Start ui-demo mode!");
				} else if ("$$stopuimode".equalsIgnoreCase(s.toString())) { // 关闭UIdemo
					ClientConst.IS_UI_DEMO_VERSION = false;
					ShowMsg.showToast(ctx, "Stop ui-demo mode!");
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 每天通过监控系统时间判断动态密码
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
				// The date is recomputed here; if the day changes between the two callbacks, the
				// key built here differs from the one built in onTextChanged.
				String date = sDateFormat.format(new Date());

				// 清空
				String strKey = "$$config" + date;
				if (("$$showversion".equalsIgnoreCase(s.toString()))
						|| ("$$startdebug".equalsIgnoreCase(s.toString()))
						|| ("$$stopdebug".equalsIgnoreCase(s.toString()))
						|| ("$$startuimode".equalsIgnoreCase(s.toString()))
						|| ("$$stopuimode".equalsIgnoreCase(s.toString()))
						|| (strKey.equalsIgnoreCase(s.toString()))) {
					// Clearing the recognised command leaves the box empty, so a secret string is
					// not left visible. The clear triggers onTextChanged again with empty text,
					// which matches nothing.
					s.clear();
				}

			}
		});
	}

	/**
	 * @param ctx
	 *            Context 环境
	 * @param meditInput
	 *            文本输入框根据输入内容的变化跳出Configure项
	 * @param v
	 *            view
	 * 
	 */
	public static void needShowConfigWnd(final Context ctx,
			final EditText meditInput, View v) {
		// Stored in a static field before the watcher is attached, so it affects any popup opened
		// afterwards, including from watchers attached earlier.
		mPopView = v;
		needShowConfigWnd(ctx, meditInput);
	}

	/**
	 * 初始化ConfigurePopupWindow
	 * 
	 * @return 0:操作成功
	 */
	public int initConfigurePopupWindow() {
		// A background thread waits one second and then posts to mHandler, so the popup is shown
		// on the handler's thread rather than on this worker thread.
		new Thread() {
			@Override
			public void run() {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Message 0 is the only case mHandler handles.
				mHandler.sendEmptyMessage(0);
			}
		}.start();

		LogEx.d(LOG_TAG, "Init ConfigurePopwindow");
		return 0;
	}

	/**
	 * Handler call delay
	 */
	private Handler mHandler = new Handler() {
		// This Handler is created with no Looper argument, so it binds to the looper of the thread
		// that constructs this object. It handles messages in dispatchMessage, which bypasses any
		// Runnable callback a message may carry.
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Shows the popup centred over the anchor view, then refills the form so it
				// reflects the current global log level and demo flag at display time.
				if (m_view != null) {
					mPopupWindowConfigure.showAtLocation(m_view,
							Gravity.CENTER, 0, 0);
					initUIData();
				}
				break;
			}
		}
	};

	/**
	 * 创建ConfigurePopup
	 */
	private void createConfigurePopup() {
		// Inflated with the application context and no parent, so the layout's root layout params
		// are not applied; the popup is sized to fill the parent instead.
		m_viewPopWindowConfigure = LayoutInflater
				.from(m_Context.getApplicationContext()).inflate(
						R.layout.popupwindow_configure, null);

		// The true argument makes the popup focusable, which the EditTexts need in order to accept
		// typing.
		mPopupWindowConfigure = new BasePopupWindow(m_viewPopWindowConfigure,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);

		mPopupWindowConfigure.setAnimationStyle(R.style.PopupAnimation);

		// 设置背景
		mPopupWindowConfigure.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * 绑定组件
	 */
	private void bindWidget() {
		m_btnOK = (Button) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_btn_ok);
		// Each widget is rescaled by DisplayManager right after lookup; the same is done for the
		// label TextViews, which are not kept in fields.
		DisplayManager.scaleView(m_btnOK);

		m_btncancel = (Button) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_btn_cancel);
		DisplayManager.scaleView(m_btncancel);

		m_edittxtEpgAddress = (EditText) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_epg_addressedit);
		DisplayManager.scaleView(m_edittxtEpgAddress);

		m_edittxtOpenType = (EditText) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_open_typeedit);
		DisplayManager.scaleView(m_edittxtOpenType);

		m_edittxtUpgradeAddr = (EditText) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_upgrade_addredit);
		DisplayManager.scaleView(m_edittxtUpgradeAddr);

		m_edittxtTimeOut = (EditText) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_epg_timeoutedit);
		DisplayManager.scaleView(m_edittxtTimeOut);

		m_rdgroupLogLevel = (RadioGroup) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_log_level_radiogroup);
		DisplayManager.scaleView(m_rdgroupLogLevel);

		m_rdbtnLogError = (RadioButton) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_log_level_radiobutton_er);
		DisplayManager.scaleView(m_rdbtnLogError);

		m_rdbtnLogDebug = (RadioButton) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_log_level_radiobutton_db);
		DisplayManager.scaleView(m_rdbtnLogDebug);

		m_rdgroupDemoVersion = (RadioGroup) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_ui_demo_version_radiogroup);
		DisplayManager.scaleView(m_rdgroupDemoVersion);

		m_rdbtnDemoVersionStart = (RadioButton) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_ui_demo_version_radiobutton_start);
		DisplayManager.scaleView(m_rdbtnDemoVersionStart);

		m_rdbtnDemoVersionStop = (RadioButton) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_ui_demo_version_radiobutton_stop);
		DisplayManager.scaleView(m_rdbtnDemoVersionStop);

		TextView txtEpgAddress = (TextView) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_epg_addresstxt);
		DisplayManager.scaleView(txtEpgAddress);

		TextView txtEpgTimeout = (TextView) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_epg_timeouttxt);
		DisplayManager.scaleView(txtEpgTimeout);

		TextView txtLog = (TextView) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_log_level_txt);
		DisplayManager.scaleView(txtLog);

		TextView txtDemo = (TextView) m_viewPopWindowConfigure
				.findViewById(R.id.popupwindow_configure_ui_mode_txt);
		DisplayManager.scaleView(txtDemo);
	}

	/**
	 * 获取配置项文件信息
	 */
	private void getConfigureFliesInfo() {
		InputStream inputStreamConf = null;
		m_mapConfigure = new HashMap<String, String>();

		// Remembered so that writeConfigureFiles saves to the same directory this method reads
		// from.
		m_strFilePath = m_Context.getFilesDir().getAbsolutePath();
		File fileConfFile = new File(m_strFilePath + "/" + m_strFileName);
		// When no saved copy exists, the defaults come from the asset with the same file name.
		if (fileConfFile.exists()) {
			try {
				inputStreamConf = new FileInputStream(fileConfFile);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}

			// A missing key yields null for the matching field; the EPG address is later compared
			// with equals in the OK handler.
			m_mapConfigure = readPropertyFromConfigureFile(inputStreamConf);

			// 保存配置文件的内容
			m_strEpgAddress = m_mapConfigure.get("HomePage");
			m_strOpenType = m_mapConfigure.get("OnlySupportSchemeLaunch");
			m_strUpgradeAddr = m_mapConfigure.get("UpgradeServerIpPort");
			m_strTimeOut = m_mapConfigure.get("RequestTimeout");

			// 保存变量信息
			m_typeLogLevel = LogEx.getLogLevel();
			// The log level and demo flag come from the live globals, not from the file, because
			// they are never written into it.
			m_boolenDemoVersion = ClientConst.IS_UI_DEMO_VERSION;

		} else {
			try {
				// If the asset cannot be opened, the stream stays null and
				// readPropertyFromConfigureFile returns null.
				inputStreamConf = m_Context.getAssets().open(m_strFileName);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Like the file branch, this reads the same keys, including OnlySupportSchemeLaunch.
			m_mapConfigure = readPropertyFromConfigureFile(inputStreamConf);

			// 保存配置文件的内容
			m_strEpgAddress = m_mapConfigure.get("HomePage");
			m_strOpenType = m_mapConfigure.get("OnlySupportSchemeLaunch");
			m_strUpgradeAddr = m_mapConfigure.get("UpgradeServerIpPort");
			m_strTimeOut = m_mapConfigure.get("RequestTimeout");

			// 保存变量信息
			m_typeLogLevel = LogEx.getLogLevel();
			m_boolenDemoVersion = ClientConst.IS_UI_DEMO_VERSION;

		}

		// readPropertyFromConfigureFile has already closed this stream; closing it again has no
		// effect for these streams.
		if (inputStreamConf != null) {
			try {
				inputStreamConf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 初始化界面数据
	 */
	private void initUIData() {

		// Moving the cursor to the end lets the user append to the loaded value without first
		// tapping at its end.
		m_edittxtEpgAddress.setText(m_strEpgAddress);
		// 移动光标到末端
		m_edittxtEpgAddress.setSelection(m_edittxtEpgAddress.length());
		m_edittxtEpgAddress.setFocusable(true);
		m_edittxtUpgradeAddr.setText(m_strUpgradeAddr);
		// 移动光标到末端
		m_edittxtUpgradeAddr.setSelection(m_edittxtUpgradeAddr.length());
		m_edittxtUpgradeAddr.setFocusable(true);
		m_edittxtTimeOut.setText(m_strTimeOut);
		// 移动光标到末端
		m_edittxtTimeOut.setSelection(m_edittxtTimeOut.length());
		m_edittxtTimeOut.setFocusable(true);
		m_edittxtOpenType.setText(m_strOpenType);
		// 移动光标到末端
		m_edittxtOpenType.setSelection(m_edittxtOpenType.length());
		m_edittxtOpenType.setFocusable(true);

		// Only ERROR and DEBUG have radio buttons; any other level leaves both unchecked by this
		// code while still copying it as the pending choice.
		m_typeLogLevelChanged = m_typeLogLevel;
		if (LogLevelType.TYPE_LOG_LEVEL_ERROR == m_typeLogLevel) {
			m_rdbtnLogError.setChecked(true);
		} else if (LogLevelType.TYPE_LOG_LEVEL_DEBUG == m_typeLogLevel) {
			m_rdbtnLogDebug.setChecked(true);
		}

		m_boolenDemoVersionChanged = m_boolenDemoVersion;
		if (true == m_boolenDemoVersion) {
			m_rdbtnDemoVersionStart.setChecked(true);
		} else {
			m_rdbtnDemoVersionStop.setChecked(true);
		}

	}

	/**
	 * 当选择项发生变化时触发
	 */

	private void setPopupWindowListener() {

		m_rdgroupLogLevel
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Only records the choice; nothing is applied until OK is pressed.
						if (checkedId == R.id.popupwindow_configure_log_level_radiobutton_er) {
							m_typeLogLevelChanged = LogLevelType.TYPE_LOG_LEVEL_ERROR;
						} else if (checkedId == R.id.popupwindow_configure_log_level_radiobutton_db) {
							m_typeLogLevelChanged = LogLevelType.TYPE_LOG_LEVEL_DEBUG;
						} else {
							LogEx.d(LOG_TAG,
									"Unknown selected LogLevel: checkedId ="
											+ checkedId);
						}
					}
				});

		m_rdgroupDemoVersion
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.popupwindow_configure_ui_demo_version_radiobutton_start) {
							m_boolenDemoVersionChanged = true;
						} else if (checkedId == R.id.popupwindow_configure_ui_demo_version_radiobutton_stop) {
							m_boolenDemoVersionChanged = false;
						} else {
							LogEx.d(LOG_TAG,
									"Unknown selected ui demo version: checkedId ="
											+ checkedId);
						}
					}
				});

		m_btnOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The values are read from the widgets at click time, so edits need no listener of
				// their own.
				String strEpgAddress = m_edittxtEpgAddress.getText().toString();
				String strUpgradeAddr = m_edittxtUpgradeAddr.getText()
						.toString();
				String strTimeOut = m_edittxtTimeOut.getText().toString();
				String strOpenType = m_edittxtOpenType.getText().toString();

				LogLevelType typeLogLevel = m_typeLogLevelChanged;

				// Only the EPG address and the open type decide whether the file is rewritten. An
				// edit to the upgrade address or the timeout alone takes the in-memory branch and
				// is not written to the file.
				if (m_strEpgAddress.equals(strEpgAddress)
						&& TextUtils.equals(m_strOpenType, strOpenType)) {
					// With no file-backed change, the click still does something when the log
					// level or the demo flag differs from what is applied; otherwise it only asks
					// for a change.
					if (m_typeLogLevel.equals(typeLogLevel)
							&& (ClientConst.IS_UI_DEMO_VERSION == m_boolenDemoVersionChanged)) {
						ShowMsg.showToast(
								m_Context,
								"You should make some changes before you click Ok !");
					} else {
						// m_typeLogLevel is reread from LogEx afterwards, so the next comparison
						// uses the level actually applied.
						if (!m_typeLogLevel.equals(typeLogLevel)) {
							setLogLevel(typeLogLevel);
							m_typeLogLevel = LogEx.getLogLevel();
						}

						if (ClientConst.IS_UI_DEMO_VERSION != m_boolenDemoVersionChanged) {
							ClientConst.IS_UI_DEMO_VERSION = m_boolenDemoVersionChanged;
							m_boolenDemoVersion = ClientConst.IS_UI_DEMO_VERSION;
						}

						// Refilling the form resets the pending choices to the values just
						// applied.
						initUIData();
						ShowMsg.showToast(m_Context,
								"Change the configure successfully.");
					}
				} else {
					// The address goes both to shared preferences and to the ini file.
					m_prefHelper.putString(m_strEgpShared, strEpgAddress);

					// 更新配置项
					m_mapConfigure.put("HomePage", strEpgAddress);
					// 重新设置配置
					if (!m_strEpgAddress.equals(strEpgAddress)) {
						// The SDK is told about a new home page only when the address really
						// changed, not when only the open type changed.
						SDKLoginMgr.getInstance().setHomePage(strEpgAddress);
					}
					// The upgrade address and timeout are saved as typed, even if empty or not
					// numeric.
					m_mapConfigure.put("UpgradeServerIpPort", strUpgradeAddr);
					m_mapConfigure.put("RequestTimeout", strTimeOut);
					m_mapConfigure
							.put("OnlySupportSchemeLaunch", strOpenType);

					// 将所有配置生成一个字符串
					String strContent = changeMapToContent(m_mapConfigure);

					// 日志配置
					if (!m_typeLogLevel.equals(typeLogLevel)) {
						// The log level and demo flag are applied before the write and stay
						// applied even if the write fails.
						setLogLevel(typeLogLevel);
					}

					// UI demo模式
					if (ClientConst.IS_UI_DEMO_VERSION != m_boolenDemoVersionChanged) {
						ClientConst.IS_UI_DEMO_VERSION = m_boolenDemoVersionChanged;
					}

					// Replaces the whole file with the serialised map, so every key in it is
					// rewritten together.
					boolean isWriteSuccess = writeConfigureFiles(m_strFilePath,
							m_strFileName, strContent);
					if (isWriteSuccess) {

						// On success, the fields are reloaded from the file just written, and the
						// log and demo snapshots are retaken from the globals.
						getConfigureFliesInfo();
						initUIData();

						ShowMsg.showToast(m_Context,
								"Change the configure file successfully.");
					} else {
						ShowMsg.showToast(m_Context,
								"Failed to change the configure file, please try again.");
					}

				}

				LogEx.d(LOG_TAG, "Commit over");
			}
		});

		m_btncancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses without applying anything; pending radio choices are reset only when
				// the popup is refilled.
				mPopupWindowConfigure.dismiss();
			}
		});

		// A click on the popup background closes the soft keyboard.
		m_viewPopWindowConfigure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSoftInput();
			}
		});

	}

	private void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) m_Context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// isActive reports whether an input method is currently active, so nothing is hidden when
		// none is.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(m_viewPopWindowConfigure
					.getWindowToken(), 0);
		}
	}

	protected void setTimeout(int iTimeout) {

		// Only logs the value; nothing in this file calls it.
		LogEx.d(LOG_TAG, "Timeout is set to:" + iTimeout);

	}

	/**
	 * Set log level.
	 * 
	 * @param typeLogLevel
	 */
	private void setLogLevel(LogLevelType typeLogLevel) {
		// Only ERROR, WARNING and DEBUG are handled; any other value, including null, leaves the
		// current level unchanged.
		if (LogLevelType.TYPE_LOG_LEVEL_ERROR == typeLogLevel) {
			LogEx.setLogLevel(LogLevelType.TYPE_LOG_LEVEL_ERROR);
			LogEx.d(LOG_TAG, "Log level set to ERROR.");
		} else if (LogLevelType.TYPE_LOG_LEVEL_WARNING == typeLogLevel) {
			LogEx.setLogLevel(LogLevelType.TYPE_LOG_LEVEL_WARNING);
			LogEx.d(LOG_TAG, "Log level set to WARN.");
		} else if (LogLevelType.TYPE_LOG_LEVEL_DEBUG == typeLogLevel) {
			LogEx.setLogLevel(LogLevelType.TYPE_LOG_LEVEL_DEBUG);
			LogEx.d(LOG_TAG, "Log level set to DEBUG.");
		}
	}

	/**
	 * read property from file
	 * 
	 * @param inputStream
	 *            configure file inputStream
	 */
	private Map<String, String> readPropertyFromConfigureFile(
			InputStream inputStream) {

		// A null stream gives a null map rather than an empty one, and callers call get on the
		// result.
		if (inputStream == null) {
			LogEx.w(LOG_TAG, "inputStream is null");
			return null;
		}
		String strProperty = null;
		InputStream inputStreamConfig = inputStream;
		Map<String, String> configureMap = null;

		try {
			configureMap = new HashMap<String, String>();
			Properties properties = new Properties();
			// Properties.load parses key=value or key:value lines, skips lines beginning with # or
			// !, and treats a backslash as an escape character.
			properties.load(new BufferedInputStream(inputStreamConfig));

			// Each key is copied as a string into a plain HashMap, so the original line order is
			// not kept.
			Iterator<Object> itr = properties.keySet().iterator();
			String strPropertyValue = null;
			while (itr.hasNext()) {
				strProperty = (String) itr.next();
				strPropertyValue = (String) properties.get(strProperty); // 获取对应key 的value值

				configureMap.put(strProperty, strPropertyValue); // 将对应的key 与
																	// value 值存入map，以便存取
			}

			// The stream is closed here and again in finally; the second close has no further
			// effect.
			inputStreamConfig.close();
		} catch (Exception e) {
			LogEx.e(LOG_TAG,
					"read property from configure file error. property name is "
							+ strProperty);
		} finally {
			if (inputStreamConfig != null) {
				try {
					inputStreamConfig.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		// On a parse error the map is returned empty rather than null, and the log names the last
		// key copied or null.
		return configureMap;
	}

	/**
	 * 将map变成字符串
	 * 
	 * @param mapConfigure
	 * @return
	 */
	private String changeMapToContent(Map<String, String> mapConfigure) {
		StringBuilder content = new StringBuilder();

		String strProperty = null;
		String strPropertyValue = null;

		// Keys come out in HashMap iteration order, so the rewritten file can list them in a
		// different order than before.
		Iterator<String> itr = mapConfigure.keySet().iterator();
		while (itr.hasNext()) {
			strProperty = itr.next();
			strPropertyValue = mapConfigure.get(strProperty);
			// Writes one line per entry without escaping. For example, HomePage mapped to abc
			// becomes the line HomePage=abc.
			content.append(strProperty).append("=").append(strPropertyValue)
					.append("\n");
		}

		return content.toString();
	}

	/**
	 * 写文档到配置项文件
	 * 
	 * @param strFilePath
	 * @param strFileName
	 * @param content
	 * @return
	 */
	private boolean writeConfigureFiles(String strFilePath,
			String strFileName, String content) {
		boolean isSuccess = true;
		FileWriter fr = null;

		// The old file is deleted before the new one is written. If the write then fails, no saved
		// copy remains, and the next load falls back to the asset.
		File fileConfFile = new File(strFilePath + "/" + strFileName);
		if (fileConfFile.exists()) {
			fileConfFile.delete();
		}

		try {
			// FileWriter uses the platform default charset, while Properties.load later reads the
			// file as ISO-8859-1.
			fr = new FileWriter(strFilePath + "/" + strFileName);
			fr.write(content);
			fr.flush();
			fr.close();
		} catch (Exception e) {
			LogEx.e(LOG_TAG, "write config file error. file name is "
					+ strFileName);
			// Any exception during open, write, flush or close reports failure, and the caller
			// then shows a retry toast.
			isSuccess = false;
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return isSuccess;
	}
}
