/*
 * Binds a Room and its RoomSettings to the fragment_room_details layout. The room supplies the
 * name, description and max-capacity texts and whether the capacity row shows, and the settings'
 * four booleans show or hide four indicator images. Each setter stores its model, sets its own
 * dirty bit and requests a rebind. executeBindings snapshots the bits and rewrites only the view
 * group whose source changed, while bit 0x4 forces both groups. The two models are independent, so
 * either may be set alone or left null, and instances come from the static inflate and bind
 * methods.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.RoomSettings;

public class FragmentRoomDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 16 come from these ids. Slots 0 to 8 hold the root and the views that
     * executeBindings writes to, which fills the array of 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.default_imageView, 9);
        sViewsWithIds.put(R.id.gallery_pager, 10);
        sViewsWithIds.put(R.id.show, 11);
        sViewsWithIds.put(R.id.hide, 12);
        sViewsWithIds.put(R.id.dividerView, 13);
        sViewsWithIds.put(R.id.settings_container, 14);
        sViewsWithIds.put(R.id.titleAvatars, 15);
        sViewsWithIds.put(R.id.items_avatars_recyclerView, 16);
    }

    public final ImageView defaultImageView;
    public final TextView descriptionTextView;
    public final View dividerView;
    public final ViewPager galleryPager;
    public final ImageButton hide;
    public final RecyclerView itemsAvatarsRecyclerView;
    public final TextView maxCapacityTextView;
    private final ScrollView rootScrollView;
    private final LinearLayout maxCapacityLayout;
    private final ImageView displayIndicatorView;
    private final ImageView speakersIndicatorView;
    private final ImageView whiteboardIndicatorView;
    private final ImageView refreshmentsIndicatorView;
    public final TextView roomNameTextView;
    public final LinearLayout settingsContainer;
    public final ImageButton show;
    public final TextView titleAvatars;
    /**
     * Either model may be null; a null one is read as all-false flags or all-null texts.
     */
    private RoomSettings mSettings;
    private Room mRoom;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): room
    flag mapping end*/
    private long mDirtyFlags = -1;

    public FragmentRoomDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.defaultImageView = (ImageView) bindings[9];
        this.descriptionTextView = (TextView) bindings[2];
        this.descriptionTextView.setTag(null);
        this.dividerView = (View) bindings[13];
        this.galleryPager = (ViewPager) bindings[10];
        this.hide = (ImageButton) bindings[12];
        this.itemsAvatarsRecyclerView = (RecyclerView) bindings[16];
        this.maxCapacityTextView = (TextView) bindings[4];
        this.maxCapacityTextView.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // This row is shown or hidden as a whole, depending on whether the room has a max capacity
        // value.
        this.maxCapacityLayout = (LinearLayout) bindings[3];
        this.maxCapacityLayout.setTag(null);
        this.displayIndicatorView = (ImageView) bindings[5];
        this.displayIndicatorView.setTag(null);
        this.speakersIndicatorView = (ImageView) bindings[6];
        this.speakersIndicatorView.setTag(null);
        this.whiteboardIndicatorView = (ImageView) bindings[7];
        this.whiteboardIndicatorView.setTag(null);
        this.refreshmentsIndicatorView = (ImageView) bindings[8];
        this.refreshmentsIndicatorView.setTag(null);
        this.roomNameTextView = (TextView) bindings[1];
        this.roomNameTextView.setTag(null);
        this.settingsContainer = (LinearLayout) bindings[14];
        this.show = (ImageButton) bindings[11];
        this.titleAvatars = (TextView) bindings[15];
        setRootTag(root);
        // Schedules the first pass so the indicators and texts are written even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks used in executeBindings: 0x4 & 0x5 = 4 and 0x4 & 0x6 = 4, so
            // both the settings group and the room group are rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 22 and 19 match the ids that setSettings and setRoom pass to notifyPropertyChanged.
            // An unknown id returns false.
            case 22:
                setSettings((RoomSettings) variable);
                break;
            case 19:
                setRoom((Room) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass rewrites the indicators and leaves the room texts alone.
     */
    public void setSettings(RoomSettings settings) {
        this.mSettings = settings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public RoomSettings getSettings() {
        return mSettings;
    }

    /**
     * Sets only bit 0x2, so the next pass rewrites the texts and the capacity row and leaves the
     * indicators alone.
     */
    public void setRoom(Room room) {
        this.mRoom = room;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public Room getRoom() {
        return mRoom;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside Room or RoomSettings are not observed. Changing an existing object shows
        // only after its setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter racing with the pass triggers another
        // pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingsWhiteboard = false;
        int rootScrollViewBooleanWhiteboardViewGONEViewVISIBLE = 0;
        int rootScrollViewBooleanDisplayViewGONEViewVISIBLE = 0;
        int maxCapacityLayoutInt0ViewGONEViewVISIBLE = 0;
        boolean settingsRefreshments = false;
        int rootScrollViewBooleanSpeakersViewGONEViewVISIBLE = 0;
        String roomMaxCapacityReadRoom = null;
        String roomDescriptionReadRoom = null;
        RoomSettings settings = mSettings;
        int rootScrollViewBooleanRefreshmentsViewGONEViewVISIBLE = 0;
        String roomNameReadRoom = null;
        boolean settingsSpeakers = false;
        Room room = mRoom;
        boolean settingsDisplay = false;
        boolean maxCapacityLayoutInt0 = false;

        // Mask 0x5 means settings changed or everything is dirty. For example, after only
        // setSettings the flags are 0x1: 0x1 & 0x5 = 1 runs this block, and 0x1 & 0x6 = 0 skips
        // the room block.
        if ((dirtyFlags & 0x5L) != 0) {

            // With null settings, all four booleans stay false, so every indicator ends up hidden.
            if (settings != null) {
                // read settings.whiteboard
                settingsWhiteboard = settings.isWhiteboard();
                // read settings.speakers
                settingsSpeakers = settings.isSpeakers();
                // read settings.refreshments
                settingsRefreshments = settings.isRefreshments();
                // read settings.display
                settingsDisplay = settings.isDisplay();
            }
            // Records in the local flags which branch each boolean takes: 0x100 or 0x80 for
            // whiteboard, 0x1000 or 0x800 for speakers, 0x400 or 0x200 for refreshments, and 0x40
            // or 0x20 for display.
            if ((dirtyFlags & 0x5L) != 0) {
                if (settingsWhiteboard) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (settingsSpeakers) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (settingsRefreshments) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (settingsDisplay) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // settings.whiteboard ? View.VISIBLE : View.GONE
            rootScrollViewBooleanWhiteboardViewGONEViewVISIBLE = ((settingsWhiteboard) ? (0) : (8));
            // settings.speakers ? View.VISIBLE : View.GONE
            rootScrollViewBooleanSpeakersViewGONEViewVISIBLE = ((settingsSpeakers) ? (0) : (8));
            // settings.refreshments ? View.VISIBLE : View.GONE
            rootScrollViewBooleanRefreshmentsViewGONEViewVISIBLE = ((settingsRefreshments) ? (0) : (8));
            // settings.display ? View.VISIBLE : View.GONE
            rootScrollViewBooleanDisplayViewGONEViewVISIBLE = ((settingsDisplay) ? (0) : (8));
        }
        // Mask 0x6 means a new room or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null room leaves all three strings null, so the texts are set from null and the
            // capacity row becomes hidden.
            if (room != null) {
                // read room.maxCapacity
                roomMaxCapacityReadRoom = room.getMaxCapacity();
                // read room.description
                roomDescriptionReadRoom = room.getDescription();
                // read room.name
                roomNameReadRoom = room.getName();
            }


            // read roomMaxCapacityReadRoom != null
            maxCapacityLayoutInt0 = (roomMaxCapacityReadRoom) != (null);
            // Records the capacity branch in the local flags: 0x10 when a value exists, 0x8 when
            // it is null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (maxCapacityLayoutInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // roomMaxCapacityReadRoom != null ? View.VISIBLE : View.GONE
            maxCapacityLayoutInt0ViewGONEViewVISIBLE = ((maxCapacityLayoutInt0) ? (0) : (8));
        }
        // Writes the room texts and the capacity row's visibility together. The capacity text is
        // still written when its row is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionTextView, roomDescriptionReadRoom);
            TextViewBindingAdapter.setText(this.maxCapacityTextView, roomMaxCapacityReadRoom);
            // A room whose getMaxCapacity returns null gives 8 here and hides the row, while any
            // non-null string gives 0 and shows it.
            this.maxCapacityLayout.setVisibility(maxCapacityLayoutInt0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.roomNameTextView, roomNameReadRoom);
        }
        // Runs for the same mask as the settings block, so the four visibility values computed
        // there are applied together.
        if ((dirtyFlags & 0x5L) != 0) {

            this.displayIndicatorView.setVisibility(rootScrollViewBooleanDisplayViewGONEViewVISIBLE);
            this.speakersIndicatorView.setVisibility(rootScrollViewBooleanSpeakersViewGONEViewVISIBLE);
            this.whiteboardIndicatorView.setVisibility(rootScrollViewBooleanWhiteboardViewGONEViewVISIBLE);
            this.refreshmentsIndicatorView.setVisibility(rootScrollViewBooleanRefreshmentsViewGONEViewVISIBLE);
        }
    }

    public static FragmentRoomDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, then passes the parent and the attach choice on
        // to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRoomDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_room_details, root, attachToRoot, bindingComponent);
    }

    public static FragmentRoomDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check applies.
        return bind(inflater.inflate(R.layout.fragment_room_details, null, false), bindingComponent);
    }

    public static FragmentRoomDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the fragment_room_details tag is accepted. Any other view,
        // including one with a null tag, throws RuntimeException before the casts in the
        // constructor can fail.
        if (!"layout/fragment_room_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoomDetailsBinding(bindingComponent, view);
    }
}
