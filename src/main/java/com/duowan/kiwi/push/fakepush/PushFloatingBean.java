/*
 * Carries what the floating heads-up card displays: title, body text, image URL, action, display
 * time in milliseconds and the originating PushMessage. It implements Parcelable so it can travel
 * through a Parcel, with writeToParcel and the Parcel constructor handling the fields in the same
 * order.
 */
package com.duowan.kiwi.push.fakepush;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.push.entity.PushMessage;

public class PushFloatingBean implements Parcelable {

    /**
     * The strings default to empty, so an unset image URL counts as empty and hides the image
     * view.
     */
    public String title = "";
    public String content = "";
    public String imageUrl = "";
    public String action = "";
    /**
     * Time in milliseconds before auto-dismiss. There is no setter, so a bean built through the
     * setters keeps 3000 unless this public field is assigned directly or read from a parcel.
     */
    public long duration = 3000;
    public PushMessage message;


    public String getContent() {
        return content;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public PushFloatingBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reading order in PushFloatingBean(Parcel); reordering either
        // side would shift every later field.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeString(this.action);
        dest.writeLong(this.duration);
        dest.writeParcelable(this.message, flags);
    }

    public PushFloatingBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.imageUrl = in.readString();
        this.action = in.readString();
        this.duration = in.readLong();
        // PushMessage's class loader is passed so the nested parcelable can be rebuilt.
        this.message = in.readParcelable(PushMessage.class.getClassLoader());
    }

    public PushMessage getMessage() {
        return message;
    }

    public void setMessage(PushMessage message) {
        this.message = message;
    }

    /**
     * Required by Parcelable to rebuild single beans and arrays from a Parcel.
     */
    public static final Creator<PushFloatingBean> CREATOR = new Creator<PushFloatingBean>() {
        @Override
        public PushFloatingBean createFromParcel(Parcel source) {
            return new PushFloatingBean(source);
        }

        @Override
        public PushFloatingBean[] newArray(int size) {
            return new PushFloatingBean[size];
        }
    };
}
