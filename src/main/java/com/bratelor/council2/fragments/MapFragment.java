package com.bratelor.council2.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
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

/**
 * Shows locations from CouncilApi as map markers, with a drawer of category checkboxes that limits
 * which markers are shown.
 */
public class MapFragment extends NamedFragment
{
	@BindView
	MapView mapView;

	@BindView
	DrawerLayout mapFilterDrawerLayout;

	@BindView
	LinearLayout filterRecycler;

	com.google.android.gms.maps.c googleMap;

	/**
	 * bindView replaces this with a new list, and the locations callback appends to it; each entry
	 * keeps its marker so filtering can add it to the map again.
	 */
	List<Location> locations = null;
	List<TreeNode> filterNodes;

	/**
	 * Unchecked boxes are tinted white and checked ones take the accent colour; this only applies
	 * on Lollipop and later.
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

		mapView.a((Bundle) null);
	}

	/**
	 * When config_warn_new_place is set, the user must confirm before AddPlaceFragment opens. The
	 * host activity must be MainActivity or the cast fails.
	 */
	@OnClick
	void addPlace()
    {
    	if (i().getBoolean(R.bool.config_warn_new_place))
        {
            new AlertDialog.Builder(h())
                    .setTitle(R.string.add_warning_title)
                    .setMessage(R.string.add_warning_place)
                    .setPositiveButton(R.string.add_warning_confirm, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            ((MainActivity) h()).switchFragment(new AddPlaceFragment(), "AddPlaceFragment");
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
            ((MainActivity) h()).switchFragment(new AddPlaceFragment(), "AddPlaceFragment");
        }
    }

    @Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_filter, menu);
	}

	/**
	 * The locations request and the filter tree are started together. The tree is built at once,
	 * but googleMap stays null until the locations arrive and the map callback runs.
	 */
	@Override
	public final void bindView(View view)
	{
		a(true);

		locations = new ArrayList<>();

		CouncilApi api = CouncilApi.INSTANCE;

		// The lambda parameter hides the field, so the field is reached through MapFragment.this.
		// If the list is null, nothing is set up and the filter never touches the map.
		GenericCallback<List<Location>> locationsCallback = (isSuccess, locations) -> {
			if (locations != null)
			{
				for (Location location : locations)
				{
					com.google.android.gms.maps.model.d marker = new com.google.android.gms.maps.model.d();
					marker.a(new LatLng(location.latitude, location.longitude));
					marker.b = location.name;

					location.marker = marker;

					MapFragment.this.locations.add(location);
				}

				final com.google.android.gms.maps.a_2 update;

				// With no locations, the camera goes to a fixed point at zoom 12. One location is
				// centred at zoom 12 because one point has no extent to fit. More locations are
				// fitted to their bounds with 50 dp padding.
				if (MapFragment.this.locations.isEmpty())
				{
					// Default camera position when there are no locations
					update = com.google.android.gms.maps.b_2.a(new LatLng(46.416652, 20.326072), 12);
				}
				else if (MapFragment.this.locations.size() == 1)
				{
					Location location = MapFragment.this.locations.get(0);
					update = com.google.android.gms.maps.b_2.a(new LatLng(location.latitude, location.longitude), 12);
				}
				else
				{
					List<com.google.android.gms.maps.model.d> markers = new ArrayList<>();
					for (Location location : MapFragment.this.locations)
					{
						markers.add(location.marker);
					}

					update = MapUtils.getBoundsUpdate(markers, (int) (ResourceUtils.dpToPx(50)));
				}

				// Asking for permission does not block, so the map callback checks the permissions
				// again before using location.
				if (android.support.v4.a.a_2.a(g(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					android.support.v4.a.a_2.a(h(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
				}

				mapView.a(map -> {

					MapFragment.this.googleMap = map;

					com.google.android.gms.maps.f settings = MapFragment.this.googleMap.b();
					settings.a();

					com.google.android.gms.maps.d.a(g());

					MapFragment.this.googleMap.a(update);

					// Only with both location permissions granted
					if (android.support.v4.a.a_2.a(g(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							&& android.support.v4.a.a_2.a(g(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
					{
						try
						{
							MapFragment.this.googleMap.a.b();
						}
						catch (RemoteException e)
						{
							throw new com.google.android.gms.maps.model.e(e);
						}
					}

					settings = MapFragment.this.googleMap.b();
					try
					{
						settings.a.b();
					}
					catch (RemoteException e)
					{
						throw new com.google.android.gms.maps.model.e(e);
					}

					MapFragment.this.googleMap.b().a(true);

					// Each marker carries its Location, which both adapters below cast back from
					// marker.a(). A null there means the place has no details.
					for (Location location : MapFragment.this.locations)
					{
						MapFragment.this.googleMap.a(location.marker).a(location);
					}

					com.google.android.gms.maps.c.a_2 infoAdapter = marker -> {
						Location location = (Location) marker.a();

						if (location == null)
						{
							UIHelper.showToast("Nincs részletes információ");
							return null;
						}

						// The view is inflated without a parent.
						View view1 = h().getLayoutInflater().inflate(R.layout.item_map_location, null);

						((TextView) view1.findViewById(R.id.announcementTitle)).setText(location.name);
						((TextView) view1.findViewById(R.id.announcementCategory)).setText(AppState.INSTANCE.getCategoryNames(location.navigationCategories));

						ImageView markerImage = (ImageView) view1.findViewById(R.id.announcementImage);

						String imgUrl = location.image;
						if (imgUrl != null && !imgUrl.isEmpty())
						{
							markerImage.setVisibility(View.VISIBLE);
							// The sample drawable shows until the image from base_url plus the
							// image path has loaded.
							markerImage.setImageResource(R.drawable.sample);
							ImageUtils.loadImage(a(R.string.base_url, imgUrl), markerImage);
						}
						else
						{
							markerImage.setVisibility(View.GONE);
						}

						return view1;
					};

					try
					{
						map.a.a(new com.google.android.gms.maps.i(infoAdapter));
					}
					catch (RemoteException e)
					{
						throw new com.google.android.gms.maps.model.e(e);
					}

					// One place opens its detail screen, loading the detail first if AppState does
					// not have it. Several places open a list screen.
					com.google.android.gms.maps.c.b_2 clickAdapter = marker -> {
						Location location = (Location) marker.a();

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
											if (AppState.INSTANCE.findPlace(place.getId()) != null)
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
											PagedResult<ComponentBase> pagedList = new PagedResult<>();
											pagedList.list = places;
											// count is the number of places received, so the list
											// screen sees no larger total.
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

						CouncilApi.checkService();
						councilApi.service.getPlacesOfLocation(location.id, 0, 100).enqueue(new CouncilApi.PlacesCallback(councilApi, placesCallback, placesCallback));
					};

					try
					{
						map.a.a(new com.google.android.gms.maps.h(clickAdapter));
					}
					catch (RemoteException e)
					{
						throw new com.google.android.gms.maps.model.e(e);
					}
				});
			}
		};

		CouncilApi.checkService();
		api.service.getLocations().enqueue(new CouncilApi.LocationsCallback(api, locationsCallback, locationsCallback));

		// The tree has three levels: an "all" root, then categories of type 1, then their
		// sub-categories. Rows are added to filterRecycler in that depth-first order.
		filterNodes = new ArrayList<>();

		mapFilterDrawerLayout.setScrimColor(ResourceUtils.getColor2(android.R.color.transparent));
		List<NavigationCategory> categoryList = AppState.INSTANCE.navigationCategories;

		NavigationCategory allCat = new NavigationCategory();
		allCat.name = c(R.string.filter_all);
		allCat.childCategories = categoryList;

		TreeNode allNode = addFilterItem(allCat, null, false);

		for (NavigationCategory category : categoryList)
		{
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
	 * Adds a checkbox row, checked at first, and registers the node in filterNodes so the map
	 * filter can read its state. Sub-items are indented 25 dp. Every other row except the first
	 * gets a 1 dp white separator above it.
	 */
	private TreeNode addFilterItem(NavigationCategory category, TreeNode parent, boolean isSub)
	{
		TreeNode node = new TreeNode(category, parent);

		String title = category.name;
		final View layout = LayoutInflater.from(g()).inflate(R.layout.item_filter_checkbox, filterRecycler, false);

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
			tv.setPadding((int) ResourceUtils.dpToPx(25), defPadding8dp, (int) ResourceUtils.getDimension(R.dimen.list_item_margin), defPadding8dp);
		}
		else
		{
			if (filterRecycler.getChildCount() != 0)
			{
				View separator = new View(g());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourceUtils.dpToPx(1));
				layoutParams.setMargins(0, defPadding8dp, 0, defPadding8dp);
				separator.setLayoutParams(layoutParams);
				separator.setBackgroundColor(Color.WHITE);
				filterRecycler.addView(separator);
			}
		}

		// The box is toggled first, so setNodeChecked sees the new state.
		tv.setOnClickListener(v -> {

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
	 * Passes a node's checked state up and down the tree. Unchecking clears the parent, the
	 * grandparent and every descendant. Checking sets every descendant, and checks an ancestor
	 * only when all of its children are checked. Looking two levels up is enough because the tree
	 * has only three levels.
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
					// Recursive calls pass false so the map is rebuilt only once, by the top-level
					// call.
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
			googleMap.a();

			List<Integer> filteredIds = new ArrayList<>();
			for (TreeNode filterNode : filterNodes)
			{
				if (filterNode.isChecked())
				{
					filteredIds.add(filterNode.item.id);
				}
			}

			// A location is shown if any one of its categories is checked, and break stops its
			// marker being added twice. navigationCategories must not be null, or the loop throws.
			for (Location location : locations)
			{
				for (Integer id : location.navigationCategories)
				{
					if (filteredIds.contains(id))
					{
						googleMap.a(location.marker).a(location);
						break;
					}
				}
			}
		}
	}

	/**
	 * The filter item is handled and consumed here. Any other item goes to the superclass.
	 */
	@Override
	public final boolean a(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_filter:
                    if (mapFilterDrawerLayout.e(GravityCompat.END))
                    {
                        mapFilterDrawerLayout.d(GravityCompat.END);
                    }
                    else
                    {
                        mapFilterDrawerLayout.c(GravityCompat.END);
                    }
                return true;
			default:
				return super.a(item);
		}
	}

	@Override
	public final int getItemType()
	{
		return R.layout.fragment_map;
	}

	/**
	 * Each lifecycle override calls super first and then calls mapView.
	 */
	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mapView.d();
	}

	@Override
	public final void r()
	{
		super.r();
		mapView.a.b();
	}

	@Override
	public final void s()
	{
		super.s();
		mapView.a();
	}

	@Override
	public final void t()
	{
		super.t();
		mapView.c();
	}
}
