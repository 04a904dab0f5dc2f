// Stand-in for Vungle: an ad plays to its end at once, no network.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private EventListener[] listeners = {};

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void clearEventListeners() {
        listeners = new EventListener[0];
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void playAd() {
        for (EventListener listener : listeners) {
            listener.onAdEnd(true, false);
        }
    }
}
