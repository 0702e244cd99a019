// Stand-in for a crash-reporting library's session that receives snapshots.
package app.session;

import app.reporting.Reporter;

public final class Target {
    public final Reporter reporter;
    public final String key;

    public Target(Reporter reporter, String key) {
        this.reporter = reporter;
        this.key = key;
    }
}
