/*
 * Describes a navigation request: the target Uri, an extras Bundle, headers that name registered
 * classes, intent flags, enter and exit animations and an options Bundle, filled in through
 * chained setters. The navigate overloads wrap the source Context or Fragment in a SourceWrapper
 * and hand it, with this builder, to the KRouter singleton, which reads everything back through
 * the getters. As a Parcelable it writes its fields in a fixed order that the Parcel constructor
 * reads back in the same order. hyAction is not written to the parcel, so a restored builder keeps
 * its empty-string default.
 */
package com.draviria.krouter;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Intent封装方法
 *
 * @discription :调用新activity方法
 */

public class KRBuilder implements Parcelable {
    private Uri uri;                                        // 跳转uri
    private String hyAction = "";                           // 跳转hyAction值
    private Bundle bundle;                                  // 页面输入数据, Extras
    private HashMap<String, String> headers;              // 附加路由，值解析为Class后放入extras
    /**
     * -1 means no flags were chosen; KRouter only calls Intent.setFlags when this differs from -1.
     */
    private int flags = -1;                                 // 跳转Flags标识区分
    private int timeout = 300;                              // 跳转超时
    private Bundle optionsCompat;
    /**
     * Both animations must differ from -1, and the source must be an Activity, before KRouter
     * applies them.
     */
    private int enterAnim = -1;                             // 进入动画
    private int exitAnim = -1;                              // 退出动画

    public KRBuilder(Uri uri) {
        this(uri, null);
    }

    public KRBuilder(Uri uri, Bundle bundle) {
        setUri(uri);
        // The Bundle uses this class's loader so Parcelable extras unparcel with it; after this
        // constructor the bundle is never null, which addExtras and the put methods rely on.
        this.bundle = null == bundle ? new Bundle(getClass().getClassLoader()) : bundle;
    }

    //************************ start navigate ***************************//

    /**
     * context go to
     *
     * @param sourceContext
     */
    public void navigate(Context sourceContext) {
        // -10000 is the sentinel that KRouter.startIntent treats as "no result wanted", so the
        // page starts with a plain startActivity.
        navigate(sourceContext, -10000);
    }

    /**
     * instance go to
     *
     * @param sourceContext
     * @param requestCode   startActivityForResult
     */
    public void navigate(Context sourceContext, int requestCode) {
        navigate(sourceContext, requestCode, null);
    }

    /**
     * instance go to
     *
     * @param sourceContext
     * @param requestCode   startActivityForResult
     * @param callback      navigate state listener i.e. success or failed callback
     */
    public void navigate(Context sourceContext, int requestCode, INavigateCallback callback) {
        // KRouter resolves the wrapped context to an Activity and, if that fails, falls back to
        // the Application.
        SourceWrapper sourceWrapper = new SourceWrapper(sourceContext);
        KRouter.getInstance().navigate(sourceWrapper, this, requestCode, callback);
    }

    public void navigate(Fragment sourceFragment, int requestCode, INavigateCallback callback) {
        // With a Fragment source, a result request goes through FragmentCompat so the result comes
        // back to the fragment rather than its host Activity.
        SourceWrapper sourceWrapper = new SourceWrapper(sourceFragment);
        KRouter.getInstance().navigate(sourceWrapper, this, requestCode, callback);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getHyAction() {
        return hyAction;
    }

    public void setHyAction(String action) {
        hyAction = action;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public KRBuilder addExtras(Bundle newExtras) {
        // putAll replaces any existing value stored under the same key.
        bundle.putAll(newExtras);
        return this;
    }

    //************************ start header ***************************//

    public KRBuilder putHeader(String key, String value) {
        // The map is only created on first use, so getHeaders returns null until a header is
        // added; KRouter checks for that.
        if (headers == null) headers = new HashMap<>();
        headers.put(key, value);
        return this;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Bundle getOptionsCompat() {
        return optionsCompat;
    }

    //************************ start flags ***************************//

    /**
     * set intent flags
     *
     * @param flags intent flags
     */
    public KRBuilder setFlags(@FlagInt int flags) {
        // Passing -1 returns the builder to the unset state, which leaves the intent's own flags
        // untouched.
        this.flags = flags;
        return this;
    }

    /**
     * add intent flags to those already set
     *
     * @param flags intent flags
     */
    public KRBuilder addFlags(@FlagInt int flags) {
        // Bits are OR-ed onto earlier ones; -1 is treated as empty rather than as all bits set.
        // Example: starting at -1, addFlags(0x1) gives 0x1, then addFlags(0x4) gives 0x5.
        this.flags = this.flags == -1 ? flags : this.flags | flags;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    //************************ start putData ***************************//

    public KRBuilder putString(@Nullable String key, @Nullable String value) {
        // Each put writes straight into the shared bundle, and a later put with the same key
        // replaces the earlier value.
        bundle.putString(key, value);
        return this;
    }

    public KRBuilder putBoolean(@Nullable String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public KRBuilder putInt(@Nullable String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public KRBuilder putLong(@Nullable String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public KRBuilder putParcelable(@Nullable String key, @Nullable Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public KRBuilder putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        return this;
    }

    public KRBuilder putSerializable(@Nullable String key, @Nullable Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    //************************ start Animations ***************************//

    /**
     * set intent animations when start intent
     *
     * @param enterAnim
     * @param exitAnim
     * @return
     */
    public KRBuilder setAnimations(int enterAnim, int exitAnim) {
        // Both ids must be set, and neither left at -1, for the transition to be applied.
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    //************************ start Override ***************************//

    @Override
    public String toString() {
        // Headers and hyAction are left out; the inherited Object.toString identity follows on a
        // second line.
        return "KRouterInfo{" +
                "uri=" + uri +
                ", bundle=" + bundle +
                ", flags=" + flags +
                ", timeout=" + timeout +
                ", optionsCompat=" + optionsCompat +
                ", enterAnim=" + enterAnim +
                ", exitAnim=" + exitAnim +
                '}' + "\n" + super.toString();
    }

    /**
     * Parcelable相关数据
     */

    protected KRBuilder(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them, or every later value
        // is read misaligned.
        uri = in.readParcelable(Uri.class.getClassLoader());
        bundle = in.readBundle(getClass().getClassLoader());
        flags = in.readInt();
        timeout = in.readInt();
        // Unlike the main bundle, this one is read without a class loader.
        optionsCompat = in.readBundle();
        enterAnim = in.readInt();
        exitAnim = in.readInt();
        // The unchecked cast holds because writeToParcel only ever stores the HashMap here; a null
        // map comes back as null.
        headers = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeBundle(bundle);
        // this.flags is needed because the parameter named flags holds Parcelable write flags, not
        // the intent flags.
        dest.writeInt(this.flags);
        dest.writeInt(timeout);
        dest.writeBundle(optionsCompat);
        dest.writeInt(enterAnim);
        dest.writeInt(exitAnim);
        dest.writeSerializable(headers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild builders from a Parcel.
     */
    public static final Creator<KRBuilder> CREATOR = new Creator<KRBuilder>() {
        @Override
        public KRBuilder createFromParcel(Parcel in) {
            return new KRBuilder(in);
        }

        @Override
        public KRBuilder[] newArray(int size) {
            return new KRBuilder[size];
        }
    };

    /**
     * The marker is kept only in source; it constrains nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlagInt {
    }
}
