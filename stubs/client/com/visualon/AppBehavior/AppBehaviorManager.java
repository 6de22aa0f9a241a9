package com.visualon.AppBehavior;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: the behaviour rules and
 * options read from appcfg.xml (see AppBehaviorManagerImpl for the file's format).
 */
public interface AppBehaviorManager
{
    /** What a rule asks the app to do. */
    enum APP_BEHAVIOR_EVENT_ID
    {
        APP_BEHAVIOR_PAUSE_PLAY,
        APP_BEHAVIOR_STOP_PLAY,
        APP_BEHAVIOR_CONTINUE_PLAY,
        APP_BEHAVIOR_SWITCH_ENGINE
    }

    /** One option: getSelect() is 1 when it is on, 0 when off. */
    class OptionItem
    {
        private final int mSelect;

        public OptionItem(int select)
        {
            mSelect = select;
        }

        public int getSelect()
        {
            return mSelect;
        }
    }

    /** Reads the rules and options of the file; a missing or bad file leaves the defaults. */
    boolean loadCfgFile(String path);

    void setDelegate(AppBehaviorManagerDelegate delegate);

    /** Hands a player event (CPlayer.APP_UI_EVENT_ID value) to the rule set for it, if any. */
    void processEvent(int eventId, int param1, int param2, Object obj);

    /** Judges a player call's result: 1 when playback must end, 0 otherwise. */
    int processReturnCode(String api, int returnCode);

    /** The option with that id (AppBehaviorManagerImpl.OPTION_ID value), or null. */
    OptionItem getOptionItemByID(int id);
}
