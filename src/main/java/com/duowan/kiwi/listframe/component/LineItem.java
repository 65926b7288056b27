/*
 * Holds one list row's data: an immutable view type, a nullable Parcelable view object, a nullable
 * line event, a flag int, and the view object's class name captured at construction. Equality and
 * hashing use only the view type and view object. Parceling writes the flags, the view type, a
 * presence byte, the object's class name and body, then the stored class name. Reading loads the
 * named class to get its class loader, and it drops the object if the object can't be read or its
 * class no longer matches the stored name. The line event is never parceled, so an unparceled item
 * has none.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

import java.io.Serializable;

/**
 * Description:设计简单的item组件类，用来存储和框架相关的viewType，extraObj以及lineEvent
 */

public class LineItem<VO extends Parcelable, E extends BaseLineEvent> implements Parcelable {
    public final int viewType;
    @Nullable
    public VO viewObject;// 使用可空注解，防止反射类找不到的问题
    @Nullable
    public E lineEvent;
    /**
     * Captured only by the constructor from the view object's class; setViewObject leaves it
     * unchanged, and isClassConsistent compares against it.
     */
    public String className = null;
    public int itemFlags;//标志位
    public LineItem(int viewType, @NonNull VO viewObject, @NonNull E lineEvent) {
        this.viewType = viewType;
        this.viewObject = viewObject;
        KLog.debug(this, "LineItem, mViewObject==null is %b", viewObject == null);
        this.lineEvent = lineEvent;
        // With a null view object, className stays null.
        if (this.viewObject != null) {
            className = this.viewObject.getClass().getName();
        }
    }

    @Nullable
    public E getLineEvent() {
        return lineEvent;
    }

    @Nullable
    public VO getViewObject() {
        return viewObject;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Same as getViewObject, without the Nullable annotation.
     */
    public VO getViewObjectValue() {
        return viewObject;
    }

    public void setLineEvent(@Nullable E lineEvent) {
        this.lineEvent = lineEvent;
    }

    /**
     * Items with the same view type and the same or equal view object are equal regardless of
     * event, flags or class name; two null objects also match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LineItem)) {
            return false;
        }
        LineItem item = (LineItem) o;
        if (this.viewType != item.viewType) {
            return false;
        }
        return viewObject == item.viewObject || (viewObject != null && viewObject.equals(item.viewObject));
    }

    public void setViewObject(@Nullable VO viewObject) {
        this.viewObject = viewObject;
        KLog.debug(this, "setViewObject, mViewObject==null is %b", viewObject == null);
    }

    /**
     * True when there is no view object or its current class name equals className; false on a
     * mismatch or if the lookup throws.
     */
    public boolean isClassConsistent() {
        try {
            if (viewObject != null) {
                String currentName = viewObject.getClass().getName();
                return currentName.equals(className);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals; for example, view type 3 with a null object hashes to 31 * 3 + 0 =
     * 93.
     */
    @Override
    public int hashCode() {
        return 31 * viewType + (viewObject != null ? viewObject.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemFlags);
        dest.writeInt(viewType);

        // The presence byte lets the reader tell a null object apart before it tries to read a
        // class name.
        if (this.viewObject != null) {
            dest.writeByte((byte) 1);
            // The class name is written ahead of the object so the reader can obtain that class's
            // loader first.
            dest.writeString(this.viewObject.getClass().getName());
            dest.writeParcelable(this.viewObject, flags);
        } else {
            dest.writeByte((byte) 0);
        }

        dest.writeString(className);
    }

    public LineItem(Parcel in) {
        this.itemFlags = in.readInt();
        this.viewType = in.readInt();
        byte b = in.readByte();
        if (b == 1) {
            String name = in.readString();
            try
            {
                // Using the class's own loader lets readParcelable find the object's CREATOR; on
                // any failure the object stays null.
                Class<?> cls = Class.forName(name);
                ClassLoader cl = cls.getClassLoader();
                this.viewObject = in.readParcelable(cl);
            }
            catch (Exception e) {
                KLog.error("LineItem", "LineItem readParcelable className %s,%s", name, e.getMessage());
                ArkUtils.crashIfDebug("LineItem", e);
                LineItem.FakeObject fake = new LineItem.FakeObject();
            }
        } else {
            this.viewObject = null;
            KLog.debug("LineItem(Parcel in), set mViewObject to null");
        }
        this.className = in.readString();
        // A stored class name that differs from the loaded object's class discards the object.
        if (!isClassConsistent()) {
            LineItem.FakeObject fake = new LineItem.FakeObject();
            this.viewObject = null;
            KLog.debug("LineItem(Parcel in), set mViewObject to null");
        }
    }

    public static final Creator<LineItem> CREATOR = new Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel source) {
            return new LineItem(source);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };


    /**
     * Placeholder view object with no state: it writes and reads nothing, and serves as the view
     * object for NoneComponent items.
     */
    public static class FakeObject implements Serializable, Parcelable {
        public static final long serialVersionUID = -6832017962526352670L;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public FakeObject(Parcel in) {
        }

        public static final Parcelable.Creator<LineItem.FakeObject> CREATOR = new Parcelable.Creator<LineItem.FakeObject>() {
            @Override
            public LineItem.FakeObject createFromParcel(Parcel source) {
                return new LineItem.FakeObject(source);
            }

            @Override
            public LineItem.FakeObject[] newArray(int size) {
                return new LineItem.FakeObject[size];
            }
        };

        public FakeObject() {
        }
    }
}
