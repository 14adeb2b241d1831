/*
 * Binds a native ad to a container view. Each public setNativeAd overload unwraps the ad's wrapped
 * object and passes it to the private overload. That overload registers this holder in the shared
 * static viewHolders map under the container view, then forwards the ad to the delegate. The
 * container is held through a WeakReference and the map is a WeakHashMap, so neither keeps the
 * view alive. A missing container view is logged and ends the call.
 */
package com.google.android.gms.ads.formats;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.A;
import com.google.android.gms.internal.ads.Wj;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {

    /**
     * Container views mapped to the holder bound to them.
     */
    public static WeakHashMap<View, NativeAdViewHolder> viewHolders = new WeakHashMap<>();
    private A delegate;
    private WeakReference<View> containerView;

    /**
     * Returns before touching the map when no container view is reachable. An existing map entry
     * for the view is left in place, so the first holder registered for a view stays mapped.
     */
    private final void setNativeAd(IObjectWrapper nativeAd) {
        View view = containerView == null ? null : containerView.get();
        if (view == null) {
            Wj.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }

        if (!viewHolders.containsKey(view)) {
            viewHolders.put(view, this);
        }

        if (delegate != null) {
            try {
                // A RemoteException from the delegate is logged and not rethrown, so callers never
                // see a failed forward.
                delegate.c(nativeAd);
            } catch (RemoteException e) {
                Wj.b("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    public final void setNativeAd(NativeAd ad) {
        // The cast throws ClassCastException if getWrappedAd returns anything other than an
        // IObjectWrapper.
        setNativeAd((IObjectWrapper) ad.getWrappedAd());
    }

    public final void setNativeAd(UnifiedNativeAd ad) {
        setNativeAd((IObjectWrapper) ad.getWrappedAd());
    }
}
