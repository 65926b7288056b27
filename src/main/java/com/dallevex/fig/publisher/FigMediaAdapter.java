/*
 * RecyclerView adapter for the media items of a post, kept as FigMediaInfo entries in mediaList.
 * ImageViewHolder forwards clicks here. A close tap removes the item and notifies
 * OnMediaChangedListener, a main-image tap previews all entities, and a long press on the main
 * image starts a drag. dragCallback applies each step of that drag to mediaList. addMedia and
 * replaceMedia load MediaEntity lists, getMediaEntities reads them back in the current order, and
 * the busy flag blocks all click handling while it is set.
 */
package com.dallevex.fig.publisher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.image.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FigMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSubViewClickListener {
    
    /**
     * Allows dragging in all four directions and no swiping. Drags start only through
     * itemTouchHelper.startDrag in onItemChildLongClick, because long-press dragging is turned
     * off.
     */
    public ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
        
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }
        
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // The list is changed before notifyItemMoved, so the adapter's data matches what is
            // shown. Returning true accepts every step of the drag.
            moveItem(getMediaInfoList(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            
            return true;
        }
        
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }
        
        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }
        
        // Shifts one item by adjacent swaps so the others keep their order. For example, moving
        // from 0 to 2 in [A,B,C,D] gives [B,A,C,D] and then [B,C,A,D], not the [C,B,A,D] a single
        // swap would give. A swap index past either end stops the loop early.
        private void moveItem(List<FigMediaInfo> list, int from, int to) {
            int size = list.size();
            if (from < to) {
                for (int i = from; i < to; ++i) {
                    if (i + 1 >= size) {
                        return;
                    }
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = from; i > to; --i) {
                    if (i - 1 < 0) {
                        return;
                    }
                    Collections.swap(list, i, i - 1);
                }
            }
        }
    };
    
    /**
     * It acts only after attachToRecyclerView is called on it, and no method here does that.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
    
    /**
     * While true, both click handlers return at once. Nothing in this class sets it, and volatile
     * makes writes from other threads visible to the handlers.
     */
    public volatile boolean busy = false;
    
    public final Context context;
    
    public List<FigMediaInfo> mediaList;
    
    /**
     * The spacing is the dp12 dimension in pixels. The adapter creates the decoration but does not
     * add it to a RecyclerView.
     */
    public final RecyclerItemDecoration itemDecoration;
    
    public OnMediaChangedListener mediaChangedListener;
    
    public FigMediaAdapter(Context context) {
        this(context, null);
    }
    
    public FigMediaAdapter(Context context, List<FigMediaInfo> list) {
        Context activityContext = context;
        // An Activity context is looked up so that previewMedia can cast it. If none is found, the
        // given context is kept and previews do nothing.
        if (!(context instanceof Activity)) {
            Context tempContext = AppUtils.getActivity(context);
            if (tempContext != null) {
                activityContext = tempContext;
            }
        }
        this.context = activityContext;
        itemDecoration = new RecyclerItemDecoration((int) (activityContext.getResources().getDimension(R.dimen.dp12)));
        // The given list is copied element by element, so later changes to the caller's list do
        // not change mediaList.
        mediaList = new ArrayList<>(0);
        if (list != null) {
            for (int i = 0, size = list.size(); i < size; i++) {
                mediaList.add(list.get(i));
            }
        }
    }
    
    @Override
    public void onItemChildLongClick(int pos, int id, ImageViewHolder holder) {
        if (busy) {
            return;
        }
        if (R.id.iv_main == id) {
            if (holder != null) {
                itemTouchHelper.startDrag(holder);
            }
        }
    }
    
    
    @Override
    public void onItemChildClick(int pos, int id) {
        if (busy) {
            return;
        }
        
        // getLayoutPosition returns a negative value when the holder has no position, and such
        // clicks are ignored.
        if (pos < 0) {
            return;
        }
        int count = getMediaCount();
        if (R.id.iv_close == id) {
            // An index at or past the end is ignored. When the last item goes, a full refresh is
            // used instead of notifyItemRemoved. The listener is told about these removals only,
            // not about additions, replacements or drags.
            if (count > pos) {
                mediaList.remove(pos);
                if (mediaList.size() <= 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(pos);
                }
                if (mediaChangedListener != null) {
                    mediaChangedListener.onMediaChanged();
                }
            }
        } else if (R.id.iv_main == id) {
            previewMedia(pos);
        }
    }
    
    public void addMedia(List<? extends MediaEntity> videos) {
        if (videos == null) {
            return;
        }
        for (MediaEntity temp : videos) {
            // Entities whose getFinalPath() is empty are skipped.
            if (TextUtils.isEmpty(temp.getFinalPath())) {
                continue;
            }
            FigMediaInfo media = new FigMediaInfo(temp);
            mediaList.add(media);
        }
        // A single full refresh covers all added items, and the media-changed listener is not
        // called.
        notifyDataSetChanged();
    }
    
    @NonNull
    public final ArrayList<MediaEntity> getMediaEntities() {
        int count = getMediaCount();
        // Builds a new list on each call, in the current order of mediaList after any drags.
        ArrayList<MediaEntity> entities = new ArrayList<>(count);
        if (count <= 0) {
            return entities;
        }
        for (FigMediaInfo temp : mediaList) {
            entities.add(temp.getMediaEntity());
        }
        return entities;
    }
    
    public final FigMediaInfo getMediaInfo(int position) {
        return mediaList.get(position);
    }

    public int getMediaCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    public List<FigMediaInfo> getMediaInfoList() {
        return mediaList;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return getMediaCount();
    }
    
    public final void previewMedia(int current) {
        if ((context instanceof Activity)) {
            ArrayList<MediaEntity> videos = getMediaEntities();
            FigPublisherPickManager.INSTANCE.preViewPicture((Activity) context, videos, current);
        }
    }
    
    /**
     * Null input leaves the list empty, and the change is notified.
     */
    public void replaceMedia(List<? extends MediaEntity> videos) {
        mediaList.clear();
        // This notification and the one inside addMedia mean each replace causes two full
        // refreshes.
        notifyDataSetChanged();
        addMedia(videos);
    }
    
    public void setOnMediaChangedListener(OnMediaChangedListener listener) {
        mediaChangedListener = listener;
    }
    
    @SuppressLint("ClickableViewAccessibility")
    public final void bindMedia(ImageViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Holders are reused, so visibility, background and long-click state are reset on every
        // bind.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.imageView.setBackgroundResource(0);
        holder.imageView.setLongClickable(true);
        holder.closeView.setVisibility(View.VISIBLE);
        
        FigMediaInfo media = getMediaInfo(position);
        String path = media == null ? "" : media.getPath();
        if (!path.contains("http")) {
            path = String.format("%s%s", "file://", path);
        }

        ImageLoader.getInstance().displayImage(path, holder.imageView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates ImageViewHolder.
        bindMedia((ImageViewHolder) holder, i);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and false leaves adding the view to the
        // RecyclerView.
        View item = LayoutInflater.from(context).inflate(R.layout.fig_publisher_pic_item, parent, false);
        ImageViewHolder holder = new ImageViewHolder(item);
        holder.setListener(this);
        return holder;
    }
    
    public interface OnMediaChangedListener {
        void onMediaChanged();
    }
}
