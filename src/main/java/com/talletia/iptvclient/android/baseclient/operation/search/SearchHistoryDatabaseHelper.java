/*
 * Opens the SQLite database IPTVCLIENT_ANDROID at version 1 and, when it is first created, makes
 * the SearchHistory table with an autoincrement id and text keyword and username columns.
 */
package com.talletia.iptvclient.android.baseclient.operation.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class SearchHistoryDatabaseHelper extends SQLiteOpenHelper {

    private static final String LOG_TAG  =   "SearchHistoryDatabaseHelper" ; 
    public final static String  TABLE_NAME = "SearchHistory";
    public final static String  FIELD_ID   = "_id";
    private final static String FIELD_KEYWORD  = "keyword"; 
    private final static String FIELD_USERNAME = "username";

    public SearchHistoryDatabaseHelper(Context context) {
        super(context, "IPTVCLIENT_ANDROID", null, 1);        
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The keyword and username columns allow null; only _id carries constraints.
        String sql = "Create table " + TABLE_NAME + "("
            +  FIELD_ID + " integer not null primary key autoincrement," 
            +  FIELD_KEYWORD +  " text ," 
            +  FIELD_USERNAME + " text);";        
        LogEx.d(LOG_TAG, "create table sql:" +sql);  
        db.execSQL(sql);

    }

    /**
     * Left empty, so an upgrade to a higher version keeps the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Only delegates to SQLiteOpenHelper, adding no setup on open.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    } 
}
