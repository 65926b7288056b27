/*
 * Applies typefaces loaded from app assets to TextViews, with one bold typeface created once and
 * shared.
 */
package com.duowan.biz.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FontUtil {

    public static final String FONT_ALTERNATE_BOLD  = "font/alternate_Bold.ttf";

    /**
     * Source-only marker that lets lint restrict font arguments to the listed asset paths.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FONT_ALTERNATE_BOLD})
    public @interface FONT_VALUE {
    }

    /**
     * A missing or unreadable asset is logged, and the view keeps its current typeface.
     */
    public static void setFont(@NonNull TextView textView, @NonNull AssetManager assets, String value) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(assets, value);
        } catch (Exception e) {
            KLog.error(FontUtil.class.getSimpleName(), "setFont,[%s] not exist", value);
        }

        if (tf != null) {
            textView.setTypeface(tf);
        }
    }

    private static volatile Typeface mCommonBoldTypeface;
    /**
     * Double-checked creation under the class lock, so concurrent first calls build the typeface
     * only once; an exception from createFromAsset is not caught here.
     */
    public static Typeface getCommonBoldTypeface() {
        if (mCommonBoldTypeface == null) {
            synchronized (FontUtil.class) {
                if (mCommonBoldTypeface == null) {     
                	mCommonBoldTypeface = Typeface.createFromAsset(BaseApp.gContext.getAssets(), FONT_ALTERNATE_BOLD);
                }
            }
        }
        return mCommonBoldTypeface;
    }
    
    public static void setTextCommonBoldTypeface(TextView textView){
    	// Does nothing for a null view.
    	if(textView == null || getCommonBoldTypeface() == null) return;
    	textView.setTypeface(getCommonBoldTypeface());
    }

}
