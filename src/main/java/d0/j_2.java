/*
 * Holds an int, a byte array and a flag, all set once. The constructor takes the flag before the
 * array.
 */
package d0;

public final class j_2 {

	public final int a;
	public final byte[] b;
	public final boolean c;

	public j_2(int type, boolean value, byte[] array) {
		a = type;
		b = array;
		c = value;
	}
}
