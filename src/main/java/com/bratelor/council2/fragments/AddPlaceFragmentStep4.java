/*
 * Fills a radio group with titled runs of radio buttons, one run per eligible parent in the
 * app-wide navigation category list, and keeps the user's picks in the shared add-place data.
 * bindView() starts from AddPlaceFragment.placeData.navigationCategories and pre-checks buttons
 * whose child id is in it. Each button's listener then adds or removes its id and writes the list
 * back to placeData.
 */
package com.bratelor.council2.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.council2.rest.model.NavigationCategory;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class AddPlaceFragmentStep4 extends NamedFragment {
  @Override
  public final int getItemType() {
    return R.layout.fragment_add_place_step_4;
  }
  
  @BindView(R.id.add_place_4_category_group)
  RadioGroup categoryGroup;
  /**
   * Holds the same list object as placeData when one already existed there. Otherwise it is a new
   * list that reaches placeData only on the first checked change.
   */
  List<Integer> selectedCategoryIds;
  public AddPlaceFragmentStep4() {
  }
  
  @Override
  public final void bindView(View v) {
    selectedCategoryIds = AddPlaceFragment.placeData.navigationCategories;
    if (selectedCategoryIds == null)
      selectedCategoryIds = new ArrayList<>();
    
    for (NavigationCategory category : com.bratelor.council2.data.AppState.INSTANCE.navigationCategories){
      // A parent is shown only if its id is not -1 and its categoryType is not 0. Its children
      // must pass the same two tests and also have userEnabled set.
      if (category.id != -1 && category.categoryType != 0) {
        List<NavigationCategory> children = category.childCategories;
        if (children == null || children.isEmpty())
          continue;
        // first makes the parent's title appear once, just before its first shown child, so a
        // parent whose children all fail the filter adds no title at all.
        boolean first = true;
        for (final NavigationCategory child : children){
          if (child.id != -1 && child.categoryType != 0 && child.userEnabled){
            if (first) {
              first = false;
              TextView title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_category_title, categoryGroup, false);
              title.setText(category.name);
              categoryGroup.addView(title);
            }
            final RadioButton cat = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_category_radio, categoryGroup, false);
            cat.setText(child.name);
            categoryGroup.addView(cat);
            // setChecked runs before the listener is attached, so pre-checking a button does not
            // add its id to the list a second time.
            if (selectedCategoryIds.contains(child.id))
              cat.setChecked(true);
            cat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                  selectedCategoryIds.add(child.id);
                else
                  selectedCategoryIds.remove(child.id);
                AddPlaceFragment.placeData.navigationCategories = selectedCategoryIds;
              }
            });
          }
        }
      }
    }
  }

  @Override
  public final int getLayoutId() {
    return 0;
  }
}
