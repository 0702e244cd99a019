// Stand-in for an ads library's client-side singletons.
package adsclient;

import adsutil.DisplayUtil;

public final class AdsClientHolder {
    public static final AdsClientHolder instance = new AdsClientHolder();

    public final DisplayUtil displayUtil = new DisplayUtil();
}
