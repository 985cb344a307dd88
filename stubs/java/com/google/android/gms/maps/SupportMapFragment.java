/*
 * Stand-in for play-services-maps' SupportMapFragment, whose map needs Google Play services and so
 * cannot be shown here. It shows an empty view and hands getMapAsync callers a GoogleMap whose
 * delegate answers every call with nothing (null, 0, false, or another such delegate), so that the
 * screens' own code around the map runs; markers and camera moves go nowhere.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import java.lang.reflect.Proxy;

public class SupportMapFragment extends Fragment {

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(inert(IGoogleMapDelegate.class))));
    }

    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "inert " + type.getSimpleName();
                default:
                    break;
            }
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == long.class) return 0L;
            if (answer == float.class) return 0f;
            if (answer == double.class) return 0d;
            if (answer.isInterface()) return inert(answer);
            return null;
        });
    }
}
