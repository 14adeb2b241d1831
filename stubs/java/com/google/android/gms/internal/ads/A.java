/*
 * Stand-in type for the Google Mobile Ads SDK (not served): named only so that the first
 * commit's com.google.android.gms.ads files compile.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface A {
    void c(IObjectWrapper nativeAd) throws RemoteException;
}
