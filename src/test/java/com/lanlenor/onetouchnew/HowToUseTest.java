/*
 * Opens How to use from drawer row 2 and pages a ViewPager through its four pages. It records each
 * attached child's caption with the resource id its image was made from, then compares that map
 * with the four expected pairs.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Job 5: How to use pages through four images with their captions. */
@RunWith(RobolectricTestRunner.class)
public class HowToUseTest extends HostSteps {

    @Test
    public void swipingShowsFourPagesWithTheirCaptions() {
        MainActivity activity = launch();
        drawerRow(activity, 2);
        assertEquals("How to use", title(activity));
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        Map<String, Integer> pages = new HashMap<>();
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            // ViewPager keeps neighbouring pages attached, so one pass can record several pages;
            // keying by caption makes repeats overwrite, leaving each page once.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                pages.put(((TextView) child.findViewById(R.id.desc)).getText().toString(),
                        shadowOf(((ImageView) child.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
            }
        }
        Map<String, Integer> expected = new HashMap<>();
        expected.put("Click MENU Button", R.drawable.img1);
        expected.put("Select WIDGETS Tab", R.drawable.img2);
        expected.put("LONG PRESS on ONE TOUCH Widgets", R.drawable.img3);
        expected.put("Drop Widgets", R.drawable.img4);
        assertEquals(expected, pages);
    }
}
