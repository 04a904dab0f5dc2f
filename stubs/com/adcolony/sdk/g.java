// Stand-in for AdColony's interstitial (obfuscated name).
package com.adcolony.sdk;

public class g {
}
