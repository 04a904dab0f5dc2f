// Stand-in for AdColony's interstitial listener (obfuscated name).
package com.adcolony.sdk;

public interface h {
    void a(g ad);
}
