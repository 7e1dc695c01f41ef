/*
 * Fills the header holder's fields from the header layout that MonthlyDetailActivity inflates.
 * bind resolves thirteen views by id and casts each into its field, and unbind sets all of them
 * back to null. The holder calls bind from its constructor, so the fields are ready before setData
 * writes images, text, visibility and switch state into them. No click listener is set here; the
 * activity attaches the subscribe handlers itself in setData.
 */
package com.lanvitra.readerEx.ui.monthly.detail;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;

public class MonthlyDetailActivity$HeaderViewHolder$$ViewBinder<T extends MonthlyDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated header view. Each lookup throws with the quoted field name if its id is
   * absent, so the header layout must contain all thirteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic_1, "field 'iv_pic_1'");
    target.iv_pic_1 = finder.castView(view, R.id.iv_pic_1, "field 'iv_pic_1'");
    view = finder.findRequiredView(source, R.id.iv_pic_2, "field 'iv_pic_2'");
    target.iv_pic_2 = finder.castView(view, R.id.iv_pic_2, "field 'iv_pic_2'");
    view = finder.findRequiredView(source, R.id.iv_pic_3, "field 'iv_pic_3'");
    target.iv_pic_3 = finder.castView(view, R.id.iv_pic_3, "field 'iv_pic_3'");
    view = finder.findRequiredView(source, R.id.monthly_title, "field 'monthlyTitle'");
    target.monthlyTitle = finder.castView(view, R.id.monthly_title, "field 'monthlyTitle'");
    view = finder.findRequiredView(source, R.id.monthly_book_num, "field 'monthlyBookNum'");
    target.monthlyBookNum = finder.castView(view, R.id.monthly_book_num, "field 'monthlyBookNum'");
    view = finder.findRequiredView(source, R.id.monthly_content, "field 'monthlyContent'");
    target.monthlyContent = finder.castView(view, R.id.monthly_content, "field 'monthlyContent'");
    view = finder.findRequiredView(source, R.id.monthly_old_price, "field 'monthlyOldPrice'");
    target.monthlyOldPrice = finder.castView(view, R.id.monthly_old_price, "field 'monthlyOldPrice'");
    view = finder.findRequiredView(source, R.id.monthly_price, "field 'monthlyPrice'");
    target.monthlyPrice = finder.castView(view, R.id.monthly_price, "field 'monthlyPrice'");
    view = finder.findRequiredView(source, R.id.btn_subscribe, "field 'btn_subscribe'");
    target.btn_subscribe = finder.castView(view, R.id.btn_subscribe, "field 'btn_subscribe'");
    view = finder.findRequiredView(source, R.id.btn_subscribe_more, "field 'btn_subscribe_more'");
    target.btn_subscribe_more = finder.castView(view, R.id.btn_subscribe_more, "field 'btn_subscribe_more'");
    view = finder.findRequiredView(source, R.id.ll_subscribed, "field 'll_subscribed'");
    target.ll_subscribed = finder.castView(view, R.id.ll_subscribed, "field 'll_subscribed'");
    view = finder.findRequiredView(source, R.id.tv_package_deadline, "field 'tv_package_deadline'");
    target.tv_package_deadline = finder.castView(view, R.id.tv_package_deadline, "field 'tv_package_deadline'");
    // castView checks the found view against the field's type, here SwitchCompat. On a mismatch it
    // fails with the quoted name instead of leaving a wrongly typed field.
    view = finder.findRequiredView(source, R.id.sc_auto_subscribe, "field 'sc_auto_subscribe'");
    target.sc_auto_subscribe = finder.castView(view, R.id.sc_auto_subscribe, "field 'sc_auto_subscribe'");
  }

  /**
   * Clears every field that bind set, so the holder keeps no references to the header views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_pic_1 = null;
    target.iv_pic_2 = null;
    target.iv_pic_3 = null;
    target.monthlyTitle = null;
    target.monthlyBookNum = null;
    target.monthlyContent = null;
    target.monthlyOldPrice = null;
    target.monthlyPrice = null;
    target.btn_subscribe = null;
    target.btn_subscribe_more = null;
    target.ll_subscribed = null;
    target.tv_package_deadline = null;
    target.sc_auto_subscribe = null;
  }
}
