/*
 * Keeps saved logins in a local SQLite table, one row per user name with its password and login
 * time, through the SQLiteOpenHelper lifecycle. select builds a filter from a column-to-value map
 * and returns the rows, latest login first. saveOrUpdate uses select to find an existing row by
 * user name, then either inserts a new row or overwrites the first match by id. Every public call
 * opens the database itself and closes it before returning, so calls need no setup or ordering.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.login.IUserOperator;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户表操作的实现类
 * 
 */
public class UserOperatorImpl extends SQLiteOpenHelper implements IUserOperator
{

    private static final String TABLE_NAME = "userinfo";

    private static final String FIELD_ID = "_id";

    private static final String FIELD_USERNAME = "userName";

    private static final String FIELD_PASSWD = "passwd";

    private static final String FIELD_LOGIN_TIME = "loginTime";

    public UserOperatorImpl(Context context)
    {
        // Database file name and schema version 1. onCreate runs only when the file does not yet
        // exist, and the empty onUpgrade leaves an existing table as it is when the version
        // changes.
        super(context, "IPTVCLIENT_ANDROID", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The column names here must match the FIELD_ constants used by the queries.
        String strSql = "Create table userinfo(_id integer primary key autoincrement,userName text ,passwd text ,loginTime text);";
        LogEx.d("AndroidSDK", "create table sql:" + strSql);
        db.execSQL(strSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    @Override
    public List<User> select(Map<String, String> mapCondition)
    {
        List<User> returnList = new ArrayList<User>();
        // Starting with an always-true " 1=1 " lets each condition be appended as " and key=? ",
        // whether there are none or many. For {userName: "a"} the selection is " 1=1  and
        // userName=? " with args ["a"].
        StringBuffer slection = new StringBuffer(" 1=1 ");
        String[] selectionArgs = null;
        final SQLiteDatabase db = getReadableDatabase();

        if (mapCondition != null && !mapCondition.isEmpty())
        {
            selectionArgs = new String[mapCondition.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : mapCondition.entrySet())
            {
                // Keys go into the SQL text as given and only the values are bound, so each key
                // must be a column name of the table.
                slection.append(" and ").append(entry.getKey()).append("=? ");
                selectionArgs[i++] = entry.getValue();
            }
        }

        // loginTime is a text column, so rows are ordered by string comparison of the stored
        // times.
        Cursor cursor = db.query(TABLE_NAME, null, slection.toString(), selectionArgs, null, null, "loginTime desc");
        User user = null;
        while (cursor.moveToNext())
        {
            user = new User();
            user.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
            user.setUserName(cursor.getString(cursor.getColumnIndex(FIELD_USERNAME)));
            user.setPasswd(cursor.getString(cursor.getColumnIndex(FIELD_PASSWD)));
            user.setLoginTime(cursor.getString(cursor.getColumnIndex(FIELD_LOGIN_TIME)));

            returnList.add(user);
        }

        cursor.close();

        db.close();

        return returnList;
    }

    @Override
    public void delete(final int id)
    {
        SQLiteDatabase db = getWritableDatabase();
        String where = FIELD_ID + "=?";
        String[] whereValue =
        { Integer.toString(id) };
        db.delete(TABLE_NAME, where, whereValue);
        db.close();
    }

    @Override
    public void saveOrUpdate(User user)
    {
        Map<String, String> condetionMap = new HashMap<String, String>();
        condetionMap.put(FIELD_USERNAME, user.getUserName());

        // If several rows share the user name, only the first, the one with the latest loginTime,
        // is updated, and the passed user's id is overwritten with that row's id.
        List<User> users = select(condetionMap);
        if (users.isEmpty())
        {
            insert(user);
        }
        else
        {
            user.setId(users.get(0).getId());
            update(user);
        }
    }

    private void update(User user)
    {
        SQLiteDatabase db = getWritableDatabase();
        String where = FIELD_ID + "=?";
        String[] whereValue =
        { Integer.toString(user.getId()) };
        ContentValues cv = new ContentValues();
        cv.put(FIELD_USERNAME, user.getUserName());
        cv.put(FIELD_PASSWD, user.getPasswd());
        cv.put(FIELD_LOGIN_TIME, user.getLoginTime());
        db.update(TABLE_NAME, cv, where, whereValue);
        db.close();
    }

    private long insert(User user)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(FIELD_USERNAME, user.getUserName());
        cv.put(FIELD_PASSWD, user.getPasswd());
        cv.put(FIELD_LOGIN_TIME, user.getLoginTime());
        long row = db.insert(TABLE_NAME, null, cv);
        db.close();
        return row;
    }

}
