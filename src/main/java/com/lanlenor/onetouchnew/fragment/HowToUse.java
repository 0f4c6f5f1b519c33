/*
 * Shows a swipeable guide of four screenshot pages, each with a caption, and sets the activity
 * title. onCreateView builds the page list and hands it to ImagePagerAdapter. The adapter inflates
 * one page per position and adds it to the ViewPager, and removes it again when the pager discards
 * it.
 */
package com.lanlenor.onetouchnew.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlenor.onetouchnew.R;
import com.lanlenor.onetouchnew.bean.PagerBean;

import java.util.ArrayList;

public class HowToUse extends Fragment {

	ViewPager pager;
	ArrayList<PagerBean> list;
	TextView tvTitle;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.how_to_use, container,
				false);
		pager = (ViewPager) v.findViewById(R.id.pager);
		tvTitle = (TextView)getActivity().findViewById(R.id.tvTitle);
		tvTitle.setText(getActivity().getResources().getString(R.string.how_to_use));
		list = new ArrayList<PagerBean>();

		// The order of these adds is the order of the pages.
		list.add(new PagerBean(R.drawable.img1, "Click MENU Button"));
		list.add(new PagerBean(R.drawable.img2, "Select WIDGETS Tab"));
		list.add(new PagerBean(R.drawable.img3, "LONG PRESS on ONE TOUCH Widgets"));
		list.add(new PagerBean(R.drawable.img4, "Drop Widgets"));
		pager.setAdapter(new ImagePagerAdapter(getActivity(), list));
		return v;
	}

	public class ImagePagerAdapter extends PagerAdapter {
		Context context;
		ArrayList<PagerBean> pageList;
		private LayoutInflater inflater;

		public ImagePagerAdapter(Context context, ArrayList<PagerBean> pageList) {
			// The context must be an Activity, because its layout inflater is used for every page.
			inflater = ((Activity) context).getLayoutInflater();
			this.context = context;
			this.pageList = pageList;
		}

		/**
		 * object is the page view returned by instantiateItem, so it can be removed directly.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) 
		{
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return this.pageList.size();
		}

		@Override
		public Object instantiateItem(View view, int position) {
			// The page is inflated without a parent and then added to the pager at index 0.
			RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(
					R.layout.row_view_pager, null);
			ImageView img = (ImageView) imageLayout.findViewById(R.id.img);
			TextView desc = (TextView) imageLayout.findViewById(R.id.desc);
			img.setImageResource(pageList.get(position).ID);
			desc.setText(pageList.get(position).DESC);
			((ViewPager) view).addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so a plain equality check
			// matches a view to its key.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState does nothing.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

}
