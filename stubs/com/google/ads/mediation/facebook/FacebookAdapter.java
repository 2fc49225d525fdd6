// Stand-in for the Facebook mediation adapter com.google.ads.mediation.facebook.FacebookAdapter (not served on Maven Central); only its class is used, as an extras key.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
