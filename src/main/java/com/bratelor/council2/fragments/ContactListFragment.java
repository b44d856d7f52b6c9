/*
 * Lists contact groups through a ContactGroupAdapter in a vertical RecyclerView. When the groups
 * were passed in through newInstanceWithGroups they are shown at once. Otherwise the fragment
 * fetches them from CouncilApi and shows the no-content view until the request reports success.
 * onResume and onPause turn the host activity's drawer indicator on and off.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.ContactGroupAdapter;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.ContactGroup;
import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class ContactListFragment extends NamedFragment {
  @BindView(R.id.contact_list_recycler) RecyclerView contactList;
  @BindView(R.id.contact_no_content) NoContent contactNoContent;

  public static ContactListFragment newInstance(String name) {
    return withName(new ContactListFragment(), name);
  }

  public static ContactListFragment newInstanceWithGroups(ArrayList<ContactGroup> groups, String name) {
    ContactListFragment f = withName(new ContactListFragment(), name);

    // getArguments() is used without a null check, so this depends on withName having attached an
    // argument bundle.
    f.getArguments().putSerializable("contactGroups", groups);

    return f;
  }

  /**
   * Keeps exactly one of the two views visible: the list or the no-content placeholder.
   */
  private void setContentVisible(boolean isVisible) {
    if (isVisible) {
      contactNoContent.setVisibility(View.GONE);
      contactList.setVisibility(View.VISIBLE);
    } else {
      contactNoContent.setVisibility(View.VISIBLE);
      contactList.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final void bindView(View view) {
    contactNoContent.setMessageAndIcon(R.drawable.ic_custom_event,
        R.string.no_content_contacts, true);

    contactList.setLayoutManager(new LinearLayoutManager(
        getContext(), LinearLayoutManager.VERTICAL, false));

    // Preloaded groups skip the network request entirely.
    if (getArguments() != null && getArguments().containsKey("contactGroups")) {
      setContentVisible(true);

      contactList.setAdapter(new ContactGroupAdapter(getContext(),
          (ArrayList) getArguments().getSerializable("contactGroups")));
    } else {
      // The placeholder stays visible while the request runs, and the callback swaps it for the
      // list only on success.
      setContentVisible(false);

      CouncilApi api = CouncilApi.INSTANCE;
      GenericCallback callback = new GenericCallback() {
        @Override
        public void onComplete(boolean success, Object result) {
          // The adapter is replaced only on success; on failure the placeholder stays visible and
          // the result is not used.
          List list = (List) result;
          if (success) {
            contactList.setAdapter(new ContactGroupAdapter(getContext(), list));
          }

          setContentVisible(success);
        }
      };
      CouncilApi.prepare();
      // ContactsCallback is an inner class of the CouncilApi instance, hence the api.new form; it
      // hands the outcome to the callback above.
      api.service.getContacts().enqueue(api.new ContactsCallback(callback));
    }
  }

  /**
   * The value returned here is the layout resource id this fragment inflates.
   */
  @Override
  public final int getItemType() {
    return R.layout.fragment_contact_list;
  }

  @Override
  public final void onResume() {
    // Paired with onPause, which switches the indicator off again.
    super.onResume();

    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(true);
  }

  @Override
  public final void onPause() {
    super.onPause();

    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(false);
  }
}
