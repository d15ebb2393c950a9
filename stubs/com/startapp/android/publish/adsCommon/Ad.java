// Stand-in for the StartApp SDK (not served here): it never has an ad, so the app goes on without one.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
