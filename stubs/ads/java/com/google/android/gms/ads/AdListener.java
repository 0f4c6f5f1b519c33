// Stand-in for the mobile ads library's AdListener (the library is not served): only the callback
// LoadAds overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
