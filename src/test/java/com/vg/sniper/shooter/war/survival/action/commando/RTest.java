/*
 * Robolectric tests check that the generated ids of the app's R class and of its resources R class
 * resolve to the resources they name. They also check that the manifest, meta-data, a format
 * string and a styleable attribute set read back the expected values. Each test reads only from
 * the one Application that Robolectric supplies, so the tests need no order.
 */
package com.vg.sniper.shooter.war.survival.action.commando;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.vg.sniper.shooter.war.survival.action.commando.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // Styleable fields are int arrays and attribute indexes rather than resource ids,
                // so they cannot go through getInt and getResourceName.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getFields()) {
                    // The expected name has the form package:type/entry, for example
                    // app:string/app_name. Ids from both R classes must therefore resolve under
                    // the app's own package name.
                    assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + f.getName(),
                            app.getResources().getResourceName(f.getInt(null)));
                }
            }
        }
    }

    @Test
    public void applicationHasLabelIconAndTheme() {
        var info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void playServicesVersionAndMessage() throws Exception {
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.getInt("com.google.android.gms.version"));
        // This passes only if the format string puts its first argument at the very start,
        // followed by a space.
        assertTrue(app.getString(R.string.common_google_play_services_unknown_issue, "Name").startsWith("Name "));
    }

    @Test
    public void loadingImageViewAttributesReadThroughStyleable() {
        var attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_width")
                .addAttribute(R.attr.circleCrop, "true").build();
        var a = app.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        // The value "adjust_width" is parsed through the attribute's enum definition to 1.
        assertEquals(1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        // imageAspectRatio is never set here, so the default of 2f comes back unchanged.
        assertEquals(2f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 2f), 0f);
    }
}
