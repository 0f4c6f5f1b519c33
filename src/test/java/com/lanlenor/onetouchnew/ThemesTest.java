/*
 * Picks theme rows on the Themes screen and checks each indicator's source drawable, so that
 * exactly one shows the check mark. It also checks that the pick is saved in two preference files
 * and is still checked after leaving Themes and coming back.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a theme row is checked alone, saved, and restored when Themes is opened again. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest extends HostSteps {
    static final int[] INDICATORS = {R.id.btnSmoth, R.id.btncoin, R.id.btnround, R.id.btnblack,
            R.id.btnsquare, R.id.btnwithbg};

    /**
     * Passing 0, which no view id equals, asserts that every indicator is unchecked.
     */
    static void assertChecked(MainActivity activity, int checkedIndicator) {
        for (int indicator : INDICATORS) {
            ImageView view = activity.findViewById(indicator);
            assertEquals(indicator == checkedIndicator ? R.drawable.check : R.drawable.uncheck,
                    shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aPickedThemeIsCheckedAloneSavedAndRestored() {
        MainActivity activity = launch();
        assertChecked(activity, 0);

        activity.findViewById(R.id.liner_squre).performClick();
        assertChecked(activity, R.id.btnsquare);
        // Both reads default to 0, so a pick that was never saved fails here.
        assertEquals(5, app.getSharedPreferences("bclick", Context.MODE_PRIVATE).getInt("click", 0));
        assertEquals(5, app.getSharedPreferences("stateval", Context.MODE_PRIVATE).getInt("thems", 0));

        activity.findViewById(R.id.liner_coin).performClick();
        assertChecked(activity, R.id.btncoin);

        // Leaving for another drawer row and then returning checks that the coin pick is restored.
        drawerRow(activity, 2);
        drawerRow(activity, 0);
        assertEquals("Themes", title(activity));
        assertChecked(activity, R.id.btncoin);
    }
}
