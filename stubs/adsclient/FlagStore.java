// Stand-in for an ads library's flag store: a set value, else the flag's default.
package adsclient;

import com.google.android.gms.internal.ads.L7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Reader reader = new Reader();

    public static final class Reader {
        public final Map<L7, Object> values = new ConcurrentHashMap<>();

        public Object get(L7 key) {
            return values.getOrDefault(key, key.defaultValue);
        }
    }
}
