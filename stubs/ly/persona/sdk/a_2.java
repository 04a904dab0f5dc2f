// Stand-in for the Persona SDK (obfuscated name): its start call, no network.
package ly.persona.sdk;

import android.content.Context;

public class a_2 {
    public static void a(Context context, String appKey, String userId) {
    }
}
