/*
 * Backs the thumbnail strip. Until the banner state is SUCCESS_FULL it shows five empty
 * placeholders. After that it shows one picture or video-cover thumbnail per preview entry, chosen
 * by the entry's iType. One position is marked selected and its view gets the selected state.
 * Clicks go to the listener as positions, and every image loads through ImageLoader with one
 * shared decode config.
 */
package com.dallevex.fig.detail.impl.banner.view;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.CloudGamePreviewInfo;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.fig.detail.impl.banner.FigBannerState;
import com.dallevex.fig.gamedetail.impl.R;

import java.util.ArrayList;
import java.util.List;

public class FigDetailBannerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The adapter's own copy of the preview list. setDatas replaces its contents rather than
     * keeping the caller's list.
     */
    private ArrayList<CloudGamePreviewInfo> datas = new ArrayList<>();

    //当前选中的item
    private int selectedPosition = -1;

    //当前adapter显示状态
    private FigBannerState bannerState = FigBannerState.LOADING;

    /**
     * @param state 状态
     * @param notify 是否要更新数据
     */
    public void setBannerState(FigBannerState state,boolean notify){
        this.bannerState = state;
        // Without notify, the new state shows only on the next rebind, because both the item count
        // and the view types depend on it.
        if(notify){
            notifyDataSetChanged();
        }
    }

    //只有当数据显示完全时,才更新数据
    public void setDatas(List<CloudGamePreviewInfo> datas){
        // Clearing and then calling addAll keeps the same list object. A null argument would make
        // addAll throw.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }



    private FigDetailBannerClickListener clickListener;

    public void setClickListener(FigDetailBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if(bannerState == FigBannerState.SUCCESS_FULL) {
            // The view type comes straight from the entry's iType: 2 becomes a video cover, and 1
            // or any other value becomes a picture.
            return datas.get(position).iType;
        }else{
            // Placeholder type, matched by the -111 case in onCreateViewHolder.
            return -111;
        }
    }

    public void setSelectedPosition(int position){
        // The notify calls only schedule rebinding, so both views are rebound after
        // selectedPosition already holds the new value. For example, moving from 2 to 4 rebinds 4
        // as selected and 2 as unselected.
        if(position != this.selectedPosition){
            //此时需要通知选中的view
            notifyItemRangeChanged(position,1);

            //通知需要未选中的view
            if(this.selectedPosition != -1){
                notifyItemRangeChanged(this.selectedPosition,1);
            }
            this.selectedPosition = position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType){
            case -111:
                vh = new FigEmptyPlaceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_detail_banner_empty_place_holder,parent,false));
                break;
            case 2:
                vh = new FigThumbnailVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_detail_banner_thumbnail_video,parent,false));
                break;
            case 1:
            default:
                vh = new FigThumbnailPicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_detail_banner_thumbnail_pic,parent,false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholders have no data or listener to bind, so datas is never read for them.
        if(holder instanceof FigEmptyPlaceHolder) return;

        // Set on every bind so a recycled view does not keep the selected look of its previous
        // position.
        holder.itemView.setSelected(position == this.selectedPosition);

        holder.itemView.setOnClickListener(v -> {
            onItemClick(position,v);
        });

        String url = datas.get(position).sPicUrl;

        // Both holder kinds load the same URL. Only the video kind also toggles its play icon,
        // hiding it on the selected position.
        if(holder instanceof FigThumbnailPicHolder){
            ImageLoader.getInstance().displayImage(url, ((FigThumbnailPicHolder) holder).imageView,displayConfig);
        }else if(holder instanceof FigThumbnailVideoHolder){
            ((FigThumbnailVideoHolder) holder).playIcon.setVisibility(position == this.selectedPosition ? View.GONE : View.VISIBLE);
            ImageLoader.getInstance().displayImage(url, ((FigThumbnailVideoHolder) holder).imageView,displayConfig);
        }
    }

    private void onItemClick(int position, View v) {
        // Clicks are dropped while no listener is set.
        if(clickListener != null) clickListener.onCLick(position);
    }

    @Override
    public int getItemCount() {
        if(bannerState == FigBannerState.SUCCESS_FULL){
            return datas.size();
        }else{
            // Fixed number of placeholder cells shown before the full data arrives.
            return 5;
        }
    }

    //图片(类型1及其它)
    public static final class FigThumbnailPicHolder extends RecyclerView.ViewHolder{
        public SimpleDraweeView imageView;

        public FigThumbnailPicHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fig_detail_banner_thumbnail_pic_img);
        }
    }

    public static final class FigEmptyPlaceHolder extends RecyclerView.ViewHolder{
        public FigEmptyPlaceHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    //视频封面(类型2)
    public static final class FigThumbnailVideoHolder extends RecyclerView.ViewHolder{
        public SimpleDraweeView imageView;
        public View playIcon;

        public FigThumbnailVideoHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fig_detail_banner_thumbnail_video_img);
            playIcon = itemView.findViewById(R.id.fig_detail_banner_thumbnail_video_play_icon);
        }
    }

    //自定义的点击接口
    public interface FigDetailBannerClickListener{
        void onCLick(int position);
    }


    /**
     * One config shared by every thumbnail: it decodes to RGB_565, forces a static frame even for
     * animated images and applies no rotation.
     */
    IImageLoaderStrategy.ImageDisplayConfig displayConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)
            .setForceStaticImage(true))).setRotationDegrees(0).build();
}
