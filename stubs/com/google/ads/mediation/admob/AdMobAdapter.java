// Stand-in for the Google Mobile Ads SDK class com.google.ads.mediation.admob.AdMobAdapter:
// empty; used only as a Class key for network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {}
