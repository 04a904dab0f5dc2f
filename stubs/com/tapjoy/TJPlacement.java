// Stand-in for Tapjoy's TJPlacement: a content request succeeds at once.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    /**
     * Always succeeds at once; Tapjoy fetches over the network.
     */
    public void requestContent() {
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }
}
