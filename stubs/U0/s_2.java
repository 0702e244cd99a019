// Stand-in for the ads SDK's full-screen content callback: a dismissed, c failed to show, e shown.
package U0;

public abstract class s_2 {

    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}
