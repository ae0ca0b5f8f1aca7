// Stand-in for the mobile-ads SDK's initialization listener (not served here).
package e.c.b.b.e.a;

import android.content.Context;

public class jm2 {
    public jm2(hm2 manager, Context context) {
    }
}
