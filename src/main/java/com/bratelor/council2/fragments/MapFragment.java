/*
 * Shows locations from the council API as markers on a Google map and lets the user filter them by
 * navigation category from a side drawer. bindView requests the locations; its callback builds one
 * MarkerOptions per location and picks a camera update from how many arrived. Only then does it
 * fetch the map asynchronously, add the markers and install the info-window handlers. bindView
 * also builds a tree of checkable filter rows: an "all" root, then top-level categories, then
 * their subcategories. Each tap runs setNodeChecked, which spreads the check state up and down the
 * tree and redraws only the markers whose category ids are checked. The locations list,
 * filterNodes and googleMap are shared between these paths, and googleMap stays null until the
 * locations callback has obtained the map.
 */
package com.bratelor.council2.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.MapUtils;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.api.TreeNode;
import com.bratelor.council2.rest.model.Location;
import com.bratelor.council2.rest.model.NavigationCategory;
import com.bratelor.council2.rest.model.PagedResult;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.MarkerOptions;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.ActivityCompat;

public class MapFragment extends NamedFragment
{
	@BindView(R.id.map_fragment_map)
	MapView mapView;

	@BindView(R.id.map_filter_drawer_layout)
	DrawerLayout mapFilterDrawerLayout;

	@BindView(R.id.filter_menu)
	LinearLayout filterRecycler;

	/**
	 * Set inside the getMapAsync callback, so it is null until locations have loaded and the map
	 * is ready; setNodeChecked tests it before redrawing.
	 */
	GoogleMap googleMap;

	/**
	 * Replaced with an empty list in bindView and filled by the locations callback; each entry
	 * keeps its MarkerOptions in location.marker, so filtering can re-add markers without
	 * rebuilding them.
	 */
	List<Location> locations = null;
	/**
	 * Every TreeNode made by addFilterItem, in creation order; setNodeChecked scans it to collect
	 * the checked category ids.
	 */
	List<TreeNode> filterNodes;

	/**
	 * Check-mark tint: white while unchecked, the accent colour while checked; the first state set
	 * matches the negated checked state.
	 */
	ColorStateList checkTintList = new ColorStateList(new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}},
			new int[]{0xFFFFFFFF, ResourceUtils.getColor2(R.color.colorAccent)});

	public static MapFragment newInstance(String name)
	{
		return withName(new MapFragment(), name);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// MapView needs its lifecycle calls forwarded by hand; null gives it no saved state to
		// restore.
		mapView.onCreate(null);
	}

	/**
	 * Wired by MapFragment_ViewBinding to the map_fragment_add view rather than by an id on this
	 * annotation.
	 */
	@OnClick
	void addPlace()
    {
    	// When the config flag is true, the user must confirm a warning before AddPlaceFragment
    	// opens; otherwise it opens at once.
    	if (getResources().getBoolean(R.bool.config_warn_new_place))
        {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.add_warning_title)
                    .setMessage(R.string.add_warning_place)
                    .setPositiveButton(R.string.add_warning_confirm, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            ((MainActivity) getActivity()).switchFragment(new AddPlaceFragment(), "AddPlaceFragment");
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
        else
        {
            ((MainActivity) getActivity()).switchFragment(new AddPlaceFragment(), "AddPlaceFragment");
        }
    }

    @Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_filter, menu);
	}

	@Override
	public final void bindView(View view)
	{
		// Without this the fragment is not asked for its options menu, so the filter toggle would
		// not appear.
		setHasOptionsMenu(true);

		locations = new ArrayList<>();

		CouncilApi api = CouncilApi.INSTANCE;

		// Runs when the request finishes. Only the list's nullness is tested; with a null list the
		// map is never obtained and googleMap stays null.
		GenericCallback<List<Location>> locationsCallback = (isSuccess, locations) -> {
			if (locations != null)
			{
				for (Location location : locations)
				{
					MarkerOptions marker = new MarkerOptions();
					marker.position(new LatLng(location.latitude, location.longitude));
					marker.title(location.name);

					location.marker = marker;

					// The lambda parameter shadows the field, hence the qualified
					// MapFragment.this.locations.
					MapFragment.this.locations.add(location);
				}

				final CameraUpdate update;

				// Camera choice: no locations gives a fixed default point at zoom 12, one location
				// centres on it at zoom 12, and two or more fit the bounds of all markers with 50
				// dp padding.
				if (MapFragment.this.locations.isEmpty())
				{
					// Default camera position when there are no locations
					update = CameraUpdateFactory.newLatLngZoom(new LatLng(46.416652, 20.326072), 12);
				}
				else if (MapFragment.this.locations.size() == 1)
				{
					Location location = MapFragment.this.locations.get(0);
					update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.latitude, location.longitude), 12);
				}
				else
				{
					List<MarkerOptions> markers = new ArrayList<>();
					for (Location location : MapFragment.this.locations)
					{
						markers.add(location.marker);
					}

					update = MapUtils.getBoundsUpdate(markers, (int) (ResourceUtils.dpToPx(50)));
				}

				// Asks for fine location with request code 0 if it is missing. The answer is not
				// awaited, so the check inside the map callback only sees permission already
				// granted by then.
				if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
				}

				// update is final so this lambda can capture it; the camera moves only once the
				// map exists.
				mapView.getMapAsync(map -> {

					MapFragment.this.googleMap = map;

					UiSettings settings = MapFragment.this.googleMap.getUiSettings();
					settings.setMapToolbarEnabled(false);

					MapsInitializer.initialize(getContext());

					MapFragment.this.googleMap.moveCamera(update);

					// Only with both location permissions granted
					if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
					{
						MapFragment.this.googleMap.setMyLocationEnabled(true);
					}

					settings = MapFragment.this.googleMap.getUiSettings();
					settings.setMyLocationButtonEnabled(true);

					MapFragment.this.googleMap.getUiSettings().setZoomControlsEnabled(true);

					// Each marker carries its Location, which both adapters below cast back from
					// marker.getTag(). A null there means the place has no details.
					for (Location location : MapFragment.this.locations)
					{
						// The tag links each map marker back to its Location for the info-window
						// adapter and click listener.
						MapFragment.this.googleMap.addMarker(location.marker).setTag(location);
					}

					// Builds the info window per marker: name, joined category names, and an image
					// only when location.image is non-empty.
					GoogleMap.InfoWindowAdapter infoAdapter = marker -> {
						Location location = (Location) marker.getTag();

						// A marker without a Location tag gets a toast and no custom view.
						if (location == null)
						{
							UIHelper.showToast("Nincs részletes információ");
							return null;
						}

						View view1 = getActivity().getLayoutInflater().inflate(R.layout.item_map_location, null);

						((TextView) view1.findViewById(R.id.announcementTitle)).setText(location.name);
						((TextView) view1.findViewById(R.id.announcementCategory)).setText(AppState.INSTANCE.joinCategoryNames(location.navigationCategories));

						ImageView markerImage = (ImageView) view1.findViewById(R.id.announcementImage);

						String imgUrl = location.image;
						if (imgUrl != null && !imgUrl.isEmpty())
						{
							markerImage.setVisibility(View.VISIBLE);
							// The sample drawable stays visible until ImageUtils.loadImage
							// replaces it; the URL is the base_url format string filled with the
							// image path.
							markerImage.setImageResource(R.drawable.sample);
							ImageUtils.loadImage(getString(R.string.base_url, imgUrl), markerImage);
						}
						else
						{
							markerImage.setVisibility(View.GONE);
						}

						return view1;
					};

					map.setInfoWindowAdapter(infoAdapter);

					// On an info-window click, asks for the first 100 places of the tapped
					// location. One place opens its detail, loading it first if AppState does not
					// yet hold it. Several open a list of them. A failed request, a null result or
					// an empty list shows a toast.
					GoogleMap.OnInfoWindowClickListener infoWindowClickListener = marker -> {
						Location location = (Location) marker.getTag();

						if (location == null)
						{
							UIHelper.showToast(R.string.place_detail_fail);

							return;
						}

						CouncilApi councilApi = CouncilApi.INSTANCE;

						GenericCallback<PagedResult<ComponentBase>> placesCallback = (placesLoaded, result) -> {
							if (placesLoaded && result != null)
							{
								List<ComponentBase> places = result.list;

								if (places != null && !places.isEmpty())
								{
									switch (places.size())
									{
										case 0:
											UIHelper.showToast(R.string.place_detail_fail);
											break;
										case 1:
											ComponentBase place = places.get(0);
											if (AppState.INSTANCE.getPlace(place.getId()) != null)
											{
												MainActivity.getInstance().switchFragment(ComponentBaseDetailFragment.newInstance(place.getId(), ComponentKind.PLACE), "ComponentBaseDetailFragment");
											}
											else
											{
												CouncilApi.INSTANCE.loadPlaceDetail(place.getId(), detailLoaded -> {
													if (detailLoaded)
													{
														MainActivity.getInstance().switchFragment(ComponentBaseDetailFragment.newInstance(place.getId(), ComponentKind.PLACE), "ComponentBaseDetailFragment");
													}
													else
													{
														UIHelper.showToast(R.string.load_place_fail);
													}
												});
											}
											break;
										default:
											// The wrapper's count is the size of the returned
											// page, not a server total; for example, three places
											// give count 3.
											PagedResult<ComponentBase> pagedList = new PagedResult<>();
											pagedList.list = places;
											pagedList.count = places.size();
											MainActivity.getInstance().switchFragment(ComponentBaseListFragment.newInstance(pagedList, ComponentKind.PLACE, false), "ComponentBaseListFragment");
											break;

									}
								}
								else
								{
									UIHelper.showToast(R.string.place_detail_fail);
								}
							}
							else
							{
								UIHelper.showToast(R.string.place_detail_fail);
							}
						};

						// Called before each use of councilApi.service in this file.
						CouncilApi.checkService();
						councilApi.service.getPlacesOfLocation(location.id, 0, 100).enqueue(councilApi.new PlacesCallback(placesCallback));
					};

					map.setOnInfoWindowClickListener(infoWindowClickListener);
				});
			}
		};

		CouncilApi.checkService();
		// Enqueued asynchronously, so the filter tree below is built before the locations arrive.
		api.service.getLocations().enqueue(api.new LocationsCallback(locationsCallback));

		filterNodes = new ArrayList<>();

		// A transparent scrim keeps the map undimmed while the filter drawer is open.
		mapFilterDrawerLayout.setScrimColor(ResourceUtils.getColor2(android.R.color.transparent));
		List<NavigationCategory> categoryList = AppState.INSTANCE.navigationCategories;

		// Synthetic root row whose children are the whole category list; it has no parent.
		NavigationCategory allCat = new NavigationCategory();
		allCat.name = getString(R.string.filter_all);
		allCat.childCategories = categoryList;

		TreeNode allNode = addFilterItem(allCat, null, false);

		for (NavigationCategory category : categoryList)
		{
			// Only categories of type 1 get rows, each indented subcategory row hangs under its
			// parent node.
			if (category.categoryType == 1)
			{
				TreeNode node = addFilterItem(category, allNode, false);
				allNode.addChild(node);

				List<NavigationCategory> subCatList = category.childCategories;
				if (subCatList != null && !subCatList.isEmpty())
				{
					for (NavigationCategory subCat : subCatList)
					{
						if (category.categoryType == 1)
						{
							TreeNode subNode = addFilterItem(subCat, node, true);
							node.addChild(subNode);
						}
					}
				}
			}
		}
	}

	/**
	 * Creates a node linked to its parent and adds a row, checked at the start, to filterRecycler
	 * and filterNodes. The node knows its parent, but the caller must add it to the parent's
	 * children. Top-level rows after the first get a 1 dp white separator above them.
	 */
	private TreeNode addFilterItem(NavigationCategory category, TreeNode parent, boolean isSub)
	{
		TreeNode node = new TreeNode(category, parent);

		String title = category.name;
		final View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_filter_checkbox, filterRecycler, false);

		final AppCompatCheckedTextView tv = (AppCompatCheckedTextView) layout.findViewById(R.id.filter_item_box);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			tv.setCheckMarkTintList(checkTintList);
		}

		tv.setChecked(true);
		tv.setText(title);

		int defPadding8dp = (int) ResourceUtils.getDimension(R.dimen.list_item_margin_small);

		if (isSub)
		{
			// Subcategory rows are indented 25 dp on the left.
			tv.setPadding((int) ResourceUtils.dpToPx(25), defPadding8dp, (int) ResourceUtils.getDimension(R.dimen.list_item_margin), defPadding8dp);
		}
		else
		{
			// The count is zero only for the first row added, the "all" row, so it gets no
			// separator.
			if (filterRecycler.getChildCount() != 0)
			{
				View separator = new View(getContext());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourceUtils.dpToPx(1));
				layoutParams.setMargins(0, defPadding8dp, 0, defPadding8dp);
				separator.setLayoutParams(layoutParams);
				separator.setBackgroundColor(Color.WHITE);
				filterRecycler.addView(separator);
			}
		}

		tv.setOnClickListener(v -> {

			// Toggle first, so setNodeChecked sees the new state.
			tv.toggle();
			if (node != null)
			{
				setNodeChecked(node, true);
			}
		});

		filterRecycler.addView(layout);

		node.checkable = tv;
		filterNodes.add(node);

		return node;
	}

	/**
	 * Example with root "all", category A and subcategories a1 and a2. Unchecking a1 unchecks A
	 * and the root. Rechecking a1 while a2 is checked rechecks A, and rechecks the root only if
	 * every top-level node is checked. Children are set to match recursively with updateMap false,
	 * so the map redraws once, in the outer call.
	 */
	public final void setNodeChecked(TreeNode node, boolean updateMap)
	{
		TreeNode parent = node.parent;
		List<TreeNode> children = node.children;

		if (!node.isChecked())
		{
			if (parent != null)
			{
				parent.setChecked(false);

				TreeNode grandparent = parent.parent;
				if (grandparent != null)
				{
					grandparent.setChecked(false);
				}
			}

			if (!children.isEmpty())
			{
				for (TreeNode childNode : children)
				{
					childNode.setChecked(false);
					setNodeChecked(childNode, false);
				}
			}
		}
		else
		{
			if (parent != null)
			{
				boolean siblingsChecked = true;

				for (TreeNode sibling : parent.children)
				{
					if (!sibling.isChecked())
					{
						siblingsChecked = false;
					}
				}

				if (siblingsChecked)
				{
					parent.setChecked(true);

					TreeNode grandparent = parent.parent;
					if (grandparent != null)
					{
						boolean uncleChecked = true;

						for (TreeNode uncle : grandparent.children)
						{
							if (!uncle.isChecked())
							{
								uncleChecked = false;
							}
						}

						if (uncleChecked)
						{
							grandparent.setChecked(true);
						}
					}
				}
			}

			if (!children.isEmpty())
			{
				for (TreeNode childNode : children)
				{
					childNode.setChecked(true);
					setNodeChecked(childNode, false);
				}
			}
		}

		// The map only exists once the locations have been loaded
		if (updateMap && googleMap != null)
		{
			// Clears all markers and re-adds each location at most once. For example, a location
			// with categories 4 and 7, where only 7 is checked, is added once, thanks to the
			// break.
			googleMap.clear();

			List<Integer> filteredIds = new ArrayList<>();
			for (TreeNode filterNode : filterNodes)
			{
				if (filterNode.isChecked())
				{
					filteredIds.add(filterNode.item.id);
				}
			}

			for (Location location : locations)
			{
				for (Integer id : location.navigationCategories)
				{
					if (filteredIds.contains(id))
					{
						googleMap.addMarker(location.marker).setTag(location);
						break;
					}
				}
			}
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// The filter menu item toggles the drawer at the end edge.
			case R.id.menu_filter:
                    if (mapFilterDrawerLayout.isDrawerOpen(GravityCompat.END))
                    {
                        mapFilterDrawerLayout.closeDrawer(GravityCompat.END);
                    }
                    else
                    {
                        mapFilterDrawerLayout.openDrawer(GravityCompat.END);
                    }
                return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final int getItemType()
	{
		return R.layout.fragment_map;
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		// The MapView needs this and the lifecycle callbacks below forwarded to it, to manage its
		// own resources.
		mapView.onLowMemory();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		mapView.onResume();
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		mapView.onPause();
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		mapView.onDestroy();
	}
}
