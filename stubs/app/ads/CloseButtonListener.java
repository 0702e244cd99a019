// Stand-in for an ads library's close button listener type.
package app.ads;

public interface CloseButtonListener {
}
