// Stand-in for the mobile-ads SDK's fallback initialization status (not served here).
package e.c.b.b.e.a;

public class km2 {
    public km2(hm2 manager) {
    }
}
