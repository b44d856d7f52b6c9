package com.bratelor.council2.utils;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextTable$1 implements TextWatcher {
   final EditTextTable table;

   public EditTextTable$1(EditTextTable table) {
      this.table = table;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      // Keeps the whole current text in the table's url after every edit; getUrl turns an empty
      // result into null.
      this.table.url = s.toString();
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
