// Stand-in for Firebase remote config's container of values.
package R2;

import org.json.JSONObject;

public final class f {
    public final JSONObject a;

    f(JSONObject values) {
        a = values;
    }

    public static e_2 c() {
        return new e_2();
    }
}
