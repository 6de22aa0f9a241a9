package com.talletia.iptvclient.android.baseclient;

/**
 * 搜索服务常量定义类
 * 
 */
public class SearchServerConst
{

    /**
     * 按演员搜索
     */
    public static final String STRING_CONDITION_ACTOR = "17";

    /**
     * 按导演搜索
     */
    public static final String STRING_CONDITION_DIRECTOR = "18";

    /**
     * 按名字搜索
     */
    public static final String STRING_CONDITION_TITLE = "16";

    /**
     * 内容类型：点播
     */
    public static final String STRING_CONTENT_VOD = "0";

    /**
     * 内容类型：实况电视
     */
    public static final String STRING_CONTENT_CHANNEL = "2";

    /**
     * 内容类型：回看
     */
    public static final String STRING_CONTENT_TVOD = "3";

    /**
     * 按频道编码筛选
     */
    public static final String STRING_FITER_CHANNEL_CODE = "4";

    /**
     * 按内容筛选
     */
    public static final String STRING_FITER_CONTENT_CODE = "2";

    /**
     * 按预览片路径筛选
     */
    public static final String STRING_FITER_PREVUE_CODE = "5";

    /**
     * 按照名字筛选
     */
    public static final String STRING_FITER_PROGRAM_NAME = "0";

    /**
     * 按照节目筛选
     */
    public static final String STRING_FITER_PROGRAM_TYPE = "1";

    /**
     * 平台信息
     */
    public static final String STRING_PLATCEER_ONE = "0";

    /**
     * 能力级
     */
    public static final String STRING_RATINGID = "0|1|2|4|8|16|32|64|128|256|512|1024";

    /**
     * 按照渐近方式搜索
     */
    public static final String STRING_SEARCH_GRADUAL = "1";

    /**
     * 按照模糊搜索
     */
    public static final String STRING_SEARCH_FUZZY = "2";

    /**
     * 按照精确搜索
     */
    public static final String STRING_SEARCH_PRECIES = "3";

    /**
     * 按照整词匹配
     */
    public static final String STRING_SEARCH_WORDMATCH = "4";

    /**
     * 按照整词又或匹配
     */
    public static final String STRING_SEARCH_WORDORMATCH = "7";

    /**
     * 按照时间排序
     */
    public static final String STRING_SORT_BY_BEGINTIME = "5";

    /**
     * 按照频道名排序
     */
    public static final String STRING_SORT_BY_CHANNEL_NAME = "9";

    /**
     * 按照栏目码降序
     */
    public static final String STRING_SORT_BY_COLUMN_DOWM = "13";

    /**
     * 按照清晰度降序
     */
    public static final String STRING_SORT_BY_DEFINITION_DOWM = "12";

    /**
     * 按照高清/标清排序
     */
    public static final String STRING_SORT_BY_HD_SD = "8";

    /**
     * 按照人气排序
     */
    public static final String STRING_SORT_BY_HOT = "1";

    /**
     * 按照关键字匹配度排序
     */
    public static final String STRING_SORT_BY_KEYWORD = "10";

    /**
     * 按照相关度排序
     */
    public static final String STRING_SORT_BY_SEMBLANCE = "0";

    /**
     * 按照短标题排序
     */
    public static final String STRING_SORT_BY_SHORTTITLE = "6";

    /**
     * 按照节目类型排序
     */
    public static final String STRING_SORT_BY_PROGRAM_TYPE = "7";

    /**
     * 按照标题排序
     */
    public static final String STRING_SORT_BY_TITLE = "2";

    /**
     * 按照时间降序
     */
    public static final String STRING_SORT_BY_TIME_DOWN = "4";

    /**
     * 按照时间升序
     */
    public static final String STRING_SORT_BY_TIME_UP = "3";

    /**
     * 按照用户组排序
     */
    public static final String STRING_SORT_BY_USERGROUP_UP = "11";

    /**
     * 置顶信息置顶表示
     */
    public static final String STRING_TOPPICK_TOPPICK = "1";

    /**
     * 置顶信息最后表示
     */
    public static final String STRING_TOPPICK_GROUPLAST = "3";

    /**
     * 置顶信息最前表示
     */
    public static final String STRING_TOPPICK_GROUPFIRST = "2";

    /**
     * 置顶信息普通表示
     */
    public static final String STRING_TOPPICK_NORMAL = "0";

    /**
     * LanguageType
     */
    public static final String STR_LANGUAGE_TYPE_ENG = "eng";

    /**
     * 4
     */
    public static final String STR_LANGUAGE_ENG = "4";
}
