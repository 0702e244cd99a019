// Stand-in for an ads library's remote ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ya {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
