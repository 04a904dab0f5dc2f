// Stand-in for AdColony's interstitial.
package com.adcolony.sdk;

public class AdColonyInterstitial {
}
