// Stand-in for a profile installer's diagnostics callback.
package P1;

public final class C_2 {
}
