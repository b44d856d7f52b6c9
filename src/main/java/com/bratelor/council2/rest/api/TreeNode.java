/*
 * A tree of navigation categories with parent links, used to build the map filter. The checked
 * state is kept only in the attached Checkable view.
 */
package com.bratelor.council2.rest.api;

import android.widget.Checkable;

import com.bratelor.council2.rest.model.NavigationCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the map filter tree. Its checked state is the state of its checkable view.
 */
public final class TreeNode {
    public NavigationCategory item;
    public TreeNode parent;
    public List<TreeNode> children = new ArrayList<>();
    /**
     * Must be set before isChecked or setChecked is called, since both dereference it.
     */
    public Checkable checkable;

    public TreeNode(NavigationCategory item, TreeNode parent) {
        this.item = item;
        this.parent = parent;
    }

    /**
     * Does not set child.parent; a child gets its parent from its own constructor.
     */
    public void addChild(TreeNode child) {
        children.add(child);
    }

    public boolean isChecked() {
        return checkable.isChecked();
    }

    public void setChecked(boolean checked) {
        checkable.setChecked(checked);
    }
}
