// Stand-in for the mobile-ads banner view (not served here): an empty view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; here it only logs it. */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested");
    }
}
