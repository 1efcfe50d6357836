/*
 * Builds a scrollable availability table in code from four parts: a fixed corner view, a
 * horizontally scrolling header of days and rooms, a vertically scrolling column of hours, and a
 * grid of cells. The cell grid is laid out in columns of 24 hours, one column per room per day,
 * which matches the presenter's array layout. Scroll listeners keep the header and the hour column
 * aligned with the cells. hasSelected must be called and must return true before the getSelected
 * methods, which read the sorted selection it stores.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.util.ui.BottomDividerDecoration;
import com.raltetix.buildingbrain.util.ui.InnerDividerDecoration;
import com.raltetix.buildingbrain.util.ui.RightDividerDecoration;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class RoomAvailabilityLayout extends RelativeLayout {

    private RecyclerView cellsRecyclerView;
    private CellAdapter cellAdapter;
    private RoomAdapter roomAdapter;
    private HorizontalScrollView roomsHorizontalScrollView;
    private NestedScrollView cellsScrollView, timeScrollView;
    private View zeroView;
    /**
     * Total horizontal offset of the cell grid, summed from the RecyclerView's scroll deltas and
     * used to move the header to the same spot.
     */
    private int overalScroll = 0;
    private LocalDate start;
    /**
     * Selected cell positions in ascending order, filled by hasSelected. The first entry gives the
     * room and start, and the last gives the end.
     */
    private Integer[] selected;

    public RoomAvailabilityLayout(Context context, List<Room> rooms, LocalDate start) {
        super(context);

        zeroView = LayoutInflater.from(context).inflate(R.layout.cell_zero, null, false);

        initRoomsHeader(context, rooms, start, 7);

        initTimeHeader(context);

        // All-false array for one week of rooms × 7 days × 24 hours; 3 rooms give 504 cells.
        initCells(context, new boolean[rooms.size() * 7 * 24]);

        // Ids are set only after all views exist and before addComponentsToLayout, whose RIGHT_OF
        // and BELOW rules refer to them.
        setComponentsId();

        addComponentsToLayout();
    }

    private static int dpToPx(int dp) {
        // Uses the system display density and truncates the result: 60 dp at density 2.0 gives 120
        // px, and at 1.5 gives 90 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Updates data about availability
     *
     * @param availability boolean array which determines whether space is available on some day&time
     * @param start        is a day on the left of table
     */
    public void showAvailabilityData(final boolean[] availability, final LocalDate start) {
        roomAdapter.update(start);
        cellAdapter.setAvailability(availability);
    }

    private void initTimeHeader(Context context) {
        final TimeAdapter timeAdapter = new TimeAdapter();
        RecyclerView timeRecyclerView = new RecyclerView(context);
        final LinearLayoutManager timeLayoutManager = new LinearLayoutManager(context);
        timeRecyclerView.setLayoutManager(timeLayoutManager);
        timeRecyclerView.addItemDecoration(new InnerDividerDecoration(context));
        timeRecyclerView.addItemDecoration(new RightDividerDecoration(context));

        timeRecyclerView.setAdapter(timeAdapter);
        timeScrollView = new NestedScrollView(context);
        timeScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Copies the hour column's vertical scroll onto the cells. The cells' own listener
                // copies back, so both views keep the same Y offset.
                cellsScrollView.scrollTo(0, scrollY);
            }
        });
        timeScrollView.addView(timeRecyclerView);
    }

    private void initRoomsHeader(Context context, final List<Room> rooms, final LocalDate start, int days) {
        roomAdapter = new RoomAdapter(rooms, start, days);
        GridLayoutManager roomsLayoutManager = new GridLayoutManager(context, rooms.size() * days, GridLayoutManager.VERTICAL, false);
        roomsLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 span one day's width (one column per room), and every other
                // item takes a single column. This gives each room of each day its own column.
                return roomAdapter.getItemViewType(position) == 1 ? rooms.size() : 1;
            }
        });
        RecyclerView roomsRecyclerView = new RecyclerView(context);
        roomsRecyclerView.setLayoutManager(roomsLayoutManager);
        roomsRecyclerView.addItemDecoration(new InnerDividerDecoration(context));
        roomsRecyclerView.addItemDecoration(new BottomDividerDecoration(context));

        roomsRecyclerView.setAdapter(roomAdapter);
        roomsHorizontalScrollView = new HorizontalScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                // keeps the cells in sync with the header scroll position
                if (l != overalScroll) {
                    // Only the difference from the cells' recorded offset is applied. When the
                    // cells moved the header themselves, l already equals overalScroll and nothing
                    // is scrolled, which stops the two listeners from driving each other.
                    cellsRecyclerView.scrollBy(l - overalScroll, 0);
                }
            }
        };
        roomsHorizontalScrollView.addView(roomsRecyclerView);
    }

    private void initCells(Context context, boolean[] availability) {
        cellAdapter = new CellAdapter(availability);
        // With 24 rows and horizontal flow, each column holds hours 0 to 23 of one room on one
        // day, so item position p is room-day p / 24 at hour p % 24.
        GridLayoutManager cellsLayoutManager = new GridLayoutManager(context, 24, GridLayoutManager.HORIZONTAL, false);

        cellsRecyclerView = new RecyclerView(context);
        cellsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                overalScroll += dx;
                // Moves the header to the summed offset rather than by dx alone.
                roomsHorizontalScrollView.scrollTo(overalScroll, 0);
            }
        });
        cellsRecyclerView.addItemDecoration(new InnerDividerDecoration(context));
        cellsRecyclerView.setLayoutManager(cellsLayoutManager);

        cellsRecyclerView.setAdapter(cellAdapter);
        cellsScrollView = new NestedScrollView(context);
        cellsScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                timeScrollView.scrollTo(0, scrollY);
            }
        });
        cellsScrollView.addView(cellsRecyclerView);
    }

    private void setComponentsId() {
        zeroView.setId(R.id.zeroViewId);
        timeScrollView.setId(R.id.timeScrollViewId);
        roomsHorizontalScrollView.setId(R.id.roomsHorizontalScrollViewId);
        cellsScrollView.setId(R.id.cellsScrollViewId);
    }

    private void addComponentsToLayout() {
        // The corner is 60 × 140 dp. The header goes to its right, the hour column below it, and
        // the cells to the right of the hours and below the header.
        RelativeLayout.LayoutParams zeroParams = new RelativeLayout.LayoutParams(dpToPx(60), dpToPx(140));
        RelativeLayout.LayoutParams roomsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        roomsParams.addRule(RIGHT_OF, zeroView.getId());
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.addRule(BELOW, zeroView.getId());
        RelativeLayout.LayoutParams cellsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cellsParams.addRule(RIGHT_OF, timeScrollView.getId());
        cellsParams.addRule(BELOW, roomsHorizontalScrollView.getId());
        addView(zeroView, zeroParams);
        addView(timeScrollView, timeParams);
        addView(roomsHorizontalScrollView, roomsParams);
        addView(cellsScrollView, cellsParams);
    }

    /**
     * Checks whether any cells were selected
     *
     * @return true if data exist
     */
    public boolean hasSelected() {
        boolean hasItems = true;
        // Copies the adapter's selected positions into an array and sorts it, so the earliest and
        // latest cells sit at either end whatever the tap order.
        selected = new Integer[cellAdapter.getSelected().size()];
        selected = cellAdapter.getSelected().toArray(selected);
        if (selected.length > 0) {
            Arrays.sort(selected);
        } else
            hasItems = false;
        return hasItems;
    }

    public int getSelectedRoomId() {
        // Room and start come from the smallest selected position, so a selection across several
        // columns takes the room of the first one.
        return roomAdapter.getRoom(selected[0]).getId();
    }

    public String getSelectedRoomName() {
        return roomAdapter.getRoom(selected[0]).getName();
    }

    public DateTime getSelectedStart() {
        return roomAdapter.getStartTime(selected[0]);
    }

    public DateTime getSelectedEnd() {
        // End comes from the largest selected position. A selection of cells 33, 34 and 35 runs
        // from what getStartTime gives for 33 to what getEndTime gives for 35.
        return roomAdapter.getEndTime(selected[selected.length - 1]);
    }

}
