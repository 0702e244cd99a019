// Stand-in for Firebase's failure reporter.
package f0;

public final class a_2 {

    public static void k(Object failure) {
    }
}
