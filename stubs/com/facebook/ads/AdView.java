/* Stand-in for the Facebook Audience Network ad SDK: it serves a blank ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An empty banner of the size's height.
 */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * loadAd does nothing here, unlike Audience Network, which requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
