/*
 * Shows one text line whose container and TextView styles come from FrameLayoutParams and
 * TextViewParams objects held in a parcelable ViewObject. On each bind, applyStyle first resets
 * both views to zero padding and a transparent background. Each params object then applies its own
 * settings, given the line event, the view object's extra data and this component's position. Last
 * come the click listener and the child gravity. The reset must run first: whatever the params set
 * wins, and whatever they leave unset falls back to the reset values rather than to what a
 * recycled view showed before.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.FrameLayoutParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@ViewComponent(layout = R.layout.listline_fl_simple_text_container)
public class TextComponent extends BaseListLineComponent<TextComponent.ViewHolder, TextComponent.ViewObject, TextComponent.Event> {

    /**
     * Stores the line item and its position in the base component; the position reaches the params
     * objects as mComponentPosition.
     */
    public TextComponent(@NonNull LineItem<ViewObject, Event> listLineItem, int componentPosition) {
        super(listLineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder,
            @NonNull ViewObject viewObject, final @NonNull ListLineCallback callback) {
        // Must come before the two params binds so their settings are not overwritten by the
        // defaults.
        viewObject.applyStyle(holder);
        viewObject.frameParams.bindViewInner(activity, holder.mContainer, getLineEvent(), viewObject.extra, mComponentPosition);
        viewObject.textParams.bindViewInner(activity, holder.mTvSimpleText, getLineEvent(), viewObject.extra, mComponentPosition);
        // The listener is replaced on every bind; the event is looked up at tap time, and a null
        // event skips only the callback, not the click tracking.
        holder.mTvSimpleText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(getLineEvent() != null){
                    getLineEvent().onLineClick(activity,v,viewObject);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The cast relies on the TextView's parent being a FrameLayout (fl_simple_text_container);
        // the gravity places the text view inside it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mTvSimpleText.getLayoutParams();
        layoutParams.gravity = viewObject.gravity;
        holder.mTvSimpleText.setLayoutParams(layoutParams);
    }

    /**
     * 样式替换的key
     */
    public static class ViewKey{

    }
    /**
     * 业务数据实体
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Both params objects are created up front so a newly built ViewObject can be bound
         * without null checks; the Parcel constructor replaces them with whatever readParcelable
         * returns.
         */
        public FrameLayoutParams frameParams = new FrameLayoutParams();
        public TextViewParams textParams = new TextViewParams();

        public int gravity = Gravity.LEFT;

        /**
         * Only this constructor sets the text params' view key; a ViewObject read from a Parcel
         * keeps the key carried by the parcelled TextViewParams.
         */
        public ViewObject() {
            textParams.viewKey = "TextComponent-TV_SIMPLE_TEXT";
        }

        /**
         * Reads in the same order writeToParcel writes: base data, frame params, text params, then
         * gravity.
         */
        protected ViewObject(Parcel in) {
            super(in);
            frameParams = in.readParcelable(FrameLayoutParams.class.getClassLoader());
            textParams = in.readParcelable(TextViewParams.class.getClassLoader());
            gravity = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(frameParams, flags);
            dest.writeParcelable(textParams,flags);
            dest.writeInt(gravity);
        }

        public static final Creator<TextComponent.ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Builds new default params on each call and applies them to the holder's container and
         * text view; it never reads this ViewObject's own fields, so the reset is the same for
         * every object.
         */
        public void applyStyle(ViewHolder holder) {
            //先给容器和文字应用默认的内边距和透明背景
            FrameLayoutParams defaultFrameParams = new FrameLayoutParams();
            defaultFrameParams.setPadding(0, 0, 0, 0);
            defaultFrameParams.setBackgroundColor(R.color.transparent);
            defaultFrameParams.applyTo(holder.mContainer);

            TextViewParams defaultLineParams = new TextViewParams();
            defaultLineParams.setPadding(0, 0, 0, 0);
            defaultLineParams.setBackgroundColor(R.color.transparent);
            defaultLineParams.applyTo(holder.mTvSimpleText);
        }
    }

    /**
     * 回调定义
     */
    public static class Event extends BaseLineEvent {
        /**
         * Empty by default; override it to get taps on the text together with the activity, the
         * view and the bound ViewObject.
         */
        public void onLineClick(Activity activity, View view, ViewObject object) {}
    }

    /**
     * 当前组件的ViewHolder
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mTvSimpleText;
        public FrameLayout mContainer;
        public ViewHolder(View containerView) {
            super(containerView);
            findViewHolderInner(containerView);
        }

        /**
         * The holder keeps both the text view and its FrameLayout container, because the bind
         * styles them separately.
         */
        public void findViewHolderInner(View containerView){
            this.mTvSimpleText = (TextView) containerView.findViewById(R.id.tv_simple_text);
            this.mContainer = (FrameLayout) containerView.findViewById(R.id.fl_simple_text_container);
        }
    }
}
