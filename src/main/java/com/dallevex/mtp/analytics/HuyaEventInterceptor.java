/*
 * Translates Sensors event and property names into the names sent to statistics. A leading '$' is
 * stripped, a few names are renamed from fixed tables, and the rest pass through unchanged.
 * "AppStart" becomes an install or startup event, depending on the $is_first_time property. A
 * single shared instance is used, and the static maps are filled only in the static block.
 */
package com.dallevex.mtp.analytics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HuyaEventInterceptor {

    public static HuyaEventInterceptor instance = new HuyaEventInterceptor();

    public static HashMap<String, String> eventNameMap = new HashMap<String, String>();

    public static HashMap<String, String> propertyNameMap = new HashMap<String, String>();

    static {
        eventNameMap.put("AppViewScreen", "view_screen");
        eventNameMap.put("AppEnd", "app_endup");
        eventNameMap.put("AppClick", "app_click");

        propertyNameMap.put("title", "page_title");
        propertyNameMap.put("url", "page_url");

    }

    public static HuyaEventInterceptor getInstance() {
        return instance;
    }

    /**
     * Worked cases: "$AppStart" with $is_first_time true gives "app_install", otherwise
     * "app_startup". "$AppEnd" gives "app_endup", "$custom" gives "custom", and null or "" gives
     * "".
     */
    public String getEventName(String eventName, JSONObject eventProperties) {
        String event = stripDollarPrefix(eventName);
        if (TextUtils.isEmpty(event)) {
            return "";
        }

        String startEvent = resolveAppStartEvent(event, eventProperties);
        if (!TextUtils.isEmpty(startEvent)) {
            return startEvent;
        }

        String newEventName = eventNameMap.get(event);

        if (TextUtils.isEmpty(newEventName)) {
            return event;
        }

        return newEventName;
    }

    public String getPropertyName(String propertyName) {
        String property = stripDollarPrefix(propertyName);
        if (TextUtils.isEmpty(property)) {
            return "";
        }

        String newPropertyName = propertyNameMap.get(property);
        if (TextUtils.isEmpty(newPropertyName)) {
            return property;
        }

        return newPropertyName;
    }

    public String resolveAppStartEvent(String eventName, JSONObject eventProperties) {
        if (!"AppStart".equals(eventName)) {
            return "";
        }

        if (isFirstTime(eventProperties)) {
            return "app_install";
        }

        return "app_startup";
    }

    /**
     * Returns the boolean stored under "$is_first_time". A missing key, or a value that is not a
     * boolean, yields false.
     */
    public boolean isFirstTime(JSONObject properties) {
        Iterator<String> temp = properties.keys();
        while (temp.hasNext()) {
            try {
                String key = temp.next();
                if ("$is_first_time".equals(key)) {
                    return properties.getBoolean(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Removes only one leading '$', so "$$x" becomes "$x"; null and "" come back as given.
     */
    public String stripDollarPrefix(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char firstChar = str.charAt(0);
        if (firstChar != '$') {
            return str;
        }

        return str.substring(1);
    }
}
