/*
 * Changes the user's content limit level: a list position from 0 to 4 is mapped to a level value
 * and sent with the password as one request through a list data loader. doChangeLimitLevel stores
 * the password and position on the loader before it starts the first-page load, because getRequest
 * reads both when the request is built. The outcome goes to the LimitLevelCallback given to the
 * constructor: 0 on success, otherwise the loader's error code.
 */
package com.talletia.iptvclient.android.baseclient.operation.userinfo;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserChangeLimitLevelManager {

	private static final String TAG = "UserChangeLimitLevelManager";
	
	/**
	 * Position-to-level table filled in initData: 0→16, 1→24, 2→28, 3→30, 4→0; only these five
	 * positions have entries.
	 */
	private Map<Integer, Integer> levelListConst;
	private LimitLevelCallback limitLevelCallBack;
	private LimitLevelDataLoader limitLevelDataLoader;

	/**
	 * Receives 0 when the change succeeded, or otherwise the loader's error code.
	 */
	public interface LimitLevelCallback {
		void onDataReturn(int iResultCode);
	}

	public UserChangeLimitLevelManager(LimitLevelCallback limitLevelCallBack) {
		this.initData();
		this.limitLevelCallBack = limitLevelCallBack;
	}

	// 数据层返回字段
	private List<String> getLimitLoaderRequest() {
		List<String> listFieldsList = new ArrayList<String>();
		listFieldsList.add("returncode");
		listFieldsList.add("errormsg");
		return listFieldsList;
	}

	private void initData() {
		levelListConst = new HashMap<Integer, Integer>();
		levelListConst.put(0, 16);
		levelListConst.put(1, 24);
		levelListConst.put(2, 28);
		levelListConst.put(3, 30);
		levelListConst.put(4, 0);

		this.limitLevelDataLoader = new LimitLevelDataLoader(getLimitLoaderRequest());
	}

	public void doChangeLimitLevel(int position, String password) {
		this.limitLevelDataLoader.setPassword(password);
		this.limitLevelDataLoader.setPosition(position);
		this.limitLevelDataLoader.prepareFirstPageData();
	}

	// 数据请求
	class LimitLevelDataLoader extends CommonListDataLoader {
		private int currPosition;
		private String password;

		public LimitLevelDataLoader(List<String> listResultFields) {
			super(listResultFields);
		}

		public void setPosition(int position) {
			this.currPosition = position;
		}

		public void setPassword(String pwd) {
			this.password = pwd;
		}

		@Override
		public BaseRequest getRequest() {
			BaseRequest req = new BaseRequest();
			req.setMsgCode(7010);
		    // Clearing the parameter map keeps fields from any earlier request out of this one;
		    // the level is sent as decimal text, so position 2 gives "28", and blocktitlelevel is
		    // fixed at "0".
		    Map<String, String> map = req.getRequestParamsMap();

		    if (map != null) {
		      map.clear();
		    }

		    map.put("limitlevel", levelListConst.get(currPosition).toString());
		    map.put("blocktitlelevel", "0");
		    map.put("password", this.password);
		    LogEx.d(TAG, "request is send ...........");

			return req;
		}

		/**
		 * The loader has no rows to show, so both view hooks are empty.
		 */
		@Override
		public void showView(CommonViewHolder viewHolder,
				Map<String, Object> mapData) {
		}

		@Override
		public void resetView(CommonViewHolder viewHolder) {
		}

		@Override
		public void onFirstPageDataReady(int iErrCode, String strErrMsg) {
			LogEx.d(TAG, "Channel onFirstPageDataReady ");
			if (iErrCode == 0) {
				String value = levelListConst.get(currPosition).toString();
				LogEx.d(TAG, "the limit level value is ===  " + value);
				int iSetSuccess = 0;
				if (iSetSuccess == 0) {
					limitLevelCallBack.onDataReturn(iSetSuccess);
				} else {
					limitLevelCallBack.onDataReturn(iSetSuccess);
				}
			} else {
				limitLevelCallBack.onDataReturn(iErrCode);
			}
		}
	}
}
