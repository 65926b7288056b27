/*
 * Builds a five-picture grid adapter, rebuilds its row count from the observer's removal and
 * insertion notices, deletes one picture, and checks that the adapter's count and the rebuilt
 * count agree at five.
 */
package com.duowan.kiwi.figsetting.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback page's picture grid: deleting a picture from a full grid brings the add tile back,
 * and the list is told of both changes, so its rows match the grid's count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GridImageAdapterTest {

    @Test
    public void deletingFromAFullGridTellsOfTheAddTileComingBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MediaEntity> pictures = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            pictures.add(new MediaEntity("/sdcard/p" + i + ".jpg", 0, 1, null));
        }
        GridImageAdapter adapter = new GridImageAdapter(activity, pictures);
        // A one-element array lets the anonymous observer change the count; it starts from the
        // adapter's own count, so only the notices move it.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }
        });

        // Deleting index 1 has to send one removal and one insertion for the returning add tile:
        // minus one plus one leaves rows where it began.
        adapter.delete(1);

        assertEquals(5, adapter.getItemCount());
        // If the add tile came back without an insertion notice, rows would end one below the
        // adapter's count.
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
