/*
 * Assigns each programme genre an integer code from 1 to 38 in declaration order, gives the
 * constant's name as text through both a static and an instance toString, and lists all genres.
 * Because codes rise by one with each constant, the list from toList is also sorted by code, and
 * getValue() equals ordinal() + 1 for every constant.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

public enum GenreType {

    /**
     * 喜剧
     */
    TYPE_GENRE_COMEDY(1),

    /**
     * 剧情
     */
    TYPE_GENRE_DRAMA(2),

    /**
     * 动画
     */
    TYPE_GENRE_ANIMATION(3),

    /**
     * 综艺
     */
    TYPE_GENRE_VARIETY(4),

    /**
     * 音乐
     */
    TYPE_GENRE_MUSIC(5),

    /**
     * 专题
     */
    TYPE_GENRE_SPECIALS(6),

    /**
     * 亲情
     */
    TYPE_GENRE_FAMILY(7),

    /**
     * 纪录片
     */
    TYPE_GENRE_DOCUMENTARY(8),

    /**
     * 杂志
     */
    TYPE_GENRE_MAGAZINE(9),

    /**
     * 新闻
     */
    TYPE_GENRE_NEWS(10),

    /**
     * 真人秀
     */
    TYPE_GENRE_REALITY(11),

    /**
     * 游戏节目
     */
    TYPE_GENRE_GAMESHOW(12),

    /**
     * 脱口秀
     */
    TYPE_GENRE_TALKSHOW(13),

    /**
     * 旅游
     */
    TYPE_GENRE_TRAVELOGUE(14),

    /**
     * 文化
     */
    TYPE_GENRE_CULTURAL(15),

    /**
     * 动作
     */
    TYPE_GENRE_ACTION(16),

    /**
     * 惊悚
     */
    TYPE_GENRE_THRILLER(17),

    /**
     * 科幻
     */
    TYPE_GENRE_SCI_FI(18),

    /**
     * 恐怖
     */
    TYPE_GENRE_HORROR(19),

    /**
     * 爱情
     */
    TYPE_GENRE_ROMANCE(20),

    /**
     * 魔幻
     */
    TYPE_GENRE_FANTASY(21),

    /**
     * 古装
     */
    TYPE_GENRE_PERIOD(22),

    /**
     * 西部
     */
    TYPE_GENRE_WESTERN(23),

    /**
     * 悬疑
     */
    TYPE_GENRE_MYSTERY(24),

    /**
     * 歌舞
     */
    TYPE_GENRE_MUSICAL(25),

    /**
     * 足球
     */
    TYPE_GENRE_FOOTBALL(26),

    /**
     * 篮球
     */
    TYPE_GENRE_BASKETBALL(27),

    /**
     * 高尔夫
     */
    TYPE_GENRE_GOLF(28),

    /**
     * 体育杂志秀
     */
    TYPE_GENRE_MAGAZINE_SHOW(29),

    /**
     * 体育新闻
     */
    TYPE_GENRE_SPORTS_NEWS(30),

    /**
     * 网球
     */
    TYPE_GENRE_TENNIS(31),

    /**
     * 其它体育
     */
    TYPE_GENRE_OTHER_SPORTS(32),

    /**
     * 赛车
     */
    TYPE_GENRE_MOTOR_RACING(33),

    /**
     * 斯诺克
     */
    TYPE_GENRE_SNOOKER(34),

    /**
     * 保龄球
     */
    TYPE_GENRE_BOWLING(35),

    /**
     * 极限运动
     */
    TYPE_GENRE_EXTREME_SPORTS(36),

    /**
     * 橄榄球
     */
    TYPE_GENRE_RUGDY(37),

    /**
     * 羽毛球
     */
    TYPE_GENRE_BADMINTON(38);

    private final int m_iValue;

    GenreType(int value) {
        m_iValue = value;
    }


    /**
     * Returns the code; for example TYPE_GENRE_BADMINTON, the last constant at ordinal 37, returns
     * 38. The enum offers no lookup from a code back to its constant.
     */
    public int getValue() {
        return m_iValue;
    }

    /**
     * Overloads, rather than overrides, the instance toString by taking the constant as an
     * argument; it returns the same text, and a null argument throws NullPointerException.
     */
    public static String toString(GenreType type){
        return type.name();
    }

    /**
     * Returns the constant name, e.g. "TYPE_GENRE_SCI_FI", not the code, so turning this text back
     * into a constant needs GenreType.valueOf(String).
     */
    @Override
    public String toString() {
        return name();
    }

    /**
     * Each call builds a new mutable list, so changes made by one caller do not affect another.
     */
    public static List<GenreType> toList() {
        GenreType[] values = GenreType.values();
        List<GenreType> listValues = new ArrayList<GenreType>();
        for (GenreType value : values) {
            listValues.add(value);
        }
        return listValues;
    }


}
