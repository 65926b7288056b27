/*
 * Stand-in for the Umeng feedback SDK's com.umeng.fb.model.UserInfo: the user's contact details,
 * by name.
 */
package com.umeng.fb.model;

import java.util.Map;

public class UserInfo {
    private Map<String, String> mContact;

    public Map<String, String> getContact() {
        return mContact;
    }

    public void setContact(Map<String, String> contact) {
        mContact = contact;
    }
}
