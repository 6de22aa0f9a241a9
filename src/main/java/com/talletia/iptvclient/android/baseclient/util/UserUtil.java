/*
 * Builds a "|"-separated list of rating ids from a bitmask limit level read from
 * IPTVClientUserPropertiesManager. One variant uses the user's own limit settings and one uses the
 * STB settings. Each variant first checks its filter switch, and when filtering is off it returns
 * the full list 0|1|2|...|512. Otherwise it expands the level's binary digits and handles two
 * special cases: all ten low bits set, which returns "-1", and no bits set. In the general case it
 * lists 0 plus the powers of two for the cleared bits among the low 11. Apart from "-1", every
 * result then passes through limitSystemLockRating.
 */
package com.talletia.iptvclient.android.baseclient.util;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUserPropertiesManager;

import java.util.ArrayList;

/**
 * Calculates rating ids from the user's limit level.
 *
 */
public class UserUtil {
	public static final String LOG_TAG = "UserUtil";

	/**
	 * Holds 0 and 2^0 to 2^9. It is compared with "0|" plus the set-bit list to detect level 1023,
	 * and it is filtered directly when the level is 0.
	 */
	private static final String mStrBinary = "0|1|2|4|8|16|32|64|128|256|512";
	
	/**
	 * Example: level 5 (binary 101) gives strResult "1|4", which is neither special case.
	 * getRatingNextId then yields "2|8|16|32|64|128|256|512|1024", so "0|2|8|...|1024" goes to
	 * limitSystemLockRating.
	 */
	public static String getRatingId() {
		String strRatingId = null;
		if(!isNeedToFilterClock()) {
			strRatingId = "0|1|2|4|8|16|32|64|128|256|512";
		}else {
			int intLevel = IPTVClientUserPropertiesManager.getInstance().getLimitLevel();
			LogEx.d(LOG_TAG,"intLevel:" + intLevel);
			String strBianry = Integer.toBinaryString(intLevel);
			char[] cList = strBianry.toCharArray();
	        int intLength = cList.length;
	        StringBuffer strBuffer = new StringBuffer();
	        // Walks the digits from least significant (intCount 0) upward and appends 2^intCount
	        // for each '1'. Only the top digit, which toBinaryString makes '1' for any nonzero
	        // level, is appended without a trailing "|". The result lists the set bits in
	        // ascending order.
	        for (int i = intLength - 1; i >= 0; i--) {
	        	int intCount = intLength - i - 1;
	            char strTemp = cList[i];
	            //return '1' means it is enable,'0' disable
	            if (strTemp == '0') {
	            } else if (strTemp == '1') {
	                double dbCount = Math.pow(2, intCount);
	                String strItem = String.valueOf((int) dbCount);
	                if (intCount == intLength - 1) {
	                    strBuffer.append(strItem);
	                } else {
	                	strBuffer.append(strItem + "|");
	                }
	            }
	        }
	        String strResult = strBuffer.toString();
	        LogEx.d(LOG_TAG,"strResult:" + strResult);
	        // Matches only when the set bits are exactly 1 through 512, that is, level 1023.
	        if (mStrBinary.equals("0|" + strResult)) {
	        	strRatingId = "-1";
	        } else if ("".equals(strResult)) {
	        	strRatingId = limitSystemLockRating(mStrBinary);
	        } else {
	        	String strNextId = getRatingNextId(intLevel);
	        	// 0 is added here because getRatingNextId only produces values from 1 to 1024.
	        	strNextId = "0" + "|" +strNextId;
	        	LogEx.d(LOG_TAG,"strNextId:" + strNextId);
	        	strRatingId = limitSystemLockRating(strNextId);
	        }	        
		}	
		return strRatingId;
	}
	
	/**
	 * Follows the same steps as getRatingId, but is gated by isRTSPNeedToFilterClock and driven by
	 * the STB limit level, so the worked examples there apply here too.
	 */
	public static String getSTBRatingId() {
		String strRatingId = null;
		if(!isRTSPNeedToFilterClock()) {
			strRatingId = "0|1|2|4|8|16|32|64|128|256|512";
		}else {
			int intLevel = IPTVClientUserPropertiesManager.getInstance().getSTBLimitLevel();
			LogEx.d(LOG_TAG,"intLevel:" + intLevel);
			String strBianry = Integer.toBinaryString(intLevel);
			char[] cList = strBianry.toCharArray();
	        int intLength = cList.length;
	        StringBuffer strBuffer = new StringBuffer();
	        for (int i = intLength - 1; i >= 0; i--) {
	        	int intCount = intLength - i - 1;
	            char strTemp = cList[i];
	            //return '1' means it is enable,'0' disable
	            if (strTemp == '0') {
	            } else if (strTemp == '1') {
	                double dbCount = Math.pow(2, intCount);
	                String strItem = String.valueOf((int) dbCount);
	                if (intCount == intLength - 1) {
	                    strBuffer.append(strItem);
	                } else {
	                	strBuffer.append(strItem + "|");
	                }
	            }
	        }
	        String strResult = strBuffer.toString();
	        LogEx.d(LOG_TAG,"strResult:" + strResult);
	        if (mStrBinary.equals("0|" + strResult)) {
	        	strRatingId = "-1";
	        } else if ("".equals(strResult)) {
	        	strRatingId = limitSystemLockRating(mStrBinary);
	        } else {
	        	String strNextId = getRatingNextId(intLevel);
	        	strNextId = "0" + "|" +strNextId;
	        	LogEx.d(LOG_TAG,"strNextId:" + strNextId);
	        	strRatingId = limitSystemLockRating(strNextId);
	        }
		}
		return strRatingId;
	}
	
	/**
	 * Returns true only when the limit password is non-empty and the switch value is 1. The other
	 * branches, and any switch value other than 0 or 1 (which matches no branch), leave it false.
	 */
	public static boolean isNeedToFilterClock() {
		boolean rtspNeedToFilterClock = false;
		String strLimitPassword = IPTVClientUserPropertiesManager.getInstance().getLimitPWD();
		int intLimitSwitchValue = IPTVClientUserPropertiesManager.getInstance().getLimitSwitchValue();
		if (!StringUtil.isEmptyString(strLimitPassword) && 1 == intLimitSwitchValue) {
			LogEx.d(LOG_TAG,"strLimitPassword is not null,intLimitSwitchValue is Enable.");
			rtspNeedToFilterClock = true;
		} else if (!StringUtil.isEmptyString(strLimitPassword) && intLimitSwitchValue == 0) {
			LogEx.d(LOG_TAG,"strLimitPassword is not null,intLimitSwitchValue is Disable.");
			rtspNeedToFilterClock = false;
		} else if (StringUtil.isEmptyString(strLimitPassword) && 1 == intLimitSwitchValue) {
			LogEx.d(LOG_TAG,"strLimitPassword is null,intLimitSwitchValue is Enable.");
			rtspNeedToFilterClock = false;
		} else if (StringUtil.isEmptyString(strLimitPassword) && intLimitSwitchValue == 0) {
			LogEx.d(LOG_TAG,"strLimitPassword is null,intLimitSwitchValue is Disable.");
			rtspNeedToFilterClock = false;
		}
		return rtspNeedToFilterClock;
	}
	
	/**
	 * The STB counterpart of isNeedToFilterClock: it reads the STB password and switch value and
	 * applies the same rule.
	 */
	public static boolean isRTSPNeedToFilterClock() {
		boolean rtspNeedToFilterClock = false;
		String strLimitPassword = IPTVClientUserPropertiesManager.getInstance().getSTBLimitPWD();
		int intLimitSwitchValue = IPTVClientUserPropertiesManager.getInstance().getSTBLimitSwitchValue();
		if (!StringUtil.isEmptyString(strLimitPassword) && 1 == intLimitSwitchValue) {
			LogEx.d(LOG_TAG,"strLimitPassword is not null,intLimitSwitchValue is Enable.");
			rtspNeedToFilterClock = true;
		} else if (!StringUtil.isEmptyString(strLimitPassword) && intLimitSwitchValue == 0) {
			LogEx.d(LOG_TAG,"strLimitPassword is not null,intLimitSwitchValue is Disable.");
			rtspNeedToFilterClock = false;
		} else if (StringUtil.isEmptyString(strLimitPassword) && 1 == intLimitSwitchValue) {
			LogEx.d(LOG_TAG,"strLimitPassword is null,intLimitSwitchValue is Enable.");
			rtspNeedToFilterClock = false;
		} else if (StringUtil.isEmptyString(strLimitPassword) && intLimitSwitchValue == 0) {
			LogEx.d(LOG_TAG,"strLimitPassword is null,intLimitSwitchValue is Disable.");
			rtspNeedToFilterClock = false;
		}
		return rtspNeedToFilterClock;
	}
	
	
	/*
	 * the level is handled as 11 binary positions.
	 */
	private static String getRatingNextId(int intLevel) {
		StringBuffer strBuffer = new StringBuffer();
		String strBianry = Integer.toBinaryString(intLevel);
        char[] cList = strBianry.toCharArray();
        int intLength = cList.length;

        // Left-pads the digits with '0' to 11 positions; a longer binary string keeps only its
        // last 11 digits, so bits above 2^10 are ignored.
        char[] nextList = new char[11];
        for (int i = 0; i < 11; i++) {
			if ((i + intLength) >= 11) {
				nextList[i] = cList[i + intLength - 11];
			} else {
				nextList[i] = '0';
			}
		}
       
        // Appends 2^intCount for each '0' position, lowest first. For example, level 5 padded to
        // 00000000101 gives "2|8|16|32|64|128|256|512|1024|" before trimming.
        for (int i = nextList.length - 1; i >= 0; i--) {
        	int intCount = nextList.length - i - 1;
            char strTemp = nextList[i];
            //return '1' means it is Enable,'0' is disable
            if (strTemp == '0') {
                double dbCount = Math.pow(2, intCount);
                String strItem = String.valueOf((int) dbCount);
                if (intCount == intLength - 1) {
                	strBuffer.append(strItem);
                } else {
                	strBuffer.append(strItem + "|");
                }
            } else if (strTemp == '1') {
                
            }
        }
        String strNextId = null;
        // Drops the trailing separator. When all 11 low bits are set (for example, level 2047),
        // the buffer is empty and "" is returned, so getRatingId passes on "0|".
        if(strBuffer.toString().endsWith("|")) {
        	String str = strBuffer.toString();
        	strNextId = str.substring(0, str.length() - 1);
        }else {
        	strNextId = strBuffer.toString();
        }
		
		return strNextId;
	}
	
	private static String limitSystemLockRating(String strResult) {
		// SystemLockRating is a comma-separated list of ids. Each id equal to one of its trimmed
		// entries is dropped. If the property is empty or missing, strResult is returned
		// with only the id 1024 removed.
		String strSystemLockRating = AccessLocalInfo.getPortalPropertyValueDirectly("SystemLockRating");
		LogEx.d(LOG_TAG,"strSystemLockRating:" + strSystemLockRating);
	    String strRatingId = strResult;
		if(!StringUtil.isEmptyString(strSystemLockRating)){
			String[] strLockRatings = strSystemLockRating.split(",");
			// split takes a regex, so "|" must be escaped. Example: "0|2|8|16" with the property
			// "8, 16" marks positions 2 and 3, leaving "|0|2", which the cleanup below turns into
			// "0|2".
			String[] strResluts = strResult.split("\\|");
			ArrayList<Integer> intPositionList = new ArrayList<Integer>();
			
			for (int i = 0; i < strResluts.length; i++) {
				for(String strLockRatingItem:strLockRatings) {
					if(strResluts[i].equals(strLockRatingItem.trim())) {
						intPositionList.add(i);
					}
				}
			}
			LogEx.d(LOG_TAG,"intPositionList.toString():" + intPositionList.toString());
			StringBuffer strBuffer = new StringBuffer();
			for(int i=0;i<strResluts.length;i++) {
				if(!intPositionList.contains(i)) {
					// Each kept id gets a leading "|", so the string always starts with one, and
					// the final loop strips it.
					strBuffer.append("|" + strResluts[i]);
				}
			}
			strRatingId = strBuffer.toString();
			// replaceAll removes every "1024" substring, which can leave "||" behind; the next
			// loop collapses that to a single "|".
			if(strRatingId.contains("1024")) {
				strRatingId = strRatingId.replaceAll("1024", "");
			}
			while(strRatingId.contains("||")) {
				strRatingId = strRatingId.replace("||", "|");
			}
			while(strRatingId.startsWith("|")) {
				strRatingId = strRatingId.replaceFirst("\\|", "");
			}
			LogEx.d(LOG_TAG,"strRatingId:" + strRatingId);
		} else if(strRatingId.contains("|1024")) {
			strRatingId = strRatingId.replace("|1024", "");
		}
		return strRatingId;
	}

}
