/*
 * Integer error codes for the UI frame layer, covering a null parameter, an invalid parameter and
 * a response timeout; the class holds only constants.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

public final class ErrCodeConst
{
    //表示传入的参数指针为空，类型为1700000001propcode
    public static final int ERR_CODE_CMN_PARAM_NULL=1700000001;

    //表示非法参数错误，类型为1700000002propcode
    public static final int ERR_CODE_CMN_INVALID_PARAM=1700000002;

    //表示等待响应超时，类型为 1700000003propcode
    public static final int ERR_CODE_CMN_REQUEST_TIMEOUT=1700000003;
}
