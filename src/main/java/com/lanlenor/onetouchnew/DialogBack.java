/*
 * A confirmation dialog shown over an activity: the done button closes it and finishes that
 * activity, while the reset button only closes the dialog and leaves the activity running.
 */
package com.lanlenor.onetouchnew;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class DialogBack extends Dialog implements View.OnClickListener{
	/**
	 * Held as an Activity rather than a plain Context so the done button can call finish() on it.
	 */
	Activity context;
	public DialogBack(Activity context) {
		super(context);
		this.context = context;
		setContentView(R.layout.dialog_back);
		getWindow().getAttributes().windowAnimations = R.style.AnimDialog;
		// Replaces the default window background so only the inflated layout is drawn.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		findViewById(R.id.btnDone).setOnClickListener(this);
		findViewById(R.id.btnReset).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnDone:
			// Dismissed before finishing so the dialog is not still showing when its activity is
			// torn down.
			dismiss();
			context.finish();
			break;
		case R.id.btnReset:
			dismiss();
			break;

		default:
			break;
		}
		
	}

}
