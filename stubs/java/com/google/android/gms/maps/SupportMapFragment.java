/*
 * Stand-in for play-services-maps' SupportMapFragment, whose map needs Google Play services and so
 * cannot be shown here. It hands getMapAsync callers a GoogleMap whose delegate answers every call
 * with nothing (null, 0, false, or another such delegate), so that the screens' own code around the
 * map runs; camera moves go nowhere. Each marker added shows as a line with its title in the
 * fragment's view (clear() removes them) and keeps its position and tag; CameraUpdateFactory and
 * BitmapDescriptorFactory are set up as MapsInitializer would, with delegates of the same kind.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;

public class SupportMapFragment extends Fragment {

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        // The options are ignored.
        return new SupportMapFragment();
    }

    private LinearLayout markers;
    private IGoogleMapDelegate map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        markers = new LinearLayout(inflater.getContext());
        markers.setOrientation(LinearLayout.VERTICAL);
        return markers;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // The factories are reset to inert delegates on every call, replacing any set before.
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(inert(zzi.class));
        if (map == null) map = map();
        // onMapReady is always posted to the main looper, even when the map delegate already
        // exists.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(map)));
    }

    /** The inert map delegate, but for addMarker and clear. */
    private IGoogleMapDelegate map() {
        IGoogleMapDelegate inert = inert(IGoogleMapDelegate.class);
        return (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(), new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) return marker(method.getReturnType(), (MarkerOptions) args[0]);
            if (method.getName().equals("clear") && markers != null) markers.removeAllViews();
            return method.getName().equals("equals") ? proxy == args[0] : method.invoke(inert, args);
        });
    }

    /** A marker delegate that shows the marker's title and answers its position and last tag. */
    private Object marker(Class<?> type, MarkerOptions options) {
        if (markers != null) {
            TextView line = new TextView(markers.getContext());
            line.setText(options.getTitle());
            markers.addView(line);
        }
        Object inert = inert(type);
        IObjectWrapper[] tag = {ObjectWrapper.wrap(null)};
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A one-argument boolean method that takes another marker is treated as equality, true
            // only for this same proxy.
            if (method.getReturnType() == boolean.class && args != null && args.length == 1 && type.isInstance(args[0])) return proxy == args[0];
            if (method.getReturnType() == LatLng.class) return options.getPosition();
            if (method.getReturnType() == IObjectWrapper.class) return tag[0];
            // Any single ObjectWrapper argument is kept as the tag, which IObjectWrapper-returning
            // calls then give back.
            if (args != null && args.length == 1 && args[0] instanceof ObjectWrapper) tag[0] = (IObjectWrapper) args[0];
            return method.getName().equals("equals") ? proxy == args[0] : method.invoke(inert, args);
        });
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
            // Interface results get further inert proxies, so chained calls never meet null; other
            // object results are null.
            if (answer.isInterface()) return inert(answer);
            return null;
        });
    }
}
