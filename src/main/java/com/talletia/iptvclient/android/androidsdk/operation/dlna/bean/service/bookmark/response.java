/*
 * Holds a bookmark service reply: a return code and an error message, plus the bookmark's name,
 * breakpoint, user and type. All six fields are strings with plain accessors, so no value is
 * parsed, checked or defaulted, and any field that was never set reads as null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.service.bookmark;

public class response
{
    String returncode;
    String errormsg;
    String bookmarkname;
    /**
     * The breakpoint is a string like the rest, so any position it holds has to be parsed by the
     * caller.
     */
    String breakpoint;
    String user;
    String bookmarktype;
    
    public String getReturncode()
    {
        return returncode;
    }
    
    public void setReturncode(String returncode)
    {
        this.returncode = returncode;
    }
    
    public String getErrormsg()
    {
        return errormsg;
    }
    
    public void setErrormsg(String errormsg)
    {
        this.errormsg = errormsg;
    }
    
    public String getBookmarkname()
    {
        return bookmarkname;
    }
    
    public void setBookmarkname(String bookmarkname)
    {
        this.bookmarkname = bookmarkname;
    }
    
    public String getBreakpoint()
    {
        return breakpoint;
    }
    
    public void setBreakpoint(String breakpoint)
    {
        this.breakpoint = breakpoint;
    }
    
    public String getUser()
    {
        return user;
    }
    
    public void setUser(String user)
    {
        this.user = user;
    }
    
    public String getBookmarktype()
    {
        return bookmarktype;
    }
    
    public void setBookmarktype(String bookmarktype)
    {
        this.bookmarktype = bookmarktype;
    }
    
}
