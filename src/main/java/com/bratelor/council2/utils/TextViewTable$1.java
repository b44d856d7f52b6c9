package com.bratelor.council2.utils;

import android.view.View;

import com.bratelor.council2.MainActivity;
import com.bratelor.council2.fragments.ContactDetailFragment;
import com.bratelor.council2.rest.model.Contact;

public final class TextViewTable$1 implements View.OnClickListener {
   final Contact contact;
   final TextViewTable table;

   public TextViewTable$1(TextViewTable table, Contact contact) {
      this.table = table;
      this.contact = contact;
   }

   @Override
   public final void onClick(View view) {
      // Opens the detail screen for the contact given at construction; the clicked view is not
      // used.
      MainActivity.getInstance().switchFragment(ContactDetailFragment.newInstance(this.contact), "ContactDetailFragment");
   }
}
