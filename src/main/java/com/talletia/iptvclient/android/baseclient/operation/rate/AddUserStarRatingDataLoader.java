/*
 * Builds the request that submits a user's star rating for one content item. The constructor fixes
 * the content code and type and hands VodUtil's add-rating field list to CommonDataLoader.
 * setStarRating stores the score, and getRequest reads all three into a message-1551 request, so
 * the rating must be set before the request is built.
 */
package com.talletia.iptvclient.android.baseclient.operation.rate;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.Map;

/**
 * 类功能描述 ：添加用户评分的dataloader。
 */
public abstract class AddUserStarRatingDataLoader extends CommonDataLoader {
	/**
	 * LOG_TAG
	 */
	public static final String LOG_TAG = "AddUserStarRatingDataLoader";

	/**
	 * mContentCode
	 */
	private String mContentCode;
	private String mContentType;
	/**
	 * Defaults to 0, so a loader whose rating was never set sends "0".
	 */
	private int iStarRating;

	public AddUserStarRatingDataLoader(String contentCode, String contenType) {
		super(VodUtil.getAddStarRatingResultFieldList());
		mContentCode = contentCode;
		mContentType = contenType;
	}

	/*
	 * 重写父类中的方法，用于指定本次请求的具体参数信息。 (non-Javadoc)
	 * 
	 * @see com.talletia.iptvclient.android.androidsdk .uiframe.CommonDataLoader#getRequest()
	 */
	@Override
	public BaseRequest getRequest() {

		BaseRequest request = new BaseRequest();
		// A null content code gives a null request rather than one with missing parameters, while
		// a null content type is not checked and is put into the map as it is.
		if (null == mContentCode) {
			LogEx.w(LOG_TAG, "mContentCode is null.");
			request = null;
		} else {
			request.setMsgCode(1551);

			Map<String, String> mapParams = request.getRequestParamsMap();

			if (null != mapParams) {
				mapParams.clear();

				mapParams.put("contentcode", mContentCode);

				mapParams.put("contenttype", mContentType);

				mapParams.put("starrating", String.valueOf(iStarRating));
			}
		}
		return request;
	}

	@Override
	public void resetView() {
	}

	public int getStarRating() {
		return iStarRating;
	}

	public void setStarRating(int starRating) {
		this.iStarRating = starRating;
	}
}
