package com.duowan.kiwi.listframe.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list with a header and the load-more footer: taking the footer away tells the list that the
 * footer's own row went, not a row past the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderFooterListLineAdapterTest {

    @Test
    public void removingTheFooterUnderAHeaderReportsTheFootersRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderFooterListLineAdapter adapter = new HeaderFooterListLineAdapter(activity);
        adapter.addHeaderView(new View(activity));
        View footer = new View(activity);
        adapter.addFooterView(footer);
        List<Integer> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });

        adapter.removeFooterView(footer);

        assertEquals(Collections.singletonList(1), removed);
    }
}
