/*
 * ORMLite-mapped key/value setting row holding a string value, an update time and a user id. A new
 * object starts with an empty key and value and zero numbers.
 */
package com.dallevex.fig.home.message.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "cloud_game_system_config_V1.0")
public class CloudGameSystemConfig {
    /**
     * Only the key is the primary key, so the table holds one row per key string whatever lUid is.
     */
    @DatabaseField(id = true)
    public String key = "";

    @DatabaseField
    public String value = "";

    @DatabaseField
    public long updateTime = 0;

    @DatabaseField
    public long lUid = 0;

    public String getKey() {
        return key;
    }

    public long getLUid() {
        return lUid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
