// Stand-in for a support library's tracing id.
package app.tracing;

public final class Tracing {
    public static int id;
}
