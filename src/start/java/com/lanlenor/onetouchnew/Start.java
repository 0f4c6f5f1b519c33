/*
 * Runs the app once under Robolectric and prints what it shows: the title, each drawer row's text,
 * and the banner's ad unit id once the banner exists. It also prints the layout entry name of a
 * widget placed through the shadow AppWidgetManager. Nothing is asserted; the output is the
 * result.
 */
package com.lanlenor.onetouchnew;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * README's start: serves the maker's files on loopback, launches the app as the launcher would,
 * places one widget as a home screen would, and prints what a user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends HostSteps {

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        System.out.println("== Title: " + title(activity));
        ListView rows = activity.findViewById(R.id.lvDrawer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("== Drawer row: " + ((TextView) rows.getChildAt(i).findViewById(R.id.txtApp)).getText());
        }
        LinearLayout adView = activity.findViewById(R.id.adView);
        // The banner is added only after background work, so this polls through await before
        // reading the layout's first child as the AdView.
        await(() -> adView.getChildCount() > 0);
        System.out.println("== Banner ad id: " + ((AdView) adView.getChildAt(0)).getAdUnitId());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creates a widget for ExampleAppWidgetProvider starting from widget1; getViewFor then
        // gives its current view, whose source layout is printed by entry name.
        int widget = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
        System.out.println("== Widget layout: "
                + app.getResources().getResourceEntryName(widgets.getViewFor(widget).getSourceLayoutResId()));
    }
}
