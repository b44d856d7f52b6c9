/*
 * First step of adding a place. The user picks a place with the Play services place picker, and
 * its name, address and coordinates are written to the shared static placeData and shown in the
 * name field, the address field and a map. onCreateView binds the views and forwards the lifecycle
 * to the MapView, which must receive onCreate before bindView asks it for the map. bindView
 * restores a name, address and position already held in placeData, so returning to this step shows
 * earlier input.
 */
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

import static com.bratelor.council2.fragments.AddPlaceFragment.placeData;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class AddPlaceFragmentStep1 extends NamedFragment {

    @BindView(R.id.add_place_1_name)
    TextView nameView;

    @BindView(R.id.add_place_1_address)
    TextView addressView;

    @BindView(R.id.add_place_1_map)
    MapView mapView;

    /**
     * True while the name field holds text; a picked place's name only fills the field when this
     * is false.
     */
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
        // Binding must come before mapView.onCreate, since the bind is what sets the mapView
        // field.
        ButterKnife.bind(this, view);
        // MapView needs its onCreate, and later onResume, onPause, onDestroy and onLowMemory,
        // forwarded from the fragment; the overrides below do that.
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
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @OnClick
    void startPlacePicker() {
        try {
            // Request code 1 is the one onActivityResult checks. Either Play services exception
            // only logs its stack trace, and the picker then does not open.
            startActivityForResult(new PlacePicker.IntentBuilder().build(getActivity()), 1);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final Place place = PlacePicker.getPlace(getContext(), data);
            // A name is copied only when the user has not typed one and the place has a non-empty
            // name, so a typed name survives picking a new address.
            if (!placeNameEdited && place.getName().length() != 0) {
                String name = place.getName().toString();
                nameView.setText(name);
                placeData.title = name;
                placeNameEdited = false;
            }
            // Address and coordinates are taken from every successful pick, unlike the name.
            String address = place.getAddress().toString();
            addressView.setText(address);
            placeData.address = address;

            final LatLng latLng = place.getLatLng();
            placeData.latitude = latLng.latitude;
            placeData.longitude = latLng.longitude;

            // The map becomes visible only once a position exists; drawing on it waits until the
            // map is delivered asynchronously.
            mapView.setVisibility(View.VISIBLE);
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // clear removes the marker of an earlier pick before the new one is added;
                    // zoom 14 with tilt and bearing 0 centres the camera on the place.
                    googleMap.clear();
                    MarkerOptions markerOptions = new MarkerOptions().position(place.getLatLng());
                    markerOptions.title(place.getName().toString());
                    googleMap.addMarker(markerOptions);
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0)));
                    // Tapping the map opens the picker again, so the place can also be changed
                    // from the map.
                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            startPlacePicker();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void bindView(View view) {
        // The stored name is set before the watcher is attached, so restoring it neither marks the
        // name as edited nor rewrites placeData.title.
        nameView.setText(placeData.title);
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
                placeData.title = s.toString();
            }
        });
        addressView.setText(placeData.address);
        // The map appears only when both coordinates are stored; with either one missing it keeps
        // the layout's visibility.
        final Double latitude = placeData.latitude, longitude = placeData.longitude;
        if (latitude != null && longitude != null) {
            final LatLng position = new LatLng(latitude, longitude);
            mapView.setVisibility(View.VISIBLE);
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    googleMap.clear();
                    MarkerOptions markerOptions = new MarkerOptions().position(position);
                    // The marker title comes from placeData.title, which may be the typed name
                    // rather than the place's own name.
                    markerOptions.title(placeData.title);
                    googleMap.addMarker(markerOptions);
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 14, 0, 0)));
                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            startPlacePicker();
                        }
                    });
                }
            });
        }
    }

}
