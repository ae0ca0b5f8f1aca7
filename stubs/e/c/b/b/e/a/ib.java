// Stand-in for the mobile-ads SDK's adapter creator (not served here).
package e.c.b.b.e.a;

public class ib {
}
