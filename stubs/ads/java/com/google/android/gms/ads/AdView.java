// Stand-in for the mobile ads library's banner (the library is not served): a plain grey strip of
// the banner's height that names its ad unit once loaded; it fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF424242);
        setGravity(Gravity.CENTER);
    }

    /**
     * Unlike the library, setting the size twice does not throw.
     */
    public void setAdSize(AdSize size) {
        setHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("Ad " + adUnitId);
    }
}
