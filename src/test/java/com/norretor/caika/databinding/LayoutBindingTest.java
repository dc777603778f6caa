/*
 * Inflates every data-bound layout in the app's resources and checks each result, so a broken
 * layout fails here before any screen uses it. Layouts are found by reflecting over R.layout. The
 * generated mapper filters out plain layouts. Each binding is checked for its class name and for
 * non-null view fields.
 */
package com.norretor.caika.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.DataBinderMapperImpl;
import com.norretor.caika.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Every data-bound layout of the mapper inflates into its own binding, with each view field set.
     */
    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        // The app theme is applied, so theme attributes referenced by the layouts resolve during
        // inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against a parent, as screens, lists and includes do, so roots get layout params.
        FrameLayout parent = new FrameLayout(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The mapper returns 0 for a layout that has no data binding, so plain layouts are
            // skipped and not counted.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0)
                continue;
            count++;
            ViewDataBinding binding;
            try {
                // attachToParent is false: the parent only supplies layout params, and the parent
                // is reused for every layout.
                binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
            } catch (RuntimeException e) {
                // The layout's name is put on the failure, so an inflation error points to the
                // layout at fault.
                throw new AssertionError(name, e);
            }
            assertNotNull(name, binding);
            // Runs the binding expressions with every variable unset, so expressions that fail on
            // null values show up here.
            binding.executePendingBindings();
            StringBuilder cls = new StringBuilder();
            // Turns the snake_case layout name into the generated class name; for example,
            // "activity_main" becomes "ActivityMainBindingImpl".
            for (String part : name.split("_"))
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(name, cls + "BindingImpl", binding.getClass().getSimpleName());
            // The view fields are the public final fields of the generated abstract binding, which
            // is the superclass of the Impl class.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()))
                    assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
        // Fixes the number of data-bound layouts found. Adding or removing one must change this
        // count.
        assertEquals(58, count);
    }
}
