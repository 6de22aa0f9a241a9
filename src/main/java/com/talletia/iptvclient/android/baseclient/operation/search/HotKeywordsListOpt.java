/*
 * Loads the search hot-keyword list as raw data. The constructor reads the user code, team id and
 * search server address from AccessLocalInfo once. getRequest(int) turns them into a POST request
 * with message code 9007 and a fixed JSON body, and start clears the loader, switches to raw mode
 * and preloads the first page. Settings changed after construction are not picked up by an
 * existing instance.
 */
package com.talletia.iptvclient.android.baseclient.operation.search;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述 ：热词搜索
 */
public abstract class HotKeywordsListOpt extends CommonListDataLoader {

	private static final String TAG = "HotKeywordsListOpt";
	private int miTotalNum = -1; // 返回的内容总条数
	/**
	 * Kept as a string and parsed with Integer.valueOf when a request is built, giving 50 records
	 * per page.
	 */
	private static final String STR_PREPAGE_NUM = "50";
	/*
	 * 不过滤收视级
	 */
	public static final String STR_NOT_FILTERRATINGID = "0";
	/*
	 * 过滤收视级
	 */
	public static final String STR_FILTERRATINGID = "1";

	/** 查询的页码。 */
	public static final int PAGENUM = 1;

	/**
	 * 排序类型： 在线时间倒序排放 4
	 */
	public static final String SORT_TYPE_OMLINE_TIME_DESC = "4";

	private String mstrUserCode;
	private String mstrUserTeamId;
	private String mstrSearchServerIP;
	private String mstrSearchServerPort;
	private AccessLocalInfo mAccessLocalInfo = null;

	/**
	 * 构造函数。
	 * 
	 * @param listResultFields
	 *            一条数据结果中具体包含信息的字段列表。
	 */
	private HotKeywordsListOpt(List<String> listResultFields) {
		super(listResultFields);
	}

	/**
	 * The private constructor receives the single RawData field list, then initialize fills the
	 * user and server fields that each later request reads.
	 */
	public HotKeywordsListOpt() {
		this(getResultFieldList());
		initialize();
	}

	/**
	 * 初始化
	 * 
	 */
	private void initialize() {
		mAccessLocalInfo = new AccessLocalInfo();
		mstrUserCode = mAccessLocalInfo.GetInfoByField(1, "FatherUserID");
		mstrUserTeamId = mAccessLocalInfo.GetInfoByField(1, "TeamID");
		LogEx.d(TAG, "mstrUserCode:" + mstrUserCode
				+ "---mstrUserTeamId:" + mstrUserTeamId);
		// The server IP and port are read separately and only joined when a request is built.
		mstrSearchServerIP = mAccessLocalInfo.GetInfoByField(2,
				"Search_Server_IP");
		mstrSearchServerPort = mAccessLocalInfo.GetInfoByField(2,
				"Search_Server_Port");
		LogEx.d(TAG, "mstrSearchServerIP:" + mstrSearchServerIP
				+ "---mstrSearchServerPort:" + mstrSearchServerPort);

	}

	/*
	 * 重写父类中的方法，用于指定“第一页”的请求的具体内容。 (non-Javadoc)
	 * 
	 * @see com.talletia.iptvclient.android.androidsdk.uiframe.
	 * CommonListDataLoader#getRequest()
	 */
	@Override
	public BaseRequest getRequest() {
		// Returns no request; request content is built only in getRequest(int).
		return null;
	}

	/*
	 * 重写父类中的方法，用于指定“后续页”的请求的具体内容。
	 * 
	 * @see com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader#
	 * getRequest(int)
	 */
	@Override
	public BaseRequest getRequest(int iPageNum) {
		LogEx.d("CommonListDataLoader", "getrequest start!");
		BaseRequest req = new BaseRequest();

		Map<String, String> mapRequestParams = req.getRequestParamsMap();
		mapRequestParams.clear();
		req.setMsgCode(9007);
		req.setRecordNumPerPage(Integer.valueOf(STR_PREPAGE_NUM));
		LogEx.d(TAG, "ip:port---" + mstrSearchServerIP + ":"
				+ mstrSearchServerPort);
		// The address is sent as "host:port" built from the two stored values.
		mapRequestParams.put("requestIP", mstrSearchServerIP
				+ ":" + mstrSearchServerPort);
		mapRequestParams.put("requestMethod", "POST");

		JSONObject jsonObject = new JSONObject();
		// The body carries only the user code, team id and fixed platform, language and empty CP
		// code values.
		try {
			LogEx.d(TAG, "mUserCode:mUserTeamId---"
					+ mstrUserCode + ":" + mstrUserTeamId);
			jsonObject.put("UserCode", mstrUserCode);
			jsonObject.put("TeamId", mstrUserTeamId);
			jsonObject.put("PlatformId", "0");
			jsonObject.put("LanguageType", "eng");
			jsonObject.put("CpCode", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogEx.d(TAG, "key jsonObject.toString():" + jsonObject.toString());
		mapRequestParams.put("requestData", jsonObject.toString());

		return req;
	}

	/**
	 * 获取一条数据结果中具体包含的字段列表。
	 * 
	 * @return 一条数据结果中具体包含的字段列表。
	 */
	private static List<String> getResultFieldList() {
		// Only RawData is listed, matching the raw mode that start switches on.
		List<String> listFieldsList = new ArrayList<String>();
		listFieldsList.add("RawData");

		return listFieldsList;
	}

	/**
	 * 启动查询。
	 */
	public void start() {
		// 初始化打包顺序。
		clear();
		// Raw mode is set after clear and before the first page is preloaded, so that load runs
		// with raw mode already on.
		setRawMode(true);
		// 预加载第一页。
		prepareFirstPageData();
	}

}
