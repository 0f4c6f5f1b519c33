/*
 * Opens Other Apps from the drawer and checks the list built from the host's JSON: two named rows,
 * a row icon that becomes a BitmapDrawable once loaded, and the Intent each tap starts. A second
 * test points the list at a path the host does not serve and expects the progress dialog to close
 * with no adapter set.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenor.onetouchnew.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 6: Other Apps lists the host's apps; a tap opens the app's link. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppTest extends HostSteps {

    @Test
    public void listsTheHostsAppsAndOpensALink() throws Exception {
        MainActivity activity = launch();
        drawerRow(activity, 3);
        assertEquals("Other Apps", title(activity));
        ListView apps = activity.findViewById(R.id.lvApps);
        // The adapter is set only after the list arrives, so the test polls for it before counting
        // rows.
        await(() -> apps.getAdapter() != null);
        // Idling lets the ListView lay out its rows, and getChildCount counts only laid-out rows.
        ShadowLooper.idleMainLooper();
        assertEquals(2, apps.getChildCount());
        assertEquals("Notes Touch", ((TextView) apps.getChildAt(0).findViewById(R.id.txtApp)).getText().toString());
        assertEquals("Torch Touch", ((TextView) apps.getChildAt(1).findViewById(R.id.txtApp)).getText().toString());
        ImageView image = apps.getChildAt(1).findViewById(R.id.imageView1);
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        // Position 1 is Torch Touch, so the view intent it starts carries that app's market link.
        apps.performItemClick(apps.getChildAt(1), 1, 1);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.example.torchtouch", link.getDataString());

        // With activity checks on, starting an intent that no activity resolves throws, so the tap
        // on Notes Touch takes the not-found path and toasts.
        shadowOf(app).checkActivities(true);
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        assertEquals("No application found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFetchListsNothing() throws Exception {
        // Utils.Url is static, so it is set before launch for the fetch to use the gone path.
        Utils.Url = host.at("http://vendor.example/apps/allapps/gone.json");
        MainActivity activity = launch();
        drawerRow(activity, 3);
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertNull(((ListView) activity.findViewById(R.id.lvApps)).getAdapter());
    }
}
