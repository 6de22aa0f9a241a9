/*
 * Holds a set of values, all as strings, with a getter and a setter for each, plus a toString that
 * turns the object into JSON text. toString walks the class's declared fields by reflection. Every
 * field, including any added later, therefore becomes a JSON key named exactly after the field,
 * with no mapping to keep in step. The setters do no checking, so the JSON shows whatever values
 * were last stored.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class EmgInfo
{
    
    /**
     * The fields are package-private, so other classes in this package can set them without the
     * setters. toString reads them by name, so renaming a field changes its JSON key for any
     * reader that expects the old name.
     */
    String userid;
    String fuserid;
    String status;
    String stbid;
    String teamid;
    String stypeurl;// 机顶盒开机url地址
    String bocode; // 运营商标识
    String nodeid;
    String limitlevel;
    String serterminalno;
    String curchannel;
    String epggroupid;
    String nodeip;
    String nodeport;
    String venderid;
    String vcdnid;
    String citycode;
    String servicetype; //该机顶盒的服务类型
    String limitpwd;
    String skintype; 
    String userlivetype;
    String communitycode;
    String islocked; //计费密码是否锁定
    String definition; //是否支持标清高清
    String langtype;  //语言类型
    String credit;   //是否支持积分计费功能
    String bandwidth;
    

    /**
     * Each getter and setter only reads or writes its one field; null and empty strings are stored
     * and returned as given.
     */
    public String getUserid()
    {
        return userid;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    public String getFuserid()
    {
        return fuserid;
    }

    public void setFuserid(String fuserid)
    {
        this.fuserid = fuserid;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStbid()
    {
        return stbid;
    }

    public void setStbid(String stbid)
    {
        this.stbid = stbid;
    }

    public String getTeamid()
    {
        return teamid;
    }

    public void setTeamid(String teamid)
    {
        this.teamid = teamid;
    }

    public String getStypeurl()
    {
        return stypeurl;
    }

    public void setStypeurl(String stypeurl)
    {
        this.stypeurl = stypeurl;
    }

    public String getBocode()
    {
        return bocode;
    }

    public void setBocode(String bocode)
    {
        this.bocode = bocode;
    }

    public String getNodeid()
    {
        return nodeid;
    }

    public void setNodeid(String nodeid)
    {
        this.nodeid = nodeid;
    }

    public String getLimitlevel()
    {
        return limitlevel;
    }

    public void setLimitlevel(String limitlevel)
    {
        this.limitlevel = limitlevel;
    }

    public String getSerterminalno()
    {
        return serterminalno;
    }

    public void setSerterminalno(String serterminalno)
    {
        this.serterminalno = serterminalno;
    }

    public String getCurchannel()
    {
        return curchannel;
    }

    public void setCurchannel(String curchannel)
    {
        this.curchannel = curchannel;
    }

    public String getEpggroupid()
    {
        return epggroupid;
    }

    public void setEpggroupid(String epggroupid)
    {
        this.epggroupid = epggroupid;
    }

    public String getNodeip()
    {
        return nodeip;
    }

    public void setNodeip(String nodeip)
    {
        this.nodeip = nodeip;
    }

    public String getNodeport()
    {
        return nodeport;
    }

    public void setNodeport(String nodeport)
    {
        this.nodeport = nodeport;
    }

    public String getVenderid()
    {
        return venderid;
    }

    public void setVenderid(String venderid)
    {
        this.venderid = venderid;
    }

    public String getVcdnid()
    {
        return vcdnid;
    }

    public void setVcdnid(String vcdnid)
    {
        this.vcdnid = vcdnid;
    }

    public String getCitycode()
    {
        return citycode;
    }

    public void setCitycode(String citycode)
    {
        this.citycode = citycode;
    }

    public String getServicetype()
    {
        return servicetype;
    }

    public void setServicetype(String servicetype)
    {
        this.servicetype = servicetype;
    }

    public String getLimitpwd()
    {
        return limitpwd;
    }

    public void setLimitpwd(String limitpwd)
    {
        this.limitpwd = limitpwd;
    }

    public String getSkintype()
    {
        return skintype;
    }

    public void setSkintype(String skintype)
    {
        this.skintype = skintype;
    }

    public String getUserlivetype()
    {
        return userlivetype;
    }

    public void setUserlivetype(String userlivetype)
    {
        this.userlivetype = userlivetype;
    }

    public String getCommunitycode()
    {
        return communitycode;
    }

    public void setCommunitycode(String communitycode)
    {
        this.communitycode = communitycode;
    }

    public String getIslocked()
    {
        return islocked;
    }

    public void setIslocked(String islocked)
    {
        this.islocked = islocked;
    }

    public String getDefinition()
    {
        return definition;
    }

    public void setDefinition(String definition)
    {
        this.definition = definition;
    }

    public String getLangtype()
    {
        return langtype;
    }

    public void setLangtype(String langtype)
    {
        this.langtype = langtype;
    }

    public String getCredit()
    {
        return credit;
    }

    public void setCredit(String credit)
    {
        this.credit = credit;
    }

    public String getBandwidth()
    {
        return bandwidth;
    }

    public void setBandwidth(String bandwidth)
    {
        this.bandwidth = bandwidth;
    }

    /**
     * The fields as JSON text, the form in which a login response keeps its EmgInfo.
     */
    @Override
    public String toString()
    {
        JSONObject json = new JSONObject();
        try
        {
            // getDeclaredFields returns only the fields declared in EmgInfo, not inherited ones,
            // and in no guaranteed order, so the key order of the output should not be relied on.
            // The fields need no setAccessible because they are read inside their own class.
            for (Field field : EmgInfo.class.getDeclaredFields())
            {
                // JSONObject.put with a null value removes the name instead of adding it, so a
                // field that was never set is left out rather than written as null. For example,
                // with only userid set to "u1" the result is {"userid":"u1"}.
                json.put(field.getName(), field.get(this));
            }
        }
        catch (JSONException | IllegalAccessException e)
        {
            // On an exception the loop stops and the trace is printed, but the method still
            // returns the keys put so far, so the text may be partial but is never null.
            e.printStackTrace();
        }
        return json.toString();
    }
    
    
}
