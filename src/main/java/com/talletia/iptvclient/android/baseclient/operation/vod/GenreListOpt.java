/*
 * Loads the full list of VOD genres and keeps their names, in result order, in a static list that
 * other code can read. getRequest builds the request, optionally scoped by a parent id, and asks
 * for the same three fields that getResultFieldList tells the parent loader to parse. start()
 * resets both the loader and the name list and then asks for all data, after which onUpdateResult
 * is called per item and stores each genre name at that item's position.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 点播类型列表请求
 */
public abstract class GenreListOpt extends CommonListDataLoader {
    public static final String LOG_TAG = "GenreListOpt";
    /**
     * Static, so shared by every instance; each public constructor replaces it with a new empty
     * list, so building a second loader drops the names the first one had collected.
     */
    public static ArrayList<String> genreList = null;
    private String m_strParentId = null;

    private GenreListOpt(List<String> listResultFields) {
        super(listResultFields);
    }

    public GenreListOpt() {
        this(getResultFieldList());
        genreList = new ArrayList<String>();
    }
    
    /**
     * The no-argument constructor leaves the parent id null, so no parentid parameter is sent and
     * the request is not scoped.
     */
    public GenreListOpt(String strParentId){
        this(getResultFieldList());
        m_strParentId=strParentId;
        
        genreList = new ArrayList<String>();
    }
    

    /**
     * 发起类型列表请求
     * 
     * @return BaseRequest
     */
    @Override
    public BaseRequest getRequest() {
        LogEx.d(LOG_TAG, "getrequest start!");
        
        BaseRequest request = new BaseRequest();
        
        request.setMsgCode(1518);
        Map<String, String> paramsMap = request.getRequestParamsMap();
        if (paramsMap != null) {
            //添加父级id
            if (m_strParentId != null) {
                paramsMap.put("parentid", m_strParentId);
            }

            // The requested fields are the same three names getResultFieldList parses, sent joined
            // by commas as "genrename,genretype,genreid".
            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append("genrename,");
            strBuffer.append("genretype,");
            strBuffer.append("genreid");
            paramsMap.put("fields", strBuffer.toString());
        }
        LogEx.d(LOG_TAG, "getrequest end!");
        return request;
    }

    @Override
    public void resetView(CommonViewHolder mCommonViewHolder) {

    }


    /**
     * 获取需要解析的字段列表
     * 
     * @return 字段列表
     */
    private static List<String> getResultFieldList() {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("genrename");
        listFieldsList.add("genretype");
        listFieldsList.add("genreid");
        return listFieldsList;
    }

    /**
     * 清空后请求全部数据
     */
    public void start() {
        // Clearing both the loader's data and genreList first keeps list indexes aligned with item
        // positions for the new load.
        clear();
        genreList.clear();
        prepareAllData();
    }
    
    @Override
    public void onUpdateResult(int iItemPos, Map<String, Object> mapResult) {
        super.onUpdateResult(iItemPos, mapResult);
        // A null result still inserts "" so later items keep their index; ArrayList.add(index,
        // value) needs iItemPos to be no greater than the current list size.
        if(mapResult==null){
            genreList.add(iItemPos,"");
        }
        else{
            String strGenreName=StringUtil.getStringFromObject(mapResult.get("genrename"));
            genreList.add(iItemPos,strGenreName);
        }
        
    }
    
}
