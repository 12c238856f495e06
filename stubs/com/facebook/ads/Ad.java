/* Stand-in for the Facebook Audience Network ad SDK: it serves a blank ad. */
package com.facebook.ads;

public interface Ad {
}
