// Stand-in for the shrunk logger the ads set-up calls (not served here): writes to android.util.Log.
package d.a.k;

import android.util.Log;

public class s {
    private static final String TAG = "Ads";

    public static void K2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void L2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void T2(String message) {
        Log.i(TAG, message);
    }
}
