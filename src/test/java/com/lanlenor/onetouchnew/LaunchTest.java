/*
 * Checks what a launcher start shows: the Themes title and the five drawer rows in order. Tapping
 * the powered-by text starts an ACTION_VIEW web intent, or shows a toast when no activity can
 * handle it.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 1: the launcher opens Themes, with the drawer's rows and the powered-by link. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends HostSteps {

    @Test
    public void launchShowsThemesAndTheDrawerRows() {
        MainActivity activity = launch();
        assertEquals("Themes", title(activity));
        ListView rows = activity.findViewById(R.id.lvDrawer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtApp)).getText().toString());
        }
        // This order fixes the drawerRow positions the other tests use, 0 for Themes through 4 for
        // Feedback.
        assertEquals(Arrays.asList("Themes", "Customise", "How to use", "Other Apps", "Feedback"), names);

        activity.findViewById(R.id.tvPowerd).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.devstudio.example/", web.getDataString());
    }

    @Test
    public void poweredByWithoutABrowserToasts() {
        MainActivity activity = launch();
        // With activity checking on, starting an intent that nothing resolves fails, and the app
        // answers with the toast instead.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.tvPowerd).performClick();
        assertEquals("No application found.", ShadowToast.getTextOfLatestToast());
    }
}
