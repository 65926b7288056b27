/*
 * Stores one phone string per row of an ORMLite table, using it as the primary key, and bases
 * equality, hashing and ordering on that single field.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.NoProguard;
import com.dallevex.mtp.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "phone_direct_accounts_V1.0")
public class PhoneDirectAccount implements NoProguard, Comparable<PhoneDirectAccount> {

    @DatabaseField(id = true)
    public String unCertaintyPhone;

    /**
     * No-argument constructor lets ORMLite create instances before filling the field.
     */
    public PhoneDirectAccount() {
    }

    public PhoneDirectAccount(String phone) {
        this.unCertaintyPhone = phone;
    }

    @Override
    public int compareTo(@NonNull PhoneDirectAccount another) {
        // A null phone here sorts before the other account, even when both phones are null;
        // otherwise String ordering applies.
        return this.unCertaintyPhone != null ? this.unCertaintyPhone.compareTo(another.unCertaintyPhone) : -1;
    }

    @Override
    public String toString() {
        return "UserAccount{" +
                "unCertaintyPhone='" + unCertaintyPhone + '\'' +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PhoneDirectAccount) {
            PhoneDirectAccount peerAccount = (PhoneDirectAccount) obj;
            return StringUtils.equal(this.unCertaintyPhone, peerAccount.unCertaintyPhone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null phone hashes to 0, so accounts that compare equal on their phone get the same
        // hash.
        return unCertaintyPhone != null ? unCertaintyPhone.hashCode() : 0;
    }
}
