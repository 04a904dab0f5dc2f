// Stand-in for Volley's VolleyError (obfuscated name): wraps the real Volley error.
package com.a.a;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(VolleyError cause) {
        super(cause);
    }
}
