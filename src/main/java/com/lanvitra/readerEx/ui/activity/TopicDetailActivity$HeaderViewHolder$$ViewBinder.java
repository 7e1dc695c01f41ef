/*
 * Fills a TopicDetailActivity.HeaderViewHolder's image, name and description fields from the
 * header view passed as source, and clears them in unbind. Each lookup fails with a message naming
 * the field if the inflated header lacks that id.
 */
package com.lanvitra.readerEx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;

public class TopicDetailActivity$HeaderViewHolder$$ViewBinder<T extends TopicDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_topic_pic, "field 'iv_topic_pic'");
    target.iv_topic_pic = finder.castView(view, R.id.iv_topic_pic, "field 'iv_topic_pic'");
    view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tv_topic_name'");
    target.tv_topic_name = finder.castView(view, R.id.tv_topic_name, "field 'tv_topic_name'");
    view = finder.findRequiredView(source, R.id.tv_topic_desc, "field 'tv_topic_desc'");
    target.tv_topic_desc = finder.castView(view, R.id.tv_topic_desc, "field 'tv_topic_desc'");
  }

  /**
   * Only the three fields are nulled, since bind attached nothing else.
   */
  @Override public void unbind(T target) {
    target.iv_topic_pic = null;
    target.tv_topic_name = null;
    target.tv_topic_desc = null;
  }
}
