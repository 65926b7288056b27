/*
 * Carries one cached metric: its uuid, serialized bytes, creation time and an optional decoded
 * detail. Equality and hashing use only uuid and the byte content, so two records with the same
 * uuid and bytes but different createTime compare equal.
 */
package com.duowan.monitor.cache;

import com.duowan.monitor.jce.MetricDetail;

import java.util.Arrays;

public class MetricData {
    public String uuid;
    public byte[] data;
    public long createTime;
    public MetricDetail detail;

    public byte[] getData() {
        return data;
    }

    public long getCreateTime() {
        return createTime;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;

    }


    public void setId(long id) {

    }

    public void setLastSendTime(long lastSendTime) {

    }

    public void setSuccess(int success) {

    }

    public void setDetail(MetricDetail detail) {
        this.detail = detail;
    }


    /**
     * Requires uuid to be non-null on this object. The data arrays are compared by content, not by
     * reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || MetricData.class != o.getClass()) return false;

        MetricData that = (MetricData) o;

        return uuid.equals(that.uuid) && Arrays.equals(data, that.data);
    }

    /**
     * Hashes the same two fields as equals, so equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        int result = uuid.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }
}
