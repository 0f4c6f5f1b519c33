/*
 * Lets the user pick one of six widget themes from a list of rows, each with an image that acts as
 * a radio mark. Tapping a row stores its number (1 to 6) in the static Utils.thems and Utils.click
 * and in two preference files. It then redraws the marks and asks ExampleAppWidgetProvider to
 * refresh every placed widget. On creation the saved number is read back and the matching row is
 * clicked in code, so restoring a choice follows the same path as a tap. Opening the screen also
 * starts an interstitial ad load.
 */
package com.lanlenor.onetouchnew.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlenor.onetouchnew.ExampleAppWidgetProvider;
import com.lanlenor.onetouchnew.R;
import com.lanlenor.onetouchnew.otherapp.LoadAds;
import com.lanlenor.onetouchnew.utils.Utils;

/**
 * The fragment is the single click listener for all six rows, and onClick tells them apart by view
 * id.
 */
public class Themes extends Fragment implements OnClickListener {
	TextView tvTitle;
	/**
	 * Mark images, one per theme; setButton resets all six to the unchecked drawable.
	 */
	ImageView btnSmooth, btnCoin, btnRound, btnBlack,btnSquare, btnWith;
	/**
	 * Clickable rows whose ids select the theme number in onClick.
	 */
	LinearLayout linerSmooth, linerCoin, linerRound, linerBlack, linerSquare, linerWith;
	/**
	 * Set in onAttach and used throughout; the fragment lifecycle runs onAttach before
	 * onCreateView, so it is ready when the views are built.
	 */
	Context context;
	/**
	 * shpcheck and sharedPref both open the "bclick" file (key "click"), and shpf opens "stateval"
	 * (key "thems"); both keys hold the same theme number.
	 */
	SharedPreferences shpf, shpcheck, sharedPref;

	public Themes() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		View v = inflater.inflate(R.layout.fragment_theme, container, false);

		// Runs before any view lookup and touches only Utils and LoadAds, so an ad load starts
		// each time this view is created.
		allowAdToLoadNow();

		// The title lives in the host activity's layout, not in v, so it is looked up through
		// getActivity().
		tvTitle = (TextView) getActivity().findViewById(R.id.tvTitle);
		tvTitle.setText(context.getString(R.string.themes));
		btnBlack = (ImageView) v.findViewById(R.id.btnblack);
		btnCoin = (ImageView) v.findViewById(R.id.btncoin);
		btnRound = (ImageView) v.findViewById(R.id.btnround);
		btnSmooth = (ImageView) v.findViewById(R.id.btnSmoth);
		btnSquare = (ImageView) v.findViewById(R.id.btnsquare);
		btnWith = (ImageView) v.findViewById(R.id.btnwithbg);

		linerBlack = (LinearLayout) v.findViewById(R.id.liner_black);
		linerCoin = (LinearLayout) v.findViewById(R.id.liner_coin);
		linerRound = (LinearLayout) v.findViewById(R.id.liner_round);
		linerSmooth = (LinearLayout) v.findViewById(R.id.liner_smooth);
		linerSquare = (LinearLayout) v.findViewById(R.id.liner_squre);
		linerWith = (LinearLayout) v.findViewById(R.id.liner_withbg);

		linerBlack.setOnClickListener(this);
		linerCoin.setOnClickListener(this);
		linerRound.setOnClickListener(this);
		linerSmooth.setOnClickListener(this);
		linerSquare.setOnClickListener(this);
		linerWith.setOnClickListener(this);

		// This is the same file that onClick writes, so an earlier choice is found again after a
		// restart.
		sharedPref = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);

		// When nothing is stored, the current static Utils.click is the fallback; a value outside
		// 1 to 6 matches no branch and leaves every mark unchecked.
		int click = sharedPref.getInt("click", Utils.click);
		// Clear all marks first so that at most one ends up marked.
		setButton();

		// Restore the saved theme selection
		if (click == 1) {
			// performClick runs onClick for this row, which clears the marks again and sets the
			// check drawable, saves the same number to both files and sends the widget update
			// again; for example, a stored 2 ends with btnCoin checked and Utils.thems equal to 2.
			btnSmooth.setImageDrawable(getResources().getDrawable(
					R.drawable.radio_active));
			linerSmooth.performClick();
		} else if (click == 2) {
			btnCoin.setImageDrawable(getResources().getDrawable(
					R.drawable.radio_active));
			linerCoin.performClick();
		} else if (click == 3) {
			btnRound.setImageDrawable(getResources().getDrawable(
					R.drawable.radio_active));
			linerRound.performClick();
		} else if (click == 4) {
			btnBlack.setImageDrawable(getResources().getDrawable(
					R.drawable.radio_active));
			linerBlack.performClick();
		} else if (click == 5) {
			btnSquare.setImageDrawable(getResources().getDrawable(
					R.drawable.radio_active));
			linerSquare.performClick();
		}else if (click == 6) {
			btnWith.setImageDrawable (getResources().getDrawable(
					R.drawable.radio_active));
			linerWith.performClick ();
		}

		return v;
	}

	/**
	 * Resets all six mark images to unchecked; each onClick case calls it before checking its own
	 * image.
	 */
	private void setButton() {
		btnBlack.setImageDrawable(getResources().getDrawable(
				R.drawable.uncheck));
		btnCoin.setImageDrawable(getResources()
				.getDrawable(R.drawable.uncheck));
		btnRound.setImageDrawable(getResources().getDrawable(
				R.drawable.uncheck));
		btnSmooth.setImageDrawable(getResources().getDrawable(
				R.drawable.uncheck));
		btnSquare.setImageDrawable(getResources().getDrawable(
				R.drawable.uncheck));
		btnWith.setImageDrawable(getResources().getDrawable(R.drawable.uncheck));

	}

	/**
	 * Keeps the host activity; onClick casts context back to Activity to reach its Application,
	 * and that cast holds because this override receives an Activity.
	 */
	@Override
	public void onAttach(Activity context) {
		this.context = context;
		super.onAttach(context);
	}

	@Override
	public void onClick(View v) {
		// Theme numbers by row are smooth 1, coin 2, round 3, black 4, square 5 and withbg 6. Each
		// case repeats the same steps with its own number, and an id outside these six does
		// nothing.
		switch (v.getId()) {
		case R.id.liner_smooth:
			Utils.thems = 1;

			Utils.click = 1;
			// commit writes synchronously, so the value is stored before the widgets are asked to
			// redraw.
			shpcheck = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);
			Editor ceditor = shpcheck.edit();
			ceditor.putInt("click", Utils.click);
			ceditor.commit();

			setButton();
			btnSmooth.setImageDrawable(getResources().getDrawable(
					R.drawable.check));
			shpf = context.getSharedPreferences("stateval", Context.MODE_PRIVATE);
			Editor editor1 = shpf.edit();
			editor1.putInt("thems", Utils.thems);
			editor1.commit();

			// Calls the provider's static buildUpdate with the activity before sending the
			// broadcast below.
			ExampleAppWidgetProvider.buildUpdate(getActivity());
			Intent intent = new Intent(getActivity(),
					ExampleAppWidgetProvider.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			// Collects the ids of every placed widget of ExampleAppWidgetProvider; with none
			// placed, the array is empty and the broadcast carries no ids.
			int[] ids = AppWidgetManager
					.getInstance(((Activity) context).getApplication())
					.getAppWidgetIds(
							new ComponentName(((Activity) context)
									.getApplication(),
									ExampleAppWidgetProvider.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			// Delivers ACTION_APPWIDGET_UPDATE to the provider so each listed widget can redraw
			// with the newly stored theme.
			context.sendBroadcast(intent);
			break;
		// Unlike the smooth case, this and the later cases redraw the marks before writing the
		// preferences; the stored values and the marks end up the same.
		case R.id.liner_coin:
			Utils.thems = 2;

			Utils.click = 2;
			setButton();
			btnCoin.setImageDrawable(getResources()
					.getDrawable(R.drawable.check));

			shpcheck = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);
			Editor ceditor1 = shpcheck.edit();
			ceditor1.putInt("click", Utils.click);
			ceditor1.commit();

			shpf = context.getSharedPreferences("stateval", Context.MODE_PRIVATE);
			Editor editor1s = shpf.edit();
			editor1s.putInt("thems", Utils.thems);
			editor1s.commit();

			ExampleAppWidgetProvider.buildUpdate(getActivity());
			Intent intent1 = new Intent(getActivity(),
					ExampleAppWidgetProvider.class);
			intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int[] ids1 = AppWidgetManager
					.getInstance(((Activity) context).getApplication())
					.getAppWidgetIds(
							new ComponentName(((Activity) context)
									.getApplication(),
									ExampleAppWidgetProvider.class));
			intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids1);
			context.sendBroadcast(intent1);
			break;
		case R.id.liner_round:
			Utils.thems = 3;

			Utils.click = 3;
			setButton();
			btnRound.setImageDrawable(getResources().getDrawable(
					R.drawable.check));

			shpcheck = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);
			Editor ceditor2 = shpcheck.edit();
			ceditor2.putInt("click", Utils.click);
			ceditor2.commit();

			shpf = context.getSharedPreferences("stateval", Context.MODE_PRIVATE);
			Editor editor2s = shpf.edit();
			editor2s.putInt("thems", Utils.thems);
			editor2s.commit();

			ExampleAppWidgetProvider.buildUpdate(getActivity());
			Intent intent2 = new Intent(getActivity(),
					ExampleAppWidgetProvider.class);
			intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int[] ids2 = AppWidgetManager
					.getInstance(((Activity) context).getApplication())
					.getAppWidgetIds(
							new ComponentName(((Activity) context)
									.getApplication(),
									ExampleAppWidgetProvider.class));
			intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
			context.sendBroadcast(intent2);
			break;
		case R.id.liner_black:
			Utils.thems = 4;

			Utils.click = 4;
			setButton();
			btnBlack.setImageDrawable(getResources().getDrawable(
					R.drawable.check));

			shpcheck = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);
			Editor ceditor3 = shpcheck.edit();
			ceditor3.putInt("click", Utils.click);
			ceditor3.commit();

			shpf = context.getSharedPreferences("stateval", Context.MODE_PRIVATE);
			Editor editor3s = shpf.edit();
			editor3s.putInt("thems", Utils.thems);
			editor3s.commit();

			ExampleAppWidgetProvider.buildUpdate(getActivity());
			Intent intent3 = new Intent(getActivity(),
					ExampleAppWidgetProvider.class);
			intent3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int[] ids3 = AppWidgetManager
					.getInstance(((Activity) context).getApplication())
					.getAppWidgetIds(
							new ComponentName(((Activity) context)
									.getApplication(),
									ExampleAppWidgetProvider.class));
			intent3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids3);
			context.sendBroadcast(intent3);
			break;
		case R.id.liner_squre:
			Utils.thems = 5;

			Utils.click = 5;
			setButton();
			btnSquare.setImageDrawable(getResources().getDrawable(
					R.drawable.check));

			shpcheck = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);
			Editor ceditor4 = shpcheck.edit();
			ceditor4.putInt("click", Utils.click);
			ceditor4.commit();

			shpf = context.getSharedPreferences("stateval", Context.MODE_PRIVATE);
			Editor editor4s = shpf.edit();
			editor4s.putInt("thems", Utils.thems);
			editor4s.commit();

			ExampleAppWidgetProvider.buildUpdate(getActivity());
			Intent intent4 = new Intent(getActivity(),
					ExampleAppWidgetProvider.class);
			intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int[] ids4 = AppWidgetManager
					.getInstance(((Activity) context).getApplication())
					.getAppWidgetIds(
							new ComponentName(((Activity) context)
									.getApplication(),
									ExampleAppWidgetProvider.class));
			intent4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids4);
			context.sendBroadcast(intent4);
			break;
		// Last theme, number 6, handled with the same sequence as the cases above.
		case R.id.liner_withbg:
			Utils.thems = 6;

			Utils.click = 6;
			setButton();
			btnWith.setImageDrawable(getResources ().getDrawable(
					R.drawable.check));

			shpcheck = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);
			Editor ceditor5 = shpcheck.edit();
			ceditor5.putInt("click", Utils.click);
			ceditor5.commit ();

			shpf = context.getSharedPreferences("stateval", Context.MODE_PRIVATE);
			Editor editor5s = shpf.edit();
			editor5s.putInt("thems", Utils.thems);
			editor5s.commit();

			ExampleAppWidgetProvider.buildUpdate(getActivity());
			Intent intent5 = new Intent(getActivity(),
					ExampleAppWidgetProvider.class);
			intent5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int[] ids5 = AppWidgetManager
					.getInstance(((Activity) context).getApplication())
					.getAppWidgetIds(
							new ComponentName(((Activity) context)
									.getApplication(),
									ExampleAppWidgetProvider.class));
			intent5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids5);
			context.sendBroadcast(intent5);


			break;	
		
		}
	}

	/**
	 * Sets the global Utils.AllowToLoad flag, then loads an interstitial with the second entry of
	 * Utils.admobIdsList (index 1) only when the list holds at least two ids; with zero or one id
	 * the flag is still set but nothing loads.
	 */
	public void allowAdToLoadNow() {
		Utils.AllowToLoad = true;
		if(Utils.admobIdsList.size()>1)
		{
			System.out.println("Times Up !");
			LoadAds.loadInterstitialAds(getActivity(),Utils.admobIdsList.get(1));
		}
	}

}
