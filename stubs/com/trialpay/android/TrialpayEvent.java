// Stand-in for Trialpay's event: firing it completes an offer at once.
package com.trialpay.android;

public class TrialpayEvent {
    public void fire() {
        Trialpay.pendingUnits++;
        Trialpay.listener.onRewardAvailable();
    }
}
