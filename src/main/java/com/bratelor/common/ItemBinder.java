/*
 * Contract for an item that binds a view and reports its layout and type.
 */
package com.bratelor.common;

import android.view.View;

public interface ItemBinder {
    void bindView(View view);
    int getLayoutId();
    int getItemType();
}
