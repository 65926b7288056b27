package com.duowan.kiwi.push.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push as the app shows and opens it: title, text, the action it routes to, its picture, push id,
 * type, catalog and trace id. It travels in the click intent as a parcel and, for intents that
 * lose their extras, as the intent's data URI.
 */
public class PushMessage implements Parcelable {
    /**
     * fromUri accepts a URI only when its scheme equals this value; the authority is never
     * checked.
     */
    private static final String SCHEME = "kiwipush";

    public String title;
    public String alert;
    public String action;
    public String imageurl;
    public String catalog;
    public String traceid;
    public long pushID;
    public int pushType;

    public PushMessage() {
    }

    /**
     * Reading order must mirror writeToParcel; reordering one side alone corrupts every field
     * after the change.
     */
    protected PushMessage(Parcel in) {
        title = in.readString();
        alert = in.readString();
        action = in.readString();
        imageurl = in.readString();
        catalog = in.readString();
        traceid = in.readString();
        pushID = in.readLong();
        pushType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(alert);
        dest.writeString(action);
        dest.writeString(imageurl);
        dest.writeString(catalog);
        dest.writeString(traceid);
        dest.writeLong(pushID);
        dest.writeInt(pushType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    public static Uri toUri(PushMessage message) {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority("message")
                .appendQueryParameter("pushid", String.valueOf(message.pushID))
                .appendQueryParameter("type", String.valueOf(message.pushType));
        append(builder, "title", message.title);
        append(builder, "alert", message.alert);
        append(builder, "action", message.action);
        append(builder, "imageurl", message.imageurl);
        append(builder, "catalog", message.catalog);
        append(builder, "traceid", message.traceid);
        return builder.build();
    }

    /**
     * Skipping nulls keeps them distinct from empty strings: an absent key reads back as null,
     * while "" reads back as "".
     */
    private static void append(Uri.Builder builder, String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }

    /**
     * The message toUri wrote; null for any other URI.
     */
    public static PushMessage fromUri(Uri uri) {
        if (uri == null || !SCHEME.equals(uri.getScheme())) {
            return null;
        }
        PushMessage message = new PushMessage();
        message.title = uri.getQueryParameter("title");
        message.alert = uri.getQueryParameter("alert");
        message.action = uri.getQueryParameter("action");
        message.imageurl = uri.getQueryParameter("imageurl");
        message.catalog = uri.getQueryParameter("catalog");
        message.traceid = uri.getQueryParameter("traceid");
        // Both numbers share one try. If pushid is missing or not numeric, type is never parsed
        // and both stay 0. If only type fails, pushID keeps its parsed value.
        try {
            message.pushID = Long.parseLong(uri.getQueryParameter("pushid"));
            message.pushType = Integer.parseInt(uri.getQueryParameter("type"));
        } catch (Exception ignored) {
        }
        return message;
    }

    @Override
    public String toString() {
        // Lists all eight fields, numbers first, with null strings printed as "null".
        return "PushMessage{pushID=" + pushID + ", pushType=" + pushType + ", title=" + title + ", alert=" + alert
                + ", action=" + action + ", imageurl=" + imageurl + ", catalog=" + catalog + ", traceid=" + traceid + '}';
    }
}
