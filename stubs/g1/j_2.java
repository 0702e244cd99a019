// Stand-in for an ads library's mediation listener type.
package g1;

public interface j_2 {
}
