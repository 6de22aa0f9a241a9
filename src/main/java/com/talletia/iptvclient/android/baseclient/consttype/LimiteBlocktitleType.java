package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * 家长控制锁的状态
 */
public enum LimiteBlocktitleType {
    /**
     * 限制屏蔽：上层默认需要显示为有锁的状态
     */
    LIMIT_BLOCKTITLE,

    /**
     * 限制不屏蔽：需要由ZTEPlayer内部判断（和EPG已设置的锁定状态）是否显示有锁状态
     */
    LIMIT_UNBLOCKTITLE,
    
    /**
     * 不限制屏蔽：需要由ZTEPlayer内部判断（和EPG已设置的锁定状态）是否显示有锁状态
     */
    UNLIMIT_BLOCKTITLE,

    /**
     * 不限制不屏蔽：绝对不能显示有锁的状态
     */
    UNLIMIT_UNBLOCKTITLE,
    
};
