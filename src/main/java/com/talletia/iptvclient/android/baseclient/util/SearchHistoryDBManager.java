/*
 * Stores and reads per-user search keywords in the SQLite table SearchHistory through one writable
 * connection, which the constructor opens and closeDB closes. add gives each (username, keyword)
 * pair a single row: it first uses isExists to find any existing rows for the pair, deletes them,
 * and then inserts the pair again. query returns a user's rows sorted by _id in descending order.
 * The other methods trim a user's history to the row with the highest _id, remove one keyword or
 * all of a user's rows, or count those rows.
 */
package com.talletia.iptvclient.android.baseclient.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.bean.keyword.Keyword;
import com.talletia.iptvclient.android.baseclient.operation.search.SearchHistoryDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDBManager {
    private static final String LOG_TAG = "SearchHistoryDBManager";
    private SearchHistoryDatabaseHelper helper;
    /**
     * Opened once in the constructor and used by every method; nothing here reopens it, so no
     * method may be called after closeDB.
     */
    private SQLiteDatabase db;

    public SearchHistoryDBManager(Context context) {
        LogEx.d(LOG_TAG, "SearchHistoryDBManager --> Constructor");
        helper = new SearchHistoryDatabaseHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * Adds a keyword; an existing identical entry is removed first so the keyword becomes the newest one.
     * @param keyword
     */
    public void add(Keyword keyword) {
        LogEx.d(LOG_TAG, "------------add start-----------");
        //begin delete and check exsist
        boolean isExists = isExists(keyword);

        if(isExists) {
            delete(keyword);
        }
        //end delete and check exsist

        db.beginTransaction();
        try {
            // Without a column list the values fill the table's columns in order: null first, then
            // keyword, then username. setTransactionSuccessful must run before endTransaction for
            // the insert to commit; if execSQL throws, that call is skipped and endTransaction
            // rolls back.
            db.execSQL("insert into SearchHistory values(null, ?, ?)",
                    new Object[]{keyword.getKeyword(), keyword.getUsername()});
            db.setTransactionSuccessful(); // set transaction to true
        }finally {
            db.endTransaction();
        }
    }

    public void update(Keyword keyword) {

    }
    /**
     * delete old data of the given user: all but the newest keyword.
     */
    public void delete(String username) {
        LogEx.d(LOG_TAG, "------------delete start-----------");
        // In SQLite, limit -1 means no row cap, so offset 1 selects every row after the one with
        // the highest _id. For example, a user whose rows have ids 3, 7 and 9 keeps only 9.
        String sql = "delete from SearchHistory where _id in (select _id from SearchHistory where username=? order by _id desc limit -1 offset 1)";
        LogEx.d(LOG_TAG, "sql=" + sql);
        // String.valueOf turns a null username into the text "null", and that text is what gets
        // matched; the same holds in the other queries.
        db.execSQL(sql, new Object[]{String.valueOf(username)});
    }

    /**
     * delete the given keyword of its user.
     */
    public void delete(Keyword keyword) {
        LogEx.d(LOG_TAG, "------------delete start-----------");
        String sql = "delete from SearchHistory where username=? and keyword=?";
        LogEx.d(LOG_TAG, "sql=" + sql);
        // Removes every row of the pair, not just one, which is what lets add leave a single copy.
        db.execSQL(sql, new Object[]{String.valueOf(keyword.getUsername()), String.valueOf(keyword.getKeyword())});
    }

    public void deleteAll(String username) {
        LogEx.d(LOG_TAG, "------------deleteAll start-----------");
        String sql = "delete from SearchHistory where username=?";
        LogEx.d(LOG_TAG, "sql=" + sql);
        db.execSQL(sql, new Object[]{String.valueOf(username)});
    }


    /**
     * query the keywords of the given user, newest first
     * @return List<Keyword>
     */
    public List<Keyword> query(String username) {
        LogEx.d(LOG_TAG, "------------query start-----------username=" + username);
        ArrayList<Keyword> keywords = new ArrayList<Keyword>();
        // The "newest first" order comes only from sorting by _id descending; keyword and username
        // are then read by column name.
        Cursor c = db.rawQuery("select * from SearchHistory where username=? order by _id desc",
                new String[]{String.valueOf(username)});
        while (c.moveToNext()) {
            Keyword keyword = new Keyword();
            String strKeyword = c.getString(c.getColumnIndex("keyword"));
            keyword.setKeyword(strKeyword);

            String strUsername = c.getString(c.getColumnIndex("username"));
            keyword.setUsername(strUsername);
            LogEx.d(LOG_TAG, "strKeyword=" + strKeyword + ",strUsername="+ strUsername);
            keywords.add(keyword);
        }
        c.close();
        return keywords;
    }

    public boolean isExists(Keyword keyword) {
        LogEx.d(LOG_TAG, "------------query start----------");
        boolean isExists = false;
        ArrayList<Keyword> keywords = new ArrayList<Keyword>();
        Cursor c = db.rawQuery("select * from SearchHistory where username=? and keyword=?",
                new String[]{String.valueOf(keyword.getUsername()), String.valueOf(keyword.getKeyword())});
        // One matching row is enough to return true, and the cursor is closed on both paths.
        if (c.moveToNext()) {
            isExists = true;
        }
        c.close();
        return isExists;
    }


    /**
     * close database
     */
    public void closeDB() {
        LogEx.d(LOG_TAG, "DBManager --> closeDB");
        db.close();
    }

    /**
     * query count of rows in SearchHistory for the given user
     * @param username
     * @return
     */
    public int queryDBCount(String username) {
        LogEx.d(LOG_TAG, "DBManager --> queryDBCount");
        Cursor cursor = db.rawQuery("select count(*) from SearchHistory where username=?", new String[]{String.valueOf(username)});

        int count = 0;
        if (cursor.moveToFirst()) {
            // count(*) yields one row even for a user with no rows, giving 0; the long is narrowed
            // to int.
            count = (int) cursor.getLong(0);
            LogEx.d(LOG_TAG, "count=" + count);
        }
        cursor.close();
        return count;
    }

}
