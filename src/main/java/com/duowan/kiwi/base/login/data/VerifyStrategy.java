/*
 * Models the verification methods a login can ask for. Each one carries a selection title, a
 * prompt title and prompt content, and some subclasses add a bitmap, slide data or a URL string.
 * Every subclass returns a fixed priority, and the natural ordering sorts by it ascending:
 * PicCode, SmsDown, SmsUp, MobileCode, HwCode, SlideCode, JumpUrl, then Unknown last. Instances
 * are Serializable and keep their texts final once built.
 */
package com.duowan.kiwi.base.login.data;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.io.Serializable;

public abstract class VerifyStrategy implements Serializable, Comparable<VerifyStrategy> {

    /**
     * A fixed serial version keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -6091530422906030642L;

    private final String mSelectTitle;
    private final String mPromptTitle;
    private final String mPromptContent;

    /**
     * Package-private, so only classes in this package, such as the nested types below, can extend
     * it.
     */
    VerifyStrategy(String selectTitle, String promptTitle, String promptContent) {
        mSelectTitle = selectTitle;
        mPromptTitle = promptTitle;
        mPromptContent = promptContent;
    }

    public String getmSelectTitle() {
        return mSelectTitle;
    }

    public String getmPromptTitle() {
        return mPromptTitle;
    }

    public String getmPromptContent() {
        return mPromptContent;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "selectTitle='" + mSelectTitle + '\'' +
                ", promptTitle='" + mPromptTitle + '\'' +
                ", promptContent='" + mPromptContent +
                '}';
    }

    @Override
    public int compareTo(@Nullable VerifyStrategy another) {
        if (another == null) {
            // A null argument makes this strategy sort ahead of it, with the largest possible
            // positive result.
            return Integer.MAX_VALUE;
        }
        // Sorts ascending by priority. Every priority lies between 0 and Integer.MAX_VALUE, so the
        // difference fits in an int. For example, PicCode against Unknown gives 0 minus MAX_VALUE,
        // a large negative number, so PicCode sorts first.
        return priority() - another.priority();
    }

    /**
     * Lower values come earlier when a list of strategies is sorted.
     */
    public abstract int priority();

    //发送上行短信
    public static class SmsUp extends VerifyStrategy {

        public SmsUp(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 2;
        }
    }

    //短信验证
    public static class SmsDown extends VerifyStrategy {

        public SmsDown(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 1;
        }
    }

    //图片验证码
    public static class PicCode extends VerifyStrategy {
        /**
         * The bitmap passed in by the caller, kept as the picture challenge for this strategy.
         */
        public final Bitmap picCode;
        public PicCode(String selectTitle, String promptTitle, String promptContent, Bitmap bitmap) {
            super(selectTitle, promptTitle, promptContent);
            picCode = bitmap;
        }

        @Override
        public int priority() {
            return 0;
        }
    }

    //手机验证码
    public static class MobileCode extends VerifyStrategy {

        public MobileCode(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 3;
        }

    }
    //华为验证码
    public static class HwCode extends VerifyStrategy {
        public HwCode(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 4;
        }
    }
    //滑行验证码
    public static class SlideCode extends VerifyStrategy {
        /**
         * The slide payload string, stored as passed to the constructor.
         */
        public String data;
        public SlideCode(String selectTitle, String promptTitle, String promptContent, String data) {
            super(selectTitle, promptTitle, promptContent);
            this.data = data;
        }

        @Override
        public int priority() {
            return 5;
        }
    }
    //跳转Url
    public static class JumpUrl extends VerifyStrategy {

        public String mData;
        public JumpUrl(String data) {
            // A jump has no texts, so all three titles are empty strings and only mData holds
            // data.
            super("", "", "");
            mData = data;
        }

        @Override
        public int priority() {
            return 6;
        }
    }


    //未知验证方式
    public static class Unknown extends VerifyStrategy {

        public Unknown(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            // The largest int keeps unknown methods behind every known strategy when sorted.
            return Integer.MAX_VALUE;
        }
    }
}
