// Stand-in for the ads SDK's banner listener: b load failed.
package U0;

public abstract class c_2 {

    public void b(j_2 loadError) {
    }
}
