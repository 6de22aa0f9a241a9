/*
 * Keeps an in-memory test result code, initially 0, through ITestSupport's getter and setter.
 */
package com.talletia.iptvclient.android.androidsdk.common;

public class TestSupport implements ITestSupport
{
	private int m_iTestResult = 0;

	@Override
	public int getTestResult()
	{
		return m_iTestResult;
	}

	@Override
	public void setTestResult(int iTestResult)
	{
		m_iTestResult = iTestResult;
	}
}
