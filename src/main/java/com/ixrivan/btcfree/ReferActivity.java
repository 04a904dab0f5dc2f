/*
 * Screen that only shows the activity_refer layout; HomeActivity opens it from its
 * layout_instructions entry.
 */
package com.ixrivan.btcfree;

import android.app.Activity;
import android.os.Bundle;

public class ReferActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
    }
}
