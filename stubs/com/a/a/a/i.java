// Stand-in for Volley's StringRequest (obfuscated name): hands on to the real Volley StringRequest.
package com.a.a.a;

import com.a.a.p;
import com.a.a.u;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class i extends StringRequest {
    public i(int method, String url, p.b<String> listener, p.a_2 errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new u(error)));
    }

    protected Map<String, String> m() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return m();
    }
}
