// Stand-in for the mobile-ads SDK's ad request and its builder `a` (not served here).
package e.c.b.b.a;

public class e_2 {
    public e_2(a builder, Object extras) {
    }

    public static class a {
    }
}
