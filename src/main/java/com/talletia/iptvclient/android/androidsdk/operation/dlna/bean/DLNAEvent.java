package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

/**
 * One event from the DLNA layer, handed to OnDLNAEventListener.onNotify.
 * <ul>
 * <li>Device notifications: event DEVICE_ONLINE / DEVICE_OFFLINE, eventId IDLNA.DMC_DEVICE_ONLINE /
 * DMC_DEVICE_OFFLINE, getDevice() the device (a DMR for a renderer).</li>
 * <li>Stack start: event INIT_COMPLETE, eventId IDLNA.DLNA_INIT_COMPLETE.</li>
 * <li>Answer to IDLNA.sendAction: event IDLNA.OK or IDLNA.ERR, eventId the answer's message code
 * (request code + 1, MessageConst.MSG_DLNA_*_RSP), requestId the reqid given to sendAction, msg the
 * answer's XML.</li>
 * </ul>
 */
public class DLNAEvent
{
    public static final String DEVICE_ONLINE = "dlna.device.online";

    public static final String DEVICE_OFFLINE = "dlna.device.offline";

    public static final String INIT_COMPLETE = "dlna.init.complete";

    private String event;

    private int eventId;

    private int requestId;

    private String msg;

    private Device device;

    public String getEvent()
    {
        return event;
    }

    public void setEvent(String event)
    {
        this.event = event;
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId(int eventId)
    {
        this.eventId = eventId;
    }

    public int getRequestId()
    {
        return requestId;
    }

    public void setRequestId(int requestId)
    {
        this.requestId = requestId;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public Device getDevice()
    {
        return device;
    }

    public void setDevice(Device device)
    {
        this.device = device;
    }
}
