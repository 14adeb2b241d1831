package com.google.android.gms.ads.formats;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.A;
import com.google.android.gms.internal.ads.Wj;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class e {

    /**
     * Container views mapped to the holder bound to them.
     */
    public static WeakHashMap<View, e> a = new WeakHashMap<>();
    private A b;
    private WeakReference<View> c;

    /**
     * Binds the given native ad to the container view. Returns quietly when the view reference was
     * never set or has been cleared.
     */
    private final void a(b.a.b.a.b.a_2 nativeAd) {
        View view = c == null ? null : c.get();
        if (view == null) {
            Wj.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }

        // Registers this holder for the view only once; a holder already mapped to the view is
        // kept and not replaced.
        if (!a.containsKey(view)) {
            a.put(view, this);
        }

        // A null delegate means the view is still registered but no ad is forwarded.
        if (b != null) {
            try {
                b.c(nativeAd);
            } catch (RemoteException e) {
                Wj.b("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    /**
     * Both overloads unwrap their argument and cast it, so a result of another type throws
     * ClassCastException here.
     */
    public final void a(b_2 ad) {
        a((b.a.b.a.b.a_2) ad.a());
    }

    public final void a(j ad) {
        a((b.a.b.a.b.a_2) ad.l());
    }
}
