package com.visualon.AppBehavior;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.visualon.AppPlayerCommonFeatures.CPlayer.APP_UI_EVENT_ID;
import com.visualon.AppPlayerCommonFeatures.voLog;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: the behaviour manager.
 * appcfg.xml (any root element) holds
 * <pre>
 * &lt;option id="OPTION_SUBTITLE_ID" select="0"/&gt;      default of an option (0 off, 1 on)
 * &lt;rule event="APP_UI_EVENT_PLAY_COMPLETE" behavior="APP_BEHAVIOR_STOP_PLAY" info="text"/&gt;
 * </pre>
 * A rule hands the behaviour to the delegate when the player event comes through processEvent. An
 * option's value saved by the app in the default preferences (boolean, key = the option's id
 * value) wins over the file's default. A failed player call ends playback.
 */
public class AppBehaviorManagerImpl implements AppBehaviorManager
{
    private static final String TAG = "AppBehaviorManager";

    public enum OPTION_ID
    {
        OPTION_SUBTITLE_ID(101),
        OPTION_SUBTITLESETTINGS_ID(102);

        private final int mValue;

        OPTION_ID(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }

    private final SharedPreferences mPreferences;

    /** Default select per option id value. */
    private final Map<Integer, Integer> mOptionDefaults = new HashMap<Integer, Integer>();

    private final Map<APP_UI_EVENT_ID, APP_BEHAVIOR_EVENT_ID> mRules = new HashMap<APP_UI_EVENT_ID, APP_BEHAVIOR_EVENT_ID>();

    private final Map<APP_UI_EVENT_ID, String> mRuleInfo = new HashMap<APP_UI_EVENT_ID, String>();

    private AppBehaviorManagerDelegate mDelegate = null;

    public AppBehaviorManagerImpl(Activity activity)
    {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        for (OPTION_ID option : OPTION_ID.values())
        {
            mOptionDefaults.put(option.getValue(), 0);
        }
    }

    @Override
    public boolean loadCfgFile(String path)
    {
        try
        {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
                .getDocumentElement();
            NodeList options = root.getElementsByTagName("option");
            for (int i = 0; i < options.getLength(); i++)
            {
                Element option = (Element) options.item(i);
                mOptionDefaults.put(OPTION_ID.valueOf(option.getAttribute("id")).getValue(),
                    Integer.parseInt(option.getAttribute("select").trim()));
            }
            NodeList rules = root.getElementsByTagName("rule");
            for (int i = 0; i < rules.getLength(); i++)
            {
                Element rule = (Element) rules.item(i);
                APP_UI_EVENT_ID event = APP_UI_EVENT_ID.valueOf(rule.getAttribute("event"));
                mRules.put(event, APP_BEHAVIOR_EVENT_ID.valueOf(rule.getAttribute("behavior")));
                mRuleInfo.put(event, rule.getAttribute("info"));
            }
            voLog.i(TAG, "%s: %d options, %d rules", path, options.getLength(), rules.getLength());
            return true;
        }
        catch (Exception e)
        {
            voLog.w(TAG, "loadCfgFile " + path + " failed, defaults kept: " + e);
            return false;
        }
    }

    @Override
    public void setDelegate(AppBehaviorManagerDelegate delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public void processEvent(int eventId, int param1, int param2, Object obj)
    {
        APP_UI_EVENT_ID event = APP_UI_EVENT_ID.fromValue(eventId);
        APP_BEHAVIOR_EVENT_ID behavior = mRules.get(event);
        if (behavior != null && mDelegate != null)
        {
            voLog.d(TAG, event + " -> " + behavior);
            mDelegate.handleBehaviorEvent(behavior, mRuleInfo.get(event));
        }
    }

    @Override
    public int processReturnCode(String api, int returnCode)
    {
        if (returnCode == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue())
        {
            return 0;
        }
        voLog.w(TAG, api + " failed with " + returnCode + ": playback ends.");
        return 1;
    }

    @Override
    public OptionItem getOptionItemByID(int id)
    {
        Integer select = mOptionDefaults.get(id);
        if (select == null)
        {
            return null;
        }
        String key = String.valueOf(id);
        if (mPreferences.contains(key))
        {
            select = mPreferences.getBoolean(key, false) ? 1 : 0;
        }
        return new OptionItem(select);
    }
}
