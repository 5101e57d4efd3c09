/*
 * Copies the views of an inflated IndexTodayCategoryFragment layout into the fragment's eight
 * bound fields and clears them again later. bind looks up each id in source with findRequiredView,
 * then converts the result with castView to the field's declared type. The quoted text names the
 * field, so a missing or mistyped view is reported against that field. unbind nulls exactly the
 * fields that bind sets, so the two lists have to change together whenever a view is added or
 * removed.
 */
package com.brivirex.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.yuandianvip.R;

public class IndexTodayCategoryFragment$$ViewBinder<T extends IndexTodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is found under the id swipe_target rather than an id matching the field name, so
    // the id and the field differ here.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'");
    target.orderView = finder.castView(view, R.id.order_view_today_category, "field 'orderView'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Drops every view reference so the views can be collected while the fragment object itself
   * stays alive.
   */
  @Override public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.orderView = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
