/*
 * Simulates a DLNA control point whose LAN holds at most one renderer, built from the
 * StandInSTBMac and StandInSTBName settings. initilize must run first: until then scanDevices
 * returns 0 and sendAction answers with returncode 2. scanDevices rebuilds that one DMR with a UDN
 * made from the lower-cased MAC without colons (for example "AA:BB" gives "uuid:stb-aabb") and
 * announces it online; uninitilize announces it offline and forgets it. sendAction parses the flat
 * XML request, rejects a UDN other than the box's (a request with no UDN skips this check), and
 * through the set-URI, play and key actions tracks the box's URI and its state: no media, stopped,
 * playing or paused. Each answer goes out as event id cmdid + 1 through onReceiveEvent, which
 * copies the listener list and posts the DLNAEvent to those listeners on the main looper, so they
 * see it only once that looper runs.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna;

import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageConst;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.iptvclient.android.baseclient.ParamConst;
import com.talletia.iptvclient.android.baseclient.RemoteKeyValue;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the native DLNA/UPnP control-point library (and its JNI bridge), which can't be had
 * here. The LAN it "sees" holds one set-top box on 127.0.0.1, a renderer named by the ini keys
 * StandInSTBName/StandInSTBMac. It takes the play, key (stop, pause, play...) and transport-URI
 * actions and answers each through the listeners, posted on the main looper. Formats: see
 * DLNAEvent; requests are flat XML with the ParamConst.DLNA_* keys.
 */
public class DLNAImpl implements IDLNA
{
    private static final String TAG = "DLNAImpl";

    private static final String STATE_NO_MEDIA = "NO_MEDIA_PRESENT";

    private static final String STATE_STOPPED = "STOPPED";

    private static final String STATE_PLAYING = "PLAYING";

    private static final String STATE_PAUSED = "PAUSED_PLAYBACK";

    private final List<OnDLNAEventListener> mListeners = new ArrayList<OnDLNAEventListener>();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private boolean mInit = false;

    /** The box once a scan has found it; null before. */
    private DMR mBox = null;

    private String mBoxUri = null;

    private String mBoxState = STATE_NO_MEDIA;

    @Override
    public synchronized void initilize()
    {
        if (mInit)
        {
            return;
        }
        mInit = true;
        LogEx.i(TAG, "DLNA stack started.");
        onReceiveEvent(0, DLNA_INIT_COMPLETE, "");
    }

    @Override
    public synchronized void uninitilize()
    {
        if (!mInit)
        {
            return;
        }
        if (mBox != null)
        {
            onReceiveEvent(0, DMC_DEVICE_OFFLINE, deviceXml(mBox));
            mBox = null;
        }
        mInit = false;
        LogEx.i(TAG, "DLNA stack stopped.");
    }

    @Override
    public synchronized boolean getInitStatus()
    {
        return mInit;
    }

    @Override
    public synchronized int scanDevices()
    {
        if (!mInit)
        {
            LogEx.w(TAG, "scanDevices before initilize.");
            return 0;
        }
        String mac = ConfigMgr.readPropertie("StandInSTBMac", "").trim();
        if (mac.length() == 0)
        {
            LogEx.w(TAG, "No StandInSTBMac in the settings: no box on the LAN.");
            return 0;
        }
        String name = ConfigMgr.readPropertie("StandInSTBName", mac);
        if (mBox == null)
        {
            mBox = new DMR();
        }
        mBox.setFriendlyName(name);
        mBox.setMacAddress(mac);
        mBox.setUDN("uuid:stb-" + mac.replace(":", "").toLowerCase());
        LogEx.d(TAG, "Found " + name + " (" + mac + ") at 127.0.0.1.");
        onReceiveEvent(0, DMC_DEVICE_ONLINE, deviceXml(mBox));
        return 1;
    }

    @Override
    public synchronized void sendAction(int cmdid, int reqid, String xml)
    {
        LogEx.d(TAG, "sendAction cmd=" + cmdid + ", req=" + reqid + ", xml=" + xml);
        Map<String, String> params = parseParams(xml);
        String udn = params.get(ParamConst.DLNA_DEVUDN);
        if (!mInit)
        {
            answer(cmdid, reqid, 2, "DLNA not initialised");
            return;
        }
        if (udn != null && (mBox == null || !udn.equals(mBox.getUDN())))
        {
            answer(cmdid, reqid, 3, "unknown device " + udn);
            return;
        }
        switch (cmdid)
        {
            case MessageConst.MSG_DLNA_GETDMRLIST_REQ:
                onReceiveEvent(reqid, cmdid + 1, listXml("DMRDeviceListRes", mBox));
                return;
            case MessageConst.MSG_DLNA_GETDMSLIST_REQ:
                onReceiveEvent(reqid, cmdid + 1, listXml("DMSDeviceListRes", null));
                return;
            case MessageConst.MSG_DLNA_SENDDMRSETTRANSPORTURI_REQ:
            {
                String uri = params.get(ParamConst.DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURI);
                if (uri == null || uri.length() == 0)
                {
                    answer(cmdid, reqid, 4, "no CurrentURI");
                    return;
                }
                mBoxUri = uri;
                mBoxState = STATE_STOPPED;
                LogEx.i(TAG, "Box took URI " + uri);
                answer(cmdid, reqid, 0, "");
                return;
            }
            case MessageConst.MSG_DLNA_SENDDMRPLAY_REQ:
            {
                String uri = params.get(ParamConst.DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURI);
                if (uri != null && uri.length() > 0)
                {
                    mBoxUri = uri;
                }
                if (mBoxUri == null)
                {
                    answer(cmdid, reqid, 5, "nothing to play");
                    return;
                }
                mBoxState = STATE_PLAYING;
                LogEx.i(TAG, "Box plays " + mBoxUri);
                answer(cmdid, reqid, 0, "");
                return;
            }
            case MessageConst.MSG_DLNA_SENDDMRKEYCODE_REQ:
            {
                int key;
                try
                {
                    key = Integer.parseInt(params.get(ParamConst.DLNA_SENDDMRCMD_REQ_KEYCODE).trim());
                }
                catch (RuntimeException e)
                {
                    answer(cmdid, reqid, 4, "bad Keycode");
                    return;
                }
                pressKey(key);
                answer(cmdid, reqid, 0, "");
                return;
            }
            default:
                answer(cmdid, reqid, 1, "unsupported action");
        }
    }

    /** The box's reaction to a remote key; only the transport keys change its state. */
    private void pressKey(int key)
    {
        if (key == RemoteKeyValue.KEY_STOP && mBoxUri != null)
        {
            mBoxState = STATE_STOPPED;
        }
        else if (key == RemoteKeyValue.KEY_PAUSE && STATE_PLAYING.equals(mBoxState))
        {
            mBoxState = STATE_PAUSED;
        }
        else if (key == RemoteKeyValue.KEY_PLAY && mBoxUri != null)
        {
            mBoxState = STATE_PLAYING;
        }
        LogEx.i(TAG, "Box key " + key + ", state " + mBoxState);
    }

    @Override
    public void registerListener(OnDLNAEventListener listener)
    {
        synchronized (mListeners)
        {
            if (listener != null && !mListeners.contains(listener))
            {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void unregisterListener(OnDLNAEventListener listener)
    {
        synchronized (mListeners)
        {
            mListeners.remove(listener);
        }
    }

    /**
     * Entry of the stack's callbacks: turns (request, event, message) into a DLNAEvent and posts
     * it to every listener on the main looper.
     */
    @Override
    public void onReceiveEvent(int requestId, int eventId, String msg)
    {
        final DLNAEvent event = new DLNAEvent();
        event.setRequestId(requestId);
        event.setEventId(eventId);
        event.setMsg(msg);
        if (eventId == DLNA_INIT_COMPLETE)
        {
            event.setEvent(DLNAEvent.INIT_COMPLETE);
        }
        else if (eventId == DMC_DEVICE_ONLINE || eventId == DMC_DEVICE_OFFLINE)
        {
            event.setEvent(eventId == DMC_DEVICE_ONLINE ? DLNAEvent.DEVICE_ONLINE : DLNAEvent.DEVICE_OFFLINE);
            Map<String, String> item = parseParams(msg);
            DMR dmr = new DMR();
            dmr.setFriendlyName(item.get(ParamConst.DLNA_GETLIST_RSP_FRIENDLYNAME));
            dmr.setMacAddress(item.get(ParamConst.DLNA_GETLIST_RSP_MACADDR));
            dmr.setUDN(item.get(ParamConst.DLNA_GETLIST_RSP_UDN));
            event.setDevice(dmr);
        }
        else
        {
            // An action's answer: a device list, or a response whose returncode says how it went.
            String code = parseParams(msg).get("returncode");
            event.setEvent(code == null || "0".equals(code) ? OK : ERR);
        }
        final List<OnDLNAEventListener> targets;
        synchronized (mListeners)
        {
            targets = new ArrayList<OnDLNAEventListener>(mListeners);
        }
        mMainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                for (OnDLNAEventListener listener : targets)
                {
                    listener.onNotify(event);
                }
            }
        });
    }

    @Override
    public void xmppLogin(String state, String user)
    {
        LogEx.d(TAG, "xmppLogin state=" + state + ", user=" + user);
    }

    private void answer(int cmdid, int reqid, int code, String error)
    {
        if (code != 0)
        {
            LogEx.w(TAG, "Action " + cmdid + " failed: " + error);
        }
        onReceiveEvent(reqid, cmdid + 1, "<response><returncode>" + code + "</returncode><errormsg>"
            + escape(error) + "</errormsg></response>");
    }

    private static String deviceXml(Device dev)
    {
        return "<DeviceItem>" + element(ParamConst.DLNA_GETLIST_RSP_FRIENDLYNAME, dev.getFriendlyName())
            + element(ParamConst.DLNA_GETLIST_RSP_UDN, dev.getUDN())
            + element(ParamConst.DLNA_GETLIST_RSP_MACADDR, dev.getMacAddress())
            + element(ParamConst.DLNA_GETLIST_RSP_STBNAME, dev.getFriendlyName()) + "</DeviceItem>";
    }

    private static String listXml(String listName, Device dev)
    {
        return "<DeviceListRes><" + listName + "><totalcount>" + (dev == null ? 0 : 1) + "</totalcount>"
            + (dev == null ? "" : deviceXml(dev)) + "</" + listName + "></DeviceListRes>";
    }

    private static String element(String name, String value)
    {
        return "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    private static String escape(String s)
    {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The child elements of a flat XML document's root, by name. */
    private static Map<String, String> parseParams(String xml)
    {
        Map<String, String> params = new HashMap<String, String>();
        if (xml == null || xml.trim().length() == 0)
        {
            return params;
        }
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            NodeList children = doc.getDocumentElement().getChildNodes();
            for (int i = 0; i < children.getLength(); i++)
            {
                Node node = children.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE)
                {
                    params.put(node.getNodeName(), node.getTextContent());
                }
            }
        }
        catch (Exception e)
        {
            LogEx.w(TAG, "Bad DLNA xml: " + e.getMessage());
        }
        return params;
    }
}
