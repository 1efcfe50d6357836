/*
 * Checks every data-binding layout in the app by inflating it inside a Robolectric activity. A
 * private mapper, created by reflection, decides which layouts carry bindings. Each inflated
 * binding's class name must match the layout name in PascalCase.
 */
package com.raltetix.buildingbrain.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.raltetix.buildingbrain.R;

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
        // The theme is set before inflating so that layouts referring to theme attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme);
        int bound = 0;
        // Neither the mapper nor its getLayoutId is public, so both are opened with setAccessible
        // before use.
        Constructor<?> constructor = Class.forName("android.databinding.DataBinderMapper").getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method layoutId = mapper.getClass().getDeclaredMethod("getLayoutId", String.class);
        layoutId.setAccessible(true);
        for (Field field : R.layout.class.getFields()) {
            // A zero id means the mapper knows no "_0" variant of this layout, so it has no
            // binding and is skipped.
            if ((int) layoutId.invoke(mapper, "layout/" + field.getName() + "_0") == 0) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(activity), false);
            if (binding == null) continue;
            StringBuilder name = new StringBuilder();
            // Turns snake_case into PascalCase; for example item_desk becomes ItemDesk, so the
            // expected class is ItemDeskBinding.
            for (String part : field.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "Binding", binding.getClass().getSimpleName());
            bound++;
        }
        // Fixes how many layouts must pass, so a binding layout that gets skipped also fails the
        // test.
        assertEquals(69, bound);
    }
}
