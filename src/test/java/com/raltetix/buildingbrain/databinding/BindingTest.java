package com.raltetix.buildingbrain.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.BookedRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    /** Every layout the mapper names inflates into the binding class named after it. */
    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        activity.setTheme(R.style.AppTheme);
        int bound = 0;
        Constructor<?> constructor = Class.forName("android.databinding.DataBinderMapper").getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method layoutId = mapper.getClass().getDeclaredMethod("getLayoutId", String.class);
        layoutId.setAccessible(true);
        for (Field field : R.layout.class.getFields()) {
            if ((int) layoutId.invoke(mapper, "layout/" + field.getName() + "_0") == 0) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(activity), false);
            if (binding == null) continue;
            StringBuilder name = new StringBuilder();
            for (String part : field.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "Binding", binding.getClass().getSimpleName());
            bound++;
        }
        assertEquals(69, bound);
    }

    /** The variable reaches its views, and the cost line shows only for a frozen booking. */
    @Test
    public void bookedRoomShowsNameAndCostOnlyWhenFrozen() {
        ItemBookedRoomBinding binding = ItemBookedRoomBinding.inflate(inflater, null, false);
        Gson gson = new Gson();
        binding.setBookedRoom(gson.fromJson("{\"name_room\":\"Blue room\",\"cost\":\"20\",\"booking_freeze\":1}", BookedRoom.class));
        binding.executePendingBindings();
        ViewGroup root = (ViewGroup) binding.getRoot();
        assertEquals(View.VISIBLE, withText(root, "Blue room").getVisibility());
        TextView cost = withText(root, activity.getString(R.string.should_pay, "20"));
        assertEquals(View.VISIBLE, cost.getVisibility());
        binding.setBookedRoom(gson.fromJson("{\"name_room\":\"Blue room\",\"cost\":\"20\",\"booking_freeze\":0}", BookedRoom.class));
        binding.executePendingBindings();
        assertEquals(View.GONE, cost.getVisibility());
    }

    private static TextView withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return (TextView) child;
        }
        throw new AssertionError("no view shows " + text);
    }
}
