/*
 * Stand-in for the ConvenientBanner library (not served by any registry reachable here): its item
 * click callback.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
