// Stand-in for an analytics library's listener that receives messages.
package messaging;

import android.os.Bundle;

public interface MessageSink {
    void send(int what, Bundle data);
}
