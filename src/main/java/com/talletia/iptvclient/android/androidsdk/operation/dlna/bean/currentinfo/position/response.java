/*
 * Holds the answer to a current-position query: a return code and an error message, then the track
 * number, duration, metadata and URI, the relative and absolute time, and the relative and
 * absolute counter. These fields match the outputs of the UPnP AVTransport GetPositionInfo action.
 * Every value stays the raw string it was set to, with no parsing or validation, so callers
 * convert times and counts themselves.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.currentinfo.position;

public class response
{
    String returncode;
    
    String errormsg;
    
    String Track;
    
    String TrackDuration;
    
    String TrackMetaData;
    
    String TrackURI;
    
    /**
     * Times are strings, in UPnP usually formatted like 00:01:30, so working out seconds needs a
     * parse.
     */
    String RelTime;
    
    String AbsTime;
    
    /**
     * Counters are strings as well, so turning one into a number needs a parse, and that parse
     * fails on empty text.
     */
    String RelCount;
    
    String AbsCount;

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

    public String getTrack()
    {
        return Track;
    }

    public void setTrack(String track)
    {
        Track = track;
    }

    public String getTrackDuration()
    {
        return TrackDuration;
    }

    public void setTrackDuration(String trackDuration)
    {
        TrackDuration = trackDuration;
    }

    public String getTrackMetaData()
    {
        return TrackMetaData;
    }

    public void setTrackMetaData(String trackMetaData)
    {
        TrackMetaData = trackMetaData;
    }

    public String getTrackURI()
    {
        return TrackURI;
    }

    public void setTrackURI(String trackURI)
    {
        TrackURI = trackURI;
    }

    public String getRelTime()
    {
        return RelTime;
    }

    public void setRelTime(String relTime)
    {
        RelTime = relTime;
    }

    public String getAbsTime()
    {
        return AbsTime;
    }

    public void setAbsTime(String absTime)
    {
        AbsTime = absTime;
    }

    public String getRelCount()
    {
        return RelCount;
    }

    public void setRelCount(String relCount)
    {
        RelCount = relCount;
    }

    public String getAbsCount()
    {
        return AbsCount;
    }

    public void setAbsCount(String absCount)
    {
        AbsCount = absCount;
    }
    
}
