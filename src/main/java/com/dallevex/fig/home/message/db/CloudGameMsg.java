/*
 * ORMLite-mapped table row for one stored message, keyed by message id and holding the owning
 * user, sender, receiver, a numeric data type, a read flag, a time and an opaque byte payload. The
 * public fields and the bean-style getters and setters read and write the same values, so callers
 * can use either.
 */
package com.dallevex.fig.home.message.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "cloud_game_message_V1.0")
public class CloudGameMsg {
    /**
     * Primary key of the table; it stays 0 until a caller sets it.
     */
    @DatabaseField(id = true)
    public long lMsgId = 0;

    @DatabaseField
    public long lUid = 0;

    @DatabaseField
    public long lSndrUid = 0;

    @DatabaseField
    public long lRcvrUid = 0;

    @DatabaseField
    public int iDataType = 0;

    /**
     * The column is non-null with a database default of false, but the Java field itself starts as
     * null, so getRead() returns null on an object built in code that was never loaded or set.
     */
    @DatabaseField(canBeNull = false, defaultValue = "false")
    public Boolean isRead;

    @DatabaseField
    public long lTime = 0;

    /**
     * Stored as a raw byte array column; nothing here reads or interprets its contents.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    public byte[] vData;

    public int getIDataType() {
        return iDataType;
    }

    public long getLMsgId() {
        return lMsgId;
    }

    public long getLRcvrUid() {
        return lRcvrUid;
    }

    public long getLSndrUid() {
        return lSndrUid;
    }

    public long getLTime() {
        return lTime;
    }

    public long getLUid() {
        return lUid;
    }

    public Boolean getRead() {
        return isRead;
    }

    public byte[] getVData() {
        return vData;
    }

    public void setIDataType(int iDataType) {
        this.iDataType = iDataType;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public void setLRcvrUid(long lRcvrUid) {
        this.lRcvrUid = lRcvrUid;
    }

    public void setLSndrUid(long lSndrUid) {
        this.lSndrUid = lSndrUid;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }
}
