/*
 * Item click callbacks by adapter position; both default to doing nothing.
 */
package com.eltenex.subaddons.ui.adapters;

public abstract class AddonClickListener {
    public void onItemClick(int position) {}

    protected void onItemLongClick(int position) {}
}
