/*
 * Stand-in for com.klim.mapinteractiveinfowindow.InfoWindow (map interactive info window), which
 * is not served here: a fragment to show above a map marker.
 */
package com.klim.mapinteractiveinfowindow;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

public class InfoWindow {

    /** Size in pixels of the marker icon, anchored at its bottom centre; the window sits above it. */
    public static class MarkerSpecification {
        private final int width;
        private final int height;

        public MarkerSpecification(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final Marker marker;
    private final MarkerSpecification markerSpec;
    private final Fragment windowFragment;

    public InfoWindow(Marker marker, MarkerSpecification markerSpec, Fragment windowFragment) {
        this.marker = marker;
        this.markerSpec = markerSpec;
        this.windowFragment = windowFragment;
    }

    public Marker getMarker() {
        return marker;
    }

    public MarkerSpecification getMarkerSpec() {
        return markerSpec;
    }

    public Fragment getWindowFragment() {
        return windowFragment;
    }
}
