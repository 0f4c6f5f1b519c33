package com.lanlenor.onetouchnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenor.onetouchnew.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import makerhost.MakerHost;

/**
 * What the host does for the app: serves the maker's files, launches, draws frames, taps the
 * drawer, holds other apps. Each test starts as a fresh process of the app would.
 */
public abstract class HostSteps {
    /** Read before any test runs the app, as a new process starts with them. */
    static final int CLICK_AT_START = Utils.click, THEMS_AT_START = Utils.thems;

    /**
     * A new host for each test, closed in stopHost.
     */
    protected MakerHost host;
    protected final Application app = RuntimeEnvironment.getApplication();

    /** The app's static state as at its start, its two host URLs on the stand-in. */
    @Before
    public void freshProcess() throws IOException {
        host = new MakerHost();
        // Static fields outlive a test within one JVM, so each one is set back to its start value
        // here.
        Utils.admobIdsList.clear();
        Utils.CURRENT = 0;
        Utils.PREVIOUS = -1;
        Utils.click = CLICK_AT_START;
        Utils.thems = THEMS_AT_START;
        Utils.AllowToLoad = true;
        // Both URLs go through host.at, so the app's fetches reach this test's host.
        Utils.AdmobUrl = host.at("http://vendor.example/apps/onetouch/onetouch.json");
        Utils.Url = host.at("http://vendor.example/apps/allapps/allapps.json");
        // Robolectric's package manager knows only the icons it is given: this app's is its manifest's.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                app.getResources().getDrawable(app.getApplicationInfo().icon, null));
    }

    @After
    public void stopHost() {
        host.close();
    }

    /** As the launcher starts the app. */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent for this package, as the launcher sends it.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs what setup posted to the main looper, such as pending fragment transactions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    public static Fragment content(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the drawer's slide to its end, frame by frame, as the host's drawing would. */
    public static void frames(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 30 steps of 20 ms move the clock 600 ms, and computeScroll advances the drawer after
        // each step.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the drawer with the menu icon and taps a row. */
    public static void drawerRow(MainActivity activity, int position) {
        activity.findViewById(R.id.iconMenu).performClick();
        frames(activity);
        ListView rows = activity.findViewById(R.id.lvDrawer);
        // The item id equals the position, as DrawerMenuAdapter's getItemId returns.
        rows.performItemClick(rows.getChildAt(position), position, position);
        frames(activity);
    }

    /** Lets background work finish and its results reach the main thread, the clock running. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, each sleeping 10 ms and moving the clock 10 ms, about five seconds in
        // all. It returns silently on timeout, so callers must assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Installs an app with a launcher activity and a bitmap icon of its own colour. */
    public static void giveApp(String packageName, String label, int color) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        // An 8x8 bitmap filled with the colour, so any pixel reads back as that colour.
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        pm.setApplicationIcon(packageName, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), icon));
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // A MAIN/LAUNCHER activity makes the app appear to queries for launchable apps.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
