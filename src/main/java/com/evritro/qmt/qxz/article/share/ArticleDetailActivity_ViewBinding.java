/*
 * Connects the article detail screen's views to fields of the target activity and routes taps on
 * the collect, back and share views to its methods; unbind undoes all of it. The constructor looks
 * up each view by id in the source view and fails if one is absent. The four clickable views are
 * kept in fields only so that unbind can remove their listeners.
 */
package com.evritro.qmt.qxz.article.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.qmt.R;
import com.tencent.smtt.sdk.WebView;

public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  private View ivCollectView;

  private View ivBackView;

  private View ivShareView;

  private View layShareArticleView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mtvShareArticle = Utils.findRequiredViewAsType(source, R.id.tv_share_article, "field 'mtvShareArticle'", TextView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mivCollect' and method 'controllCollect'");
    target.mivCollect = Utils.castView(view, R.id.iv_collect, "field 'mivCollect'", ImageView.class);
    ivCollectView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so one burst of taps runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.controllCollect();
      }
    });
    target.mViewGold = Utils.findRequiredView(source, R.id.lay_gold, "field 'mViewGold'");
    target.mtvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'mtvGoldNum'", TextView.class);
    target.mtvGoldInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_info, "field 'mtvGoldInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'shareArticle'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareArticle();
      }
    });
    // The share icon and the share layout both lead to shareArticle.
    view = Utils.findRequiredView(source, R.id.lay_share_article, "method 'shareArticle'");
    layShareArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareArticle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mPbLoading = null;
    target.mtvShareArticle = null;
    target.mtvTitle = null;
    target.mivCollect = null;
    target.mViewGold = null;
    target.mtvGoldNum = null;
    target.mtvGoldInfo = null;

    // Listeners are removed so these views no longer call into the activity after it is unbound.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    layShareArticleView.setOnClickListener(null);
    layShareArticleView = null;

    this.target = null;
  }
}
