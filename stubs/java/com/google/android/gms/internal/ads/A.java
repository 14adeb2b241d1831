/*
 * Stand-in type for the Google Mobile Ads SDK (not served): named only so that the first
 * commit's com.google.android.gms.ads files compile.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface A {
    void c(b.a.b.a.b.a_2 nativeAd) throws RemoteException;
}
