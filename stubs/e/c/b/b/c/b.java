// Stand-in for the mobile-ads SDK's object wrapper (not served here): holds what it wraps.
package e.c.b.b.c;

public class b {
    public final Object wrapped;

    public b(Object wrapped) {
        this.wrapped = wrapped;
    }
}
