/*
 * Shows a list of apps fetched from Utils.Url. onCreateView starts an AsyncHttpsRequest with a
 * loading dialog and no query parameters. completeTask, called back on the main thread, parses the
 * JSON array into the list field and attaches AppAdapter. AppAdapter draws from that same list,
 * loading each image with Picasso, and onItemClick opens the tapped entry's Link with ACTION_VIEW.
 * The list is the state that parsing, drawing and clicking all share, indexed by the same
 * positions.
 */
package com.lanlenor.onetouchnew.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.onetouchnew.R;
import com.lanlenor.onetouchnew.networkhandler.AsyncHttpsRequest;
import com.lanlenor.onetouchnew.networkhandler.CompleteTaskListner;
import com.lanlenor.onetouchnew.otherapp.AppBean;
import com.lanlenor.onetouchnew.utils.Utils;
import com.squareup.picasso.Picasso;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the maker's other apps from the JSON array at Utils.Url; a tap opens the app's link.
 */
public class OtherApp extends Fragment implements CompleteTaskListner, AdapterView.OnItemClickListener {

	ListView lvApps;
	/**
	 * Entries are only appended, in completeTask, and are read by position in AppAdapter and
	 * onItemClick.
	 */
	ArrayList<AppBean> list = new ArrayList<AppBean>();
	TextView tvTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_other_app, container, false);
		lvApps = (ListView) v.findViewById(R.id.lvApps);
		lvApps.setOnItemClickListener(this);
		// The title view belongs to the hosting activity's layout, not this fragment's, so the
		// activity must contain R.id.tvTitle.
		tvTitle = (TextView) getActivity().findViewById(R.id.tvTitle);
		tvTitle.setText(getActivity().getResources().getString(R.string.other_apps));
		// Request code 1 comes back unchanged as requestIndexVal, which completeTask does not
		// read; the empty parameter list gives a URL with no query string.
		new AsyncHttpsRequest("Loading...", getActivity(), new ArrayList<NameValuePair>(), this, 1)
				.execute(Utils.Url);
		return v;
	}

	@Override
	public void completeTask(String response, int requestIndexVal) {
		// A failed fetch arrives as null, and a reply that lands after the fragment has left its
		// activity finds getActivity() null; both cases return before the list or the adapter is
		// touched.
		if (response == null || getActivity() == null) {
			return;
		}
		// A parse error midway keeps what was already added: if the third object lacks "AppName",
		// the first two beans stay in list and still get shown.
		try {
			JSONArray jarr = new JSONArray(response);
			for (int i = 0; i < jarr.length(); i++) {
				JSONObject jobj = jarr.getJSONObject(i);
				AppBean bean = new AppBean();
				bean.Link = jobj.getString("Link");
				bean.AppName = jobj.getString("AppName");
				bean.img = jobj.getString("img");
				list.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Placed after the try, so the adapter is set even after a parse error whenever a non-null
		// reply reaches an attached fragment.
		lvApps.setAdapter(new AppAdapter(getActivity()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// A Link that no installed app can open ends in the toast below instead of an uncaught
			// exception.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).Link)));
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(getActivity(), "No application found.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A list_row per app: its name and the image at its img URL.
	 */
	class AppAdapter extends ArrayAdapter<AppBean> {
		AppAdapter(Activity activity) {
			// Handing the outer list to ArrayAdapter makes its count follow that list, so the
			// adapter and the fragment read the same entries.
			super(activity, R.layout.list_row, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.list_row, parent, false);
			}
			((TextView) view.findViewById(R.id.txtApp)).setText(list.get(position).AppName);
			// Picasso fetches img asynchronously into the row's ImageView; a recycled row is given
			// the request for its new position.
			Picasso.with(getContext()).load(list.get(position).img)
					.into((ImageView) view.findViewById(R.id.imageView1));
			return view;
		}
	}
}
