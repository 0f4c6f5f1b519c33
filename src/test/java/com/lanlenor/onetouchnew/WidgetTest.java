/*
 * Creates home-screen widgets through Robolectric's ShadowAppWidgetManager, which runs
 * ExampleAppWidgetProvider and inflates its RemoteViews into real views that the tests read and
 * click. Slot packages are saved with PackagePreference and apps are given with giveApp before a
 * widget is drawn. Each tap is judged by the intent it starts or the toast it shows, and the
 * widget's layout id shows which theme it draws.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lanlenor.onetouchnew.utils.PackagePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the home-screen widget draws the saved theme and routes each tap. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends HostSteps {
    /**
     * Set afresh for each test in homeScreen.
     */
    ShadowAppWidgetManager widgets;

    @Before
    public void homeScreen() {
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A launcher inflates a widget anew when its layout changes.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    /**
     * Clicks a target on the widget's current view, then idles the main looper so that whatever
     * the click posts runs before the test checks it.
     */
    void tap(int widget, int target) {
        widgets.getViewFor(widget).findViewById(target).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFreshWidgetDrawsAThemeWithSevenTargets() {
        int widget = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
        View view = widgets.getViewFor(widget);
        // Views are recreated from the provider's own update, so widget1 here is the layout it
        // chose with no theme saved.
        assertEquals(R.layout.widget1, view.getSourceLayoutResId());
        for (int target : new int[] {R.id.f, R.id.yt, R.id.twitter, R.id.twit, R.id.sky, R.id.gtalk, R.id.setting}) {
            assertTrue(view.findViewById(target).hasOnClickListeners());
        }
    }

    @Test
    public void slotsLaunchTheirAppOrCustomiseAndSettingsOpensTheApp() {
        giveApp("com.example.mail", "Mail", 0xFFE53935);
        PackagePreference slots = new PackagePreference(app);
        // Slot 2 is drawn in the yt image and is saved before createWidget, so the first draw
        // shows the mail icon's colour at pixel (0, 0).
        slots.setPkg2("com.example.mail");
        int widget = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
        ImageView yt = widgets.getViewFor(widget).findViewById(R.id.yt);
        assertEquals(0xFFE53935, ((BitmapDrawable) yt.getDrawable()).getBitmap().getPixel(0, 0));

        tap(widget, R.id.yt);
        assertEquals("com.example.mail", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // No package was saved for the gtalk slot, so tapping it opens Customise with target 1.
        tap(widget, R.id.gtalk);
        Intent customise = shadowOf(app).getNextStartedActivity();
        // A default of -1 tells a missing extra apart from any real target.
        assertEquals(1, customise.getIntExtra("target", -1));
        assertEquals("Customise", title(launch(customise)));

        tap(widget, R.id.setting);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), settings.getComponent().getClassName());
        assertFalse(settings.hasExtra("target"));

        // Slot 4 is set after the widget was drawn, to a package that was never given, so the twit
        // tap finds no app and toasts.
        slots.setPkg4("com.example.gone");
        tap(widget, R.id.twit);
        assertEquals("No App Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShapeIconIsDrawnAndAGoneAppsSlotShowsTheEmptyImage() {
        giveApp("com.example.notes", "Notes", 0);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF1E88E5);
        shape.setSize(8, 8);
        // The icon is a GradientDrawable rather than a bitmap, so it must be drawn into the slot's
        // bitmap; (4, 4) is the centre of its 8 by 8 size.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.notes", shape);
        PackagePreference slots = new PackagePreference(app);
        slots.setPkg1("com.example.notes");
        slots.setPkg2("com.example.gone");
        int widget = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
        View view = widgets.getViewFor(widget);
        ImageView f = view.findViewById(R.id.f), yt = view.findViewById(R.id.yt);
        assertEquals(0xFF1E88E5, ((BitmapDrawable) f.getDrawable()).getBitmap().getPixel(4, 4));
        Bitmap empty = ((BitmapDrawable) app.getDrawable(R.drawable.noicon)).getBitmap();
        // The gone app's slot must match the noicon drawable at the same centre pixel.
        assertEquals(empty.getPixel(4, 4), ((BitmapDrawable) yt.getDrawable()).getBitmap().getPixel(4, 4));
    }

    @Test
    public void aThemePickedOnThemesRedrawsTheWidget() {
        int widget = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
        launch().findViewById(R.id.liner_black).performClick();
        // Idling lets the redraw run; with views always recreated, the new layout id shows that
        // the black theme was applied and its click targets were kept.
        ShadowLooper.idleMainLooper();
        assertEquals(R.layout.widget1_black, widgets.getViewFor(widget).getSourceLayoutResId());
        assertTrue(widgets.getViewFor(widget).findViewById(R.id.setting).hasOnClickListeners());
    }
}
