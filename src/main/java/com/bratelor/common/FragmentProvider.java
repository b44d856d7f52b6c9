/*
 * Lets an item supply the NamedFragment that a pager page shows.
 */
package com.bratelor.common;

import com.bratelor.common.fragment.NamedFragment;

public interface FragmentProvider {
    NamedFragment getFragment();
}
