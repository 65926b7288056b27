/*
 * Two tests build the header-and-footer adapter with one header view and record the positions its
 * observer notices report. They check that the footer's own row, and rows inserted at data index
 * 0, are reported at position 1, just below the header.
 */
package com.duowan.kiwi.listframe.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A list with a header and the load-more footer: adding or taking the footer away tells the list
 * of the footer's own row, not a row past the end, and rows inserted with a notice are told of
 * below the header.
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
        // With one header and no data rows, the footer sits at position 1.
        adapter.addFooterView(footer);
        List<Integer> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Only the start position is kept; exactly one removal is expected.
                removed.add(positionStart);
            }
        });

        adapter.removeFooterView(footer);

        // A notice at position 2, one past the end, would fail here; the list must be told of row
        // 1.
        assertEquals(Collections.singletonList(1), removed);
    }

    @Test
    public void addingTheFooterAndInsertingRowsUnderAHeaderReportTheirRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderFooterListLineAdapter adapter = new HeaderFooterListLineAdapter(activity);
        adapter.addHeaderView(new View(activity));
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Start and count are stored as a pair, so each notice adds two entries.
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });

        // The footer follows the header: start 1, count 1.
        adapter.addFooterView(new View(activity));
        // One line item inserted at data index 0 lands under the header, so it is also reported as
        // start 1, count 1.
        adapter.insertListAndNotify(Arrays.asList(new LineItem<>(1, new Bundle(), new BaseLineEvent() {
        })), 0);

        // Two pairs: the footer's (1, 1), then the inserted row's (1, 1).
        assertEquals(Arrays.asList(1, 1, 1, 1), inserted);
    }
}
