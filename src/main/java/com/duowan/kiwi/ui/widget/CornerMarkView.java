/*
 * Renders a small corner badge over a card from a CornerMark record: an optional remote or
 * built-in icon, optional colored text, and an optional background that is either a remote bitmap
 * or a drawable shape. update stores the record, and refreshMark hides the whole view when the
 * record carries nothing. Otherwise refreshMark sets gravity and padding from iPos, then refreshes
 * the background, icon and text in that order. Remote loads are asynchronous, so each callback
 * checks that its URL is still the latest one requested before touching the view. A background
 * bitmap is applied at once when XML fixed the height; otherwise it is scaled to the measured
 * height after a post.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CornerMark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

public class CornerMarkView extends LinearLayout {
    /**
     * Used whenever the record gives no text color, or one that cannot be parsed.
     */
    final private int DEFAULT_TEXT_COLOR = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_card_message_color);

    private static final int BG_LEFT_TOP = R.drawable.shape_live_tag;

    private static final int BG_RIGHT_TOP = R.drawable.shape_live_tag;

    private CornerMark mMarkData;
    SimpleTextView mTv;
    ImageView mIv;
    ImageView mUserIconIv;
    ViewGroup mRootView;
    SimpleDraweeView mDraweeView;
    /**
     * Pixel height read from layout_height in XML. It stays 0 when the view is built in code, and
     * a positive value lets a loaded background be applied without waiting for a post.
     */
    int mXMLHeight;

    private static final int MARGIN_LONG = DensityUtil.dip2px(BaseApp.gContext, 8);
    private static final int MARGIN_SHORT = DensityUtil.dip2px(BaseApp.gContext, 5);
    private static final int MARGIN_TOP = DensityUtil.dip2px(BaseApp.gContext, 4);
    private static final int MARGIN_BOTTOM = DensityUtil.dip2px(BaseApp.gContext, 5);
    private static final int TEXT_VIEW_PADDING_LEFT = DensityUtil.dip2px(BaseApp.gContext, 2);
    /**
     * Single-entry attribute array, so the height is read back at index 0.
     */
    private static final int[] SYS_ATTRS = { android.R.attr.layout_height };
    /**
     * Icon loads decode to RGB_565 in the small cache and show the default corner drawable both
     * while loading and on failure.
     */
    private static IImageLoaderStrategy.ImageDisplayConfig CORNER_ICON = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
            .decodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)))
            .cacheChoice(ImageRequest.CacheChoice.SMALL)
            .placeholderImage(R.drawable.x_corner_default).failureImage(R.drawable.x_corner_default).asBitmap(true)
            .build();

    /**
     * Same decoding as the icon config but with no placeholder, so the background stays empty
     * until the bitmap arrives.
     */
    private static IImageLoaderStrategy.ImageDisplayConfig CORNER_BG = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
            .decodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)))
            .cacheChoice(ImageRequest.CacheChoice.SMALL).asBitmap(true).build();

    public CornerMarkView(Context context) {
        super(context);
        initView(context, null);
    }

    public CornerMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    ///////////////////////////////////////////////////////////////////////////
    // initview
    ///////////////////////////////////////////////////////////////////////////
    private void initView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true adds the layout's children to this view and returns
        // this view, so the lookups below search those children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.corner_mark_layout, this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        mRootView = rootView.findViewById(R.id.rl_corner);
        mTv = rootView.findViewById(R.id.tv_corner);
        mIv = rootView.findViewById(R.id.iv_corner);
        mUserIconIv = rootView.findViewById(R.id.user_count);
        // Without XML attributes the height stays 0, and the icon visibility and text alignment
        // keep their layout defaults.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, SYS_ATTRS);
        mXMLHeight = a.getDimensionPixelOffset(0, 0);
        a.recycle();

        a = context.obtainStyledAttributes(attrs, R.styleable.CornerMarkView);
        // -1 marks an absent drawableLeft attribute, which hides the left icon.
        int drawableLeft = a.getResourceId(R.styleable.CornerMarkView_drawableLeft, -1);
        mTv.setTextBold(a.getBoolean(R.styleable.CornerMarkView_textBold, false));
        if (drawableLeft != -1) {
            mIv.setImageDrawable(getResources().getDrawable(drawableLeft));
            mIv.setVisibility(VISIBLE);
        } else {
            mIv.setVisibility(GONE);
        }
        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        // A content value of 0 selects alignment 2 on the text view; any other value selects 3.
        int labelContent = a.getInt(R.styleable.LabelView_labelContent, 0);
        if (labelContent == 0) {
            mTv.setTextAlign(2);
        } else {
            mTv.setTextAlign(3);
        }
        a.recycle();
    }

    public SimpleTextView getContentView() {
        return mTv;
    }

    /**
     * Returns the same text view as getContentView.
     */
    public SimpleTextView getCorner() {
        return mTv;
    }

    public void setText(String text) {
        // Null or empty text is shown as an empty string and the view stays visible, unlike
        // updateText, which hides the view for empty text.
        mTv.setText(FP.empty(text) ? "" : text);
        mTv.setVisibility(VISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // public method
    ///////////////////////////////////////////////////////////////////////////

    public void update(CornerMark data) {
        mMarkData = data;
        refreshMark();
    }

    ///////////////////////////////////////////////////////////////////////////
    // private method
    ///////////////////////////////////////////////////////////////////////////
    private void refreshMark() {
        // A null record, or one with no icon, text or background image, hides the whole badge and
        // leaves the child views as they were.
        if (mMarkData == null ||
                (TextUtils.isEmpty(mMarkData.sIcon) && TextUtils.isEmpty(mMarkData.sText) && TextUtils.isEmpty(mMarkData.iBackImage))) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Left padding is used only when there is no icon, and right padding only when there is
        // text. For example, position 1 or 2 with both an icon and text gets left 0 and right
        // MARGIN_TOP.
        final int paddingLeftTop = TextUtils.isEmpty(mMarkData.sIcon) ? MARGIN_TOP : 0;
        final int paddingRightTop = TextUtils.isEmpty(mMarkData.sText) ? 0 : MARGIN_TOP;

        // Positions 4 and 3 are pushed in by MARGIN_LONG on the right or left side and by
        // MARGIN_BOTTOM below; 1 and 2 use the icon and text paddings above. Any other iPos keeps
        // the gravity and padding from the previous record.
        if (mMarkData.iPos == 4) {
            setGravity(Gravity.RIGHT);
            setPadding(0, 0, MARGIN_LONG, MARGIN_BOTTOM);
        } else if (mMarkData.iPos == 1) {
            setGravity(Gravity.LEFT);
            setPadding(paddingLeftTop, 0, paddingRightTop, 0);
        } else if (mMarkData.iPos == 2) {
            setGravity(Gravity.RIGHT);
            setPadding(paddingLeftTop, 0, paddingRightTop, 0);
        } else if (mMarkData.iPos == 3) {
            setGravity(Gravity.LEFT);
            setPadding(MARGIN_LONG, 0, 0, MARGIN_BOTTOM);
        }

        // only top corners with an icon leave a gap between icon and text
        int textLeft = 0;
        if ((mMarkData.iPos == 1 || mMarkData.iPos == 2) && paddingLeftTop == 0) {
            textLeft = TEXT_VIEW_PADDING_LEFT;
        }
        // The text view's existing params are changed in place; the cast requires them to be
        // LinearLayout params.
        LayoutParams textLayoutParams = (LayoutParams)mTv.getLayoutParams();
        textLayoutParams.leftMargin = textLeft;
        // Each of the three helpers handles its own empty case by hiding or clearing its part.
        updateBackground2(mMarkData.iPos, mMarkData.iBackImage);
        updateIcon(mMarkData.sIcon);
        updateText(mMarkData.sText, mMarkData.sTextColor);
    }

    private void updateText(String text, String textColor) {
        // Empty text hides the text view. Otherwise a missing color falls back to the default, and
        // a present one is parsed.
        if (TextUtils.isEmpty(text)) {
            mTv.setVisibility(GONE);
        } else {
            mTv.setVisibility(VISIBLE);
            mTv.setTextColorInner(TextUtils.isEmpty(textColor) ? DEFAULT_TEXT_COLOR : parseColor(textColor), false);
            mTv.setText(text);
        }
    }

    /**
     * Accepts colors with or without a leading '#': "ff0000" becomes "#ff0000" before
     * Color.parseColor. Any string it rejects is reported through crashIfDebug, and the default
     * text color is returned.
     */
    private int parseColor(String text) {
        String color = text;
        try {
            if (!FP.empty(text) && text.charAt(0) != '#') {
                color = "#" + text;
            }
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            ArkUtils.crashIfDebug(e, "parse color:%s error", color);
            return DEFAULT_TEXT_COLOR;
        }
    }

    /**
     * URL of the most recent background request; load callbacks compare against it so a slower
     * earlier load cannot replace a newer background.
     */
    private String mBackImageUrl;
    private void updateBackground2(int pos, final String imageUrl) {
        mBackImageUrl = imageUrl;
        // Without a URL, positions 1 and 2 get a drawable shape background, and every other
        // position gets none.
        if (TextUtils.isEmpty(imageUrl)) {
            switch (pos) {
            case 1:
                setDefaultBg(BG_LEFT_TOP);
                break;
            case 2:
                setDefaultBg(BG_RIGHT_TOP);
                break;
            default:
                setBackgroundCompat(null);
                break;
            }
        } else {
            // The old background is cleared before the load so it does not stay visible while a
            // different image is fetched.
            setBackgroundCompat((BitmapDrawable) null);
            ImageLoader.getInstance().loaderImage(this, imageUrl, CORNER_BG, new IImageLoaderStrategy.BitmapLoadListener() {

                @Override
                public void onLoadingComplete(Bitmap resource) {
                    // Drops the bitmap when update has since requested another URL or none at all.
                    if (!TextUtils.equals(mBackImageUrl, imageUrl)) {
                        KLog.debug("CornerMarkView", "updateBackground() onLoadingComplete url mismatch, required " + mBackImageUrl + "loaded " +imageUrl);
                        return;
                    }
                    // A fixed XML height lets the bitmap be drawn at once. Otherwise it is handed
                    // to the shared runnable, and any pending post is removed so only the newest
                    // bitmap is applied. Posting runs the scaling on a later main-thread pass,
                    // where getHeight reports the laid-out height.
                    if (mXMLHeight > 0) {
                        setBackgroundCompat(new BitmapDrawable(resource));
                    } else {
                        removeCallbacks(mUpdateBgRunnable);
                        mUpdateBgRunnable.bitmap = resource;
                        post(mUpdateBgRunnable);
                    }
                }

                @Override
                public void onLoadingFail(String reason) {
                    // A failed background load only logs; the view keeps its cleared background.
                    KLog.debug("CornerMarkView", "updateBackground onLoadingFail" + reason);
                }
            });
        }
    }

    /**
     * Single reusable runnable; its bitmap field is replaced before each post.
     */
    private UpdateBgRunnable mUpdateBgRunnable = new UpdateBgRunnable() {

        @Override
        public void run() {
            if (bitmap != null) {
                // Sets a minimum width that keeps the bitmap's aspect ratio at the current height.
                // A 120x40 bitmap on a 60 px tall view gives 3.0 * 60 = 180 px.
                int w = (int)((float)bitmap.getWidth()/bitmap.getHeight()*CornerMarkView.this.getHeight());
                setMinimumWidth(w);
                setBackgroundCompat(new BitmapDrawable(bitmap));
            }
        }
    };

    /**
     * Runnable that carries a bitmap field, so the one posted instance can be given a new bitmap
     * each time.
     */
    abstract static class UpdateBgRunnable implements Runnable {
        Bitmap bitmap;
    }

    private void updateIcon(String icon) {
        // An empty icon hides both icon views, and the value "1" shows the built-in user-count
        // drawable. Anything else is treated as an image URL.
        if (TextUtils.isEmpty(icon)) {
            mIv.setVisibility(GONE);
            setDrawableLeft(-1);
        } else if ("1".equals(icon)) {
            setDrawableLeft(R.drawable.x_icon_user_count);
        } else {
            displayCornerIcon(icon);
        }
    }

    private void setDefaultBg(@DrawableRes int drawable) {
        // Clears any minimum width a scaled bitmap background set, so the shape drawable sizes to
        // the content again.
        setMinimumWidth(0);
        setBackgroundResource(drawable);
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundCompat(@Nullable BitmapDrawable drawable) {
        // setBackground exists only from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    public void displayCornerIcon(final String iconUrl) {
        mIv.setVisibility(VISIBLE);
        // The tag holds the latest requested URL, so the callback can tell a stale load from the
        // current one.
        mIv.setTag(iconUrl);
        // A remote icon replaces the built-in user-count icon.
        mUserIconIv.setVisibility(GONE);
        ImageLoader.getInstance().loaderImage(mIv, iconUrl, CORNER_ICON, new IImageLoaderStrategy.BitmapLoadListener() {

            @Override
            public void onLoadingComplete(Bitmap resource) {
                final String trueIcon = (String)mIv.getTag();
                if (TextUtils.equals(iconUrl, trueIcon)) {
                    mIv.setImageBitmap(resource);
                } else {
                    KLog.debug("CornerMarkView", "displayCornerIcon() onLoadingComplete url mismatch, required " + trueIcon + "loaded " + iconUrl);
                }
            }

            @Override
            public void onLoadingFail(String reason) {
                // On failure the default corner drawable is shown and the reason is logged.
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.x_corner_default));
                KLog.debug("CornerMarkView", "displayCornerIcon onLoadingFail" + reason);
            }
        });
    }

    public void setDrawableLeft(int resId) {
        // The remote icon view is always hidden here. An id of -1 also hides the user-count view;
        // any other id shows that drawable in it.
        mIv.setVisibility(GONE);
        if (resId != -1) {
            mUserIconIv.setImageDrawable(getResources().getDrawable(resId));
            mUserIconIv.setVisibility(VISIBLE);
        } else {
            mUserIconIv.setVisibility(GONE);
        }
    }
}
