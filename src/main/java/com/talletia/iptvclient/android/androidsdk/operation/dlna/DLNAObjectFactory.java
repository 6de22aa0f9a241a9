package com.talletia.iptvclient.android.androidsdk.operation.dlna;

/**
 * Hands out the one IDLNA implementation of the process.
 */
public class DLNAObjectFactory
{
    private static IDLNA mDLNA = null;

    public static synchronized IDLNA getObject()
    {
        if (mDLNA == null)
        {
            mDLNA = new DLNAImpl();
        }
        return mDLNA;
    }
}
