/*
 * Robolectric tests for a TimeElapseAdapter shown in a TimeElapseView, driven by advancing the
 * main looper's clock and reading each row's text. Setup builds the adapter with arguments 2 and
 * 1, lets an ItemView create and bind rows, and attaches an observer that adds up the rows
 * announced. rowsAfter then checks that the rows on screen match that count, so every visible
 * change must have been announced.
 */
package com.yy.mobile.ui.widget.timeelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pushed-message list: a time-elapse view showing two rows at a time, ticking each second. */
@RunWith(RobolectricTestRunner.class)
public class TimeElapseListTest {
    private final ItemView itemView = new ItemView();
    private TimeElapseAdapter<ITimeElapse> adapter;
    private TimeElapseView view;
    /** The row count that the adapter's notifications add up to. */
    private int told;

    @Before
    public void show() {
        // Creating and binding rows goes to ItemView; binding passes the row's item and its view
        // type.
        adapter = new TimeElapseAdapter<ITimeElapse>(2, 1) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return itemView.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                itemView.onBindViewHolder(holder, getItem(position), getItemViewType(position));
            }
        };
        // A set-up Activity hosts the view so the RecyclerView can lay out children.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        view = new TimeElapseView(screen);
        screen.setContentView(view);
        view.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // A removal must fall inside the rows already announced.
                assertTrue(positionStart + itemCount <= told);
                told -= itemCount;
            }
        });
    }

    @Test
    public void twoRowsEndingTogetherMakeRoomForTheWaitingOne() {
        adapter.add(new DemoData(1));
        adapter.add(new DemoData(1));
        adapter.add(new DemoData(5));
        adapter.start();
        // At 500 ms both 1-second rows still show and the waiting 5-second one does not; at 1500
        // ms both have ended and the waiting message shows "3".
        assertEquals(List.of("0", "0"), rowsAfter(500));
        assertEquals(List.of("3"), rowsAfter(1000));
    }

    @Test
    public void aRemovedWaitingMessageIsNeverShown() {
        DemoData waiting = new DemoData(9);
        adapter.add(new DemoData(2));
        adapter.add(new DemoData(2));
        adapter.add(waiting);
        adapter.start();
        assertEquals(List.of("1", "1"), rowsAfter(500));
        // Removed while still queued behind the two visible rows.
        adapter.remove(waiting);
        // At 2500 ms both 2-second rows have ended and the removed message never took a row.
        assertEquals(List.of(), rowsAfter(2000));
    }

    @Test
    public void messagesAddedAfterAllEndedAreShownOnTheNextStart() {
        adapter.add(new DemoData(1));
        adapter.start();
        // At 1500 ms the lone 1-second message has ended, leaving no rows.
        assertEquals(List.of(), rowsAfter(1500));
        adapter.add(new DemoData(4));
        adapter.start();
        assertEquals(List.of("3"), rowsAfter(500));
    }

    @Test
    public void aClearedListTakesTheNextTwoMessages() {
        adapter.add(new DemoData(5));
        adapter.start();
        assertEquals(List.of("4"), rowsAfter(500));
        adapter.clear();
        assertEquals(List.of(), rowsAfter(100));
        adapter.add(new DemoData(5));
        // No second start call comes before the check at 1500 ms, yet both new messages are
        // expected to show "4".
        adapter.add(new DemoData(5));
        assertEquals(List.of("4", "4"), rowsAfter(900));
    }

    /** The rows shown once the given time has passed; ticks come each second from the start. */
    private List<String> rowsAfter(long millis) {
        // idleFor moves the paused looper's clock forward and runs the tasks that come due,
        // including the ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        RecyclerView list = view.mPushListView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(rows.size(), told);
        return rows;
    }
}
