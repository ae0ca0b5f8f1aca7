// Stand-in for the mobile-ads SDK's flags (not served here): every flag is on.
package e.c.b.b.e.a;

import android.content.Context;

public class c0 {
    public static final Boolean G2 = Boolean.TRUE;

    public static void a(Context context) {
    }
}
