/*
 * Holds VOD column, genre and country data in public fields that callers read and write directly.
 * The three column maps, keyed by string, are created empty in the constructor, while the genre
 * and country lists start as null, so a caller that reads them before assigning gets null.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.baseclient.operation.vod.bean.ColumnQueryRsp;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.CountryListQueryRsp;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.GenreListQueryRsp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点播全局数据存放类
 */
public class VODGlobalDataMgr {
    public Map<String, List<ColumnQueryRsp>> m_HashSVODSecondColumnData = null;
    public Map<String, List<ColumnQueryRsp>> m_HashSVODThirdColumnData = null;
    public Map<String, List<ColumnQueryRsp>> m_HashTVODSecondColumnData = null;
    public List<GenreListQueryRsp> m_listGenreData = null;
    public List<CountryListQueryRsp> m_listCountryData = null;

    public VODGlobalDataMgr() {
        m_HashSVODSecondColumnData = new HashMap<String, List<ColumnQueryRsp>>();
        m_HashSVODThirdColumnData = new HashMap<String, List<ColumnQueryRsp>>();
        m_HashTVODSecondColumnData = new HashMap<String, List<ColumnQueryRsp>>();
    }

}
