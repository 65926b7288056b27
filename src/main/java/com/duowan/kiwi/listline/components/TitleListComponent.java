/*
 * Draws a list section header with a title TextView and a second "other" TextView, using either a
 * TitleBean or a LabelBean. The style values (margins, drawable padding, text size, color, bold)
 * live in component fields that the constructor sets once from a mode code, and every bind applies
 * them again. bindViewHolderInner picks the bind path from the runtime type of the line item's
 * view object and hides the whole row for any other type. In a TitleBean row, taps on the other
 * text go to the ListLineCallback. In a LabelBean row, taps on the other text go to a LineEvent
 * subclass and taps on the title go to the callback. The GRAVITY_ constants give both a label's
 * position and the side of the title that carries its drawable.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The three codes listed here are the mode values that the three-argument constructor handles.
 */
@ViewComponent(layout = R.layout.listline_default_title,
               codes = {
                       TitleListComponent.CODE_DEFAULT,
                       TitleListComponent.CODE_SUBSCRIBE,
                       TitleListComponent.CODE_SUBSCRIBE_SEE_ALL,
               })
public class TitleListComponent extends BaseListLineComponent<TitleListComponent.TitleListHolder, BaseViewObject, BaseLineEvent> {

    /**
     * 默认样式
     */
    public  static final int CODE_DEFAULT = 1;
    // Modes: subscribe gives a larger, bold title, and see-all gives a smaller title that is not
    // bold; the default mode keeps the initial field values.
    public static final int CODE_SUBSCRIBE = 2;
    public static final int CODE_SUBSCRIBE_SEE_ALL = 3;


    // Margins and drawable paddings are in pixels, converted from dp once when the component is
    // built; for example, the 12dp left title margin is 36 px at density 3.
    private int mTitleDrawablePadding = 0;
    private int mOtherDrawablePadding = 0;
    private int mTitleMarginLeft = DensityUtil.dip2px(BaseApp.gContext, 12f);
    private int mOtherMarginLeft = 0;
    private int mTitleMarginRight = 0;
    private int mOtherMarginRight = DensityUtil.dip2px(BaseApp.gContext, 10f);

    // Passed to TextView.setTextSize without a unit, so these values are read as sp.
    private int mTitleTextSize = 14;
    private int mOtherTextSize = 11;

    // Resolved to ARGB once, against the application context's resources rather than an activity
    // theme.
    private int mTitleTextColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_black1_color);
    private int mOtherTextColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_black1_color);

    private boolean mTitleTextBlod = false;
    private boolean mOtherTextBlod = false;

    // Keeps every default, which gives the same style as CODE_DEFAULT.
    public TitleListComponent(LineItem listLineItem, int componentPosition) {
        super(listLineItem, componentPosition);
    }

    // Any mode other than the two cases, CODE_DEFAULT included, leaves the defaults as they are.
    // Example: CODE_SUBSCRIBE sets 9dp margins on both sides, 8dp drawable padding and a 16sp bold
    // title, while the other text keeps its 11sp default.
    public TitleListComponent(LineItem listLineItem, int componentPosition,int mode) {
        super(listLineItem, componentPosition);
        switch (mode){
            case CODE_SUBSCRIBE:
                mTitleDrawablePadding = DensityUtil.dip2px(BaseApp.gContext,8f);
                mTitleMarginRight = DensityUtil.dip2px(BaseApp.gContext,9f);
                mTitleMarginLeft = DensityUtil.dip2px(BaseApp.gContext,9f);
                mTitleTextColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_black1_color);
                mTitleTextSize = 16;
                mTitleTextBlod = true;
                break;
            case CODE_SUBSCRIBE_SEE_ALL:
                mTitleDrawablePadding = DensityUtil.dip2px(BaseApp.gContext,8f);
                mTitleMarginRight = DensityUtil.dip2px(BaseApp.gContext,9f);
                mTitleMarginLeft = DensityUtil.dip2px(BaseApp.gContext,9f);
                mTitleTextColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_black1_color);
                mTitleTextSize = 13;
                mTitleTextBlod = false;
                break;
        }
    }

    // Ignores the viewObject argument and reads the line item's object directly. A TitleBean is
    // checked before a LabelBean, and any other type, or null, hides the root view.
    @Override
    protected void bindViewHolderInner(@NonNull Activity activity, @NonNull TitleListHolder holder, @NonNull BaseViewObject viewObject, @NonNull ListLineCallback callback) {
        if (mListLineItem.getViewObject() instanceof TitleBean) {
            bindTitleBean(callback, holder, (TitleBean) mListLineItem.getViewObject());
        } else if (mListLineItem.getViewObject() instanceof LabelBean) {
            bindLabelBean(callback, holder, (LabelBean) mListLineItem.getViewObject());
        }else{
            //空数据不显示
            holder.mRoot.setVisibility(View.GONE);
        }

    }

    // Applies the mode's title style and then the bean's data. The other view is shown only when
    // otherText has content, and the root is always made visible so that a row hidden earlier
    // shows again.
    private void bindTitleBean(@NonNull ListLineCallback callback, TitleListHolder holder, TitleBean titleBean){

        // 设置默认的标题样式
        holder.mTvTitleName.setText(titleBean.title);
        // The cast requires the title's parent to be a FrameLayout; the margins are changed on the
        // existing params object in place.
        FrameLayout.LayoutParams titleNameLP = (FrameLayout.LayoutParams) holder.mTvTitleName.getLayoutParams();
        titleNameLP.leftMargin = mTitleMarginLeft;
        titleNameLP.gravity = Gravity.CENTER_VERTICAL;
        titleNameLP.rightMargin = mTitleMarginRight;
        holder.mTvTitleName.setCompoundDrawablePadding(mTitleDrawablePadding);
        holder.mTvTitleName.setTextSize(mTitleTextSize);
        holder.mTvTitleName.setTextColor(ColorStateList.valueOf(mTitleTextColor));
        if(mTitleTextBlod){
            holder.mTvTitleName.getPaint().setFakeBoldText(true);
        }

        // A zero id means no title icon; otherwise the drawable goes on the left at its intrinsic
        // size, spaced by mTitleDrawablePadding.
        if (titleBean.titleDrawableRes != 0) {
            Drawable bannerDrawable = ContextCompat.getDrawable(BaseApp.gContext, titleBean.titleDrawableRes);
            holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(bannerDrawable, null, null, null);
        } else {
            holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // When there is other text, its margins, padding, size and color are set again before the
        // text, so a view recycled from a label row does not keep label styling.
        if (FP.empty(titleBean.otherText)) {
            holder.mTvOtherOpera.setVisibility(View.GONE);
        } else {
            //重置其他文字样式
            FrameLayout.LayoutParams otherLP = (FrameLayout.LayoutParams) holder.mTvOtherOpera.getLayoutParams();
            otherLP.leftMargin = mOtherMarginLeft;
            otherLP.rightMargin = mOtherMarginRight;
            holder.mTvOtherOpera.setCompoundDrawablePadding(mOtherDrawablePadding);
            holder.mTvOtherOpera.setTextSize(mOtherTextSize);
            holder.mTvOtherOpera.setTextColor(mOtherTextColor);
            if(mOtherTextBlod){
                holder.mTvOtherOpera.getPaint().setFakeBoldText(true);
            }
            //设置数据
            holder.mTvOtherOpera.setText(titleBean.otherText);
            holder.mTvOtherOpera.setVisibility(View.VISIBLE);
        }
        //默认显示
        holder.mRoot.setVisibility(View.VISIBLE);
        //其他控件点击事件监听
        holder.mTvOtherOpera.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the tapped view, the holder, the bean and this component's position to
                // the callback; a null callback skips this, but the click is still tracked.
                if (callback != null) {
                    callback.onClick(new ListLineCallback.ClickCallBackParamBuilder()
                            .setView(v)
                            .setViewHolder(holder)
                            .setViewObject(titleBean)
                            .setPosition(mComponentPosition)
                            .build()
                    );
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // A null labelBean skips all data binding, yet the title still gets a listener, and that
    // listener then passes null as the view object.
    private void bindLabelBean(@NonNull ListLineCallback callback, TitleListHolder holder, LabelBean labelBean){
        if(labelBean != null){
            //重置其他文字样式
            holder.mTvOtherOpera.setVisibility(View.GONE);
            //数据绑定
            holder.mTvTitleName.setText(Html.fromHtml(labelBean.htmlText));
            // -1 means no icon and clears all four compound drawables. Otherwise the drawable goes
            // on the side named by drawableGravity. For example, GRAVITY_RIGHT (2) fills
            // rDrawable, which is the third argument, because the call takes left, top, right,
            // bottom. GRAVITY_CENTER or an unknown value leaves all four empty.
            if(labelBean.drawableRes != -1){
                Drawable d = BaseApp.gContext.getResources().getDrawable(labelBean.drawableRes);
                Drawable lDrawable = null;
                Drawable rDrawable = null;
                Drawable tDrawable = null;
                Drawable bDrawable = null;
                if(labelBean.drawableGravity == GRAVITY_LEFT){
                    lDrawable = d;
                }else if(labelBean.drawableGravity == GRAVITY_RIGHT){
                    rDrawable = d;
                }else if(labelBean.drawableGravity == GRAVITY_TOP){
                    tDrawable = d;
                }else if(labelBean.drawableGravity == GRAVITY_BOTTOM){
                    bDrawable = d;
                }
                holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(lDrawable, tDrawable,rDrawable,bDrawable);
            }else{
                holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null);
            }
            if(labelBean.textColorRes != -1){
                holder.mTvTitleName.setTextColor(BaseApp.gContext.getResources().getColor(labelBean.textColorRes));
            }

            //重置样式
            FrameLayout.LayoutParams titleNameLP = (FrameLayout.LayoutParams) holder.mTvTitleName.getLayoutParams();
            // Sets the mode's title margins, padding and size on every label bind, and its color
            // when the bean has none; bold is added only when the mode asks for it.
            titleNameLP.leftMargin = mTitleMarginLeft;
            titleNameLP.rightMargin = mTitleMarginRight;
            holder.mTvTitleName.setCompoundDrawablePadding(mTitleDrawablePadding);
            holder.mTvTitleName.setTextSize(mTitleTextSize);
            holder.mTvTitleName.setTextColor(labelBean.textColorRes != -1 ? BaseApp.gContext.getResources().getColor(labelBean.textColorRes) : mTitleTextColor);
            if(mTitleTextBlod){
                holder.mTvTitleName.getPaint().setFakeBoldText(true);
            }

            //位置调整
            if(labelBean.layoutGravity == GRAVITY_LEFT){
                // GRAVITY_LEFT keeps the title at the start and centers it vertically,
                // GRAVITY_CENTER centers it both ways, and any other value, GRAVITY_RIGHT
                // included, puts it at the right and centers it vertically.
                titleNameLP.gravity = Gravity.CENTER_VERTICAL;
            }else if(labelBean.layoutGravity == GRAVITY_CENTER){
                titleNameLP.gravity = Gravity.CENTER;
            }else{
                titleNameLP.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
            }

            //其他文字绑定
            if(labelBean.otherDrawableRes != -1){
                // The other view was hidden at the start of this method; it becomes visible again
                // when there is an icon, when there is text, or both. An icon always goes on the
                // left.
                holder.mTvOtherOpera.setVisibility(View.VISIBLE);
                Drawable otherDrawable = BaseApp.gContext.getResources().getDrawable(labelBean.otherDrawableRes);
                holder.mTvOtherOpera.setCompoundDrawablesWithIntrinsicBounds(otherDrawable,null,null,null);
            }else{
                holder.mTvOtherOpera.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
            if(!TextUtils.isEmpty(labelBean.otherText)){
                holder.mTvOtherOpera.setVisibility(View.VISIBLE);
                holder.mTvOtherOpera.setText(labelBean.otherText);
            }else{
                holder.mTvOtherOpera.setText("");
            }
            // The tap is sent only when the line event is a TitleListComponent.LineEvent; other
            // event types get no callback, but the click is still tracked.
            holder.mTvOtherOpera.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    BaseLineEvent e = getLineEvent();
                    if(e instanceof TitleListComponent.LineEvent){
                        ((LineEvent) e).onLabelClick(holder.mTvOtherOpera,labelBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
        //绑定一个默认点击事件
        holder.mTvTitleName.setOnClickListener(new View.OnClickListener() {
            // Title taps go to the ListLineCallback with the view, the holder, the label bean and
            // the position, whether or not the bean was null.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(new ListLineCallback.ClickCallBackParamBuilder()
                            .setView(v)
                            .setViewHolder(holder)
                            .setViewObject(labelBean)
                            .setPosition(mComponentPosition)
                            .build()
                    );
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // mRoot is the inflated row itself, so hiding it hides the whole header.
    @ComponentViewHolder
    public static class TitleListHolder extends ViewHolder {
        public View mRoot;
        public TextView mTvTitleName;
        public TextView mTvOtherOpera;

        public TitleListHolder(View containerView) {
            super(containerView);
            this.mRoot = containerView;
            this.mTvOtherOpera = (TextView)containerView.findViewById(R.id.tv_title_component_other);
            this.mTvTitleName = (TextView)containerView.findViewById(R.id.tv_title_component_name);
        }
    }

    // Title data: a titleDrawableRes of 0 means no icon, and an empty otherText hides the other
    // view.
    public static class TitleBean extends BaseViewObject implements Parcelable {
        public String title;
        public int titleDrawableRes;
        public String otherText;
        public int otherDrawableRes;

        /**
         * Reads the base data and then the four fields, in the same order writeToParcel writes
         * them.
         */
        protected TitleBean(Parcel in) {
            super(in);
            title = in.readString();
            titleDrawableRes = in.readInt();
            otherText = in.readString();
            otherDrawableRes = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeInt(titleDrawableRes);
            dest.writeString(otherText);
            dest.writeInt(otherDrawableRes);
        }

        public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel in) {
                return new TitleBean(in);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    // Label data: -1 marks "no resource" for the icons and the color, htmlText is parsed as HTML,
    // and both gravity fields default to 0, which is GRAVITY_LEFT.
    public static class LabelBean extends BaseViewObject implements Parcelable{
        public int drawableRes = -1;
        public String htmlText;
        public int textColorRes = R.color.kiwi_text_black1_color;
        @LayoutGravity
        public int layoutGravity = 0;
        //文字显示的图片，靠近Text的哪一边
        @ResGravity
        public int drawableGravity = 0;

        //其他控件的图标和文字
        @DrawableRes
        public int otherDrawableRes = -1;
        public String otherText;
        public String detailText = "";
        public LabelBean(){

        }

        /**
         * Reads the eight fields in the order writeToParcel writes them; any change must keep the
         * two methods in step.
         */
        public LabelBean(Parcel in) {
            super(in);
            drawableRes = in.readInt();
            htmlText = in.readString();
            textColorRes = in.readInt();
            layoutGravity = in.readInt();
            drawableGravity = in.readInt();
            otherDrawableRes = in.readInt();
            otherText = in.readString();
            detailText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(drawableRes);
            dest.writeString(htmlText);
            dest.writeInt(textColorRes);
            dest.writeInt(layoutGravity);
            dest.writeInt(drawableGravity);
            dest.writeInt(otherDrawableRes);
            dest.writeString(otherText);
            dest.writeString(detailText);
        }

        public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
            @Override
            public LabelBean createFromParcel(Parcel in) {
                return new LabelBean(in);
            }

            @Override
            public LabelBean[] newArray(int size) {
                return new LabelBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public static class Builder{
            int drawableRes = -1;
            String text = "";
            int textColorRes = R.color.kiwi_text_black1_color;
            @LayoutGravity
            int layoutGravity = 0;
            //文字显示的图片，靠近Text的哪一边
            @ResGravity
            int drawableGravity = 0;

            //其他控件的图标和文字
            @DrawableRes
            int otherDrawableRes = -1;
            String otherText = "";


        }
    }

    /**
     * 回调定义
     */
    public static class LineEvent extends BaseLineEvent {
        /**
         * Empty by default; override it to get taps on the other view of a label row, with that
         * TextView and the bound bean.
         */
        public void onLabelClick(@NonNull TextView view, @NonNull LabelBean bean){

        }
    }

    /**
     * 用于标记，在Label模式下，Gravity所决定的元素在屏幕中的位置
     */
    public @interface LayoutGravity{}

    // Shared position codes: layoutGravity uses LEFT, CENTER and RIGHT, drawableGravity uses LEFT,
    // RIGHT, TOP and BOTTOM, and 0 is the default for both.
    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_RIGHT = 2;
    public static final int GRAVITY_TOP = 3;
    public static final int GRAVITY_BOTTOM = 4;
    /**
     * 用于标记图标在文字的哪一边
     */
    public @interface ResGravity{}
}
