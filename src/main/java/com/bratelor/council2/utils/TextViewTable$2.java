package com.bratelor.council2.utils;

import android.view.View;

import com.bratelor.common.util.ResourceUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.fragments.ContactListFragment;
import com.bratelor.council2.rest.model.ContactGroup;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public final class TextViewTable$2 implements View.OnClickListener {
   final List contacts;
   final List groups;
   final TextViewTable table;

   public TextViewTable$2(TextViewTable table, List contacts, List groups) {
      this.table = table;
      this.contacts = contacts;
      this.groups = groups;
   }

   @Override
   public final void onClick(View view) {
      // Loose contacts come first as one group, ahead of the given groups.
      List<ContactGroup> tmpGroups = new ArrayList<ContactGroup>();
      
      // Null or empty contacts add no group and null groups add nothing, so the list screen can
      // open with no groups.
      if(this.contacts != null && !this.contacts.isEmpty()) {
         ContactGroup group =   new ContactGroup();
         // The singular title is used for exactly one contact and the list title otherwise.
         if(this.contacts.size() == 1){
            group.name = ResourceUtils.getString2(R.string.title_contact);
         }else{
            group.name = ResourceUtils.getString2(R.string.title_contact_list);
         }
         group.contacts = this.contacts;
         tmpGroups.add(group);
      }
      
      if(this.groups != null){
         tmpGroups.addAll(this.groups);
      }
      
      MainActivity.getInstance().switchFragment(ContactListFragment.newInstanceWithGroups(tmpGroups, ResourceUtils.getString2(R.string.title_contact_list)), "ContactListFragment");
   }
}
