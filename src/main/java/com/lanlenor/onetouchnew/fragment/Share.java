package com.lanlenor.onetouchnew.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares a link to this app through the chooser; it has no view of its own.
 */
public class Share extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs in onCreate, so the chooser opens each time the fragment is created. The text
		// is a market link built from this package's name.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + getActivity().getPackageName());
		startActivity(Intent.createChooser(share, "Share via"));
	}
}
