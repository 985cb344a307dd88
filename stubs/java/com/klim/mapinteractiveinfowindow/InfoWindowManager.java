/*
 * Stand-in for com.klim.mapinteractiveinfowindow.InfoWindowManager (map interactive info window),
 * which is not served here. Shows one InfoWindow's fragment in a container laid over the map,
 * keeps it above its marker while the camera moves, and hides it on a map drag when asked to.
 */
package com.klim.mapinteractiveinfowindow;

import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;

public class InfoWindowManager {

    private static final long ANIMATION_MILLIS = 200L;

    private final FragmentManager fragmentManager;
    private FrameLayout container;
    private GoogleMap map;
    private InfoWindow current;
    private boolean hideOnFling;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The view the windows are shown in; it must lie over the map with the same bounds. */
    public void setContainer(FrameLayout container) {
        this.container = container;
        container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
    }

    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraMoveStartedListener(reason -> {
            if (hideOnFling && reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && current != null) {
                hide(current, true);
            }
        });
        map.setOnCameraMoveListener(this::place);
    }

    public void setHideOnFling(boolean hideOnFling) {
        this.hideOnFling = hideOnFling;
    }

    private boolean isOpen(InfoWindow infoWindow) {
        return current != null && current == infoWindow && container != null && container.getVisibility() == View.VISIBLE;
    }

    public void toggle(InfoWindow infoWindow, boolean animated) {
        if (isOpen(infoWindow)) {
            hide(infoWindow, animated);
        } else {
            show(infoWindow, animated);
        }
    }

    public void show(InfoWindow infoWindow, boolean animated) {
        if (container == null) {
            return;
        }
        if (current == null || current.getWindowFragment() != infoWindow.getWindowFragment()
                || !infoWindow.getWindowFragment().isAdded()) {
            fragmentManager.beginTransaction()
                    .replace(container.getId(), infoWindow.getWindowFragment())
                    .commitNowAllowingStateLoss();
        }
        current = infoWindow;
        container.animate().cancel();
        container.setVisibility(View.VISIBLE);
        place();
        if (animated) {
            container.setAlpha(0f);
            container.animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
        } else {
            container.setAlpha(1f);
        }
    }

    public void hide(InfoWindow infoWindow, boolean animated) {
        if (container == null || infoWindow != current) {
            return;
        }
        container.animate().cancel();
        if (animated) {
            container.animate().alpha(0f).setDuration(ANIMATION_MILLIS)
                    .withEndAction(() -> container.setVisibility(View.INVISIBLE)).start();
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    private void place() {
        if (container == null || map == null || current == null || container.getChildCount() == 0) {
            return;
        }
        View window = container.getChildAt(0);
        Point point = map.getProjection().toScreenLocation(current.getMarker().getPosition());
        int markerHeight = current.getMarkerSpec() != null ? current.getMarkerSpec().getHeight() : 0;
        window.setTranslationX(point.x - window.getWidth() / 2f);
        window.setTranslationY(point.y - markerHeight - window.getHeight());
    }
}
