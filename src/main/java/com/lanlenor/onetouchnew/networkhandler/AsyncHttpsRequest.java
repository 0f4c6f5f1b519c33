package com.lanlenor.onetouchnew.networkhandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.util.List;

/**
 * Fetches the given URL off the main thread and hands the body, or null when the fetch fails, to
 * the listener on the main thread. A non-empty message is shown in a progress dialog meanwhile.
 */
public class AsyncHttpsRequest extends AsyncTask<String, Void, String> {
	String message;
	Context context;
	List<NameValuePair> params;
	CompleteTaskListner listener;
	int requestCode;
	ProgressDialog pd;

	public AsyncHttpsRequest(String message, Context context, List<NameValuePair> params,
			CompleteTaskListner listener, int requestCode) {
		this.message = message;
		this.context = context;
		this.params = params;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	protected void onPreExecute() {
		// The message must not be null. An empty message shows no dialog and leaves pd null.
		if (message.length() > 0) {
			pd = ProgressDialog.show(context, "", message);
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			// Only urls[0] is fetched; any further URLs are ignored.
			return HttpRequest.get(urls[0], params);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (pd != null) {
			pd.dismiss();
		}
		// The listener gets null after an IOException and must handle it. It is called even if the
		// context has gone away.
		listener.completeTask(result, requestCode);
	}
}
