package com.bratelor.council2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratelor.common.fragment.NamedFragment;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import hu.bratelor.vik_golyahet.R;

import static com.bratelor.council2.fragments.AddPlaceData.placeData;

/**
 * First add-place step: a name, an address chosen with the place picker, and a map preview. Every
 * value goes straight into the shared placeData, so later steps and a rebuilt view see it.
 */
public class AddPlaceFragmentStep1 extends NamedFragment {

    @BindView
    TextView nameView;

    @BindView
    TextView addressView;

    @BindView
    MapView mapView;

    private boolean placeNameEdited = false;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public int getItemType() {
        return R.layout.fragment_add_place_step_1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_add_place_step_1, container, false);
        ButterKnife.bind(this, view);
        // MapView needs its lifecycle forwarded, starting with onCreate. This has to follow bind,
        // which assigns mapView.
        mapView.onCreate(savedInstanceState);
        onViewInflated(view);
        bindView(view);
        onContentReady();
        return view;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void r() {
        super.r();
        mapView.a.b();
    }

    @Override
    public void s() {
        super.s();
        mapView.a();
    }

    @Override
    public void t() {
        super.t();
        mapView.c();
    }

    @OnClick
    void startPlacePicker() {
        try {
            // Request code 1 must match the check in onActivityResult. If the start fails, only a
            // stack trace is printed and no picker opens.
            startActivityForResult(new com.google.android.gms.location.places.a.a_2.a_3().a(getActivity()), 1);
        } catch (com.google.android.gms.common.e e) {
            e.printStackTrace();
        } catch (com.google.android.gms.common.d e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final Place place = com.google.android.gms.location.places.a.a_2.a(getContext(), data);
            // A name the user typed wins over the picked place's name, and an empty picked name
            // never clears the field.
            if (!placeNameEdited && place.getName().length() != 0) {
                String name = place.getName().toString();
                nameView.setText(name);
                placeData.name = name;
                // The setText above runs the watcher, which marks the name as edited. Resetting
                // the flag here lets the next pick still replace a name that came from the picker.
                placeNameEdited = false;
            }
            String address = place.getAddress().toString();
            addressView.setText(address);
            placeData.address = address;

            final LatLng latLng = place.getLatLng();
            placeData.latitude = latLng.latitude;
            placeData.longitude = latLng.longitude;

            mapView.setVisibility(View.VISIBLE);
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    googleMap.a();
                    MarkerOptions markerOptions = new MarkerOptions().position(place.getLatLng());
                    markerOptions.b = place.getName().toString();
                    googleMap.addMarker(markerOptions);
                    // Zoom 14, with no tilt and no bearing.
                    googleMap.b(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0)));
                    // Tapping the map reopens the place picker.
                    googleMap.a(new GoogleMap.c_2() {
                        @Override
                        public void a() {
                            startPlacePicker();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void bindView(View view) {
        // The saved name is restored before the watcher is attached, so restoring it doesn't count
        // as a user edit.
        nameView.setText(placeData.name);
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AddPlaceFragmentStep1.this.placeNameEdited = s.length() != 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
                placeData.name = s.toString();
            }
        });
        addressView.setText(placeData.address);
        final Double latitude = placeData.latitude, longitude = placeData.longitude;
        // Coordinates are boxed and stay null until a place has been picked. The map is shown only
        // once both are set.
        if (latitude != null && longitude != null) {
            final LatLng position = new LatLng(latitude, longitude);
            mapView.setVisibility(View.VISIBLE);
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    googleMap.a();
                    MarkerOptions markerOptions = new MarkerOptions().position(position);
                    markerOptions.b = placeData.name;
                    googleMap.addMarker(markerOptions);
                    googleMap.b(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 14, 0, 0)));
                    googleMap.a(new GoogleMap.c_2() {
                        @Override
                        public void a() {
                            startPlacePicker();
                        }
                    });
                }
            });
        }
    }

}
