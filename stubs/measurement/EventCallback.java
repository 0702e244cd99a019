// Stand-in for an analytics library's event listener.
package measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
