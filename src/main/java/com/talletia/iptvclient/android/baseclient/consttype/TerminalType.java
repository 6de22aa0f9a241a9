package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * Terminal flag sent to the servers (terminalflag): 1 STB, 2 mobile, 4 PC, 8 pad.
 */
public enum TerminalType {

    /**
     * Set-top box
     */
    TYPE_TERMINAL_STB(1),

    /**
     * Phone
     */
    TYPE_TERMINAL_MOBILE(2),

    /**
     * PC
     */
    TYPE_TERMINAL_PC(4),

    /**
     * PAD
     */
    TYPE_TERMINAL_PAD(8);

    private final int m_iValue;

    TerminalType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }

    /**
     * The decimal code, e.g. "8" for TYPE_TERMINAL_PAD, so it compares with a terminalflag value.
     */
    @Override
    public String toString() {
        return String.valueOf(m_iValue);
    }

    /**
     * Looks a terminal flag up by its code; null for a code not listed.
     */
    public static TerminalType valueOf(int i) {
        for (TerminalType type : TerminalType.values()) {
            if (type.m_iValue == i) {
                return type;
            }
        }
        return null;
    }

}
