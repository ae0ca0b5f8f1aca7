// Stand-in for the mobile-ads SDK's flag reader (not served here): a flag's value is itself.
package e.c.b.b.e.a;

public class yj2 {
    public static final yj2 j = new yj2();
    public final Flags f = new Flags();

    public static class Flags {
        public boolean a(Boolean flag) {
            return flag;
        }
    }
}
