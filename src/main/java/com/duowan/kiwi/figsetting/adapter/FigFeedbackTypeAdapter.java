/*
 * Shows a fixed list of strings, loaded from a string-array resource, as a single-choice
 * RecyclerView list. Tapping a row calls setSelectedPosition, which stores the new index and
 * refreshes both the old and the new row so that only one of them shows as selected.
 * getSelectedItem returns the chosen string, or null when nothing has been picked.
 */
package com.duowan.kiwi.figsetting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.figsetting.R;
import com.raldavex.collections.ListEx;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 反馈类型选择列表
 * </p>
 */
public class FigFeedbackTypeAdapter extends RecyclerView.Adapter<FigFeedbackTypeAdapter.FigFeedbackTypeHolder> {


    /**
     * -1 means no row is chosen; both onBindViewHolder and getSelectedItem depend on this value.
     */
    public int selectedPosition = -1;
    /**
     * Read once when the adapter is created; Arrays.asList gives a fixed-size list, so entries
     * cannot be added or removed.
     */
    public List<String> items = Arrays.asList(BaseApp.gContext.getResources().getStringArray(R.array.fig_qa_list1));


    @NonNull
    @Override
    public FigFeedbackTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FigFeedbackTypeAdapter.FigFeedbackTypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_feedback_type_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FigFeedbackTypeHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // Recomputed on every bind, which is why setSelectedPosition must notify both the old and
        // the new row.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range and repeated taps are ignored; for example, with 3 items a request for 3 or
        // for the current index changes nothing.
        if (selectedPosition < 0 || selectedPosition >= getItemCount() || this.selectedPosition == selectedPosition) {
            return;
        }
        int old = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
    }

    public String getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        // Looked up through ListEx with null as the fallback value.
        return ListEx.get(items, selectedPosition, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static final class FigFeedbackTypeHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FigFeedbackTypeHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.fig_feedback_type_text);
        }
    }
}
