/*
 * Holds one subscription's IM reminder settings: an unsubscribed flag, a remind type and a remind
 * user scope, starting at false, 0 and 1. copy builds an independent instance field by field, and
 * clone returns that copy.
 */
package com.duowan.kiwi.im.api;

import java.util.Objects;

public class UnSubscribeSettingProperty{
    private boolean unsubscribed = false; // 解除订阅标志位
    private int remindType = 0;  // 提醒类型
    private int remindUser = 1;  // 提醒用户范围

    /**
     * Never throws despite the declared exception, because it builds the instance through copy
     * rather than Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException{
        return copy();
    }

    public UnSubscribeSettingProperty(){

    }

    public void setUnsubscribed(boolean unsubscribed) {
        this.unsubscribed = unsubscribed;
    }

    public void setRemindType(int remindType){
        this.remindType = remindType;
    }

    public void setRemindUser(int remindUser){
        this.remindUser = remindUser;
    }

    /**
     * remindUser takes no part in equals or hashCode, so properties that differ only in remindUser
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UnSubscribeSettingProperty property = (UnSubscribeSettingProperty) o;
        return unsubscribed == property.unsubscribed &&
                remindType == property.remindType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(unsubscribed, remindType);
    }

    public UnSubscribeSettingProperty copy(){
        UnSubscribeSettingProperty property = new UnSubscribeSettingProperty();
        property.setUnsubscribed(this.unsubscribed);
        property.setRemindType(this.remindType);
        property.setRemindUser(this.remindUser);
        return property;
    }

}
