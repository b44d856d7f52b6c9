/*
 * Shows the basic data of a place: HTML content, a lead text, a map with a labelled marker and a
 * table of contact rows. bindView reads the component id and kind from the fragment's arguments
 * and passes them, with the four bound views, to the static populate. populate looks the place up
 * in AppState and fills or hides each view. The map is drawn later, inside the getMapAsync
 * callback, with the camera placed slightly east of the place. The fragment forwards its lifecycle
 * steps to the MapView and WebView, and MapView.onCreate must run in onCreateView before any of
 * the others.
 */
package com.bratelor.council2.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.Contact;
import com.bratelor.council2.rest.model.ContactGroup;
import com.bratelor.council2.rest.model.Location;
import com.bratelor.council2.rest.model.Place;
import com.bratelor.council2.utils.TextViewTable;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.Iterator;
import java.util.List;

import hu.bratelor.vik_golyahet.R;

public class PlaceBasicDataFragment extends NamedFragment
{

    @BindView(R.id.detail_basic_data_html)
    WebView webView;

    @BindView(R.id.detail_basic_data_text)
    TextView leadText;

    @BindView(R.id.detail_basic_data_map)
    MapView mapView;

    @BindView(R.id.detail_basic_data_contact_table)
    TextViewTable textViewTable;

    public PlaceBasicDataFragment()
    {

    }

    /**
     * Stores id and kind in the arguments bundle so they survive re-creation of the fragment;
     * bindView reads them back under the same "componentId" and "componentType" keys.
     */
    public static PlaceBasicDataFragment newInstance(int componentId, ComponentKind componentType)
    {
        PlaceBasicDataFragment fragment = new PlaceBasicDataFragment();
        Bundle args = new Bundle();
        args.putInt("componentId", componentId);
        args.putSerializable("componentType", componentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_component_base_basic_data, container, false);
        // Fills the four @BindView fields; every later step uses them, so binding must come first.
        ButterKnife.bind(this, view);
        // MapView needs its onCreate before onStart, onResume or getMapAsync, and the saved state
        // lets it restore its own state.
        mapView.onCreate(savedInstanceState);
        onViewInflated(view);
        // bindView reaches populate and so getMapAsync, which is only valid after mapView.onCreate
        // above.
        bindView(view);
        onContentReady();
        return view;
    }

    @Override
    public int getLayoutId()
    {
        // Returns the title string resource for this screen; the layout resource comes from
        // getItemType.
        return R.string.title_place_detail;
    }

    @Override
    public int getItemType()
    {
        return R.layout.fragment_component_base_basic_data;
    }

    @Override
    public void bindView(View view)
    {
        // Requires the arguments set by newInstance; both values are read under the keys used
        // there.
        ComponentKind componentType = (ComponentKind) getArguments().getSerializable("componentType");
        int componentId = getArguments().getInt("componentId");
        populate(getContext(), componentType, componentId, webView, leadText, mapView, textViewTable);
    }

    @Override
    public void onStart() {
        // Each lifecycle step is passed on to the MapView so its state follows the fragment's;
        // onDestroyView ends it with onDestroy because a recreated view brings a new MapView.
        mapView.onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // The WebView is paused and resumed together with the fragment, so the page does not keep
        // running while the fragment is paused.
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    // Breaks the name roughly every 25 and the address roughly every 30 characters at the next space
    private static String formatBubbleText(String name, String address)
    {
        // Expects non-null name and address, since StringBuilder(String) throws on null. Example:
        // a 40-character name with spaces at 10, 27 and 35. The search starts at 25 and finds the
        // space at 27, which becomes a newline. The next search starts at 52, past the end,
        // returns -1 and ends the loop, so the name becomes two lines. A name with no space at
        // index 25 or later stays on one line.
        StringBuilder nameBuilder = new StringBuilder(name);
        int nameIndex = 0;
        while (true)
        {
            nameIndex += 25;
            nameIndex = nameBuilder.indexOf(" ", nameIndex);
            if (nameIndex == -1)
            {
                break;
            }
            // Replacing one character with one keeps the length unchanged, so later indices still
            // line up with the text.
            nameBuilder.replace(nameIndex, nameIndex + 1, "\n");
        }

        StringBuilder addressBuilder = new StringBuilder(address);
        int addressIndex = 0;
        while (true)
        {
            // The address gets the same treatment with a step of 30 characters instead of 25.
            addressIndex += 30;
            addressIndex = addressBuilder.indexOf(" ", addressIndex);
            if (addressIndex == -1)
            {
                // The two parts are joined with the platform line separator, while the breaks
                // inserted inside them are plain "\n".
                return nameBuilder.toString() + System.getProperty("line.separator") + addressBuilder.toString();
            }
            addressBuilder.replace(addressIndex, addressIndex + 1, "\n");
        }
    }

    /**
     * Static and given the views as parameters, so it needs no fragment instance. For the ENCO
     * kind the place is AppState.encoPlace and id is ignored; otherwise it is looked up by id.
     * When no place is found, no view is touched, so each keeps its layout defaults.
     */
    public static void populate(final Context context, ComponentKind componentKind, int id, final WebView webView, final TextView leadText, final MapView map, TextViewTable textViewTable)
    {
        final Place place;
        if (componentKind == ComponentKind.ENCO)
        {
            place = AppState.INSTANCE.encoPlace;
        }
        else
        {
            place = AppState.INSTANCE.getPlace(id);
        }

        if (place != null)
        {
            if (place.htmlContent != null)
            {
                // The HTML is loaded with a null base URL and no history URL, so relative links in
                // it have nothing to resolve against.
                webView.loadDataWithBaseURL(null, place.htmlContent, "text/html", "UTF-8", null);
            }
            else
            {
                webView.setVisibility(View.GONE);
            }

            // A lead made only of whitespace trims to empty and hides the text view just like a
            // missing lead.
            String lead = place.lead == null ? null : place.lead.trim();
            if (lead != null && !lead.isEmpty())
            {
                leadText.setText(lead);
            }
            else
            {
                leadText.setVisibility(View.GONE);
            }

            if (place.location != null)
            {
                // Only a place with a location makes the map visible; otherwise its visibility is
                // left as the layout sets it.
                map.setVisibility(View.VISIBLE);
                map.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public final void onMapReady(GoogleMap googleMap)
                    {
                        // Turns off the map toolbar, whose buttons open the location in the
                        // separate Maps app.
                        googleMap.getUiSettings().setMapToolbarEnabled(false);

                        Location location = place.location;
                        final LatLng latlng = new LatLng(location.latitude, location.longitude);

                        // The camera target is shifted eastwards from the place
                        final double bearing = Math.toRadians(90.0);
                        // Angular distance of the shift (distance divided by the earth's radius)
                        final double dByR = 1.0202465574919137e-05;

                        // Destination point on a sphere from latitude lat1, bearing θ and angular
                        // distance d: sin lat2 = cos d·sin lat1 + sin d·cos lat1·cos θ, and lon2 =
                        // lon1 + atan2(sin θ·sin d·cos lat1, cos d − sin lat1·sin lat2). With θ =
                        // 90° cos θ is 0, so the latitude only changes by the factor cos d and the
                        // shift is almost entirely in longitude.
                        double radLatitude1 = Math.toRadians(latlng.latitude);
                        double radLongitude1 = Math.toRadians(latlng.longitude);
                        double sinLatitude2 = Math.cos(dByR) * Math.sin(radLatitude1) +
                                Math.sin(dByR) * Math.cos(radLatitude1) * Math.cos(bearing);
                        double radLongitude2 = Math.atan2(Math.sin(bearing) * (Math.cos(radLatitude1) * Math.sin(dByR)),
                                Math.cos(dByR) - Math.sin(radLatitude1) * sinLatitude2) + radLongitude1;
                        // Only the camera uses this shifted point; the marker below stays at the
                        // place's own latlng.
                        LatLng centralPoint = new LatLng(Math.toDegrees(Math.asin(sinLatitude2)), Math.toDegrees(radLongitude2));


                        // Initializes the Maps library so CameraUpdateFactory and
                        // BitmapDescriptorFactory can be used in the next steps.
                        MapsInitializer.initialize(context);


                        // Zoom 15 centred on the eastward point puts the marker slightly west of
                        // the map's centre.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centralPoint, 15));

                        UiSettings settings = googleMap.getUiSettings();
                        settings.setZoomControlsEnabled(false);

                        // The marker is a bitmap bubble carrying the name and address as text,
                        // styled by BubbleMarker, in place of the default pin.
                        IconGenerator iconGenerator = new IconGenerator(context);
                        iconGenerator.setTextAppearance(R.style.BubbleMarker);

                        // location.name and location.address must be non-null here, as
                        // formatBubbleText requires.
                        Bitmap markerBitmap = iconGenerator.makeIcon(formatBubbleText(location.name, location.address));

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latlng);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));

                        googleMap.addMarker(markerOptions);
                    }
                });
            }

            // Counts contacts both directly on the place and inside its groups; contactSole ends
            // as the last one seen and is used only when the total is exactly 1. Example: no
            // direct contacts and one group holding one contact give a count of 1 and a
            // single-contact row; two contacts anywhere give the list row.
            int contactCount = 0;
            Contact contactSole = null, contact;
            final List<ContactGroup> contactGroups = place.contactGroups;
            final List<Contact> contacts = place.contacts;
            if (contacts != null)
            {
                for (Iterator<Contact> i = contacts.iterator(); i.hasNext(); )
                {
                    contact = i.next();
                    ++contactCount;
                    contactSole = contact;
                }
            }
            if (contactGroups != null)
            {
                List<Contact> groupContacts;
                for (ContactGroup contactGroup : contactGroups) {
                    groupContacts = contactGroup.contacts;
                    if (groupContacts != null) {
                        for (Iterator<Contact> i = groupContacts.iterator(); i.hasNext(); ) {
                            contact = i.next();
                            ++contactCount;
                            contactSole = contact;
                        }
                    }
                }
            }
            // With no contacts in either list, no contact row is added.
            if (contactCount != 0)
            {
                // The row is inflated without a parent and is added to the table at the end of
                // this block.
                final View row = TextViewTable.inflate(textViewTable.context, R.layout.item_textview_table_row, null);
                final ImageView rowIcon = (ImageView) row.findViewById(R.id.contact_table_row_icon);
                final ImageView rowIconOpen = (ImageView) row.findViewById(R.id.contact_table_row_open);
                TextView textView = (TextView) row.findViewById(R.id.contact_table_row_text);
                // firstRow is state kept on the table: the first contact row hides its separator
                // and clears the flag.
                if (textViewTable.firstRow)
                {
                    ((View) row.findViewById(R.id.contact_table_row_separator)).setVisibility(View.INVISIBLE);
                    textViewTable.firstRow = false;
                }

                rowIconOpen.setVisibility(View.VISIBLE);

                if (contactCount == 1)
                {
                    final Contact soleContact = contactSole;
                    textView.setText(R.string.title_contact);
                    rowIcon.setImageResource(R.drawable.ic_person);
                    row.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(final View v)
                        {
                            // A click opens the one contact directly through the activity
                            // instance.
                            MainActivity.getInstance().displayContact(soleContact);
                        }
                    });
                }
                else
                {
                    textView.setText(R.string.title_contact_list);
                    rowIcon.setImageResource(R.drawable.ic_people);
                    row.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(final View v)
                        {
                            // Both the direct contacts and the groups are passed, and either may
                            // be null.
                            MainActivity.getInstance().displayContactList(contacts, contactGroups);
                        }
                    });
                }

                textViewTable.addView(row);
            }
            // After the contact row come website, phones, emails, opening hours and address, in
            // this order; place.url is passed even when null.
            textViewTable.addWebsite(place.url);

            List<String> phones = place.phones;
            if (phones != null && !phones.isEmpty())
            {
                // All phone numbers share one row, one per line; a null or empty list adds no row.
                String text = TextUtils.join("\n", phones);
                textViewTable.addPhone(text);
            }

            List<String> emails = place.emails;
            if (emails != null && !emails.isEmpty())
            {
                String text = TextUtils.join("\n", emails);
                textViewTable.addEmail(text);
            }


            // The two string resources give the labels for the open and the closed state.
            textViewTable.addOpeningHours(place.openHours, R.string.contact_table_place_open, R.string.contact_table_place_closed);

            if (place.location != null)
            {
                textViewTable.addAddress(place.location.address);
            }
            // The table is shown whenever a place was found, even if no row was added to it.
            textViewTable.setVisibility(View.VISIBLE);

        }
    }

}
