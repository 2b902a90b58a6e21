/*
 * Checks that each listed view binding class inflates under the app theme and that every public
 * instance field it exposes is non-null after inflation. Classes are found by reflection from
 * their names, so the list must track the layouts it covers. A failure names the binding and,
 * where it applies, the field.
 */
package com.beldatra.xm.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.beldatra.xm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String[] BINDINGS = {"ActivityAboutIm", "ActivityMessageNotification", "ActivityQrcode",
            "ActivityQrscan", "ActivityThemeLanguageSelect", "DialogGoodsShare", "DialogSelectPhoto", "Disclaimers",
            "LayoutDialog", "LayoutEnsureDialog", "LayoutThemeSelectItem", "LoginForDevActivity", "MainActivity",
            "PopDialogAdapter", "PopMenuLayout", "ProfileAboutActivity", "ProfileCustomLayout", "ProfileLayout"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts are inflated under AppTheme so theme attribute references in them resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : BINDINGS) {
            // The class name is the listed name plus Binding in this package; for example,
            // MainActivity becomes com.beldatra.xm.databinding.MainActivityBinding. An unknown
            // name throws ClassNotFoundException.
            Class<?> type = Class.forName("com.beldatra.xm.databinding." + name + "Binding");
            // inflate(LayoutInflater) is static, hence the null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            // getFields returns public fields only, and static ones are skipped because they do
            // not belong to the inflated instance.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
