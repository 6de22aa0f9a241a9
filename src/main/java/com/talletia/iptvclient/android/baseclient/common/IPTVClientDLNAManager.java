package com.talletia.iptvclient.android.baseclient.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageConst;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.DLNAObjectFactory;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.IDLNA;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.OnDLNAEventListener;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.baseclient.ParamConst;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's DLNA controller: finds the set-top boxes (renderers) on the LAN through IDLNA,
 * keeps the one the user chose (the favourite, remembered across starts until logout) and sends it
 * play and remote-key commands. The favourite is "connected" (getDmr) while it is online.
 */
public class IPTVClientDLNAManager implements OnDLNAEventListener
{
    private static final String TAG = "IPTVClientDLNAManager";

    private static final String PREFS_NAME = "dlna_favorite_stb";

    private static final String PREF_MAC = "mac";

    private static final String PREF_NAME = "name";

    private static final String PREF_UDN = "udn";

    /**
     * registerEventNotify kinds: every event (device changes and command answers), or device
     * online/offline events only.
     */
    public static final int EVENT_ALL = 0;

    public static final int EVENT_DEVICE = 1;

    /**
     * Receives DLNA events on the main thread.
     */
    public interface DLNAEventListener
    {
        void onEventNofity(DLNAEvent event);
    }

    private static IPTVClientDLNAManager mInstance = null;

    private IDLNA mDLNA = null;

    private Context mContext = null;

    private final List<DMR> mDMRList = new ArrayList<DMR>();

    private final List<DLNAEventListener> mListeners = new ArrayList<DLNAEventListener>();

    private final List<Integer> mListenerKinds = new ArrayList<Integer>();

    private Device mFavDev = null;

    private DMR mDmr = null;

    private int miRequestId = 0;

    private IPTVClientDLNAManager()
    {
    }

    public static synchronized IPTVClientDLNAManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new IPTVClientDLNAManager();
        }
        return mInstance;
    }

    /**
     * Starts the DLNA stack for a logged-in user, restores the favourite box and scans the LAN.
     */
    public synchronized void init(Activity activity)
    {
        if (activity != null)
        {
            mContext = activity.getApplicationContext();
            loadFavDev();
        }
        if (mDLNA == null)
        {
            mDLNA = DLNAObjectFactory.getObject();
            mDLNA.registerListener(this);
        }
        if (mDLNA.getInitStatus())
        {
            mDLNA.scanDevices();
        }
        else
        {
            // the scan follows DLNA_INIT_COMPLETE
            mDLNA.initilize();
        }
    }

    /**
     * Stops the stack; the favourite stays remembered.
     */
    public synchronized void stopDLNA()
    {
        if (mDLNA == null)
        {
            return;
        }
        mDLNA.unregisterListener(this);
        mDLNA.uninitilize();
        mDLNA = null;
        synchronized (mDMRList)
        {
            mDMRList.clear();
        }
        mDmr = null;
    }

    /**
     * Searches the LAN; found boxes arrive as online events.
     *
     * @return the number of devices found, 0 while DLNA is not running
     */
    public int scanDevices()
    {
        if (mDLNA == null || !mDLNA.getInitStatus())
        {
            LogEx.w(TAG, "scanDevices: DLNA is not running");
            return 0;
        }
        return mDLNA.scanDevices();
    }

    /**
     * The online renderers. Iterate it under synchronized (list).
     */
    public List<DMR> getDMRList()
    {
        return mDMRList;
    }

    /**
     * The favourite box while it is online, else null.
     */
    public DMR getDmr()
    {
        return mDmr;
    }

    /**
     * The favourite box, online or not; null when none was chosen.
     */
    public Device getFavDev()
    {
        return mFavDev;
    }

    /**
     * Makes dmr the favourite and connected box. null forgets the favourite (logout).
     *
     * @return the online renderer now connected, or null when dmr is not online
     */
    public DMR setDmr(DMR dmr)
    {
        if (dmr == null)
        {
            mDmr = null;
            mFavDev = null;
            saveFavDev();
            return null;
        }
        DMR online = findOnline(dmr.getUDN(), dmr.getMacAddress());
        if (online == null)
        {
            LogEx.w(TAG, "setDmr: " + dmr.getMacAddress() + " is not online");
            return null;
        }
        mDmr = online;
        mFavDev = online;
        saveFavDev();
        LogEx.i(TAG, "connected to " + online.getFriendlyName() + " (" + online.getMacAddress() + ")");
        return online;
    }

    /**
     * Has the connected box play url (a stream, or the push parameters of the private protocol).
     */
    public void sendPlay(String url)
    {
        if (!canSend())
        {
            return;
        }
        String xml = "<Request>" + element(ParamConst.DLNA_DEVUDN, mDmr.getUDN())
            + element(ParamConst.DLNA_INSTANCEID, "0")
            + element(ParamConst.DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURI, url)
            + element(ParamConst.DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURIMetaData, "")
            + element(ParamConst.DLNA_SENDDMRPLAY_REQ_SPEED, "1") + "</Request>";
        mDLNA.sendAction(MessageConst.MSG_DLNA_SENDDMRPLAY_REQ, nextRequestId(), xml);
    }

    /**
     * Sends a remote-control key (RemoteKeyValue) to the connected box.
     */
    public void sendKeycode(int keycode)
    {
        if (!canSend())
        {
            return;
        }
        String xml = "<Request>" + element(ParamConst.DLNA_DEVUDN, mDmr.getUDN())
            + element(ParamConst.DLNA_SENDDMRCMD_REQ_KEYCODE, String.valueOf(keycode)) + "</Request>";
        mDLNA.sendAction(MessageConst.MSG_DLNA_SENDDMRKEYCODE_REQ, nextRequestId(), xml);
    }

    public void registerEventNotify(DLNAEventListener listener)
    {
        registerEventNotify(listener, EVENT_ALL);
    }

    /**
     * @param kind EVENT_ALL or EVENT_DEVICE
     */
    public void registerEventNotify(DLNAEventListener listener, int kind)
    {
        if (listener == null)
        {
            return;
        }
        synchronized (mListeners)
        {
            int index = mListeners.indexOf(listener);
            if (index >= 0)
            {
                mListenerKinds.set(index, kind);
            }
            else
            {
                mListeners.add(listener);
                mListenerKinds.add(kind);
            }
        }
    }

    public void unregisterEventNotify(DLNAEventListener listener)
    {
        synchronized (mListeners)
        {
            int index = mListeners.indexOf(listener);
            if (index >= 0)
            {
                mListeners.remove(index);
                mListenerKinds.remove(index);
            }
        }
    }

    /**
     * Events of the DLNA layer (main thread): keeps the renderer list and the connection up to date,
     * then tells the listeners.
     */
    @Override
    public void onNotify(DLNAEvent event)
    {
        if (event == null)
        {
            return;
        }
        boolean bDeviceEvent = false;
        String strEvent = event.getEvent();
        if (DLNAEvent.INIT_COMPLETE.equals(strEvent))
        {
            scanDevices();
        }
        else if (DLNAEvent.DEVICE_ONLINE.equals(strEvent) && event.getDevice() instanceof DMR)
        {
            onDeviceOnline((DMR) event.getDevice());
            bDeviceEvent = true;
        }
        else if (DLNAEvent.DEVICE_OFFLINE.equals(strEvent) && event.getDevice() != null)
        {
            onDeviceOffline(event.getDevice());
            bDeviceEvent = true;
        }
        else if (IDLNA.ERR.equals(strEvent))
        {
            LogEx.w(TAG, "DLNA command " + event.getEventId() + " failed: " + event.getMsg());
        }

        List<DLNAEventListener> targets = new ArrayList<DLNAEventListener>();
        synchronized (mListeners)
        {
            for (int i = 0; i < mListeners.size(); i++)
            {
                if (bDeviceEvent || mListenerKinds.get(i) == EVENT_ALL)
                {
                    targets.add(mListeners.get(i));
                }
            }
        }
        for (DLNAEventListener listener : targets)
        {
            listener.onEventNofity(event);
        }
    }

    private void onDeviceOnline(DMR dmr)
    {
        synchronized (mDMRList)
        {
            DMR known = findOnline(dmr.getUDN(), dmr.getMacAddress());
            if (known != null)
            {
                mDMRList.remove(known);
            }
            mDMRList.add(dmr);
        }
        if (mFavDev != null && sameDevice(mFavDev, dmr.getUDN(), dmr.getMacAddress()))
        {
            mDmr = dmr;
            mFavDev = dmr;
            LogEx.i(TAG, "favourite box online: " + dmr.getMacAddress());
        }
    }

    private void onDeviceOffline(Device dev)
    {
        synchronized (mDMRList)
        {
            DMR known = findOnline(dev.getUDN(), dev.getMacAddress());
            if (known != null)
            {
                mDMRList.remove(known);
            }
        }
        if (mDmr != null && sameDevice(mDmr, dev.getUDN(), dev.getMacAddress()))
        {
            mDmr = null;
            LogEx.i(TAG, "favourite box offline: " + dev.getMacAddress());
        }
    }

    private DMR findOnline(String udn, String mac)
    {
        synchronized (mDMRList)
        {
            for (DMR dmr : mDMRList)
            {
                if (dmr != null && sameDevice(dmr, udn, mac))
                {
                    return dmr;
                }
            }
        }
        return null;
    }

    /**
     * Same box: equal UDN, or equal MAC when a UDN is missing.
     */
    private static boolean sameDevice(Device dev, String udn, String mac)
    {
        if (udn != null && dev.getUDN() != null)
        {
            return udn.equals(dev.getUDN());
        }
        return mac != null && mac.equalsIgnoreCase(dev.getMacAddress());
    }

    private boolean canSend()
    {
        if (mDLNA == null || mDmr == null)
        {
            LogEx.w(TAG, "no set-top box connected");
            return false;
        }
        return true;
    }

    private synchronized int nextRequestId()
    {
        return ++miRequestId;
    }

    private void loadFavDev()
    {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String strMac = prefs.getString(PREF_MAC, null);
        if (mFavDev == null && strMac != null)
        {
            Device dev = new Device();
            dev.setMacAddress(strMac);
            dev.setFriendlyName(prefs.getString(PREF_NAME, null));
            dev.setUDN(prefs.getString(PREF_UDN, null));
            mFavDev = dev;
        }
    }

    private void saveFavDev()
    {
        if (mContext == null)
        {
            return;
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (mFavDev == null)
        {
            editor.clear();
        }
        else
        {
            editor.putString(PREF_MAC, mFavDev.getMacAddress());
            editor.putString(PREF_NAME, mFavDev.getFriendlyName());
            editor.putString(PREF_UDN, mFavDev.getUDN());
        }
        editor.commit();
    }

    private static String element(String name, String value)
    {
        String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + text + "</" + name + ">";
    }
}
