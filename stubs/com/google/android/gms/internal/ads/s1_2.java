// Stand-in for an ads library object that a default task only touches.
package com.google.android.gms.internal.ads;

public final class s1_2 {
}
