/* Stand-in for the Facebook Audience Network ad SDK: it serves a blank ad. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    public final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
