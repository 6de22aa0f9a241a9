/*
 * Callback that receives the current program's text for display.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

public interface IShowCurProgramInterface {
    public void showCurProgram(String strCurProgram);
}
