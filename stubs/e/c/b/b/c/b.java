// Stand-in for the mobile-ads SDK's object wrapper (not served here).
package e.c.b.b.c;

public class b {
    public b(Object wrapped) {
    }
}
