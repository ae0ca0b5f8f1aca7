// Stand-in for the shrunk Kotlin null-check helper (not served here): the Java listeners call it
// right before `throw null`.
package h.b.a;

public class a {
    public static void c() {
        throw new NullPointerException();
    }
}
