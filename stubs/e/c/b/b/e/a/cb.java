// Stand-in for the mobile-ads SDK's app-id holder (not served here).
package e.c.b.b.e.a;

import android.content.Context;

public class cb {
    public static cb b;

    public void a(Context context, String appId) {
    }
}
