/*
 * Checks whether a newer client version exists and reports the outcome through
 * ICallBackOfUpgradeResult. checkUpgradeVersion picks the upgrade address, either the stored one
 * or the configured fallback, and starts a GET through the inner loader; onParseResult turns the
 * raw response body into a result code with VersionUpgradeUtil, and showView branches on that
 * code. When the UI is shown, a forcible upgrade opens an UpdateDialog whose buttons come back to
 * onConfirmOK or onConfirmCancel, and iConfirmFlag records which case those callbacks handle. The
 * callback must be set, because it is called without a null check.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.uiframe.ActivityMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VersionUpgradeOpt implements
		UpdateDialog.IConfirmDialog {
	private static final String LOG_TAG = "VersionUpgradeOpt";
	/**
	 * These values must match the result codes VersionUpgradeUtil.getVersionInfo returns, because
	 * showView switches on that code.
	 */
	public static final int UPGRADE_FAILED = 0;
	/**
	 * Values 1 to 4 are the cases of both switches in showView; any other code is reported as
	 * UPGRADE_FAILED.
	 */
	public static final int UPGRADE_FORCIBLE = 1;
	public static final int UPGRADE_OK = 2;
	private static final int UPGRADE_UPGRADE = 3;
	public static final int NONEED_UPDATE = 4;
	/**
	 * Static and shared by all instances: the last code from onParseResult, or -1 before any
	 * response has been parsed.
	 */
	public static int migetVersionResult = -1;
	
	// 升级回调接口
	public interface ICallBackOfUpgradeResult {
		public void dealResultOfUpgrade(int iResult);
	}

	// 代表哪一个确认窗口显示
	private int iConfirmFlag = -1;

	private Context mContext = null;
	private String mstrIntentFlag = null;
	private ICallBackOfUpgradeResult mIBackOfUpgradeResult = null;
	private GetVersionInfoOpt mreqGetVersionInfoOpt = null;

	private UpdateDialog mOneBtnUpgradeConfirmdlg = null;// 这个为强制升级窗口
	private UpdateDialog mTwoBtnUpgradeConfirmdlg = null;// 这个为可选升级窗口
	/**
	 * Chooses between the two switches in showView; set by every checkUpgradeVersion call.
	 */
	private boolean mbShowUI = true;
	
	private ConfirmDialog mExceededMaxDialog = null;
	
	/**
	 * The context is needed later for the dialog, for string lookups and for starting the browser
	 * activity.
	 */
	public VersionUpgradeOpt(Context contxt, String intentflag,
			ICallBackOfUpgradeResult mIcallback) {
		this.mContext = contxt;
		this.mstrIntentFlag = intentflag;
		this.mIBackOfUpgradeResult = mIcallback;
	}

	/**
	 * 检查版本升级
	 * 
	 * @param context
	 *            当前页面的上下文
	 * @param isShow
	 *            是否显示升级界面
	 */
	public void checkUpgradeVersion(Context context, boolean isShow) {
		mbShowUI = isShow;

		OperationSharePre mOperSharePre = OperationSharePre
				.getInstance(context);
		String m_strUpdateUrl = mOperSharePre.getUpdateUrl();

		// The "Common" flag or a disabled upgrade server reports failure at once, with no request
		// sent.
		if ((mstrIntentFlag != null && mstrIntentFlag.equals("Common"))
				|| (!ClientSwithConfig.IsUseUpgradeServerIpPort())) {
			LogEx.d(LOG_TAG, "strIntentFlag = " + mstrIntentFlag);
			mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
		} else {

			// An empty stored address falls back to the configured one; if that is empty too,
			// failure is reported.
			if (StringUtil.isEmptyString(m_strUpdateUrl)) {
				m_strUpdateUrl = ClientSwithConfig.getUpgradeServerIpPort();
			}

			if (StringUtil.isEmptyString(m_strUpdateUrl)) {
				mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
			} else {
				// Saves the chosen address, so the next check finds a stored address and skips the
				// fallback.
				mOperSharePre.setUpdateUrl(m_strUpdateUrl);
				// The loader is created once with this address and keeps it, so an address saved
				// after that first call is not used by the same instance.
				if (mreqGetVersionInfoOpt == null) {
					List<String> listResultFields = new ArrayList<String>();
					listResultFields.add("RawData");
					mreqGetVersionInfoOpt = new GetVersionInfoOpt(
							listResultFields, m_strUpdateUrl);
				}
				mreqGetVersionInfoOpt.clear();

				// Raw mode together with the "RawData" result key is what gives onParseResult the
				// whole body under that key.
				mreqGetVersionInfoOpt.setRawMode(true);
				mreqGetVersionInfoOpt.setNeedDoNetWorkCheckFlag(false);

				// A non-zero return means the request was not started; otherwise the outcome comes
				// through showView.
				int load = mreqGetVersionInfoOpt.load();
				if (load != 0) {
					// 获取数据失败
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
				}
			}

		}
	}

	/**
	 * 显示升级弹窗
	 */
	public void showForcibleUpgradeMessage() {

		// Set before the dialog exists, so a click on its OK button takes the forcible branch of
		// onConfirmOK.
		iConfirmFlag = UPGRADE_FORCIBLE;

		// 构造强制升级对话框
		mOneBtnUpgradeConfirmdlg = new UpdateDialog(mContext, this);

		// 显示升级窗口
		mOneBtnUpgradeConfirmdlg.showByString(
				"",
				(VersionUpgradeUtil.getForcehint().replace("|", "\n")),
				mContext.getString(R.string.update));
	}

	/**
	 * 不显示升级弹窗，仅仅标识一个状态值
	 */
	public void showOKUpgradeMessage() {
		// No dialog and no callback here, so when the UI is shown an up-to-date client produces no
		// call to the callback.
		iConfirmFlag = UPGRADE_OK;
	}

	public void showUpgradeMessage() {
		// As above, an optional upgrade with the UI shown only records the flag and calls no
		// callback.
		iConfirmFlag = UPGRADE_UPGRADE;
	}

	class GetVersionInfoOpt extends CommonDataLoader {
		String strUpgradeServerAddress = "";

		public GetVersionInfoOpt(List<String> resultKeyList,
				String strUpgradeAddress) {
			super(resultKeyList, -1);
			this.strUpgradeServerAddress = strUpgradeAddress;
		}

		@Override
		public BaseRequest getRequest() {
			// A plain GET to the address fixed when the loader was built.
			BaseRequest req = new BaseRequest();
			Map<String, String> map = req.getRequestParamsMap();
			map.put("Method", "get");
			map.put("HttpURL",
					strUpgradeServerAddress);
			map.put("requestMethod", "GET");

			return req;
		}

		@Override
		public ResponseParseResult onParseResult(Map<String, Object> mapResult) {

			// 应用处于后台时不处理
			if (2 == ActivityMgr.getActivityMgr()
					.getApplicationStatus()) {
				// Returns no result at all rather than an error code.
				return null;
			}

			ResponseParseResult result = new ResponseParseResult();

			if (null == mapResult) {
				LogEx.w(LOG_TAG, "null == mapResult or null == result");
				result.setResultCode(ClientErrCode.getErrCode(
						1460,
						1));
				result.setErrorMsg("null == mapResult or null == result");
				return result;
			}

			String strResponseJson = (String) mapResult
					.get("RawData");

			if (StringUtil.isEmptyString(strResponseJson)) {
				LogEx.w(LOG_TAG, "strResponse is empty!");
				// An empty body also yields no result, unlike a null map, which gets an error
				// code.
				return null;
			}

			LogEx.d(LOG_TAG, "strResponse:" + strResponseJson);

			List<Map<String, Object>> versionInfoResult = new ArrayList<Map<String, Object>>();
			// Fills versionInfoResult and returns the code that showView later switches on; the
			// code is also kept in the static field.
			int igetVersionResult = VersionUpgradeUtil.getVersionInfo(mContext,
					strResponseJson, versionInfoResult);
			migetVersionResult = igetVersionResult;
			result.setResultCode(igetVersionResult);
			result.setResults(versionInfoResult);
			return result;
		}

		/**
		 * Adds nothing to the base behaviour.
		 */
		@Override
		public void onUpdateRsp(BaseResponse rsp) {
			super.onUpdateRsp(rsp);
		}

		@Override
		public void showView(BaseRequest req, BaseResponse rsp) {
			// 应用处于后台时按升级失败处理
			if (2 == ActivityMgr.getActivityMgr()
					.getApplicationStatus()) {
				mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
				return;
			}

			// A missing response counts as failure, so the callback still gets exactly one call.
			if (rsp == null) {
				mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
				return;
			}

			int igetVersionResult = rsp.getResultCode();

			// With the UI shown, a forcible upgrade opens the dialog and reports UPGRADE_FORCIBLE
			// at once, without waiting for a click.
			if (mbShowUI) {
				switch (igetVersionResult) {
				case UPGRADE_FAILED: // 检查版本升级失败
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
					break;
				case UPGRADE_FORCIBLE: // 有升级版本,强制升级
					showForcibleUpgradeMessage();
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FORCIBLE);
					break;
				case UPGRADE_OK: // 当前版本已是最新的版本
					showOKUpgradeMessage();
					break;
				case UPGRADE_UPGRADE: // 有升级版本,可选的升级版本
					showUpgradeMessage();
					break;
				case NONEED_UPDATE:
					mIBackOfUpgradeResult.dealResultOfUpgrade(NONEED_UPDATE);
					break;
				default:
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
					break;
				}
			} else {
				// Without UI every known code goes to the callback unchanged, including UPGRADE_OK
				// and UPGRADE_UPGRADE.
				switch (igetVersionResult) {
				case UPGRADE_FAILED:// 检查版本升级失败
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
					break;
				case UPGRADE_FORCIBLE:// 有升级版本,强制升级
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FORCIBLE);
					break;
				case UPGRADE_OK:// 当前版本已是最新的版本
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_OK);
					break;
				case UPGRADE_UPGRADE:// 有升级版本,可选的升级版本
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_UPGRADE);
					break;
				case NONEED_UPDATE:
					mIBackOfUpgradeResult.dealResultOfUpgrade(NONEED_UPDATE);
					break;
				default:
					mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
					break;
				}
			}

		}

		/**
		 * Nothing to reset, as this loader has no views of its own.
		 */
		@Override
		public void resetView() {
		}
	}

	@Override
	public void onConfirmCancel() {
		// Each known flag is set back to -1 and failure is reported; at -1 a repeated cancel is
		// ignored.
		switch (iConfirmFlag) {
		case UPGRADE_FORCIBLE:
			iConfirmFlag = -1;
			mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);// 强制升级的取消和升级失败的效果一样
			break;
		case UPGRADE_OK:
			iConfirmFlag = -1;
			mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
			break;
		case UPGRADE_UPGRADE:
			iConfirmFlag = -1;
			mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfirmOK() {

		// The flag is cleared first, so a second OK click does nothing.
		switch (iConfirmFlag) {
		case UPGRADE_FORCIBLE:
			iConfirmFlag = -1;
			// 强制升级 点击确定 跳转到解析的url链接 ，升级
			String strUrl = VersionUpgradeUtil.getUrl().trim();
			if (!StringUtil.isEmptyString(strUrl)) { // 去网站下载
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(strUrl);
				intent.setData(content_url);
				mContext.startActivity(intent);
				// The process ends right after the browser is started, so on success the callback
				// is never called.
				android.os.Process.killProcess(android.os.Process.myPid());
			} else {
				mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
			}
			break;
		case UPGRADE_OK:
			iConfirmFlag = -1;
			mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
			break;
		case UPGRADE_UPGRADE:
			iConfirmFlag = -1;
			// 可选升级 点击确定 有升级版本
			String strUrl1 = VersionUpgradeUtil.getUrl();
			if (!StringUtil.isEmptyString(strUrl1)) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(strUrl1));
				mContext.startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
			} else {
				mIBackOfUpgradeResult.dealResultOfUpgrade(UPGRADE_FAILED);
			}
			break;
		default:
			break;
		}
	}

}
