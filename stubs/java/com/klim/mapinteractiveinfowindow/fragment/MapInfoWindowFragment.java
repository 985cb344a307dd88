/*
 * Stand-in for com.klim.mapinteractiveinfowindow.fragment.MapInfoWindowFragment (map interactive
 * info window), which is not served here: hosts a Google Maps SupportMapFragment with a layer
 * above it for the InfoWindowManager's windows.
 */
package com.klim.mapinteractiveinfowindow.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.klim.mapinteractiveinfowindow.InfoWindowManager;

import java.util.ArrayList;
import java.util.List;

public class MapInfoWindowFragment extends Fragment {

    private InfoWindowManager infoWindowManager;
    private SupportMapFragment mapFragment;
    private FrameLayout mapContainer;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public InfoWindowManager infoWindowManager() {
        if (infoWindowManager == null) {
            infoWindowManager = new InfoWindowManager(getChildFragmentManager());
        }
        return infoWindowManager;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapFragment != null) {
            mapFragment.getMapAsync(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mapContainer = new FrameLayout(inflater.getContext());
        mapContainer.setId(View.generateViewId());
        root.addView(mapContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout windowContainer = new FrameLayout(inflater.getContext());
        windowContainer.setId(View.generateViewId());
        windowContainer.setVisibility(View.INVISIBLE);
        root.addView(windowContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.START));
        infoWindowManager().setContainer(windowContainer);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(mapContainer.getId(), mapFragment).commit();
        mapFragment.getMapAsync(infoWindowManager()::onMapReady);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            mapFragment.getMapAsync(callback);
        }
        pendingCallbacks.clear();
    }
}
