// Stand-in for the mobile-ads SDK's settings manager (not served here): the lock, flags, service
// and request configuration that MainActivity's set-up block uses. It contacts no ad service.
package e.c.b.b.e.a;

import android.content.Context;

public class hm2 {
    private static final hm2 instance = new hm2();

    public final Object b = new Object();
    public boolean d_5;
    public boolean e_3;
    public final Service c = new Service();
    public final Configuration g = new Configuration();
    public km2 h;

    public static hm2 c() {
        return instance;
    }

    /** The SDK's version string. */
    public String a() {
        return "0.0.0";
    }

    public void b(Context context) {
    }

    /** The ads service: nothing to reach here, so each call does nothing. */
    public static class Service {
        public void u5(ib adapterCreator) {
        }

        public void R0() {
        }

        public void L7(String appId, e.c.b.b.c.b listener) {
        }

        public void G1(e_2 configuration) {
        }
    }

    /** The request configuration; -1 means not set. */
    public static class Configuration {
        public int a = -1;
        public int b = -1;
    }
}
