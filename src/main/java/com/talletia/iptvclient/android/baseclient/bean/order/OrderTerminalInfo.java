/*
 * Holds order parameters as plain fields that callers fill one by one. Two values are produced by
 * the class itself instead: the definition text, fixed when the object is built, and the login
 * name, fetched from SDKLoginMgr on every call.
 */
package com.talletia.iptvclient.android.baseclient.bean.order;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.baseclient.consttype.DefinitionType;

/**
 * A product to order through the web order page (LoadWeb type 2) or as extra terminals
 * (OrderWindow.orderTerminalProduct). Text fields stay null until set; the definition asked for
 * is "no limit" and the login name is the signed-in user.
 */
public class OrderTerminalInfo
{
    private String productCode;

    private String productname;

    private String fee;

    private String columnCode;

    private String contentCode;

    private String contentType;

    private String programCode;

    private String programType;

    private String purchaseType;

    private String isEst;

    /**
     * Kept as text rather than a date, so whatever format the caller passes is returned unchanged.
     */
    private String startTime;

    private String authInfo;

    /**
     * Filled only by the caller through setUserCode; it is separate from getLoginName, which never
     * reads this field.
     */
    private String userCode;

    private String userFatherCode;

    private String terminalType;

    /**
     * Number of terminals to order
     */
    private int terminalNum;

    /**
     * Built once per object by turning the default DefinitionType's int value into its decimal
     * text with String.valueOf. There is no setter, so every instance reports the same value.
     */
    private final String definition = String.valueOf(DefinitionType.TYPE_DEFINITION_DEFAULT.getIntValue());

    public String getProductCode()
    {
        return productCode;
    }

    public void setProductCode(String productCode)
    {
        this.productCode = productCode;
    }

    public String getProductname()
    {
        return productname;
    }

    public void setProductname(String productname)
    {
        this.productname = productname;
    }

    public String getFee()
    {
        return fee;
    }

    public void setFee(String fee)
    {
        this.fee = fee;
    }

    public String getColumnCode()
    {
        return columnCode;
    }

    public void setColumnCode(String columnCode)
    {
        this.columnCode = columnCode;
    }

    public String getContentCode()
    {
        return contentCode;
    }

    public void setContentCode(String contentCode)
    {
        this.contentCode = contentCode;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public String getProgramCode()
    {
        return programCode;
    }

    public void setProgramCode(String programCode)
    {
        this.programCode = programCode;
    }

    public String getProgramType()
    {
        return programType;
    }

    public void setProgramType(String programType)
    {
        this.programType = programType;
    }

    public String getPurchaseType()
    {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType)
    {
        this.purchaseType = purchaseType;
    }

    public String getIsEst()
    {
        return isEst;
    }

    public void setIsEst(String isEst)
    {
        this.isEst = isEst;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getAuthInfo()
    {
        return authInfo;
    }

    public void setAuthInfo(String authInfo)
    {
        this.authInfo = authInfo;
    }

    public String getUserCode()
    {
        return userCode;
    }

    public void setUserCode(String userCode)
    {
        this.userCode = userCode;
    }

    public String getUserFatherCode()
    {
        return userFatherCode;
    }

    public void setUserFatherCode(String userFatherCode)
    {
        this.userFatherCode = userFatherCode;
    }

    public String getTerminalType()
    {
        return terminalType;
    }

    public void setTerminalType(String terminalType)
    {
        this.terminalType = terminalType;
    }

    public int getTerminalNum()
    {
        return terminalNum;
    }

    /**
     * There is no range check, so zero or a negative count is stored as given. A count that is
     * never set stays at the int default of 0.
     */
    public void setTerminalNum(int terminalNum)
    {
        this.terminalNum = terminalNum;
    }

    /**
     * Always returns the text fixed at construction, whatever the other fields hold.
     */
    public String getDefinition()
    {
        return definition;
    }

    public String getLoginName()
    {
        // Nothing is stored here. Each call asks SDKLoginMgr for its "UserID" entry, so the result
        // follows whoever is signed in at that moment and can differ between two calls on the same
        // object.
        return SDKLoginMgr.getInstance().getUserInfo("UserID");
    }
}
