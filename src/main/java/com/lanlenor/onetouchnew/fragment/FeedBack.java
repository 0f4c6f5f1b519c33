/*
 * Collects a subject and a message, checks that neither is empty and hands them to an email app
 * through an ACTION_SEND chooser. The fields are then emptied.
 */
package com.lanlenor.onetouchnew.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.onetouchnew.R;

public class FeedBack extends Fragment implements View.OnClickListener {

	EditText edtSub, edtDes;
	Button btnSend;
	TextView tvTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		View v = inflater.inflate(R.layout.fragment_feedback, container, false);
		edtSub = (EditText) v.findViewById(R.id.edtSub);
		edtDes = (EditText) v.findViewById(R.id.edtDesc);
		v.findViewById(R.id.btnSend).setOnClickListener(this);
		tvTitle = (TextView)getActivity().findViewById(R.id.tvTitle);
		tvTitle.setText(getActivity().getResources().getString(R.string.feedback));
		return v;
	}

	@Override
	public void onClick(View v) 
	{
		// Only an empty field fails: a field holding just a space has length 1 and passes.
		if(edtSub.getText().toString().length()<1)
		{
			Toast.makeText(getActivity(), "Please Enter Subject",
					Toast.LENGTH_LONG).show();
		}else if(edtDes.getText().toString().length()<1)
		{
			Toast.makeText(getActivity(), "Please Enter Your Feedback",
					Toast.LENGTH_LONG).show();
		}else
		{
			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "info@company.example" });
			email.putExtra(Intent.EXTRA_SUBJECT, edtSub.getText().toString());
			email.putExtra(Intent.EXTRA_TEXT, edtDes.getText().toString());
			// The message/rfc822 type limits the chooser to apps that handle email messages.
			email.setType("message/rfc822");
			startActivity(Intent.createChooser(email, "Choose an Email client:"));
			// The fields are cleared as soon as the chooser starts, whether or not the mail is
			// sent.
			edtSub.setText("");
			edtDes.setText("");
		}
		
	}
}
