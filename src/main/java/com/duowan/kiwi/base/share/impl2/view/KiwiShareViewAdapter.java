/*
 * Supplies one grid cell per share platform, showing its icon, title and a last-share label. Items
 * come from the list given at construction, stored by reference, so positions match what the
 * grid's click handler looks up. Each cell's title colour follows the dark or light theme flag,
 * and the label appears only on the cell whose platform equals currentType.
 */
package com.duowan.kiwi.base.share.impl2.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.impl2.R;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;

import java.util.List;

public class KiwiShareViewAdapter extends BaseAdapter {
    public Context context;
    public List<KiwiShareType> shareTypes;
    public KiwiShareType currentType;
    public boolean isDarkTheme;

    public KiwiShareViewAdapter(@NonNull Context context, List<KiwiShareType> shareTypes, KiwiShareType currentType, boolean isDarkTheme) {
        this.context = context;
        this.shareTypes = shareTypes;
        this.currentType = currentType;
        this.isDarkTheme = isDarkTheme;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than an error.
        return shareTypes != null ? shareTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return ListEx.get(shareTypes, position, null);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they carry no identity across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KiwiShareType platform = ListEx.get(shareTypes, position, null);
        // For a null or Unknown entry, debug builds flag it. Otherwise the view passed in, or a
        // newly inflated cell when none is passed, is returned unbound.
        if (platform == null || KiwiShareType.Unknown.equals(platform)) {
            ArkUtils.crashIfDebug("KiwiShareViewAdapter", "getView failed, cause: invalid platform");
            return convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_share_platform, null);
        }

        // Inflating with a null parent drops the layout root's own layout parameters. On a
        // recycled cell, each listed case sets the icon and title, and colour and label are set on
        // every call, so the cell takes on the new platform.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_platform, null);
        }

        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_share_icon);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_share_title);
        TextView tvLastShare = (TextView) convertView.findViewById(R.id.tv_last_share_label);

        switch (platform) {
            case WeiXin:
                ivIcon.setImageResource(R.drawable.item_share_weixin);
                tvTitle.setText(R.string.title_share_weixin);
                break;
            case Circle:
                // Circle's icon follows the dynamic config flag key_share_icon_replace_enable,
                // read on every bind with false as default. The alternate icon appears only while
                // the flag is on.
                ivIcon.setImageResource(
                        ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("key_share_icon_replace_enable", false) ?
                                R.drawable.item_share_circle_new : R.drawable.item_share_circle);
                tvTitle.setText(R.string.title_share_circle);
                break;
            case QQ:
                ivIcon.setImageResource(R.drawable.item_share_qq);
                tvTitle.setText(R.string.title_share_qq);
                break;
            case QZone:
                ivIcon.setImageResource(R.drawable.item_share_qzone);
                tvTitle.setText(R.string.title_share_qzone);
                break;
            case SinaWeibo:
                ivIcon.setImageResource(R.drawable.item_share_sina);
                tvTitle.setText(R.string.title_share_sina);
                break;
            case Copy:
                ivIcon.setImageResource(R.drawable.item_share_copy);
                tvTitle.setText(R.string.title_share_copy);
                break;
            case Save:
                ivIcon.setImageResource(R.drawable.item_share_save);
                tvTitle.setText(R.string.title_share_save);
                break;
            case IM:
                ivIcon.setImageResource(R.drawable.item_share_im);
                tvTitle.setText(R.string.title_share_im);
                break;
        }
        tvTitle.setTextColor(BaseApp.gContext.getResources().getColor(isDarkTheme ? R.color.share_item_title_dark : R.color.share_item_title_light));
        // Example: with currentType QQ only the QQ cell shows the label. A null currentType hides
        // it everywhere, since equals on a non-null platform returns false.
        tvLastShare.setVisibility(platform.equals(currentType) ? View.VISIBLE : View.GONE);

        return convertView;
    }
}
