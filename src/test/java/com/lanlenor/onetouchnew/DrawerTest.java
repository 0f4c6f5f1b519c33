/*
 * Checks drawer navigation in MainActivity. Tapping the title opens the drawer; a row tap closes
 * it and swaps the content only once the slide has ended. Tapping the row of the screen already
 * shown just closes the drawer. When launched with target 1 the app starts on Customise and rows
 * still switch screens. Back closes an open drawer, otherwise it shows an exit dialog: btnReset
 * dismisses it and btnDone finishes the activity.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.lanlenor.onetouchnew.fragment.Custom;
import com.lanlenor.onetouchnew.fragment.FeedBack;
import com.lanlenor.onetouchnew.fragment.Themes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: drawer rows swap the content once the drawer has closed; Back closes it or asks to exit. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends HostSteps {

    @Test
    public void aRowReplacesTheContentOnceTheDrawerCloses() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View left = activity.findViewById(R.id.left_drawer);
        // The title text is a second way to open the drawer besides iconMenu; frames() runs the
        // slide until isDrawerOpen holds.
        activity.findViewById(R.id.tvTitle).performClick();
        frames(activity);
        assertTrue(drawer.isDrawerOpen(left));

        ListView rows = activity.findViewById(R.id.lvDrawer);
        // Row 4 is Feedback; right after the tap Themes is still the content, because the swap
        // waits for the drawer to finish closing.
        rows.performItemClick(rows.getChildAt(4), 4, 4);
        assertTrue(content(activity) instanceof Themes);
        frames(activity);
        assertFalse(drawer.isDrawerOpen(left));
        assertTrue(content(activity) instanceof FeedBack);
        assertEquals("Feedback", title(activity));

        Fragment shown = content(activity);
        // Tapping the current screen's row keeps the same fragment instance instead of making a
        // new one.
        drawerRow(activity, 4);
        assertFalse(drawer.isDrawerOpen(left));
        assertSame(shown, content(activity));
    }

    @Test
    public void aRowOpensItsScreenWhenTheWidgetStartedOnCustomise() {
        MainActivity activity = launch(new Intent(app, MainActivity.class).putExtra("target", 1));
        assertTrue(content(activity) instanceof Custom);
        drawerRow(activity, 0);
        assertTrue(content(activity) instanceof Themes);
    }

    @Test
    public void backClosesTheDrawerElseAsksToExit() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View left = activity.findViewById(R.id.left_drawer);
        activity.findViewById(R.id.iconMenu).performClick();
        frames(activity);
        // Back with the drawer open only closes it, so no exit dialog may appear yet.
        activity.onBackPressed();
        frames(activity);
        assertFalse(drawer.isDrawerOpen(left));
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btnReset in the exit dialog dismisses it and leaves the activity running.
        dialog.findViewById(R.id.btnReset).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
    }
}
