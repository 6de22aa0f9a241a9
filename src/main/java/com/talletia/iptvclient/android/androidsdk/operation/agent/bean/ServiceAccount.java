package com.talletia.iptvclient.android.androidsdk.operation.agent.bean;

/**
 * 业务账号
 */
public class ServiceAccount
{
    /**
     * 业务号码
     */
    String account_number;
    
    /**
     * 业务别名
     */
    String account_alias;
    
    /**
     * 业务所属计费系统
     */
    String billing_system;
    
    /**
     * 业务账号状态
     */
    String account_status;

    /**
     * 获取业务号码
     * @return 返回account_number
     */
    public String getAccount_number()
    {
        // Getter names are "get" plus the field name with its first letter upper-cased, e.g.
        // account_number gives getAccount_number. BeanReflectDataList looks getters up by exactly
        // this rule, so renaming only a field or only its getter breaks that lookup.
        return account_number;
    }

    /**
     * 设置业务号码
     * @param account_number 被设置的account_number
     */
    public void setAccount_number(String account_number)
    {
        this.account_number = account_number;
    }

    /**
     * 获取业务别名
     * @return 返回account_alias
     */
    public String getAccount_alias()
    {
        return account_alias;
    }

    /**
     * 设置业务别名
     * @param account_alias 被设置的account_alias
     */
    public void setAccount_alias(String account_alias)
    {
        this.account_alias = account_alias;
    }

    /**
     * 获取业务所属计费系统
     * @return billing_system
     */
    public String getBilling_system()
    {
        return billing_system;
    }

    /**
     * 设置业务所属计费系统
     * @param billing_system 被设置的billing_system
     */
    public void setBilling_system(String billing_system)
    {
        this.billing_system = billing_system;
    }

    /**
     * 获取业务账号状态
     * @return 返回account_status
     */
    public String getAccount_status()
    {
        return account_status;
    }

    /**
     * 设置业务账号状态
     * @param account_status 被设置的account_status
     */
    public void setAccount_status(String account_status)
    {
        // All four values are plain strings with no checks; null is stored as given.
        this.account_status = account_status;
    }
}
