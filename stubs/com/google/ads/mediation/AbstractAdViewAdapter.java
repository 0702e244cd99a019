// Stand-in for an ads library's mediation adapter base.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
