/*
 * Fills the seven view fields of a DescInfoRecordAdapter row holder from its item view, and nulls
 * them again in unbind. No click listeners are attached here, so unbind only clears the fields and
 * the target. A second call throws because target is already null.
 */
package com.evritro.qmt.qxz.desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritro.qmt.R;

public class DescInfoRecordAdapter$ViewHolder_ViewBinding<T extends DescInfoRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if source lacks the id, and the typed lookups also throw if the view has
   * another class.
   */
  @UiThread
  public DescInfoRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // viewLIne is bound as a plain View, so the row separator can be any view type.
    target.viewLIne = Utils.findRequiredView(source, R.id.view_line, "field 'viewLIne'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPosition = null;
    target.tvPhone = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.ivHead = null;
    target.viewLIne = null;

    this.target = null;
  }
}
