/*
 * Builds the request that reads star ratings for one or more content items: the constructor stores
 * the code and type strings and passes VodUtil's rating field list to CommonDataLoader, and
 * getRequest puts both strings unchanged into a message-1550 request.
 */
package com.talletia.iptvclient.android.baseclient.operation.rate;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.Map;

/**
 * 类功能描述 ：获取评分的dataloader。
 */
public abstract class GetStarRatingDataLoader extends CommonDataLoader {
	/**
	 * LOG_TAG
	 */
	public static final String LOG_TAG = "GetStarRatingDataLoader";

	/**
	 * mContentCodes
	 */
	private String mContentCodes;
	private String mContentTypes;

	public GetStarRatingDataLoader(String contentcodes, String contentTypes) {
		super(VodUtil.getStarRatingResultFieldList());
		mContentCodes = contentcodes;
		mContentTypes = contentTypes;
	}

	/*
	 * 重写父类中的方法，用于指定本次请求的具体参数信息。 (non-Javadoc)
	 * 
	 * @see com.talletia.iptvclient.android.androidsdk .uiframe.CommonDataLoader#getRequest()
	 */
	@Override
	public BaseRequest getRequest() {

		BaseRequest request = new BaseRequest();
		// Only a null code string is rejected, giving a null request; an empty code string or null
		// types still produce a request.
		if (null == mContentCodes) {
			LogEx.w(LOG_TAG, "mContentCodes is null.");
			request = null;
		} else {
			request.setMsgCode(1550);

			Map<String, String> mapParams = request.getRequestParamsMap();

			if (null != mapParams) {
				// Clearing first leaves just the two keys below in the map.
				mapParams.clear();
				mapParams.put("contentcodes", mContentCodes);
				mapParams.put("contenttypes", mContentTypes);
			}
		}
		return request;
	}

	@Override
	public void resetView() {
	}
}
