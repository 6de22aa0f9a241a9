/*
 * Names each sort order used for channel, preview, favourite, favourite folder, user-consume,
 * product content, NPVR and column lists, and pairs it with an integer code. Codes repeat across
 * constants, so the same number appears on several of them and what a code means depends on which
 * list is being sorted.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

public enum SortType {

    /**
     * 升序
     */
    TYPE_SORTTYPE_UP(1),

    /**
     * 降序
     */
    TYPE_SORTTYPE_DOWN(2),

    /**
     * 频道列表按频道逻辑号排序
     */
    TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO(1),

    /**
     * 频道列表按频道名称排序
     */
    TYPE_SORTTYPE_CHANNEL_LIST_BY_CHANNELNAME(2),

    /**
     * 预告列表按开始时间排序
     */
    TYPE_SORTTYPE_PREVUE_LIST_BY_BEGINTIME(1),

    /**
     * 预告列表按结束时间排序
     */
    TYPE_SORTTYPE_PREVUE_LIST_BY_ENDTIME(2),

    /**
     * 收藏列表按创建时间排序
     */
    TYPE_SORTTYPE_FAVORITE_LIST_BY_CREATETIME(1),

    /**
     * 收藏列表按收藏的媒体的频道号排序
     */
    TYPE_SORTTYPE_FAVORITE_LIST_BY_CHANNELMIXNO(2),
    /**
     * 收藏列表按媒体名称排序
     */
    TYPE_SORTTYPE_FAVORITE_LIST_BY_FAVORITENAME(3),

    /**
     * 收藏文件夹列表按创建时间排序
     */
    TYPE_SORTTYPE_FAVORITEDIR_LIST_BY_CREATETIME(1),

    /**
     * 收藏文件夹列表按文件名称排序
     */
    TYPE_SORTTYPE_FAVORITEDIR_LIST_BY_DIRNAME(2),

    /**
     * 消费纪录列表按定制产品名称排序
     */
    TYPE_SORTTYPE_USERCONSUME_LIST_BY_NAME(0),

    /**
     * 消费纪录列表按资费排序
     */
    TYPE_SORTTYPE_USERCONSUME_LIST_BY_PRICE(1),

    /**
     * 消费纪录列表按定制产品名称升序排序
     */
    TYPE_SORTTYPE_USERCONSUME_LIST_BY_NAME_UP(0),

    /**
     * 消费纪录列表按定制产品名称降序排序
     */
    TYPE_SORTTYPE_USERCONSUME_LIST_BY_NAME_DOWN(1),

    /**
     * 消费纪录列表按资费升序排序
     */
    TYPE_SORTTYPE_USERCONSUME_LIST_BY_PRICE_UP(2),

    /**
     * 消费纪录列表按资费降序排序
     */
    TYPE_SORTTYPE_USERCONSUME_LIST_BY_PRICE_DOWN(3),

    /**
     * 产品所包含的媒体列表按内容类型排序 （排序字段：内容类型，排序方式：从低到高升序）
     */
    TYPE_SORTTYPE_PRODUCT_CONTENT_LIST_BY_CONTENTTYPE(1),
    /**
     * 产品所包含的媒体列表按内容所在的栏目编码排序（排序字段：栏目编码，排序方式：从低到高升序）
     */
    TYPE_SORTTYPE_PRODUCT_CONTENT_LIST_BY_COLUMNCODE(2),
    /**
     * 产品所包含的媒体列表按内容名称排序 （排序字段：内容名称，排序方式：从低到高升序）
     */
    TYPE_SORTTYPE_PRODUCT_CONTENT_LIST_BY_CONTENTNAME(3),
    /**
     * 已录制节目列表按频道名称排序（排序字段：频道名称，排序方式：从低到高升序）
     */
    TYPE_SORTTYPE_NPVR_LIST_BY_CHANNELNAME(1),
    /**
     * 已录制节目列表按节目名称排序（排序字段：节目名称，排序方式：从低到高升序）
     */
    TYPE_SORTTYPE_NPVR_LIST_BY_PROGRAMNAME(2),
    /**
     * 已录制节目列表按可回看时长所列表排序（排序字段：可回看时长，排序方式：可回看时长从短到长升序）
     */
    TYPE_SORTTYPE_NPVR_LIST_BY_ELAPSEDTIME(3),
    /**
     * 已录制节目列表按录制开始时间排序（排序字段：录制开始时间，排序方式：录制开始时间从低到高升序）
     */
    TYPE_SORTTYPE_NPVR_LIST_BY_RECORDBEGINTIME(4),

    /**
     * 栏目列表按照栏目名称升序
     */
    TYPE_SORTTYPE_CLOUMN_LIST_BY_NAME_UP(13);

    /**
     * The code sent for this order; for example TYPE_SORTTYPE_UP,
     * TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO and TYPE_SORTTYPE_FAVORITE_LIST_BY_CREATETIME all hold
     * 1, while TYPE_SORTTYPE_CLOUMN_LIST_BY_NAME_UP holds 13.
     */
    private final int mValue;

    private SortType(int value) {
        this.mValue = value;
    }

    /**
     * There is no reverse lookup, and none could be unique: a code of 2 alone could mean
     * descending order, channel name, preview end time or several others.
     */
    public int getIntValue() {
        return this.mValue;
    }

    /**
     * Copies the constants by index into a new ArrayList in declaration order, so constants
     * sharing a code stay separate entries; types refers to the same array as values.
     */
    public static List<SortType> toList() {
        SortType[] values = SortType.values();
        List<SortType> listValues = new ArrayList<SortType>();
        SortType[] types = values;
        int count = values.length;
        for (int index = 0; index < count; index++) {
            SortType value = types[index];
            listValues.add(value);
        }
        return listValues;
    }

}
