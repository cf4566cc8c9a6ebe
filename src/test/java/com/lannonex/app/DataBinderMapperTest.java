/*
 * Checks that every layout the generated data-binding mapper knows inflates into a binding, first
 * in portrait and then with the landscape qualifier. It also checks that the binding class changes
 * only when a layout-land file exists. Layout names come from reflecting over R.layout and keeping
 * those the mapper resolves under the tag "layout/<name>_0". The portrait classes are kept in a
 * map and compared name by name after the qualifier switch.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /** Every mapped layout inflates, in both orientations, into the binding class the mapper names for it. */
    @Test
    public void everyLayoutBuildsItsBindingInBothOrientations() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> names = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // A zero id means the mapper has no binding for that tag, so layouts without data
            // binding are left out of the count.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != 0) names.add(field.getName());
        }
        assertEquals(106, names.size());
        Map<String, Class<?>> portrait = new HashMap<>();
        for (String name : names) portrait.put(name, inflate(name).getClass());
        // From here on, every inflate in this test resolves landscape resources, because the
        // Robolectric configuration is changed for the rest of the run.
        RuntimeEnvironment.setQualifiers("+land");
        int variants = 0;
        for (String name : names) {
            Class<?> land = inflate(name).getClass();
            // The path is relative to the working directory, so the test must run from the module
            // folder; otherwise no file exists, variants stays 0 and the final count fails.
            if (new File("src/main/res/layout-land/" + name + ".xml").exists()) {
                assertNotEquals(name, portrait.get(name), land);
                variants++;
            } else {
                assertEquals(name, portrait.get(name), land);
            }
        }
        assertEquals(33, variants);
    }

    private static ViewDataBinding inflate(String name) throws Exception {
        int id = R.layout.class.getField(name).getInt(null);
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With attachToParent false the FrameLayout only supplies layout params, which is why the
        // root must come back without a parent.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, new FrameLayout(context), false);
        assertNotNull(name, binding);
        assertTrue(name, binding.getRoot().getParent() == null);
        return binding;
    }
}
