// Stand-in for a support library's config object.
package app.config;

public final class Config {
    public final int value;

    public Config(int value) {
        this.value = value;
    }
}
