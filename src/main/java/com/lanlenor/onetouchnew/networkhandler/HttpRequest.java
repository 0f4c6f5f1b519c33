package com.lanlenor.onetouchnew.networkhandler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Network helpers: whether the device is online, and a blocking HTTP GET.
 */
public class HttpRequest {

	/**
	 * Returns false when there is no active network at all.
	 */
	public static boolean hasConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Fetches url with params appended as its query and returns the body; an error status or a
	 * failed connection throws IOException.
	 */
	public static String get(String url, List<NameValuePair> params) throws IOException {
		StringBuilder query = new StringBuilder();
		// The first pair opens with "?", so url must not already carry a query. Example: pairs
		// (a,1) and (b,"x y") give "?a=1&b=x+y".
		for (NameValuePair pair : params) {
			query.append(query.length() == 0 ? "?" : "&")
					.append(URLEncoder.encode(pair.getName(), "UTF-8")).append("=")
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		// getInputStream throws IOException for error statuses, so only a successful body is ever
		// returned.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			// The body is decoded as UTF-8 whatever charset the response declares.
			return body.toString("UTF-8");
		} finally {
			// Runs whether reading succeeds or throws.
			connection.disconnect();
		}
	}
}
