/*
 * Pairs one new Record with one existing Record. Both are package-private fields that start as
 * null, so the getters return null until the setters run.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

public class SimpleConflictInfo
{
    Record NewRecord = null;

    Record OldRecord = null;

    public Record getNewRecord()
    {
        return NewRecord;
    }

    public void setNewRecord(Record newRecord)
    {
        NewRecord = newRecord;
    }

    public Record getOldRecord()
    {
        return OldRecord;
    }

    public void setOldRecord(Record oldRecord)
    {
        OldRecord = oldRecord;
    }

}
