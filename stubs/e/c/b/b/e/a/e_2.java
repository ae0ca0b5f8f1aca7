// Stand-in for the mobile-ads SDK's request-configuration parcel (not served here).
package e.c.b.b.e.a;

public class e_2 {
    public e_2(hm2.Configuration configuration) {
    }
}
