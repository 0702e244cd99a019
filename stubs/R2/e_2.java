// Stand-in for the builder of Firebase remote config's container of values.
package R2;

import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {
    public JSONObject b = new JSONObject();

    public final f a() throws JSONException {
        return new f(new JSONObject(b.toString()));
    }
}
