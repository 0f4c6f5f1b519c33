/*
 * Lets the user assign installed apps to six slot buttons, then save and move on to the Themes
 * screen. onAttach stores the context that onCreateView relies on. onCreateView binds the views,
 * shows the icons of already saved slots and fills the app list. It fills the list either by
 * scanning installed packages in the background and caching them through DbHelper, or by reading
 * that cache. Tapping a slot button records which slot is active in btnClick, and tapping a list
 * row stores that row's package in the active slot through PackagePreference and shows its icon on
 * the slot.
 */
package com.lanlenor.onetouchnew.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.onetouchnew.R;
import com.lanlenor.onetouchnew.bean.PackgeBean;
import com.lanlenor.onetouchnew.utils.DbHelper;
import com.lanlenor.onetouchnew.utils.PackagePreference;
import com.lanlenor.onetouchnew.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Custom extends Fragment implements View.OnClickListener {

	ImageView btn1, btn2, btn3, btn4, btn5, btn6;
	Button btnDone, btnReset;
	Context context;
	ListView mainListView;
	List<PackgeBean> packageList;
	PackgeBean packageBean;
	ProgressDialog pd;
	ListAdepter listAdapter;
	/**
	 * Active slot number, 1 to 6, set by onClick; it starts at 1, so a row tapped before any slot
	 * is chosen fills slot 1.
	 */
	int btnClick = 1;
	TextView tvTitle;
	PackagePreference pref;
	DbHelper helper;
	/**
	 * shpf and shpcheck are only assigned in the Done branch of onClick.
	 */
	SharedPreferences sharedPref,shpf,shpcheck;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_custom, container, false);
		
		
		// pref keeps the six slot package names and the flag that decides whether the installed
		// apps must be scanned again.
		pref = new PackagePreference(getActivity());
		helper = new DbHelper(getActivity());

		btn1 = (ImageView) v.findViewById(R.id.btn1);
		btn2 = (ImageView) v.findViewById(R.id.btn2);
		btn3 = (ImageView) v.findViewById(R.id.btn3);
		btn4 = (ImageView) v.findViewById(R.id.btn4);
		btn5 = (ImageView) v.findViewById(R.id.btn5);
		btn6 = (ImageView) v.findViewById(R.id.btn6);
		btnDone = (Button) v.findViewById(R.id.btnDone);
		btnReset = (Button) v.findViewById(R.id.btnReset);
		btnDone.setOnClickListener(this);
		btnReset.setOnClickListener(this);
		
		// The title view belongs to the activity layout, not this fragment's view, so it is looked
		// up through getActivity().
		tvTitle = (TextView)getActivity().findViewById(R.id.tvTitle);
		// context was stored in onAttach, which the framework calls before onCreateView.
		tvTitle.setText(context.getResources().getString(R.string.custom));

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);

		pd = new ProgressDialog(getActivity());
		pd.setMessage("Lodiang...");
		pd.setCancelable(false);

		// Must come after btn1 to btn6 are bound, since it sets their backgrounds.
		setReservedButton();
		mainListView = (ListView) v.findViewById(R.id.listView1);
		packageList = new ArrayList<PackgeBean>();
		// When the flag is true the installed apps are scanned and the flag is then cleared, so
		// the next time this view opens it reads the DbHelper cache instead of scanning again.
		if (pref.loadPackages()) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected void onPreExecute() {
					// Shown on the main thread before doInBackground starts; pd cannot be
					// cancelled, so the list stays blocked until onPostExecute closes it.
					pd.show();
					super.onPreExecute();
				}

				@Override
				protected Void doInBackground(Void... params) {
					// Runs off the main thread and fills packageList, which is only handed to the
					// adapter in onPostExecute, once the loop has finished.
					PackageManager pm = context.getPackageManager();
					List<PackageInfo> packs = pm.getInstalledPackages(0);
					for (int i = 0; i < packs.size(); i++) {
						// A new bean on each pass, so every list entry is its own object even
						// though the packageBean field is reused.
						packageBean = new PackgeBean();
						PackageInfo p1 = packs.get(i);

						String acName = p1.applicationInfo.loadLabel(pm)
								.toString();
						String pckgnm = p1.packageName;

						packageBean.setAppName(acName);
						packageBean.setPACKGE(pckgnm);

						packageList.add(packageBean);
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					// onPostExecute runs on the main thread, so touching the ListView here is
					// allowed.
					listAdapter = new ListAdepter(getActivity(), packageList);
					mainListView.setAdapter(listAdapter);
					pd.cancel();
					pref.setLoadPackage(false);
					// The scanned list is written to the cache that the else branch below reads on
					// later visits.
					helper.insertPackages(packageList);
					super.onPostExecute(result);
				}

			}.execute();

		} else {
			// Cached path: if the cache is empty, the loop body never runs and no adapter is
			// attached, so the list stays blank.
			ArrayList<PackgeBean> pkgList = helper.getPackages();
			System.out.println("Size : " + pkgList.size());
			for (int i = 0; i < pkgList.size(); i++) {
				listAdapter = new ListAdepter(getActivity(), pkgList);
				mainListView.setAdapter(listAdapter);
			}
		}

		return v;
	}

	/**
	 * Shows app name and icon for each package. getItem returns null and getItemId returns 0, so
	 * the code reads entries from packageList directly.
	 */
	public class ListAdepter extends BaseAdapter {
		Context context;
		/**
		 * Shadows the fragment's packageList, so a row click reads the list given to this adapter:
		 * the scan result or the cached list.
		 */
		List<PackgeBean> packageList;
		private PackgeBean objBean;

		/**
		 * Holds a row's child views in the row's tag, so recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView tv_desc, tv_title;
			ImageView imv;
		}

		public ListAdepter(Context context, List<PackgeBean> packageList) {
			this.packageList = packageList;
			this.context = context;
		}

		@Override
		public int getCount() {
			return packageList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = convertView;
			if (convertView == null) {
				// The context must be an Activity for this cast; onCreateView passes
				// getActivity().
				view = ((Activity) context).getLayoutInflater().inflate(
						R.layout.list_row, parent, false);
				ViewHolder holder = new ViewHolder();
				holder.tv_title = (TextView) view.findViewById(R.id.txtApp);
				holder.imv = (ImageView) view.findViewById(R.id.imageView1);
				view.setTag(holder);
			}

			ViewHolder holder = (ViewHolder) view.getTag();
			// objBean is overwritten on every call and only serves the current row.
			objBean = packageList.get(position);

			holder.tv_title.setText(objBean.getAppName());
			// A package uninstalled since it was cached throws NameNotFoundException; the row then
			// shows the empty slot image, not whatever icon the recycled view had.
			try {
				Drawable icon = context.getPackageManager()
						.getApplicationIcon(objBean.PACKGE);
				holder.imv.setImageDrawable(icon);
			} catch (PackageManager.NameNotFoundException e) {
				holder.imv.setImageResource(R.drawable.noicon);
				e.printStackTrace();
			}

			// The listener is replaced on every bind and captures the final position, so a
			// recycled row acts on the row now shown.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// For example, with slot 3 active, a tap saves the row's package with setPkg3,
					// shows "3-Application set", reads the name back from pref and puts that app's
					// icon on btn3.
					if (btnClick == 1) {
						pref.setPkg1(packageList.get(position).PACKGE);
						Toast.makeText(context,
								btnClick + "-Application set",
								Toast.LENGTH_SHORT).show();
						Drawable icon = null;
						try {
							icon = context.getPackageManager()
									.getApplicationIcon(pref.getPkg1());
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						btn1.setBackgroundDrawable(icon);
					} else if (btnClick == 2) {
						pref.setPkg2(packageList.get(position).PACKGE);
						Toast.makeText(context,
								btnClick + "-Application set",
								Toast.LENGTH_SHORT).show();
						Drawable icon = null;
						try {
							icon = context.getPackageManager()
									.getApplicationIcon(pref.getPkg2());
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}

						btn2.setBackgroundDrawable(icon);
					} else if (btnClick == 3) {
						pref.setPkg3(packageList.get(position).PACKGE);
						Toast.makeText(context,
								btnClick + "-Application set",
								Toast.LENGTH_SHORT).show();

						Drawable icon = null;
						try {
							icon = context.getPackageManager()
									.getApplicationIcon(pref.getPkg3());
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}

						btn3.setBackgroundDrawable(icon);
					} else if (btnClick == 4) {
						pref.setPkg4(packageList.get(position).PACKGE);
						Toast.makeText(context,
								btnClick + "-Application set",
								Toast.LENGTH_SHORT).show();
						Drawable icon = null;
						try {
							icon = context.getPackageManager()
									.getApplicationIcon(pref.getPkg4());
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}

						btn4.setBackgroundDrawable(icon);
					} else if (btnClick == 5) {
						pref.setPkg5(packageList.get(position).PACKGE);
						Toast.makeText(context,
								btnClick + "-Application set",
								Toast.LENGTH_SHORT).show();
						Drawable icon = null;
						try {
							icon = context.getPackageManager()
									.getApplicationIcon(pref.getPkg5());
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}

						btn5.setBackgroundDrawable(icon);
					} else if (btnClick == 6) {
						pref.setPkg6(packageList.get(position).PACKGE);
						Toast.makeText(context,
								btnClick + "-Application set",
								Toast.LENGTH_SHORT).show();
						Drawable icon = null;
						try {
							icon = context.getPackageManager()
									.getApplicationIcon(pref.getPkg6());
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						btn6.setBackgroundDrawable(icon);
					}

				}
			});
			return view;
		}

	}

	/**
	 * Only slots whose stored package is non-null are changed; the others keep the background from
	 * the layout.
	 */
	private void setReservedButton() {
		// icon is shared across slots: if a lookup fails, that slot shows the empty slot image.
		Drawable icon = null;

		if (pref.getPkg1() != null) {
			try {
				icon = context.getPackageManager().getApplicationIcon(
						pref.getPkg1());
			} catch (PackageManager.NameNotFoundException e) {
				icon = context.getResources().getDrawable(R.drawable.noicon);
				e.printStackTrace();
			}
			System.out.println("Package : pkg1");
			btn1.setBackgroundDrawable(icon);
		}

		if (pref.getPkg2() != null) {

			try {
				icon = context.getPackageManager().getApplicationIcon(
						pref.getPkg2());
			} catch (PackageManager.NameNotFoundException e) {
				icon = context.getResources().getDrawable(R.drawable.noicon);
				e.printStackTrace();
			}

			System.out.println("Package : pkg2");
			btn2.setBackgroundDrawable(icon);
		}
		if (pref.getPkg3() != null) {
			try {
				icon = context.getPackageManager().getApplicationIcon(
						pref.getPkg3());
			} catch (PackageManager.NameNotFoundException e) {
				icon = context.getResources().getDrawable(R.drawable.noicon);
				e.printStackTrace();
			}
			System.out.println("Package : pkg3");
			btn3.setBackgroundDrawable(icon);
		}
		if (pref.getPkg4() != null) {

			try {
				icon = context.getPackageManager().getApplicationIcon(
						pref.getPkg4());
			} catch (PackageManager.NameNotFoundException e) {
				icon = context.getResources().getDrawable(R.drawable.noicon);
				e.printStackTrace();
			}

			System.out.println("Package : pkg4");
			btn4.setBackgroundDrawable(icon);
		}

		if (pref.getPkg5() != null) {

			try {
				icon = context.getPackageManager().getApplicationIcon(
						pref.getPkg5());
			} catch (PackageManager.NameNotFoundException e) {
				icon = context.getResources().getDrawable(R.drawable.noicon);
				e.printStackTrace();
			}

			System.out.println("Package : pkg5");
			btn5.setBackgroundDrawable(icon);
		}
		if (pref.getPkg6() != null) {

			try {
				icon = context.getPackageManager().getApplicationIcon(
						pref.getPkg6());
			} catch (PackageManager.NameNotFoundException e) {
				icon = context.getResources().getDrawable(R.drawable.noicon);
				e.printStackTrace();
			}

			System.out.println("Package : pkg6");
			btn6.setBackgroundDrawable(icon);
		}

	}

	@Override
	public void onAttach(Activity activity) {
		this.context = activity;
		super.onAttach(activity);
	}

	/**
	 * The scan may outlive this view, as when the screen is rotated: its dialog goes with the view.
	 */
	@Override
	public void onDestroyView() {
		pd.dismiss();
		super.onDestroyView();
	}

	/**
	 * Puts the empty slot image on all six buttons.
	 */
	private void iconNoActive() {
		btn1.setBackgroundResource(R.drawable.noicon);
		btn2.setBackgroundResource(R.drawable.noicon);
		btn3.setBackgroundResource(R.drawable.noicon);
		btn4.setBackgroundResource(R.drawable.noicon);
		btn5.setBackgroundResource(R.drawable.noicon);
		btn6.setBackgroundResource(R.drawable.noicon);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn1:
			btn1.setBackgroundResource(R.drawable.noicon_active);
			btnClick = 1;
			break;
		case R.id.btn2:
			btn2.setBackgroundResource(R.drawable.noicon_active);
			btnClick = 2;
			break;
		case R.id.btn3:
			btn3.setBackgroundResource(R.drawable.noicon_active);
			btnClick = 3;
			break;
		case R.id.btn4:
			btn4.setBackgroundResource(R.drawable.noicon_active);
			btnClick = 4;
			break;
		case R.id.btn5:
			btn5.setBackgroundResource(R.drawable.noicon_active);
			btnClick = 5;
			break;
		case R.id.btn6:
			btn6.setBackgroundResource(R.drawable.noicon_active);
			btnClick = 6;
			break;
		case R.id.btnReset:
			// Clears the stored packages and shows the empty image on every slot; btnClick keeps
			// its value, so the last chosen slot stays active.
			pref.clearPackages();
			btn1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.noicon));
			btn2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.noicon));
			btn3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.noicon));
			btn4.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.noicon));
			btn5.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.noicon));
			btn6.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.noicon));
			break;

		case R.id.btnDone:
			// Both flags are set to 1 and saved with commit, which writes synchronously, to the
			// "bclick" and "stateval" preference files before the screen changes.
			Utils.click = 1;
			Utils.thems = 1;
			shpcheck = context.getSharedPreferences("bclick",Context.MODE_PRIVATE);
			SharedPreferences.Editor ceditor = shpcheck.edit();
			ceditor.putInt("click", Utils.click);
			ceditor.commit();
			shpf = context.getSharedPreferences("stateval",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = shpf.edit();
			editor.putInt("thems",  Utils.thems);
			editor.commit();
			// Utils.TITLE is set before the switch and then shown in the activity's title view.
			Utils.TITLE = getString(R.string.themes);
			Fragment fragment = new Themes();
			getFragmentManager()
					.beginTransaction()
					.setCustomAnimations(R.animator.r_to_l_in,
							R.animator.r_to_l_out)
					.replace(R.id.content_frame, fragment).commit();
			TextView tvTitle = (TextView)getActivity().findViewById(R.id.tvTitle);
			tvTitle.setText(Utils.TITLE);
			break;
		default:
			break;
		}
	}
}
