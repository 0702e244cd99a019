// Stand-in for an analytics library's registrar of a whole-event listener.
package registrar;

import messaging.MessageSink;

public final class EventRegistrar {
    public final MessageSink sink;

    public EventRegistrar(MessageSink sink) {
        this.sink = sink;
    }
}
