/*
 * Fills a ListView with one list_row per DrawerItem. Each row's image comes from the item's IMG
 * resource id and its text from TITLE. Item ids are simply the positions.
 */
package com.lanlenor.onetouchnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.onetouchnew.R;
import com.lanlenor.onetouchnew.bean.DrawerItem;

import java.util.ArrayList;

/**
 * The drawer's rows: each item's icon and title, in list order.
 */
public class DrawerMenuAdapter extends BaseAdapter {
	/**
	 * Must be an Activity, because getView casts it to reach the layout inflater; any other
	 * Context throws ClassCastException there.
	 */
	Context context;
	/**
	 * Kept by reference, so the adapter reads the caller's list directly and sees whatever that
	 * list holds when rows are drawn.
	 */
	ArrayList<DrawerItem> listItem;

	public DrawerMenuAdapter(Context context, ArrayList<DrawerItem> listItem) {
		this.context = context;
		this.listItem = listItem;
	}

	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public Object getItem(int position) {
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is and only its image and text are overwritten, so
		// anything shown in a row must be set for every position.
		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(R.layout.list_row, parent, false);
		}
		((ImageView) view.findViewById(R.id.imageView1)).setImageResource(listItem.get(position).IMG);
		((TextView) view.findViewById(R.id.txtApp)).setText(listItem.get(position).TITLE);
		return view;
	}
}
