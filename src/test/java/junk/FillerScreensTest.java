/*
 * Walks the activities in the app's manifest and keeps those whose class name starts with junk.
 * For each, it finds the first R.layout reference in its source file, launches it, and checks that
 * the content root's first child carries that layout name as its tag. A fixed total guards the
 * count.
 */
package junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens every filler screen that the manifest registers and checks it shows the layout its code sets. */
@RunWith(RobolectricTestRunner.class)
public class FillerScreensTest {
    /**
     * Captures the layout name after R.layout., and only the first match in a file is used.
     */
    private static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");

    @Test
    @SuppressWarnings("unchecked")
    public void eachFillerScreenShowsItsLayout() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : activities) {
            // This is a prefix match on the full class name, so any package beginning with junk
            // counts.
            if (!info.name.startsWith("junk")) {
                continue;
            }
            // The path is relative to the working directory, so the test must run from the module
            // root that holds src/main/java.
            String source = new String(Files.readAllBytes(Paths.get("src/main/java", info.name.replace('.', '/') + ".java")));
            Matcher layout = LAYOUT.matcher(source);
            assertTrue(info.name, layout.find());
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.name);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // This passes only if the layout's root view has its tag set to the layout's name.
            assertEquals(info.name, layout.group(1), content.getChildAt(0).getTag());
            opened++;
        }
        // The count is fixed, so adding or removing a filler screen means changing this number.
        assertEquals(536, opened);
    }
}
