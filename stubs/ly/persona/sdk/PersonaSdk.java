// Stand-in for the Persona SDK: its start call, no network.
package ly.persona.sdk;

import android.content.Context;

public class PersonaSdk {
    public static void init(Context context, String appKey, String userId) {
    }
}
