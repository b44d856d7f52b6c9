/*
 * Shows the details of one contact: name, title, and a table of phone, email and calling hours.
 * newInstance puts the Contact into the argument bundle, onCreate reads it back into the contact
 * field, and bindView then copies its fields into the bound views. onResume and onPause switch the
 * host MainActivity's drawer indicator on and off while the fragment is visible.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.common.fragment.BaseFragment;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.rest.model.Contact;
import com.bratelor.council2.utils.TextViewTable;

import hu.bratelor.vik_golyahet.R;

public class ContactDetailFragment extends BaseFragment {
  @BindView(R.id.contact_detail_name) TextView name;
  @BindView(R.id.contact_detail_title) TextView title;
  @BindView(R.id.contact_detail_contact_table) TextViewTable textViewTable;

  Contact contact;

  /**
   * Stores the contact under the "contact" key, and onCreate(Bundle) reads the same key back, so both
   * must change together.
   */
  public static ContactDetailFragment newInstance(Contact item) {
    ContactDetailFragment f = new ContactDetailFragment();
    Bundle args = new Bundle();

    args.putSerializable("contact", item);

    f.setArguments(args);

    return f;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      contact = (Contact) getArguments().getSerializable("contact");
    }
  }

  @Override
  public final void bindView(View view) {
    // Reads the contact that onCreate loaded, so the fragment has to be built through newInstance
    // for this to have data.
    name.setText(contact.name);
    title.setText(contact.title);

    textViewTable.addPhone(contact.phone);
    textViewTable.addEmail(contact.email);
    // The two string resources are the labels the table uses for the open and closed states of the
    // calling hours.
    textViewTable.addOpeningHours(contact.callingHours,
        R.string.contact_table_person_open,
        R.string.contact_table_person_closed);
  }

  @Override
  public final int getTitleRes() {
    return R.string.title_contact;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_contact_detail;
  }

  @Override
  public final void onResume() {
    // Must stay paired with onPause, which turns the indicator off again; both casts require the
    // host activity to be MainActivity.
    super.onResume();

    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(true);
  }

  @Override
  public final void onPause() {
    super.onPause();

    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(false);
  }
}
