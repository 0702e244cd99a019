// Stand-in for an analytics library's filter of the event names a listener wants.
package shared;

import messaging.MessageSink;

import java.util.HashSet;

public final class EventFilter {
    public final HashSet<String> eventNames = new HashSet<>();
    public final MessageSink sink;

    public EventFilter(MessageSink sink) {
        this.sink = sink;
    }
}
