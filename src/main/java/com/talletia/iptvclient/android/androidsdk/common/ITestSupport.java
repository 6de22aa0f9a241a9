package com.talletia.iptvclient.android.androidsdk.common;

/**
 * 测试支持接口
 * 
 */
public interface ITestSupport {
    /**
     * Get the test result
     * @return the test result
     */
    int getTestResult();
    /**
     * Set the test result
     * @param status the test result
     */
    void setTestResult(int status);
}
