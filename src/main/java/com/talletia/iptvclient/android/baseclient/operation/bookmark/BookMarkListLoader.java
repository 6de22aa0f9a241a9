/*
 * Loads the first page of the user's bookmarks from the server and adds each result row to a
 * caller-supplied list, after turning the row's poster list into a single poster URL. getRequest
 * builds a request with message code 7003 against a server URL resolved once in the constructor,
 * and onUpdateResult processes each returned row. The class stays abstract, so using it requires a
 * subclass. The first-page and view hooks here are empty.
 */
package com.talletia.iptvclient.android.baseclient.operation.bookmark;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public  abstract class BookMarkListLoader extends CommonListDataLoader {
	public static final String LOG_TAG = "BookMarkListLoader";
	
	/**
	 * The list is not created here: rows are added to whatever list setBookMarkList supplied, and
	 * while it is null the rows are not collected.
	 */
	private List<Map<String, Object>> mListBookMark = null;
	
	private String mstrUrl = "";

	/**
	 * Private, so that the field list always comes from getResultFieldList through the public
	 * constructor.
	 */
	private BookMarkListLoader(List<String> vecResultFields) {
		super(vecResultFields);
	}

	public void setBookMarkList(List<Map<String, Object>> plistBookMark) {
		mListBookMark = plistBookMark;
	}
	
	public List<Map<String, Object>> getVodList() {
		return mListBookMark;
	}
	public BookMarkListLoader() {
		this(getResultFieldList());
		// Resolved once at construction; every later getRequest call reuses this URL.
		mstrUrl = VodUtil.getNewUrl(7003);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public BaseRequest getRequest() {
		LogEx.d(LOG_TAG, "getrequest start!");
		BaseRequest request = new BaseRequest();
		request.setMsgCode(7003);
		Map<String, String> mapParams = request.getRequestParamsMap();
		if (mapParams != null) {
			// Cleared first so that only the five parameters below are sent. Their values are
			// fixed, so each request asks for page 1 with 10 items.
			mapParams.clear();

			mapParams.put("ServerUrl", mstrUrl);
			mapParams.put("pageno", "1");
			mapParams.put("numperpage", "10");
			mapParams.put("bookmarktype", "1");
			mapParams.put("isqueryvodinfo", "1");
		}
		LogEx.d(LOG_TAG, "getrequest end!");
		return request;
	}

	@Override
	public void onUpdateResult(Map<String, Object> mapResult) {
		// The base class handles the row first; the poster field is then rewritten in the same map
		// object that is added to the list.
		super.onUpdateResult(mapResult);
		if (mapResult != null) {
			String strPosterPath = (String) mapResult.get("posterpath");
			String strPosterURLArray = (String) mapResult
					.get("posterfilelist");

			if (!StringUtil.isEmptyString(strPosterURLArray)) {
				// Picks one entry from the semicolon-separated list at the activity's poster
				// position and puts the poster path in front of it, e.g. path "/p/" and entry
				// "b.jpg" give "/p/b.jpg".
				String strPosterURL = StringUtil.getSplitedString(
						strPosterURLArray, ";", MainFragmentBaseActivity.getVodPosterPosition());
				if (!StringUtil.isEmptyString(strPosterURL)) {
					mapResult.put("posterfilelist", StringUtil.getStringNotNull(strPosterPath).concat(
							strPosterURL));
				} else {
					// An empty pick blanks the field instead of keeping the whole list. A missing
					// or empty list is left untouched.
					mapResult.put("posterfilelist", "");
				}
			}
			if(mListBookMark != null) {
				mListBookMark.add(mapResult);
			}
			
		}
	}

	@Override
	public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
	}

	@Override
	public void showView(CommonViewHolder viewHolder,
			Map<String, Object> mPageItemData) {
	}

	@Override
	public void resetView(CommonViewHolder holder) {
	}


	/**
	 * Names of the fields read from each result row, including posterpath and posterfilelist,
	 * which onUpdateResult uses.
	 */
	private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();
		resultFields.add("returncode");
		resultFields.add("errormsg");
		resultFields.add("totalcount");
		resultFields.add("contentcode");
		resultFields.add("columncode");
		resultFields.add("programcode");
		resultFields.add("bookmarktype");
		resultFields.add("bookmarkname");
		resultFields.add("posterpath");
		resultFields.add("posterfilelist");
		resultFields.add("genre");
		resultFields.add("language");
		resultFields.add("releasedate");
		resultFields.add("videoelapsedtime");
		resultFields.add("breakpoint");
		return resultFields;
	}

}
