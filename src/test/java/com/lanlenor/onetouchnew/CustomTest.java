/*
 * Drives Customise, which is drawer row 1. The first visit shows a ProgressDialog while installed
 * launcher apps are scanned, then lists them. Tapping a slot button and then an app stores that
 * app's package for the slot and shows its icon on the button; Reset clears the slot. Done returns
 * to Themes and writes two preference values. Later visits reuse the first scan, and a scan that
 * outlives a recreated activity leaves no dialog showing.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenor.onetouchnew.fragment.Custom;
import com.lanlenor.onetouchnew.fragment.Themes;
import com.lanlenor.onetouchnew.utils.PackagePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 4: Customise scans the apps once, caches them, and fills the six slots. */
@RunWith(RobolectricTestRunner.class)
public class CustomTest extends HostSteps {

    /**
     * Reads only attached child views, so it returns the rows laid out on screen, not every
     * adapter entry.
     */
    static List<String> listed(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtApp)).getText().toString());
        }
        return names;
    }

    static ListView scanned(MainActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.listView1);
        // The scan runs off the main thread; once the adapter appears, one more idle runs the
        // remaining main-thread work before the rows are read.
        await(() -> list.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void firstVisitScansThenSlotsAreSetResetAndDone() throws Exception {
        giveApp("com.example.mail", "Mail", 0xFFE53935);
        giveApp("com.example.maps", "Maps", 0xFF43A047);
        giveApp("com.example.notes", "Notes", 0);
        // Replaces the bitmap icon giveApp made for Notes with a GradientDrawable, so the scan
        // meets an icon that is not a BitmapDrawable and Notes must still be listed.
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(8, 8);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.notes", shape);
        MainActivity activity = launch();
        drawerRow(activity, 1);
        assertEquals("Customise", title(activity));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        ListView list = scanned(activity);
        assertFalse(progress.isShowing());
        List<String> names = listed(list);
        // The app's own entry, One Touch, is expected alongside the three given apps; the message
        // prints the names when this fails.
        assertTrue(names.toString(), names.contains("Mail") && names.contains("Maps") && names.contains("Notes")
                && names.contains("One Touch"));

        activity.findViewById(R.id.btn3).performClick();
        // Picking slot 3 first turns its button to noicon_active, marking it as the slot the next
        // app tap fills.
        assertEquals(R.drawable.noicon_active,
                shadowOf(activity.findViewById(R.id.btn3).getBackground()).getCreatedFromResId());
        // The row index equals the name's index in listed(), because both walk the same child
        // views in order.
        list.getChildAt(names.indexOf("Maps")).performClick();
        PackagePreference slots = new PackagePreference(app);
        assertEquals("com.example.maps", slots.getPkg3());
        assertEquals("3-Application set", ShadowToast.getTextOfLatestToast());
        // The slot now shows the chosen app's icon: pixel (0,0) of the button's bitmap is
        // 0xFF43A047, the colour giveApp filled Maps' 8x8 icon with.
        assertEquals(0xFF43A047, ((BitmapDrawable) activity.findViewById(R.id.btn3).getBackground())
                .getBitmap().getPixel(0, 0));

        activity.findViewById(R.id.btnReset).performClick();
        // Reset both clears the stored package and restores the empty noicon drawable.
        assertNull(slots.getPkg3());
        assertEquals(R.drawable.noicon,
                shadowOf(activity.findViewById(R.id.btn3).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.btnDone).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(content(activity) instanceof Themes);
        assertEquals("Themes", title(activity));
        // Both reads default to 0, so reading 1 shows that Done wrote these values.
        assertEquals(1, app.getSharedPreferences("stateval", Context.MODE_PRIVATE).getInt("thems", 0));
        assertEquals(1, app.getSharedPreferences("bclick", Context.MODE_PRIVATE).getInt("click", 0));
    }

    @Test
    public void aScanOutlivingItsScreenLeavesTheNewScreenToList() throws Exception {
        giveApp("com.example.mail", "Mail", 0xFFE53935);
        List<Runnable> scans = new ArrayList<>();
        // Collecting the AsyncTask runnables lets the scan run only when the test chooses, here
        // after the activity is recreated.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("target", 1)).setup();
        Dialog leftBehind = ShadowDialog.getLatestDialog();
        controller.recreate();
        // Recreating must take down the old progress dialog even though its scan has not run yet.
        assertFalse(leftBehind.isShowing());
        scans.forEach(Runnable::run);
        ShadowLooper.idleMainLooper();
        // Finishing the orphaned scan must not leave a dialog showing, and the new activity's list
        // must still come to contain Mail.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(listed(scanned(controller.get())).contains("Mail"));
    }

    @Test
    public void laterVisitsListTheCachedApps() throws Exception {
        giveApp("com.example.mail", "Mail", 0xFFE53935);
        MainActivity activity = launch();
        drawerRow(activity, 1);
        scanned(activity);
        // Installed after the first scan, Maps would appear only if a later visit scanned again.
        giveApp("com.example.maps", "Maps", 0xFF43A047);

        drawerRow(activity, 0);
        drawerRow(activity, 1);
        assertTrue(content(activity) instanceof Custom);
        int scans = 0;
        // Counts every ProgressDialog shown during the test; exactly one means only the first
        // visit scanned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            scans += dialog instanceof ProgressDialog ? 1 : 0;
        }
        assertEquals(1, scans);
        List<String> names = listed(scanned(activity));
        assertTrue(names.contains("Mail"));
        assertFalse(names.contains("Maps"));
    }
}
