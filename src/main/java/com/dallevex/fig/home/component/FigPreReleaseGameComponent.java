/*
 * Renders one list row made of a module title, a module description and a nested game list, all
 * driven by a parcelable view object. The ViewHolder looks up the three child views once when it
 * is created. The ViewObject holds one params object per view and tags each with a ViewKey string
 * in its constructor. On a full bind, each params object applies its state to its matching view,
 * passing the shared line event, the view object's extra bundle and the component position; a bind
 * that carries payloads refreshes only the nested game list. The view object survives a Parcel
 * round trip by writing and reading its params in a fixed order.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.item.FigBaseNestedGameItemView;
import com.dallevex.fig.home.params.FigBaseNestedGameItemParams;

import java.util.List;

@ViewComponent(318)
public class FigPreReleaseGameComponent extends BaseListLineComponent<FigPreReleaseGameComponent.ViewHolder, FigPreReleaseGameComponent.ViewObject, FigPreReleaseGameComponent.Event> {
    public FigPreReleaseGameComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }
    
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback) {
    	data.moduleName.bindViewInner(activity, holder.mModuleName, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.moduleDesc.bindViewInner(activity, holder.mModuleDesc, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.preReleaseRecyclerView.bindViewInner(activity, holder.mPreReleaseRecyclerView, getLineEvent(), data.extraBundle, mComponentPosition);
    	
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback, List<Object> payloads) {
    	// The base class sees every bind first, whatever the payloads hold.
    	super.bindViewHolderInner(activity, holder, data, callback, payloads);
    	// An empty payload list means a full rebind; any non-empty list, whatever its contents,
    	// rebinds only the nested game list and leaves the title and description as they were.
    	if (payloads.isEmpty()) {
    		bindViewHolderInner(activity, holder, data, callback);
    	}else {
    		data.preReleaseRecyclerView.bindViewInner(activity, holder.mPreReleaseRecyclerView, getLineEvent(), data.extraBundle, mComponentPosition);
    	}
    }


@ComponentViewHolder
public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
	public TextView mModuleName;
	public TextView mModuleDesc;
	public FigBaseNestedGameItemView mPreReleaseRecyclerView;
	public ViewHolder(View contentView) {
		super(contentView);
		// The child views are looked up once here, so later binds reuse these references instead
		// of searching the view tree again.
		findViewHolderInner(contentView);
	}

	public void findViewHolderInner(View contentView){
		mModuleName = contentView.findViewById(R.id.module_name);
		mModuleDesc = contentView.findViewById(R.id.module_desc);
		mPreReleaseRecyclerView = contentView.findViewById(R.id.pre_release_recycler_view);
	}

}


public static class ViewObject extends BaseViewObject implements Parcelable {
	public ViewObject(){
		// Java runs field initializers before this body even though they are declared below it, so
		// each params object already exists when its viewKey is set.
		moduleName.viewKey = ViewKey.MODULE_NAME_KEY;
		moduleDesc.viewKey = ViewKey.MODULE_DESC_KEY;
		preReleaseRecyclerView.viewKey = ViewKey.PRE_RELEASE_RECYCLER_VIEW_KEY;
	}

	public TextViewParams moduleName = new TextViewParams();
	public TextViewParams moduleDesc = new TextViewParams();
	public FigBaseNestedGameItemParams preReleaseRecyclerView = new FigBaseNestedGameItemParams();
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Order matters: the Parcel constructor reads the base state and then these three params
		// in exactly this sequence, so reordering or adding a write here without matching the read
		// side shifts every later read.
		dest.writeParcelable(this.moduleName, flags);
		dest.writeParcelable(this.moduleDesc, flags);
		dest.writeParcelable(this.preReleaseRecyclerView, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android rebuilds the object through this creator; createFromParcel delegates to the Parcel
	 * constructor below.
	 */
	public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
		@Override
		public ViewObject createFromParcel(Parcel source) {
			return new ViewObject(source);
		}

		@Override
		public ViewObject[] newArray(int size) {
			return new ViewObject[size];
		}
	};


	/**
	 * Restores the base-class state, then the three params in the order writeToParcel wrote them;
	 * CREATOR calls this.
	 */
	public ViewObject(Parcel parcel) {
		super(parcel);
		this.moduleName = parcel.readParcelable(TextViewParams.class.getClassLoader());
		this.moduleDesc = parcel.readParcelable(TextViewParams.class.getClassLoader());
		this.preReleaseRecyclerView = parcel.readParcelable(FigBaseNestedGameItemParams.class.getClassLoader());
	}
}

public static class ViewKey {
	/**
	 * Each key is the component's class name joined to a view name, which keeps these keys
	 * distinct from the similarly named keys of the item component.
	 */
	public final static String MODULE_NAME_KEY = "FigPreReleaseGameComponent-MODULE_NAME";
	public final static String MODULE_DESC_KEY = "FigPreReleaseGameComponent-MODULE_DESC";
	public final static String PRE_RELEASE_RECYCLER_VIEW_KEY = "FigPreReleaseGameComponent-PRE_RELEASE_RECYCLER_VIEW";
}

public static class Event extends BaseLineEvent {

}
}
