// Stand-in for Firebase remote config's update listener.
package R2;

public final class m_2 {
    public final int a;
    public final Object b;

    public m_2(int kind, Object config) {
        a = kind;
        b = config;
    }
}
