/*
 * Plain view holder for list items, with a position and two loader-flag fields.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

public class CommonViewHolder 
{
    /**
     * 辅助索引值
     */
    public int m_iPosition;
    
    /**
     * 封面加载标识（非转义标识）-扩展属性。
     */
    public String m_sLoaderFlag;
    
    /**
     * 封面加载级别（非转义标识）.
     */
    public String m_sSubLoaderFlag;
    
    /**
     * 构造函数.
     */
    public CommonViewHolder()
    {
        m_iPosition = 0;
        // The flags start as empty strings rather than null.
        m_sLoaderFlag = "";
        m_sSubLoaderFlag = "";
    }
}
