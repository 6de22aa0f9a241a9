/*
 * Caches a user's parental-control settings in one shared instance: limit and order passwords,
 * limit and block-title level bitmasks, and on/off switches. It keeps two parallel sets.
 * UserPropertiesLoader fills the plain fields and UserPropertiesOptImpl fills the STB fields, each
 * by parsing the first row of its response in showView. prepareData starts both requests unless
 * the timestamp manager's userproperty entry equals the stored timestamp. Callers then read values
 * through getters, overwrite them locally with the change methods, or classify a programme level
 * with isPrevueLimit or isRTSPPrevueLimit. clearData resets the stored timestamp, so the next
 * prepareData reloads unless the timestamp manager holds that same initial value.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;
import com.talletia.iptvclient.android.baseclient.consttype.LimiteBlocktitleType;
import com.talletia.iptvclient.android.baseclient.operation.parentalcontrol.UserPropertiesOpt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 包含获得用户点播限制,预约限制和密码管理
 * 以时间戳缓存用户属性数据
 **/
public class IPTVClientUserPropertiesManager{
	/**
	 * Created lazily by getInstance and dropped by releaseInstance, so callers share one set of
	 * cached values.
	 */
	private static IPTVClientUserPropertiesManager mManager = null;
	
	private String mLimitPWD = "";
	private String mOrderPWD = "";
	/**
	 * Bitmask, like mBlocktitleLevel, that isPrevueLimit ANDs with a programme level; it is set
	 * from the limitlevel field or by changeLevel.
	 */
	private int mLimitLevel = 0;
	private int mOrderSwitchValue = 0;
	private int mBlocktitleLevel = 0;
	private UserPropertiesLoader mUserPropertiesLoader = null;
	private UserPropertiesOptImpl mUserPropertiesOpt = null;
	private IPTVClientCallBack mCallBack = null;
	/**
	 * Starting value of the stored timestamp, restored by clearData; it is only ever compared for
	 * equality.
	 */
	private static final String INITIAL_TIMESTAMP = "DDDD";
	private IPTVClientTimeStampManager mTimeStampManager = null;
	/**
	 * Timestamp of the last full parse by UserPropertiesLoader; UserPropertiesOptImpl never
	 * updates it, so the STB values carry no cache marker of their own.
	 */
	private String mUserPropTimeStamp = INITIAL_TIMESTAMP;
	
	private int mLimitSwitchValue = 0;
	/**
	 * STB set mirroring the fields above; only UserPropertiesOptImpl and the changeSTB methods
	 * write it, and isRTSPPrevueLimit reads it.
	 */
	private String mstrSTBLimitPWD = "";
	private String mstrSTBOrderPWD = "";
	private int miSTBLimitLevel = 0;
	private int miSTBOrderSwitchValue = 0;
	private int miSTBBlocktitleLevel = 0;
	private int miSTBLimitSwitchValue = 0;
	
	private IPTVClientUserPropertiesManager() {
		LogEx.d("UserPropertiesManager","IPTVClientUserPropertiesManager");
		
		// The loader collects the seven keys listed by getResultFields(7501), which showView then
		// reads from the first response row.
		mUserPropertiesLoader = new UserPropertiesLoader(getResultFields(7501));
		mUserPropertiesLoader.setIsDoUIInterfaceInstanceFlag(false);
		mUserPropertiesLoader.setNeedDoNetWorkCheckFlag(false);
		
		// Read once here; prepareData reads it again before each load, so a later change to the
		// global value reaches the second request.
		final String strSTBUserCode = (String)GlobalDataMgr.getInstance().getData("stbusercode");
		mUserPropertiesOpt = new UserPropertiesOptImpl(strSTBUserCode);
		mUserPropertiesOpt.setIsDoUIInterfaceInstanceFlag(false);
		mUserPropertiesOpt.setNeedDoNetWorkCheckFlag(false);
	}

/**
 * 调用之前,请确认参数是否已设到全局变量的stbusercode中
 */
	public int prepareData() {
		// Fetched lazily and shared with getRequest and showView, which read the same userproperty
		// entry.
		if (mTimeStampManager == null) {
			mTimeStampManager = IPTVClientTimeStampManager.getInstance();
		}
		if (mTimeStampManager != null
				&& mTimeStampManager.getTimeStamp() != null) {
			String timestamp = (String) mTimeStampManager.getTimeStamp().get(
					"userproperty");
			// Cache hit: returns 1 without sending either request and without calling the
			// callback.
			if (null != timestamp && timestamp.equals(mUserPropTimeStamp)) {
				return 1;
			}
		}
		
		final String strSTBUserCode = (String)GlobalDataMgr.getInstance().getData("stbusercode");
		mUserPropertiesOpt.setSTBUserCode(strSTBUserCode);
		
		// Both requests run, but only the loader's result is returned; the failure callback here
		// fires only when both results are nonzero, so results 0 and 5 send nothing from this
		// method.
		int result = mUserPropertiesLoader.load();
		final int iRtspresult = mUserPropertiesOpt.load();
		if (mCallBack != null
				&& (result != 0 && iRtspresult != 0)) {
			LogEx.w("UserPropertiesManager", "prepareData failed");
			mCallBack.getDataReady(1,
					"", "LimitDataManager");
		}
		return result;
	}
	
	/**
	 *  清除缓存数据
	 */
	public void clearData() {
		// Any timestamp other than the initial value now mismatches, so the next prepareData loads
		// again.
		mUserPropTimeStamp = INITIAL_TIMESTAMP;
	}
	
	public static IPTVClientUserPropertiesManager getInstance() {
		if (mManager == null) {
			mManager = new IPTVClientUserPropertiesManager();
		}
		return mManager;
	}

	/**
	 * 释放单例实体
	 */
	public void releaseInstance() {
		LogEx.w("UserPropertiesManager", "releaseInstance");
		
		mCallBack = null;
		// Clearing the static reference makes the next getInstance build a fresh manager with
		// default field values; this instance's requests are cleared afterwards.
		mManager = null;
		mUserPropertiesLoader.clear();
		mUserPropertiesOpt.clear();
	}

	public void setCallBack(IPTVClientCallBack callback) {
		mCallBack = callback;
	}

	/**
	 * 获得已生效的用户限制密码
	 */
	public String getLimitPWD() {
		return mLimitPWD;
	}
	/**
	 * 获得已生效的LIVE用户限制密码
	 */
	public String getSTBLimitPWD() {
		return mstrSTBLimitPWD;
	}

	/**
	 * 获得已生效的LIVE用户预约密码
	 */
	public String getSTBOrderPWD() {
		return mstrSTBOrderPWD;
	}
	
	/**
	 * 获得已生效的用户预约密码
	 */
	public String getOrderPWD() {
		return mOrderPWD;
	}

	/**
	 * 获得已生效的用户点播限制等级
	 */
	public int getLimitLevel() {
		return mLimitLevel;
	}
	
	/**
	 * 获得已生效的LIVE用户点播限制等级
	 */
	public int getSTBLimitLevel() {
		return miSTBLimitLevel;
	}

	/**
	 * 获得已生效的用户屏蔽等级
	 */
	public int getBlockTitleLevel() {
		return mBlocktitleLevel;
	}
	/**
	 * 获得已生效的LIVE用户屏蔽等级
	 */
	public int getSTBBlockTitleLevel() {
		return miSTBBlocktitleLevel;
	}
	
	/**
	 * 获得已生效的用户预约权限
	 */
	public int getOrderSwitchValue() {
		return mOrderSwitchValue;
	}

	/**
	 * 获得已生效的LIVE用户预约权限
	 */
	public int getSTBOrderSwitchValue() {
		return miSTBOrderSwitchValue;
	}
	
	/**
	 * 修改LIVE用户限制密码
	 */
	public void changeSTBLimitPWD(String pwd) {
		mstrSTBLimitPWD = pwd;
	}

	/**
	 * 修改用户限制密码
	 */
	public void changeLimitPWD(String pwd) {
		mLimitPWD = pwd;
	}

	/**
	 * 修改用户预约密码
	 */
	public void changeOrderPWD(String pwd) {
		mOrderPWD = pwd;
	}
	
	/**
	 * 修改LIVE用户预约密码
	 */
	public void changeSTBOrderPWD(String pwd) {
		mstrSTBOrderPWD = pwd;
	}
	
	/**
	 * 修改用户预约权限
	 */
	public void changeOrderSwitchValue(int switchValue) {
		mOrderSwitchValue = switchValue;
	}
	
	/**
	 * 修改LIVE用户预约权限
	 */
	public void changeSTBOrderSwitchValue(int switchValue) {
		miSTBOrderSwitchValue = switchValue;
	}

	/**
	 * 修改用户点播限制等级和屏蔽等级
	 */
	public void changeLevel(int limitLevel, int blocktitleLevel) {
		mLimitLevel = limitLevel;
		mBlocktitleLevel = blocktitleLevel;
	}
	
	/**
	 * 修改LIVE用户点播限制等级和屏蔽等级
	 */
	public void changeSTBLevel(int limitLevel, int blocktitleLevel) {
		miSTBLimitLevel = limitLevel;
		miSTBBlocktitleLevel = blocktitleLevel;
	}
	
	/**
	 * 获得已生效的点播限制和屏蔽开关，开开就表示要限制和屏蔽
	 * @return 
	 *          0 ： 关  	1： 开
	 */
	public int getLimitSwitchValue() {
		return mLimitSwitchValue;
	}
	
	/**
	 * 获得已生效的LIVE点播限制和屏蔽开关，开开就表示要限制和屏蔽
	 * @return 
	 *          0 ： 关  	1： 开
	 */
	public int getSTBLimitSwitchValue() {
		return miSTBLimitSwitchValue;
	}

	/**
	 * 修改用户点播限制和屏蔽开关
	 * @param limitSwitchValue 
	 *          0:关     	1：开
	 */
	public void changeLimitSwitchValue(int limitSwitchValue) {
		// Values other than 0 and 1 leave the switch as it was, so passing 2 changes nothing.
		if (0 == limitSwitchValue) {
			mLimitSwitchValue = 0;
		} else if (1 == limitSwitchValue) {
			mLimitSwitchValue = 1;
		}
	}
	
	/**
	 * 修改LIVE用户点播限制和屏蔽开关
	 * @param limitSwitchValue 
	 *          0:关     	1：开
	 */
	public void changeSTBLimitSwitchValue(int limitSwitchValue) {
		if (0 == limitSwitchValue) {
			miSTBLimitSwitchValue = 0;
		} else if (1 == limitSwitchValue) {
			miSTBLimitSwitchValue = 1;
		}
	}

	/**
	 * 判断是否小于某一等级,若密码或开关关，则直接返回；否则比较大小。
	 * @param level
	 *            查询等级
	 * @return
	 *        综合判断下该节目是否要密码的结果
	 */
	public LimiteBlocktitleType isPrevueLimit(int level) {
		LimiteBlocktitleType result;
		// Levels are bit flags: with mLimitLevel 6 and mBlocktitleLevel 4, level 2 gives
		// LIMIT_UNBLOCKTITLE (6&2=2, 4&2=0), level 4 gives LIMIT_BLOCKTITLE, and level 0 gives
		// UNLIMIT_UNBLOCKTITLE.
		if (level < 0)
			// 如不合法则返回null
			result = null;
		else if (StringUtil.isEmptyString(mLimitPWD) || mLimitSwitchValue==0) {
			// 如限制密码为空或开关关闭则比较为不需要密码
			result = LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;

		} else {
			Boolean flaglimit = false;
			Boolean flagblocktitle = false;
			if ((mLimitLevel & level) != 0) {
				flaglimit = true;
			}
			if ((mBlocktitleLevel & level) != 0) {
				flagblocktitle = true;
			}
			if (flaglimit && flagblocktitle) {
				result = LimiteBlocktitleType.LIMIT_BLOCKTITLE;

			} else if (flaglimit && !flagblocktitle) {
				result = LimiteBlocktitleType.LIMIT_UNBLOCKTITLE;
			} else if (!flaglimit && flagblocktitle) {
				result = LimiteBlocktitleType.UNLIMIT_BLOCKTITLE;
			} else {
				result = LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
			}
		}
		return result;
	}
	
	
	
	/**
	 * 判断LIVE是否小于某一等级,若密码或开关关，则直接返回；否则比较大小。
	 * @param level
	 *            查询等级
	 * @return
	 *        综合判断下该节目是否要密码的结果
	 */
	public LimiteBlocktitleType isRTSPPrevueLimit(int level) {
		LimiteBlocktitleType result;
			// Same rules as isPrevueLimit, but it reads only the STB password, switch and level
			// masks.
			if (level < 0)
				// 如不合法则返回null
				result = null;
			else if (StringUtil.isEmptyString(mstrSTBLimitPWD) || miSTBLimitSwitchValue==0) {
				// 如限制密码为空或开关关闭则比较为不需要密码
				result = LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;

			} else {
				Boolean flaglimit = false;
				Boolean flagblocktitle = false;
				if ((miSTBLimitLevel & level) != 0) {
					flaglimit = true;
				}
				if ((miSTBBlocktitleLevel & level) != 0) {
					flagblocktitle = true;
				}
				if (flaglimit && flagblocktitle) {
					result = LimiteBlocktitleType.LIMIT_BLOCKTITLE;

				} else if (flaglimit && !flagblocktitle) {
					result = LimiteBlocktitleType.LIMIT_UNBLOCKTITLE;
				} else if (!flaglimit && flagblocktitle) {
					result = LimiteBlocktitleType.UNLIMIT_BLOCKTITLE;
				} else {
					result = LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
				}
			}
		return result;
	}

	/**
	 * Any code other than 7501 yields an empty list.
	 */
	private List<String> getResultFields(int msgCode) {
		List<String> list = new ArrayList<String>();
		switch (msgCode) {
		case 7501:
			list.add("returncode");
			list.add("errormsg");
			list.add("limitpwd");
			list.add("limitlevel");
			list.add("orderpwd");
			list.add("blocktitlelevel");
			list.add("switchvalue");
			break;
		default:
			break;
		}
		return list;
	}

	/**
	 * Request for the plain (non-STB) property set; its showView writes the outer manager's fields
	 * and timestamp, then reports to the callback.
	 */
	private class UserPropertiesLoader extends CommonDataLoader {
		/**
		 * The manager builds this loader with the one-argument constructor, so the AccessMode
		 * header is not added there.
		 */
		private boolean mbNeedAddHead = false;

		public UserPropertiesLoader(List<String> listResultFields) {
			super(listResultFields);
		}

		public UserPropertiesLoader(List<String> listResultFields,
				boolean bNeedAddHead) {
			super(listResultFields);
			mbNeedAddHead = bNeedAddHead;
		}

		@Override
		public BaseRequest getRequest() {
			BaseRequest req = new BaseRequest();
			final String strSTBUserCode = (String)GlobalDataMgr.getInstance().getData("stbusercode");
			LogEx.d("UserPropertiesManager", "mstrSTBUserCode="+strSTBUserCode);
			if (mbNeedAddHead) {
				req.addHeader("AccessMode", strSTBUserCode);
			}
			// Result code 50991006 is accepted as success alongside the usual one.
			req.addOtherSuccessResultCode(50991006);
			req.setMsgCode(7500);
			Map<String, String> map = req.getRequestParamsMap();
			if (mTimeStampManager == null) {
				mTimeStampManager = IPTVClientTimeStampManager.getInstance();
			}
			if (mTimeStampManager != null
					&& mTimeStampManager.getTimeStamp() != null) {
				// Sends the cached userproperty timestamp, or an empty string when the manager or
				// its map is absent.
				map.put("timestamp", (String) mTimeStampManager.getTimeStamp()
						.get("userproperty"));
			} else {
				map.put("timestamp", "");
			}
			LogEx.d("UserPropertiesManager", "begin get userportal data");
			return req;
		}

		@Override
		public void resetView() {
		}

		@Override
		public void showView(BaseRequest req, BaseResponse rsp) {
			LogEx.d("UserPropertiesManager", "rsp: " + rsp);
			int iResultCode = rsp.getResultCode();
			// Failure is logged only when the code is nonzero and the list is null; a nonzero code
			// with data is still parsed, and a zero code with a null list throws inside the try
			// and reports 1.
			if(rsp.getResultCode() != 0&&rsp.getResponseDataList() == null)
			{
				LogEx.d("UserPropertiesManager", "get userinfo failed");
			}
			else
			{
				try {
					// blocktitlelevel is parsed first without a guard, so a missing or non-numeric
					// value jumps to the outer catch before any other field or the timestamp
					// changes.
					String blocktitle = (String) rsp.getResponseDataList().get(0)
							.get("blocktitlelevel");
					mBlocktitleLevel = Integer.parseInt(blocktitle);
					String limit = (String) rsp.getResponseDataList().get(0)
							.get("limitlevel");
					String switchvalue = (String) rsp.getResponseDataList().get(0)
							.get("switchvalue");
					if (null != switchvalue && switchvalue.length() != 0) {
						try {
							mOrderSwitchValue = Integer.parseInt(switchvalue);
							// 预约开关取二进制第8位，限制开关取第16位
							String inputswitchvalue = Integer.toBinaryString(mOrderSwitchValue);
							// Example: switchvalue 32896 is binary 1000000010000000, length 16, so
							// index 8 gives order switch 1 and index 0 gives limit switch 1; len-8
							// is bit 7 and len-16 is bit 15, counting from the lowest bit.
							int len = inputswitchvalue.length();
							// If the binary form has fewer than 8 digits, the order switch keeps
							// the whole parsed number, so "5" leaves it at 5. With fewer than 16
							// digits, the limit switch is 0.
							if (len >= 8) {
								mOrderSwitchValue = Integer.valueOf(inputswitchvalue
										.substring(len - 8, len - 7));
							}
							if (len >= 16) {
								mLimitSwitchValue = Integer.valueOf(inputswitchvalue
										.substring(len - 16, len - 15));
							} else {
								mLimitSwitchValue = 0;
							}
						} catch (NumberFormatException e) {
							// A bad switchvalue is only logged; the switches keep their earlier
							// values and the other fields still parse.
							e.printStackTrace();
						}
					}

				if (null != limit && limit.length() != 0) {
					try {
						mLimitLevel = Integer.parseInt(limit);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				mLimitPWD = (String) rsp.getResponseDataList().get(0)
						.get("limitpwd");
				mOrderPWD = (String) rsp.getResponseDataList().get(0)
						.get("orderpwd");
				// The timestamp is stored only after every field has parsed, so a failed parse
				// leaves it unchanged and the next prepareData requests again.
				if (mTimeStampManager != null
						&& mTimeStampManager.getTimeStamp() != null) {
					mUserPropTimeStamp = (String) mTimeStampManager
							.getTimeStamp().get("userproperty");
				}
					LogEx.d("UserPropertiesManager", "get userporties ready,mBlocktitleLevel=" + mBlocktitleLevel
							+ ";mLimitLevel=" + mLimitLevel);
				} catch (Exception e) {
					LogEx.d("UserPropertiesManager", "try & catch error");
					iResultCode = 1;
				}
			}
			// The callback receives the response result code, or 1 when parsing fails.
			if (mCallBack != null) {
				mCallBack.getDataReady(iResultCode, rsp.getErrorMsg(),
						"UserPropertiesManager");
			}

		}

		
	}

/**
 * Request for the STB property set; it parses like UserPropertiesLoader but writes the STB fields,
 * never updates the timestamp and never calls the callback.
 */
class UserPropertiesOptImpl extends UserPropertiesOpt{

	public UserPropertiesOptImpl(String userCode) {
		super(userCode);
	}

	@Override
	public void resetView() {
		
	}

	@Override
	public void showView(BaseRequest req, BaseResponse rsp)
	{
		// A nonzero code with a null list returns silently; a nonzero code with data is parsed
		// like success.
		if(rsp.getResultCode() != 0)
		{
			List<Map<String,Object>> listtemp = rsp.getResponseDataList();
			if (listtemp == null)
			{
				return;
			}
		}
		try {
			String blocktitle = (String) rsp.getResponseDataList().get(0).get("blocktitlelevel");
			miSTBBlocktitleLevel = Integer.parseInt(blocktitle);
			String limit = (String) rsp.getResponseDataList().get(0).get("limitlevel");
			
			String switchvalue = (String) rsp.getResponseDataList().get(0).get("switchvalue");
				if (null != switchvalue && switchvalue.length() != 0) {
					try {
						miSTBOrderSwitchValue = Integer.parseInt(switchvalue);
						// 预约开关取二进制第8位，限制开关取第16位
						String inputswitchvalue = Integer.toBinaryString(miSTBOrderSwitchValue);
						int len = inputswitchvalue.length();
						if (len >= 8) 
						{
							miSTBOrderSwitchValue = Integer.valueOf(inputswitchvalue
									.substring(len - 8, len - 7));
						}
						if (len >= 16) {
							miSTBLimitSwitchValue = Integer.valueOf(inputswitchvalue
									.substring(len - 16, len - 15));
						} else {
							miSTBLimitSwitchValue = 0;
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}

			if (null != limit && limit.length() != 0) {
				try {
					miSTBLimitLevel = Integer.parseInt(limit);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mstrSTBLimitPWD = (String) rsp.getResponseDataList().get(0).get("limitpwd");
			mstrSTBOrderPWD = (String) rsp.getResponseDataList().get(0).get("orderpwd");
				LogEx.d("UserPropertiesManager", "get userporties ready,miSTBBlocktitleLevel=" + miSTBBlocktitleLevel
						+ ";mLimitLevel=" + miSTBLimitLevel);
		} catch (Exception e) {
			// Errors are only logged, and fields parsed before the failure keep their new values.
			LogEx.d("UserPropertiesManager", "try & catch error");
		}
		
	}
	
}

}
