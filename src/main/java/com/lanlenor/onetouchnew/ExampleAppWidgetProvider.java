/*
 * Runs a home-screen widget that works as a row of app shortcuts: six icon slots, each bound to an
 * app saved in PackagePreference, plus a settings button. onUpdate calls buildUpdate, which
 * inflates the layout chosen by the saved "thems" value and paints each saved app's icon. onUpdate
 * then wires every button to a broadcast PendingIntent aimed back at this class. A tap arrives in
 * onReceive, which matches the action, reads that slot's saved package and starts the app, or
 * opens MainActivity when the slot is empty. The static pref field is rebuilt at each entry point,
 * so every step reads the currently saved choices.
 */
package com.lanlenor.onetouchnew;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lanlenor.onetouchnew.utils.PackagePreference;
import com.lanlenor.onetouchnew.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every button PendingIntent names this class explicitly, so the provider receives its own tap
 * broadcasts alongside the framework's widget broadcasts and separates them in onReceive.
 */
public class ExampleAppWidgetProvider extends AppWidgetProvider {
    /**
     * The action strings only route taps back to this provider, one for each slot: R.id.f sends
     * ACTION_WIDGET_FACEBOOK and reads getPkg1(), R.id.yt sends ACTION_WIDGET_YOUTUBE and reads
     * getPkg2(), and R.id.twitter sends ACTION_WIDGET_WHATSAPP and reads getPkg3().
     */
    public static String ACTION_WIDGET_YOUTUBE = "ActionYoutube";
    public static String ACTION_WIDGET_FACEBOOK = "ActionFacebook";
    public static String ACTION_WIDGET_WHATSAPP = "ActionWhatsapp";
    /**
     * Sent by R.id.twit; onReceive launches the package from getPkg4().
     */
    public static String ACTION_WIDGET_TWITTER = "ActionTwitter";
    /**
     * Sent by R.id.sky; onReceive launches the package from getPkg5().
     */
    public static String ACTION_WIDGET_SKYPE = "ActionSkype";
    /**
     * Sent by R.id.gtalk; onReceive launches the package from getPkg6().
     */
    public static String ACTION_WIDGET_GTALK = "ActionGtalk";
    /**
     * Sent by R.id.setting; onReceive opens MainActivity directly, with no slot lookup and no
     * "target" extra.
     */
    public static String ACTION_WIDGET_SETTINGPAGE="ActionSetting";

    static List<String> strPackge = new ArrayList<String>();
    LinearLayout li;
    /**
     * Filled by onUpdate with the result of buildUpdate; the same object receives each widget id's
     * click intents in turn before it is pushed to that id.
     */
    RemoteViews remoteViews;
    /**
     * Static and shared across calls, but onUpdate, onReceive and buildUpdate each replace it with
     * a new PackagePreference built from their own context before reading any slot.
     */
    static PackagePreference pref;
    /**
     * Opened by buildUpdate on the private "stateval" preferences; only the "thems" key is read
     * from it here.
     */
    static SharedPreferences sharedPref;


    /**
     * Called by the framework with the ids of the widget instances to refresh; it builds the
     * themed views once, then gives each id its own set of seven click intents and pushes the
     * result to that id.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // Must come first: buildUpdate creates the RemoteViews that the loop below attaches click
        // intents to, and it also pushes those views, still without click intents, to every
        // instance of this widget.
        remoteViews = buildUpdate(context);

        pref = new PackagePreference(context);
        // Each pass sets all seven click targets again on the shared remoteViews, so the views
        // pushed to a given id carry intents holding that id; with ids 7 and 9 the second pass
        // rewires everything for 9 before pushing to 9.
        for (int appWidgetID : appWidgetIds) {
            // Each intent names this provider class explicitly, so the broadcast is delivered back
            // to onReceive here; only the action string tells the buttons apart.
            Intent WhatsappButtonIntent = new Intent(context, ExampleAppWidgetProvider.class);
            WhatsappButtonIntent.setAction(ACTION_WIDGET_WHATSAPP);


            Intent FacebookButtonIntent = new Intent(context, ExampleAppWidgetProvider.class);
            FacebookButtonIntent.setAction(ACTION_WIDGET_FACEBOOK);
            Intent youtubeButtonIntent = new Intent(context, ExampleAppWidgetProvider.class);
            youtubeButtonIntent.setAction(ACTION_WIDGET_YOUTUBE);
            Intent TwitterButtonIntent = new Intent(context, ExampleAppWidgetProvider.class);
            TwitterButtonIntent.setAction(ACTION_WIDGET_TWITTER);

            Intent SkypeButtonIntent = new Intent(context, ExampleAppWidgetProvider.class);
            SkypeButtonIntent.setAction(ACTION_WIDGET_SKYPE);
            Intent GtalkButtonIntent = new Intent(context, ExampleAppWidgetProvider.class);
            GtalkButtonIntent.setAction(ACTION_WIDGET_GTALK);

            Intent SettingpageButtonIntent = new Intent(context, ExampleAppWidgetProvider.class);
            SettingpageButtonIntent.setAction(ACTION_WIDGET_SETTINGPAGE);



            WhatsappButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
            FacebookButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
            youtubeButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
            TwitterButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
            SkypeButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
            GtalkButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
            SettingpageButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);

            // All seven use the widget id as request code, yet they stay separate PendingIntents
            // because Android matches them by request code together with the intent's action and
            // component, and the actions differ; extras are not part of that match.
            PendingIntent WhatsappButtonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetID, WhatsappButtonIntent, 0);

            PendingIntent facebookButtonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetID, FacebookButtonIntent, 0);

            PendingIntent youtubeButtonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetID, youtubeButtonIntent, 0);

            PendingIntent TwitterButtonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetID, TwitterButtonIntent, 0);
            PendingIntent SkypeButtonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetID, SkypeButtonIntent, 0);
            PendingIntent GtalkButtonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetID, GtalkButtonIntent, 0);
            PendingIntent SettingpageButtonPendingIntent = PendingIntent.getBroadcast(context,
                    appWidgetID, SettingpageButtonIntent, 0);

            // R.id.f, R.id.yt and R.id.twitter follow the pairing given with the action constants;
            // R.id.twit, R.id.sky and R.id.gtalk pair with the Twitter, Skype and Gtalk actions
            // and so with slots 4, 5 and 6.
            remoteViews.setOnClickPendingIntent(R.id.f, facebookButtonPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.yt, youtubeButtonPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.twitter, WhatsappButtonPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.twit, TwitterButtonPendingIntent);

            remoteViews.setOnClickPendingIntent(R.id.sky, SkypeButtonPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.gtalk, GtalkButtonPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.setting, SettingpageButtonPendingIntent);
            // Pushes the views, now carrying this id's click intents, to this one widget instance,
            // replacing what buildUpdate pushed to it earlier.
            appWidgetManager.updateAppWidget(appWidgetID, remoteViews);

        }
    }

    /**
     * Handles every broadcast sent to the provider: the seven button actions are matched here, and
     * anything else, including the framework's widget broadcasts that lead to onUpdate, falls
     * through to the base class at the end.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        pref = new PackagePreference(context);
        // Each slot branch follows one pattern: if its saved package is set, start that app's
        // launch intent; if not, open MainActivity with "target" set to 1; any exception along the
        // way shows a "No App Found" toast.
        if (intent.getAction().equals(ACTION_WIDGET_WHATSAPP)) {
            try {
                if (pref.getPkg3() != null) {
                    // getLaunchIntentForPackage looks up the app's launcher entry; when it yields
                    // no intent, for example because the saved app is gone, startActivity fails
                    // and the catch below turns that into the toast.
                    Intent intn = context.getPackageManager().getLaunchIntentForPackage(pref.getPkg3());
                    context.startActivity(intn);
                } else {
                    // A broadcast receiver's context is not an Activity, so starting an activity
                    // from here needs FLAG_ACTIVITY_NEW_TASK.
                    Intent intn = new Intent(context, MainActivity.class);
                    intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Every empty-slot tap sends the same "target" value of 1, whichever slot was
                    // tapped, so MainActivity cannot tell the slots apart by this extra.
                    intn.putExtra("target", 1);
                    context.startActivity(intn);
                }
            } catch (Exception e) {
                Toast.makeText(context, "No App Found", Toast.LENGTH_LONG).show();
            }
        }
        else if (intent.getAction().equals(ACTION_WIDGET_YOUTUBE)) {
            // R.id.yt's branch: the same launch-or-fallback steps, reading slot 2 through
            // getPkg2().
            try {
                if (pref.getPkg2()!= null) {
                    Intent intn = context.getPackageManager().getLaunchIntentForPackage(pref.getPkg2());
                    context.startActivity(intn);
                }
                else
                {
                    Intent intn=new Intent(context, MainActivity.class);
                    intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intn.putExtra("target", 1);
                    context.startActivity(intn);
                }
           }
            catch (Exception e) {
                Toast.makeText(context,"No App Found",Toast.LENGTH_LONG).show();
            }

        }
        else if (intent.getAction().equals(ACTION_WIDGET_FACEBOOK)) {
            // R.id.f's branch, reading slot 1 through getPkg1().
            try
            {
                if (pref.getPkg1() != null) {
                    Intent intn = context.getPackageManager().getLaunchIntentForPackage(pref.getPkg1());
                    context.startActivity(intn);
                } else {
                    Intent intn = new Intent(context, MainActivity.class);
                    intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intn.putExtra("target", 1);
                    context.startActivity(intn);
                }
            }
            catch (Exception e)
            {
                Toast.makeText(context, "No App Found", Toast.LENGTH_LONG).show();
            }


        }
        else if (intent.getAction().equals(ACTION_WIDGET_TWITTER))
        {
            // R.id.twit's branch reads slot 4 through getPkg4(); the Twitter action reaches here,
            // while the WhatsApp action goes to slot 3 above.
            try {
                if (pref.getPkg4() != null) {
                    Intent intn = context.getPackageManager().getLaunchIntentForPackage(pref.getPkg4());
                    context.startActivity(intn);
                } else {
                    Intent intn = new Intent(context, MainActivity.class);
                    intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intn.putExtra("target", 1);
                    context.startActivity(intn);
                }
            }
            catch (Exception e) {
                Toast.makeText(context,"No App Found",Toast.LENGTH_LONG).show();
            }

        }
        else if (intent.getAction().equals(ACTION_WIDGET_SKYPE))
        {
            // R.id.sky's branch reads slot 5 through getPkg5().
            try {
                if (pref.getPkg5() != null) {
                    Intent intn = context.getPackageManager().getLaunchIntentForPackage(pref.getPkg5());
                    context.startActivity(intn);
                } else {
                    Intent intn = new Intent(context, MainActivity.class);
                    intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intn.putExtra("target", 1);
                    context.startActivity(intn);
                }
            }
            catch (Exception e) {
                Toast.makeText(context,"No App Found",Toast.LENGTH_LONG).show();
            }

        }
        else if (intent.getAction().equals(ACTION_WIDGET_GTALK))
        {
            // R.id.gtalk's branch reads slot 6 through getPkg6().
            try {
                if (pref.getPkg6() != null) {
                    Intent intn = context.getPackageManager().getLaunchIntentForPackage(pref.getPkg6());
                    context.startActivity(intn);
                } else {
                    Intent intn = new Intent(context, MainActivity.class);
                    intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intn.putExtra("target", 1);
                    context.startActivity(intn);
                }
            }
            catch (Exception e) {
                Toast.makeText(context,"No App Found",Toast.LENGTH_LONG).show();
            }

        }
        else if(intent.getAction().equals(ACTION_WIDGET_SETTINGPAGE)){
            // The settings button opens MainActivity without the "target" extra, which sets it
            // apart from the empty-slot fallback; any exception here is caught and dropped with no
            // toast.
            try
            {

                Intent intn=new Intent(context,MainActivity.class);
                intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intn);
            }
            catch(Exception e)
            {

            }

        }

        else {
           // Unmatched actions reach AppWidgetProvider, which dispatches the standard widget
           // broadcasts such as APPWIDGET_UPDATE to onUpdate and the other callbacks.
           super.onReceive(context, intent);
        }
    }

    /**
     * The icon as a bitmap for a slot: an icon of another drawable type is drawn into one, and a
     * saved app that is no longer installed shows the empty slot image.
     */
    private static Bitmap bitmapOf(Context context, Drawable icon) {
        // Null arrives from buildUpdate when getApplicationIcon threw NameNotFoundException and
        // left icon unset.
        if (icon == null) {
            icon = context.getResources().getDrawable(R.drawable.noicon);
        }
        // Bitmap-backed icons are returned as their own bitmap, with no redraw.
        if (icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        // Other drawables, such as layered or vector icons, are rendered at their intrinsic size
        // into a new ARGB_8888 bitmap, which keeps transparent areas transparent.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        // A drawable draws only inside its bounds, so without setting them to the full bitmap the
        // canvas would stay empty.
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds the widget's views for the saved theme, fills each saved slot with its app's icon,
     * pushes the result to every instance of this provider and returns it so onUpdate can add
     * click intents. Being static, it needs only a Context.
     */
    public static RemoteViews buildUpdate(Context context) {

        // Stays null when thems is outside 1 to 6, since no branch below assigns it; that null is
        // then pushed and returned.
        RemoteViews updateViews = null;

        pref = new PackagePreference(context);
        // The saved theme picks the widget layout; each slot shows the icon of its chosen app
        sharedPref = context.getSharedPreferences("stateval", Context.MODE_PRIVATE);
        // Falls back to Utils.thems when no theme has been saved yet; the branches below handle
        // the values 1 to 6, so a saved 3, for example, selects widget1_round.
        int thems = sharedPref.getInt("thems", Utils.thems);

        // Theme 1 uses the widget1 layout. Every theme branch runs the same six slot steps, so
        // each layout must hold the ids f, yt, twitter, twit, sky and gtalk that these steps and
        // onUpdate rely on.
        if (thems == 1) {
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget1);
            // An unsaved slot, with a null package, is skipped and keeps whatever image the layout
            // declares for that view.
            if (pref.getPkg1() != null) {
                Drawable icon = null;
                // getApplicationIcon throws NameNotFoundException when the saved package is no
                // longer installed; the catch only logs it and leaves icon null for bitmapOf to
                // replace with the empty-slot image.
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg1());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                // setImageViewBitmap takes a Bitmap, so the icon is converted first; the bitmap
                // then travels with the views to the widget host.
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.f, bitmap);
            }
            // Slot 2 fills R.id.yt the same way; slots 3 to 6 below fill twitter, twit, sky and
            // gtalk in that order.
            if (pref.getPkg2() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg2());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.yt, bitmap);
            }
            if (pref.getPkg3() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg3());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twitter, bitmap);
            }
            if (pref.getPkg4() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg4());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twit, bitmap);
            }
            if (pref.getPkg5() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg5());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.sky, bitmap);
            }

            if (pref.getPkg6() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg6());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.gtalk, bitmap);
            }
        }
        else if (thems == 2)
        {
            // Theme 2 selects widget1_coin; its slot steps are the same as theme 1's.
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget1_coin);
            if (pref.getPkg1() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg1());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.f, bitmap);
            }
            if (pref.getPkg2() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg2());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.yt, bitmap);
            }
            if (pref.getPkg3() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg3());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twitter, bitmap);
            }
            if (pref.getPkg4() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg4());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twit, bitmap);
            }
            if (pref.getPkg5() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg5());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);

                updateViews.setImageViewBitmap(R.id.sky, bitmap);
            }
            if (pref.getPkg6() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg6());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.gtalk, bitmap);
            }

        }

        else if(thems==3)
        {
            // Theme 3 selects widget1_round, with the same six slot steps.
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget1_round);
            if (pref.getPkg1() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg1());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.f, bitmap);
            }
            if (pref.getPkg2() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg2());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.yt, bitmap);
            }
            if (pref.getPkg3() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg3());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twitter, bitmap);
            }
            if (pref.getPkg4() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg4());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twit, bitmap);
            }
            if (pref.getPkg5() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg5());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);

                updateViews.setImageViewBitmap(R.id.sky, bitmap);
            }
            if (pref.getPkg6() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg6());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.gtalk, bitmap);
            }
        }

        else if(thems==4)
        {
            // Theme 4 selects widget1_black, with the same six slot steps.
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget1_black);
            if (pref.getPkg1() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg1());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.f, bitmap);
            }
            if (pref.getPkg2() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg2());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.yt, bitmap);
            }
            if (pref.getPkg3() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg3());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twitter, bitmap);
            }
            if (pref.getPkg4() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg4());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twit, bitmap);
            }
            if (pref.getPkg5() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg5());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);

                updateViews.setImageViewBitmap(R.id.sky, bitmap);
            }
            if (pref.getPkg6() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg6());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.gtalk, bitmap);
            }
        }

        else if(thems==5)
        {
            // Theme 5 selects widget1_sq, with the same six slot steps.
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget1_sq);
            if (pref.getPkg1() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg1());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.f, bitmap);
            }
            if (pref.getPkg2() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg2());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.yt, bitmap);
            }
            if (pref.getPkg3() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg3());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twitter, bitmap);
            }
            if (pref.getPkg4() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg4());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twit, bitmap);
            }
            if (pref.getPkg5() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg5());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);

                updateViews.setImageViewBitmap(R.id.sky, bitmap);
            }
            if (pref.getPkg6() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg6());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.gtalk, bitmap);
            }
        }

        else if(thems==6)
        {
            // Theme 6 selects widget1_withbg; it is the last theme value handled.
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget1_withbg);
            if (pref.getPkg1() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg1());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.f, bitmap);
            }
            if (pref.getPkg2() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg2());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.yt, bitmap);
            }
            if (pref.getPkg3() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg3());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twitter, bitmap);
            }
            if (pref.getPkg4() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg4());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.twit, bitmap);
            }
            if (pref.getPkg5() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg5());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);

                updateViews.setImageViewBitmap(R.id.sky, bitmap);
            }
            if (pref.getPkg6() != null) {
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(pref.getPkg6());
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = bitmapOf(context, icon);
                updateViews.setImageViewBitmap(R.id.gtalk, bitmap);
            }
        }

        // Updating by ComponentName rather than by id sends these views to every placed instance
        // of this provider at once, still without click intents; when called from onUpdate, the
        // per-id pushes that follow add them.
        ComponentName thisWidget = new ComponentName(context,
                ExampleAppWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(thisWidget, updateViews);
        manager.getAppWidgetIds(new ComponentName(context,
                ExampleAppWidgetProvider.class));

        // Returned so onUpdate can attach click intents to this same object before pushing it per
        // id.
        return updateViews;
    }

    public static void updateAppWidget(Context context,
                                       AppWidgetManager appWidgetManager, int appWidgetId) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);


        manager.getAppWidgetIds(new ComponentName(context,
                ExampleAppWidgetProvider.class));
    }

    /**
     * Runs when the first instance of this widget is placed; the base class call comes first.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context,
                        ExampleAppWidgetProvider.class));
    }


}
