/*
 * Shows a list of titled icons in a RecyclerView and runs an entry's Runnable when its row is
 * tapped. Each row inflates one layout, the holder caches its image and text views once, and
 * binding copies the entry's icon resource and title into them. The adapter keeps the caller's
 * list as given and makes no notify calls itself, so the caller must notify after changing the
 * list.
 */
package com.dallevex.fig.home.host.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.home.R;

import java.util.ArrayList;

public class FigMultiPanelAdapter extends RecyclerView.Adapter<FigMultiPanelAdapter.MyMultiHolder> {

    /**
     * The same list object the constructor received, read directly by binding and getItemCount, so
     * it must not be null.
     */
    public ArrayList<MyMultiData> items;

    public FigMultiPanelAdapter(ArrayList<MyMultiData> items) {
        this.items = items;
    }

    public static final class MyMultiHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView title;

        public MyMultiHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.fig_host_multi_img);
            title = itemView.findViewById(R.id.fig_host_multi_text);
        }
    }


    @NonNull
    @Override
    public MyMultiHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new MyMultiHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_host_multi_panel_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyMultiHolder myMultiHolder, int i) {
        myMultiHolder.icon.setImageResource(items.get(i).iconRes);
        myMultiHolder.title.setText(items.get(i).title);
        // The entry is looked up by the holder's current position when the row is tapped, so the
        // entry now shown in this row runs.
        myMultiHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = myMultiHolder.getAdapterPosition();
                // A row whose item was removed but not yet laid out again reports NO_POSITION
                // (-1); returning here avoids calling items.get(-1).
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                items.get(pos).action.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MyMultiData{
        public String title;
        public int iconRes;
        /**
         * Called with no arguments on each tap of the row; onClick calls run() on it directly, so
         * it must be non-null.
         */
        public Runnable action;

        public MyMultiData(String title, int iconRes, Runnable action) {
            this.title = title;
            this.iconRes = iconRes;
            this.action = action;
        }
    }
}
