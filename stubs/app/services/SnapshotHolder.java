// Stand-in for a crash-reporting library's pending snapshot of custom keys.
package app.services;

import app.reporting.ValueMap;
import app.session.Target;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SnapshotHolder {
    public final AtomicReference<Object> pending = new AtomicReference<>();
    public final AtomicMarkableReference<ValueMap> state = new AtomicMarkableReference<>(new ValueMap(), false);
    public final Target target;
    public final long revision;

    public SnapshotHolder(Target target, long revision) {
        this.target = target;
        this.revision = revision;
    }
}
