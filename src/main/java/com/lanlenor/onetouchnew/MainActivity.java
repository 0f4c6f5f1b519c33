/*
 * Hosts the app's screens in one content frame behind a left navigation drawer, and fetches ad
 * unit ids to fill an ad strip. A drawer tap goes to onItemClick, which compares the new position
 * with the static Utils.CURRENT. It then calls displayView, which only stores the new fragment and
 * manager in fields and closes the drawer. onDrawerClosed commits the replacement from those
 * fields, and onDrawerSlide shifts the main content alongside the drawer. loadAds either reuses
 * the cached static Utils.admobIdsList or starts a request whose result reaches completeTask and
 * parseResponse, which fill the list and load the first id.
 */
package com.lanlenor.onetouchnew;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.onetouchnew.adapter.DrawerMenuAdapter;
import com.lanlenor.onetouchnew.bean.DrawerItem;
import com.lanlenor.onetouchnew.fragment.Custom;
import com.lanlenor.onetouchnew.fragment.FeedBack;
import com.lanlenor.onetouchnew.fragment.HowToUse;
import com.lanlenor.onetouchnew.fragment.OtherApp;
import com.lanlenor.onetouchnew.fragment.Share;
import com.lanlenor.onetouchnew.fragment.Themes;
import com.lanlenor.onetouchnew.networkhandler.AsyncHttpsRequest;
import com.lanlenor.onetouchnew.networkhandler.CompleteTaskListner;
import com.lanlenor.onetouchnew.networkhandler.HttpRequest;
import com.lanlenor.onetouchnew.otherapp.LoadAds;
import com.lanlenor.onetouchnew.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity implements DrawerLayout.DrawerListener,
        AdapterView.OnItemClickListener,CompleteTaskListner {
    private DrawerLayout mDrawerLayout;
    /**
     * The drawer panel itself; every open, close and isDrawerOpen call passes this view, and its
     * width sets how far the content slides.
     */
    private RelativeLayout mDrawerList;
    /**
     * Content container that onDrawerSlide translates so it moves along with the drawer.
     */
    RelativeLayout top;
    ArrayList<DrawerItem> listItem;
    ListView lvDrawer;
    ImageView img;
    TextView tvTitle,tvPowerd;
    /**
     * Start x of the next TranslateAnimation on pre-Honeycomb devices, where no current offset can
     * be read back; it is updated after each slide.
     */
    private float lastTranslate = 1.0f;
    /**
     * Fragment chosen by onCreate or displayView and committed by onDrawerClosed together with
     * fragmentManager; onCreate sets both on each path, so neither is null once the drawer can
     * close.
     */
    Fragment fragment = null;
    FragmentManager fragmentManager = null;
	LinearLayout adView;

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it show the exit
        // dialog.
        if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
            mDrawerLayout.closeDrawer(mDrawerList);
        } else {

            DialogBack dialog = new DialogBack(MainActivity.this);
            dialog.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		adView=(LinearLayout)findViewById(R.id.adView);
		// Runs before the rest of the UI is wired; with no cached ids the request is asynchronous
		// and its result arrives later through completeTask.
		loadAds();

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvPowerd = (TextView) findViewById(R.id.tvPowerd);
        tvPowerd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_VIEW throws ActivityNotFoundException when no installed app can open the
                // URL; the toast reports that instead of letting the activity crash.
                try {
                    Intent myIntent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://www.devstudio.example/"));
                    startActivity(myIntent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(MainActivity.this, "No application found.", Toast.LENGTH_LONG).show();
                    anfe.printStackTrace();
                }
            }
        });
        lvDrawer = (ListView) findViewById(R.id.lvDrawer);
        // Row taps reach onItemClick with positions matching the order of the items added in
        // prepareDrawerMenu.
        lvDrawer.setOnItemClickListener(this);
        top = (RelativeLayout) findViewById(R.id.rightDrawer);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Registering this activity lets onDrawerClosed commit the chosen fragment and
        // onDrawerSlide move the content.
        mDrawerLayout.setDrawerListener(this);
        mDrawerList = (RelativeLayout) findViewById(R.id.left_drawer);
        img = (ImageView) findViewById(R.id.iconMenu);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(mDrawerList);
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(mDrawerList);
            }
        });
        prepareDrawerMenu();
        // Any target extra other than -1 opens Customise instead of Themes; Utils.CURRENT and
        // Utils.TITLE are set to match, so a later tap on that same entry only closes the drawer.
        int target = getIntent().getIntExtra("target", -1);
        System.out.println("target : " + target);
        if (target == -1) {
            Utils.CURRENT = 0;
            Utils.TITLE = getString(R.string.themes);
            fragment = new Themes();
            fragmentManager = getFragmentManager();
            // Committed directly here, because no drawer close follows to commit it through
            // onDrawerClosed.
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        } else {
            Utils.CURRENT = 1;
            Utils.TITLE = getString(R.string.custom);
            fragment = new Custom();
            fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        }

    }

    /**
     * Row order defines the positions displayView switches on: 0 Themes, 1 Customise, 2 How to
     * use, 3 Other Apps, 4 Feedback.
     */
    private void prepareDrawerMenu() {
        listItem = new ArrayList<>();
        listItem.add(new DrawerItem(R.drawable.ic_icon_circle, "Themes"));
        listItem.add(new DrawerItem(R.drawable.ic_icon_circle, "Customise"));
        listItem.add(new DrawerItem(R.drawable.ic_icon_circle, "How to use"));
        listItem.add(new DrawerItem(R.drawable.ic_icon_circle, "Other Apps"));

        listItem.add(new DrawerItem(R.drawable.ic_icon_circle, "Feedback"));
        DrawerMenuAdapter adapter = new DrawerMenuAdapter(this, listItem);
        lvDrawer.setAdapter(adapter);
    }

    // Only picks the fragment; it is shown once the drawer has closed (see onDrawerClosed).
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void displayView(int position) {

        // Each case stores a new fragment and closes the drawer; a position with no case changes
        // neither field, so the previous fragment stays chosen.
        switch (position) {
            case 0:
                fragment = new Themes();
                fragmentManager = getFragmentManager();
                mDrawerLayout.closeDrawer(mDrawerList);
                break;
            case 1:
                fragment = new Custom();
                fragmentManager = getFragmentManager();
                mDrawerLayout.closeDrawer(mDrawerList);
                break;
            case 2:
                fragment = new HowToUse();
                fragmentManager = getFragmentManager();
                mDrawerLayout.closeDrawer(mDrawerList);
                break;
            case 3:
                fragment = new OtherApp();
                fragmentManager = getFragmentManager();
                mDrawerLayout.closeDrawer(mDrawerList);
                break;
            case 4:
                fragment = new FeedBack();
                fragmentManager = getFragmentManager();
                mDrawerLayout.closeDrawer(mDrawerList);
                break;
            case 5:
                fragment = new Share();
                fragmentManager = getFragmentManager();
                mDrawerLayout.closeDrawer(mDrawerList);
                break;

        }

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Commits whatever onCreate or displayView last stored; closing the drawer without
        // choosing a new entry replaces the frame with that same fragment instance again.
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

        System.out.println("slide");
        // slideOffset runs from 0 when closed to 1 when open, so the content moves by that share
        // of the drawer width; for example a 300 px drawer at offset 0.5 shifts it 150 px.
        float moveFactor = (mDrawerList.getWidth() * slideOffset);

        // setTranslationX exists from Honeycomb on; older versions imitate the shift with a
        // zero-length animation that keeps its end position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            top.setTranslationX(moveFactor);
        } else {
            TranslateAnimation anim = new TranslateAnimation(lastTranslate, moveFactor, 0.0f, 0.0f);
            anim.setDuration(0);
            anim.setFillAfter(true);
            top.startAnimation(anim);

            // The next animation starts where this one ended, so the content does not jump back
            // between slide events.
            lastTranslate = moveFactor;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Utils.CURRENT is static; onCreate sets it to the entry it shows. Tapping the entry
        // already shown only closes the drawer and does not recreate the fragment.
        Utils.PREVIOUS = Utils.CURRENT;
        Utils.CURRENT = position;

        if (Utils.PREVIOUS != Utils.CURRENT) {

            displayView(position);
        } else {
            mDrawerLayout.closeDrawer(mDrawerList);
        }


    }
	
	
	public  void loadAds(){
        // An empty static list means no ids have been stored yet in this process; a filled list is
        // reused instead of asking the server again.
        if(Utils.admobIdsList.size()<=0)
        {
            List<NameValuePair> listParams = new ArrayList<>();
            if (HttpRequest.hasConnection(this)) {
                // Request code 1 routes the response to parseResponse in completeTask; listParams
                // is empty, so no parameters are sent.
                new AsyncHttpsRequest("", this, listParams, this, 1).execute(Utils.AdmobUrl);
                System.out.println("req params : "+listParams.toString());
            } else {
                Toast.makeText(getApplicationContext(), "No internet access",Toast.LENGTH_SHORT).show();
            }
        }else{
            try{
                LinearLayout l1 = (LinearLayout)findViewById(R.id.adView);
                // Only the first id is used, and only when it is non-empty.
                if(Utils.admobIdsList.get(0).length()>0) {
                    LoadAds.loadAdmob(this, l1, Utils.admobIdsList.get(0));
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
 
        }
    }
 
 
    @Override
    protected void onPause() {
        Utils.AllowToLoad = false;
        super.onPause();
 
    }
	
	
	/**
	 * Expects a JSON array of objects, each with an id string; non-empty ids are appended to
	 * Utils.admobIdsList in order, then the first id loads an ad. Malformed JSON or an object
	 * without id throws and is caught, which ends parsing; ids added before the failure stay in
	 * the list, but no ad loads.
	 */
	public void parseResponse(String response){

        try{
            JSONArray jarr = new JSONArray(response);

            for(int i=0;i<jarr.length();i++){

                JSONObject jobj = jarr.getJSONObject(i);

                // Empty ids are skipped, so index 0 holds the first non-empty id returned.
                if(!TextUtils.isEmpty(jobj.getString("id"))) {
                    Utils.admobIdsList.add(jobj.getString("id"));

                }
                Log.v("here", "here admob id: " + jobj.getString("id"));
            }

            if(Utils.admobIdsList.size()>0) {
                LinearLayout l1 = (LinearLayout) findViewById(R.id.adView);
                if(Utils.admobIdsList.get(0).length()>0) {
                    LoadAds.loadAdmob(this, l1, Utils.admobIdsList.get(0));
                }
            }
 
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	
	
	@Override
    public void completeTask(String result, int requestCode) {

        // A null result is ignored and no ad is loaded; request codes other than 1 are ignored as
        // well.
        if(result!=null)
        {
            switch (requestCode)
            {
                case 1: parseResponse(result);
                    break;
            }
        }
    }
	
}
