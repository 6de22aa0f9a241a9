/*
 * Static helpers for an IPTV client that pad or strip channel numbers, turn prices and "yyyy.MM.dd
 * HH:mm:ss" strings into display text, build an encrypted user string, parse star ratings and
 * split strings. The only mutable state is lDatediffer. setDatediffer stores the
 * server-minus-local clock offset there, and getPrevueDate adds it to the local clock, so the
 * first must be called before the second gives server time. canStartOver chains
 * isTimeAfterEpgTime, the program map and the channel manager's channel record to decide whether a
 * program can be started over. isVodChannel and getRateSDHD compare their input against values
 * read through AccessLocalInfo.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;

public class CommonMethodUtil
{
    public final static String TAG = "CommonMethodUtil";

    /**
     * <usermixno数字字符串是否需要规范性检查>
     */
    public final static boolean NEED_NOMALIZE_CHANNEL_NUMBER = false;
    
    /**
     * Shared pattern for every local time string this class parses or formats, so outputs of
     * getCurrentTime and gMTToString can be fed back into dateFormat.parse.
     */
    public final static String DATA_FORMAT_CURRENTTIME = "yyyy.MM.dd HH:mm:ss";
    
    public static final String EPG_URL_FIELD = "iptvepg";

    /**
     * 显示未能找到相应的udn信息的提示框
     * 
     * @param applicationContext
     */
    public static void showToastOfNotFindUdn(Context applicationContext, String info)
    {
        /**
         * 自定义Toast对象
         */
        TextView tx = new TextView(applicationContext);
        tx.setText(info);
        tx.setTextSize(22);
        tx.setTextColor(Color.RED);
        tx.setBackgroundColor(Color.DKGRAY);
        
        // The Toast is built on the application context, while the TextView uses the caller's
        // context. As with any Toast, show must be called from a thread that has a Looper.
        Toast t = new Toast(applicationContext.getApplicationContext());
        // Centred, then pushed 0xaa (170) pixels down from the centre.
        t.setGravity(Gravity.CENTER, 0, 0x000000aa);
        
        t.setDuration(Toast.LENGTH_LONG);
        t.setView(tx);
        t.show();
        
    }

    /**
     * -------------------- <数字字符串返回三位，一般用于通道号，如64—>064>
     * 
     * @param strMixNo
     * @return
     */
    public static String getThreeMixNo(String strMixNo)
    {
        // Null, empty or blank input gives "" instead of a padded value.
        if (strMixNo == null || strMixNo.trim().length() == 0)
        {
            return "";
        }
        else
        {
            // Pads to three characters by length only, without checking for digits: "7" becomes
            // "007", "64" becomes "064", and "1234" is returned unchanged.
            if (strMixNo.trim().length() < 3)
            {
                if (strMixNo.trim().length() == 1)
                {
                    strMixNo = "00" + strMixNo;
                }
                else
                {
                    strMixNo = "0" + strMixNo;
                }
            }
        }
        return strMixNo;
    }

    /**
     * -------------------- <返回用户台号的正常值（去掉前导0）>
     * 
     * @param strMixNo
     * @return
     */
    public static String getUserMixNoInNormal(String strMixNo)
    {
        // Null or blank input gives "", so callers never get null back.
        if (strMixNo == null || strMixNo.trim().length() == 0)
        {
            return "";
        }

        int iLength = strMixNo.length();
        // The scan stops one short of the end so the last character is always kept: "0064" gives
        // "64", while "000" gives "0" rather than "".
        int iMax = iLength - 1;
        int i = 0;
        for (; i < iMax; i++)
        {
            if ('0' != strMixNo.charAt(i))
            {
                break;
            }
        }

        return strMixNo.substring(i, iLength);
    }

    /**
     * -------------------- <美元标示的资费>
     * 
     * @param strPrice
     * @param strDecimal
     *            DecimalFormat格式
     * @return
     */
    public static String getDollorPrice(String strPrice, String strDecimal)
    {
        LogEx.d(TAG, "----getDollorPrice start----" + strPrice);
        if (null != strPrice && strPrice.trim().length() > 0)
        {
            Double dPrice = 0.0;
            String strReturnPrice = "";
            try
            {
                dPrice = Double.parseDouble(strPrice);
            }
            catch (Exception e)
            {
                return strReturnPrice;
            }
            
            // strDecimal is a DecimalFormat pattern. A malformed pattern throws here, because it
            // is outside the try blocks.
            DecimalFormat df = new DecimalFormat(strDecimal);
            /**
             * 从portal中获取费率，获取失败时默认为100
             */
            String strFeeRate = BaseClientUtil.getPortalConfig("Fee_Rate");
            // Used whenever the portal value is missing or not numeric, because the empty catch
            // leaves this default in place.
            double dbFeeRate = 100.0;
            try
            {
                dbFeeRate = Double.parseDouble(strFeeRate);
            }
            catch (Exception e)
            {
            }
            double dReturnPrice = dPrice * 1;
            // Divides by the fee rate. For example, "250" with the default rate 100 and pattern
            // "0.00" gives 2.5, formatted as "2.50".
            dReturnPrice = dReturnPrice / dbFeeRate; // 单元的资费换算成美元
            strReturnPrice = df.format(dReturnPrice);
            return strReturnPrice;
        }
        return "";
    }

    /**
     * Description: <获取当前系统时间>
     * 
     */
    public static String getCurrentTime()
    {
        Date curDate = new Date(); // 当前时间
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads. The result uses the device's default time zone.
        SimpleDateFormat smdFormat = new SimpleDateFormat(DATA_FORMAT_CURRENTTIME);
        return smdFormat.format(curDate);
    }

    /**
     * Description: <将时间（“2012.08.03 15:30:00”）转换为（“08.03.12    03:30 PM”）形式>
     * 
     * @param strUTCTime
     */
    public static String getDisPlayTimeOfUpcoming(String strUTCTime)
    {
        if (null == strUTCTime || strUTCTime.trim().length() <= 0)
        {
            return "";
        }
        
        // 时间
        String strTime = strUTCTime.substring(11, 16);
        String strTimeHours = strTime.substring(0, 2);// 时间的时
        String strTimeMins = strTime.substring(2, 5);// 时间的分
        
        String strTimeShow = "";
        
        int iHours = Integer.parseInt(strTimeHours); // 小时
        
        // Hour 0 or 24 becomes "12:mm AM", and 12 becomes "12:mm PM". Hours after 12 lose 12 and
        // get a zero pad, so "15:30" gives "03:30 PM". Morning hours keep strTime as is, so
        // "09:05" gives "09:05 AM".
        if (iHours == 24 || iHours == 0)
        {
            strTimeShow = 12 + strTimeMins + " AM";
        }
        else if (iHours == 12)
        {
            strTimeShow = iHours + strTimeMins + " PM";
        }
        else if (iHours > 12)
        {
            strTimeShow = (iHours - 12) + strTimeMins + " PM";
            if (iHours - 12 < 10)
            {
                strTimeShow = "0" + strTimeShow;
            }
        }
        else
        {
            strTimeShow = strTime + " AM";
        }
        
        // Turns the date part "yyyy.MM.dd" into "MM.dd.yy", so the month and day come first and
        // the year is cut to two digits.
        String strDate = strUTCTime.substring(5, 10);// 月.日
        strDate += "." + strUTCTime.substring(2, 4);// 年份后两位
        
        strTime = strDate + "    " + strTimeShow;// 日期与时间之间四个空格
        
        return strTime;
    }

    public static long compareToCurEPGTimeUTC(String strUTCTime)
    {
        if (null == strUTCTime || strUTCTime.trim().length() <= 0)
        {
            LogEx.w(TAG, "startTimeUTC is empty");
            return 0;
        }

        LogEx.d(TAG, "startTimeUTC: "+strUTCTime);

        // Any empty input returns 0, which is the same value a zero offset would give, so callers
        // cannot tell the two apart.
        Date now = TimeUtil.getNow();
        Date dateUTC = TimeUtil.getDate(strUTCTime,DATA_FORMAT_CURRENTTIME,0);

        long lResult = 0 ;
        LogEx.d(TAG, "curEPGDate: "+now);
        LogEx.d(TAG, "startDate: "+dateUTC);
        // A null from TimeUtil.getDate on an unparsable string can surface here as a
        // NullPointerException. It is caught, and lResult stays 0.
        try {
            lResult = TimeUtil.calcOffset(dateUTC,now);;

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        LogEx.d(TAG,"lResult: "+lResult);

        return lResult ;
    }


    public static boolean isCommonTimeByCompare(String oneTime, String twoTime)
    {
        boolean isCommon = false;
        if (!StringUtil.isEmptyString(oneTime) && !StringUtil.isEmptyString(twoTime))
        {
            try
            {
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATA_FORMAT_CURRENTTIME);
                Date curDate = dateFormat.parse(oneTime);
                Date startDate = dateFormat.parse(twoTime);
                LogEx.d(TAG, "curDate-->" + oneTime);
                LogEx.d(TAG, "startDate-->" + twoTime);
                long diffMillionSecond = curDate.getTime() - startDate.getTime();
                LogEx.d(TAG, "result" + diffMillionSecond);
                
                // Whole seconds are taken after abs, so the result is true for any gap of up to
                // 2999 ms: 2999 / 1000 = 2, which is ≤ 2. An unparsable or empty argument gives
                // false.
                long difSecond = Math.abs(diffMillionSecond) / 1000;
                if (difSecond <= 2)
                {
                    isCommon = true;
                }
            }
            catch (ParseException e1)
            {
                e1.printStackTrace();
            }
        }
        return isCommon;
    }

    /**
     * 
     * Description: <将时间（“2012.08.03 15:30:00”）转换为（“03:30 PM”）形式>
     * 
     * @param strUTCTime
     */
    public static String getTimeAmOrPm(String strUTCTime)
    {
        if (null == strUTCTime || strUTCTime.trim().length() <= 0)
        {
            return "";
        }
        
        // 时间
        String strTime = strUTCTime.substring(11, 16);
        String strTimeHours = strTime.substring(0, 2); // 时间的时
        String strTimeMins = strTime.substring(2, 5);// "：23"
        
        int iHours = Integer.parseInt(strTimeHours); // 小时
        String strReturnTime = "";
        
        if (iHours == 24 || iHours == 0)
        {
            strReturnTime = 12 + strTimeMins + " AM";
        }
        else if (iHours == 12)
        {
            strReturnTime = iHours + strTimeMins + " PM";
        }
        else if (iHours > 12)
        {
            String hoursTime = String.valueOf(iHours - 12).trim();
            if (hoursTime.length() < 2)
            {
                strReturnTime = "0" + hoursTime +strTimeMins + " PM";
            }
            else
            {
                strReturnTime = hoursTime +strTimeMins + " PM";
            }
        }
        else
        {
            String hoursTime = String.valueOf(iHours).trim();
            if (hoursTime.length() < 2)
            {
                strReturnTime = "0" + hoursTime + strTimeMins + " AM";
            }
            else
            {
                strReturnTime = hoursTime + strTimeMins + " AM";
            }
        }
        
        return strReturnTime;
    }
    
    /**
     * Description: <将时间（“2012.08.03 15:30:00”）转换为（“03:30:00 PM”）形式>
     * 
     */
    public static String getTimeAmOrPmAndSecond(String strUTCTime)
    {
        if (null == strUTCTime || strUTCTime.trim().length() <= 0)
        {
            return "";
        }
        
        // 时间
        String strTime = strUTCTime.substring(11, 19);
        String strTimeHours = strTime.substring(0, 2); // 时间的时
        String strTimeMins = strTime.substring(2, 5);// :23
        String strTimeSeconds = strTime.substring(5, 8); // 秒数
        
        int iHours = Integer.parseInt(strTimeHours); // 小时
        String strReturnTime = "";
        
        if (iHours == 24 || iHours == 0)
        {
            strReturnTime = 12 + strTimeMins + strTimeSeconds + " AM";
        }
        else if (iHours == 12)
        {
            strReturnTime = iHours + strTimeMins + strTimeSeconds + " PM";
        }
        else if (iHours > 12)
        {
            String hoursTime = String.valueOf(iHours - 12).trim();
            if (hoursTime.length() < 2)
            {
                strReturnTime = "0" + hoursTime + strTimeMins + strTimeSeconds + " PM";
            }
            else
            {
                strReturnTime = hoursTime + strTimeMins + strTimeSeconds + " PM";
            }
        }
        else
        {
            String hoursTime = String.valueOf(iHours).trim();
            if (hoursTime.length() < 2)
            {
                strReturnTime = "0" + hoursTime + strTimeMins + strTimeSeconds + " AM";
            }
            else
            {
                strReturnTime = hoursTime + strTimeMins + strTimeSeconds + " AM";
            }
        }
        
        return strReturnTime;
    }
    
    public static String getOrderEndTime(String strEndTime)
    {
        String strReturnEnd = "";
        // Accepts only a 14-character "yyyyMMddHHmmss" string and returns "" for anything else.
        // The date is rearranged to "MM.dd.yyyy", and parseInt throws if the hour digits are not
        // numeric.
        if (null != strEndTime && strEndTime.length() == 14)
        {
            StringBuffer strShowClick = new StringBuffer();
            strShowClick.append(strEndTime.substring(4, 6) + ".");
            strShowClick.append(strEndTime.substring(6, 8) + ".");
            strShowClick.append(strEndTime.substring(0, 4));
            
            int i = Integer.parseInt(strEndTime.substring(8, 10));
            String str = "";
            String strIndex = "";
            // Hours 1–11 become AM with a zero pad, 12 becomes PM, and 0 or 24 become "12 AM". The
            // remaining hours (13–23) drop 12 and become PM, so hour digits "15" with minutes "30"
            // and seconds "45" give " 03:30:45 PM".
            if (i < 12 && i > 0)
            {
                str = "AM";
                if (i < 10)
                {
                    strIndex = "0" + i;
                }
                else
                {
                    strIndex = Integer.toString(i);
                }
            }
            else if (i == 12)
            {
                str = "PM";
                strIndex = "12";
            }
            else if (i == 24 || i == 0)
            {
                str = "AM";
                strIndex = "12";
            }
            else
            {
                str = "PM";
                i = i - 12;
                if (i < 10)
                {
                    strIndex = "0" + i;
                }
                else
                {
                    strIndex = Integer.toString(i);
                }
            }
            strShowClick.append(" " + strIndex + ":");
            strShowClick.append(strEndTime.substring(10, 12) + ":");
            strShowClick.append(strEndTime.substring(12, 14) + " " + str);
            strReturnEnd = strShowClick.toString();
        }
        
        return strReturnEnd;
    }
    
    /**
     * Description: <格林威治时间转换成本地时间>
     * 
     */
    public static String gMTToString(String date)
    {
        if (date == null)
            return "";
        String r = "";
        SimpleDateFormat fSdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try
        {
            // Apache HttpClient DateUtils.parseDate reads HTTP date header formats in GMT. The
            // result is reformatted in the device's default time zone with
            // DATA_FORMAT_CURRENTTIME. On a parse failure the exception is printed and "" is
            // returned.
            Date serviceDate = DateUtils.parseDate(date);
            r = fSdf.format(serviceDate);
        }
        catch (DateParseException e)
        {
            e.printStackTrace();
        }
        
        return r;
    }
    
    /**
     * Server time minus local time in milliseconds. It is 0 until setDatediffer succeeds, and that
     * is why getPrevueDate falls back to plain local time.
     */
    private static long lDatediffer = 0;
    
    /**
     * <记录服务器时间（格林威治时间）与本地时间的差值>
     * 
     * @param serviceDateStr1
     */
    public static void setDatediffer(String serviceDateStr1)
    {
        if (null == serviceDateStr1 || serviceDateStr1.trim().length() <= 0)
        {
            return;
        }
        LogEx.d(TAG, "serviceDateStr1:" + serviceDateStr1);
        
        // Both sides are reduced to second-resolution strings of the same pattern before
        // subtracting, so the stored offset is a whole number of seconds. For example, a server 90
        // s ahead stores 90000.
        String serviceDateStr = gMTToString(serviceDateStr1);
        String localDateStr = getCurrentTime();

        LogEx.d(TAG, "serviceDateStr:" + serviceDateStr);
        LogEx.d(TAG, "localDateStr:" + localDateStr);
        
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATA_FORMAT_CURRENTTIME);
        Date serviceDate;
        try
        {
            // If gMTToString returned "" because of an unparsable header, parse throws, and the
            // previous lDatediffer is kept.
            serviceDate = dateFormat.parse(serviceDateStr);
            
            Date localDate = dateFormat.parse(localDateStr);
            
            lDatediffer = serviceDate.getTime() - localDate.getTime();

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        
    }
    
    public static String getPrevueDate()
    {
        // 当前本地时间加上与服务器的时间差
        Date localDate = new Date();
        // Approximates the server's current time by shifting the local clock by the stored offset.
        // The result is formatted with the same pattern used to compute that offset.
        long lPrevueDate = lDatediffer + localDate.getTime();
        
        // 将毫秒再转成date对象
        Date prevueDate = new Date(lPrevueDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(CommonMethodUtil.DATA_FORMAT_CURRENTTIME);
        
        return dateFormat.format(prevueDate);
    }

    /**
     * Description: <将图片的数据换成正常的数据>
     * 
     * @param jsonStr
     * @return
     */
    public static String replaceImageData(String jsonStr)
    {
        return jsonStr.replace("\\/", "/");
    }
    
    /**
     * 1.使用AES对用户信息加密,密钥长度为128，即16位
     * 格式: userid$$时间戳(十六进制秒数)$$usertoken$$随机串
     * 2.使用Base64转换为ascii字符串
     * Description: <encryptionAES>
     */
    public static String encryptionAES(String userid, String usertoken)
    {
        // Delegates with a built-in key. The three-argument overload builds the plaintext.
        String key = "1234567890ABCDEF";
        return encryptionAES(userid, usertoken, key);
    }
    
    /**
     * Description: <encryptionAES>
     * 
     * @param userid
     * @param usertoken
     * @param key
     * @return
     */
    public static String encryptionAES(String userid, String usertoken, String key)
    {
        String strUserid = userid + "$$";
        Calendar cal = Calendar.getInstance();
        // The timestamp is one hour ahead of the device clock. It is written as epoch seconds in
        // lowercase hex, so 1000 seconds would become "3e8".
        cal.add(Calendar.HOUR_OF_DAY, 1);
        BigInteger t = BigInteger.valueOf(cal.getTimeInMillis() / 1000);
        String strTime = t.toString(16) + "$$";
        
        String strUserToken = usertoken + "$$";
        String strRandom = AES.randomString(10);
        // Plaintext layout: userid$$hexSeconds$$usertoken$$ followed by the 10-character value
        // from AES.randomString. A null userid or usertoken is appended as the text "null".
        String strEncrypt = strUserid + strTime + strUserToken + strRandom;
        // getBytes uses the platform default charset, so non-ASCII user IDs are encoded with that
        // charset before encryption.
        byte[] result = strEncrypt.getBytes();
        LogEx.d("encryptionAES", "authString length: " + result.length);
        String encriptStr = "";
        try
        {
            // Any exception, or a null result from AES.aesEncryptByBase64, leaves the return value
            // as "", so callers must treat "" as a failure.
            encriptStr = AES.aesEncryptByBase64(result, key.getBytes());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (null == encriptStr)
        {
            encriptStr = "";
        }
        
        LogEx.d("encryptionAES", "encriptStr length: " + encriptStr.length());
        return encriptStr;
    }

    public static String getValueToString(Object value)
    {
        String snull = "";
        if (null != value)
        {
            // Null becomes "". Any other object goes through String.valueOf, so Integer 5 becomes
            // "5".
            snull = String.valueOf(value);
        }
        return snull;
    }
    
    /**
     * Description: <拆分指定规则的字符串>
     * 
     * @param stringOri
     *            原字符串
     * @param stringDiv
     *            拆分规则（正则表达式）
     * @param stringLink
     *            拆分后重新拼装的连接符
     * @param maxNum
     *            规定拆分多少个元素
     * @return
     */
    public static String getSplitString(String stringOri, String stringDiv, String stringLink, int maxNum)
    {
        StringBuffer strBuffer = new StringBuffer();
        if (StringUtil.isEmptyString(stringOri))
        {
            return strBuffer.toString();
        }
        // stringDiv is a regular expression, so characters such as "." or "|" must be escaped.
        // String.split drops trailing empty pieces.
        String[] arry = stringOri.split(stringDiv);
        int num = 0;
        // A maxNum of zero or less keeps every piece. Otherwise only the first maxNum raw pieces
        // are kept, and empty pieces count towards that limit.
        if (0 >= maxNum)
        {
            num = arry.length;
        }
        else
        {
            if (arry.length > maxNum)
            {
                num = maxNum;
            }
            else
            {
                num = arry.length;
            }
        }
        if (0 >= num)
        {
            return strBuffer.toString();
        }
        
        String[] newArry = new String[num];
        int numReal = 0;
        // Empty pieces within the limit are removed. For example, "a,,b,c" split on "," with
        // maxNum 3 keeps "a" and "b".
        for (int i = 0; i < num; i++)
        {
            if (!"".equals(arry[i]))
            {
                newArry[numReal] = arry[i];
                numReal++;
            }
        }
        if (0 >= numReal)
        {
            return strBuffer.toString();
        }
        strBuffer.append(newArry[0]);
        // The joiner is stringLink followed by a space, or a single space when stringLink is null.
        // In the example above, a link of "|" gives "a| b".
        String s1 = " ";
        if (!(null == stringLink))
        {
            s1 = stringLink + s1;
        }
        for (int i = 1; i < numReal; i++)
        {
            strBuffer.append(s1).append(newArry[i]);
        }
        return strBuffer.toString();
        
    }
    
    /**
     * Description: <码率大于标准码率值为高清，否则为标清>
     * 
     * @param number
     *            码率
     * @return int 1为高清，0为标清，-1为无法判定
     */
    public static int getRateSDHD(String number)
    {
        int result = -1;
        if (StringUtil.isEmptyString(number))
        {
            return result;
        }
        // The high-definition threshold comes from the device field "BitRate". If it is missing,
        // or either value is not an integer, the result is -1.
        String highRate = new AccessLocalInfo()
                .GetInfoByField(2, "BitRate");
        if (StringUtil.isEmptyString(highRate))
        {
            return result;
        }
        try
        {
            int highRateInt = Integer.parseInt(highRate);
            int channelRate = Integer.parseInt(number);
            
            // Strictly greater means high definition. A rate equal to the threshold counts as
            // standard (0).
            if (channelRate > highRateInt)
            {
                result = 1; // 为高清
            }
            else
            {
                result = 0;
            }
        }
        catch (Exception e)
        {
            return result;
        }
        return result;
    }
    
    /** 判断当前时间是否早于给定的节目时间 **/
    public static boolean isTimeAfterEpgTime(String strEndUTCTime, String informat)
    {
        // Returns true only when TimeUtil.compare(now, parsed time) yields exactly -1. Any other
        // result, including the other comparison outcomes, gives false.
        int iDiffSeconds = TimeUtil.compare(TimeUtil.getNow(),TimeUtil.getDate(strEndUTCTime,informat,0));
        LogEx.d(TAG,"isTimeAfterEpgTime iDiffMinute = " + iDiffSeconds);
        if(-1 == iDiffSeconds){
            return true;
        }else{
            return false;
        }
    }
    
    public static float getRatingBar(String numStar)
    {
        if(StringUtil.isEmptyString(numStar)){
            return 0;
        }
        String firstString = numStar.substring(0,1);

        if(StringUtil.isEmptyString(firstString)){
            return 0;
        }
        // Star notation counts a leading run of '*' as whole points and '+' as half points, and
        // stops at the first other character. For example, "***+" gives 3.5.
        if("*".equals(firstString)||"+".equals(firstString)){
            float  rating = 0;
            int count = 0;
            int counthalf = 0;
            char[] starArray = numStar.toCharArray();
            for (int index=0;index<starArray.length;index++){

                if('*' == starArray[index]){
                    count = count+1;
                }else if('+' == starArray[index]){
                    counthalf = counthalf+1;
                }else{
                    break;
                }

            }
            rating = (float) (count+0.5*counthalf);
            //小于0或者大于5分返回0
            if (rating < 0|| rating > 5 ){
                return 0;
            }
            return rating;
        }
        float  rating = 0;
        // Any other text is read as a number, such as "4.5" giving 4.5. Unparsable text leaves
        // rating at 0 through the empty catch.
        try{
            rating = Float.valueOf(numStar); 
        }catch(Exception e)   
        {       
        }

        if (rating < 0|| rating > 5 ){
            return 0;
        }
        return rating;
    }


    /**
     * <满足时移的2个条件 1台可时移 2节目的TS_Seek_Enable为1可以时移>
     * 
     * @param prevueMap
     * @param bCheckTime
     * @return
     */
    public static boolean canStartOver(Map<String, Object> prevueMap, boolean bCheckTime)
    {
        if (null == prevueMap)
        {
            LogEx.w(TAG, "prevueMap is null");
            return false;
        }
        
        // When bCheckTime is set, the end time must pass isTimeAfterEpgTime and the begin time
        // must fail it. Otherwise the program is rejected before its flags are read.
        if(true == bCheckTime){
            String strEndUTCTime = (String) prevueMap.get("utcendtime");
            LogEx.d(TAG, "strEndUTCTime: " + strEndUTCTime);

            if (false == isTimeAfterEpgTime(strEndUTCTime, CommonMethodUtil.DATA_FORMAT_CURRENTTIME)) {
                LogEx.w(TAG, "Prevue is expare.");
                return false;
            }


            String strBeginUTCTime = (String) prevueMap.get("utcbegintime");
            LogEx.d(TAG, "strBeginUTCTime: " + strBeginUTCTime);
            if (true == isTimeAfterEpgTime(strBeginUTCTime, CommonMethodUtil.DATA_FORMAT_CURRENTTIME)) {
                LogEx.w(TAG, "Prevue is expare.");
                return false;
            }
        }
        String istimeshift = (String) prevueMap.get("istimeshift");

        LogEx.d(TAG, "istimeshift: " + istimeshift);

        // The program's own "istimeshift" flag must be exactly "1". A missing key gives null,
        // which is rejected.
        if (!"1".equals(istimeshift))
        {
            LogEx.w(TAG, "istimeshift is not 1.");
            return false;
        }

        String channelcode = (String) prevueMap.get("channelcode");
        // The channel record is looked up by the program's channelcode. Its "tsavailable" must
        // parse to a positive integer. A null, non-numeric or zero value returns false, and only
        // then is true returned.
        Map<String, Object> channelMap = IPTVClientAllChannelDataManager.getInstance().getAllChannelMapExtra(channelcode,
                "channelcode");

        if (null == channelMap)
        {
            LogEx.w(TAG, "channelMap is null");
            return false;
        }

        String tsavailable = (String) channelMap.get("tsavailable");

        LogEx.d(TAG, "tsavailable: " + tsavailable);

        try {
            int tsValue = Integer.parseInt(tsavailable);

            if (0 >= tsValue) {
                LogEx.w(TAG, "0>= tsValue");
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 获取用户的时移权限，目前默认支持，直接返回true
     */
    public static Boolean getUserStartOverEnable(){
        return true;
    }

    /**
     * 获取用户的回看权限，目前默认支持，直接返回true
     */
    public static Boolean getUserLookBackEnable(){
        return true;
    }

    /**
     * Identity function: no leading-zero stripping is done, so "064" and "64" stay distinct in the
     * VOD checks below.
     */
    public static String normalizeUsermixno(String usermixno)
    {
        // 不需要做规范性判定，直接返回本身
        return usermixno;
    }
    public static boolean isVodChannel(String usermixno)
    {
        if(StringUtil.isEmptyString(usermixno))
        {
            return false;
        }
        AccessLocalInfo al=new AccessLocalInfo();
        // The input counts as the VOD channel only when it equals the device field
        // "VodChannelMixNo" as an exact string. An empty setting or an empty input gives false.
        String vodUserMixNo=al.GetInfoByField(2, "VodChannelMixNo");
        String nomVODNumber = normalizeUsermixno(vodUserMixNo);
        if(StringUtil.isEmptyString(nomVODNumber))
        {
            return false;
        }
        String nomChannelNumber = normalizeUsermixno(usermixno);
        if(StringUtil.isEmptyString(nomChannelNumber))
        {
            return false;
        }
        if(nomVODNumber.equals(nomChannelNumber))
        {
            return true;
        }else
        {
            return false;
        }
    }
    //直播VOD Channel判定，用于判定直播频道列表中的VOD频道
    public static boolean isVodChannelLiveTV(String usermixno)
    {
        if(StringUtil.isEmptyString(usermixno))
        {
            return false;
        }
        AccessLocalInfo al=new AccessLocalInfo();
        // Same exact-string match as isVodChannel, but against "VodChannelMixNo_LiveTV", which is
        // the number used in the live channel list.
        String vodUserMixNo=al.GetInfoByField(2, "VodChannelMixNo_LiveTV");
        String nomVODNumber = normalizeUsermixno(vodUserMixNo);
        if(StringUtil.isEmptyString(nomVODNumber))
        {
            return false;
        }
        String nomChannelNumber = normalizeUsermixno(usermixno);
        if(StringUtil.isEmptyString(nomChannelNumber))
        {
            return false;
        }
        if(nomVODNumber.equals(nomChannelNumber))
        {
            return true;
        }else
        {
            return false;
        }
    }
    
}
