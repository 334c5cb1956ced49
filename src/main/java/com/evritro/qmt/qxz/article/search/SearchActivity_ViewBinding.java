/*
 * Binder that ButterKnife.bind(this) in SearchActivity creates. The constructor looks up the four
 * views by id and writes them into the activity's package-visible fields. It also wires the back
 * and search buttons to back() and onSearch() through debouncing click listeners. unbind undoes
 * all of this, nulling the fields and listeners, and may run only once.
 */
package com.evritro.qmt.qxz.article.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evritro.qmt.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast, quoting the field name, if the id is missing from the
    // layout or the view has a different type.
    target.mRcyContent = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'mRcyContent'", XRecyclerView.class);
    target.mtvNoArticle = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mtvNoArticle'", TextView.class);
    target.mtvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'mtvResultCount'", TextView.class);
    target.metSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'metSearch'", EditText.class);
    // The button views are kept in fields only so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyContent = null;
    target.mtvNoArticle = null;
    target.mtvResultCount = null;
    target.metSearch = null;

    // The listeners are cleared because the anonymous listener classes capture target and would
    // otherwise keep the activity reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
