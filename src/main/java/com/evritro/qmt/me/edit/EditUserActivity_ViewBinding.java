/*
 * Binds an inflated edit-profile layout to an EditUserActivity. The constructor looks up views by
 * id, puts ten of them in the activity's fields, and attaches click listeners that call activity
 * methods. The eight views that carry a listener are also kept in this object's own fields, so
 * that unbind can detach those listeners and null every reference. The constructor must run before
 * the activity reads its view fields, and unbind can succeed only once.
 */
package com.evritro.qmt.me.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.qmt.R;

/**
 * Generic over the activity type, so a subclass of EditUserActivity is bound by the same code;
 * target refers to that instance until unbind clears it.
 */
public class EditUserActivity_ViewBinding<T extends EditUserActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on this view; the other seven private View
   * fields below serve the same purpose.
   */
  private View tvInputNickView;

  private View tvSubmitNickView;

  private View layChoseDateView;

  private View layChoseSexView;

  private View ivBackView;

  private View layChoseJobView;

  private View layChoseEduView;

  private View layChoseImgView;

  @UiThread
  public EditUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent from source or the view has another
    // class, and the quoted description names the field in that failure.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    // This view is both a field and a click target, so it is fetched untyped first, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_input_nick, "field 'mtvNick' and method 'showEditNick'");
    target.mtvNick = Utils.castView(view, R.id.tv_input_nick, "field 'mtvNick'", TextView.class);
    tvInputNickView = view;
    // DebouncingOnClickListener filters rapidly repeated clicks before it reaches doClick, so one
    // tap calls showEditNick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEditNick();
      }
    });
    target.mivNick = Utils.findRequiredViewAsType(source, R.id.iv_nick_icon, "field 'mivNick'", ImageView.class);
    target.metNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'metNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_nick, "field 'mtvSubmitNick' and method 'setNick'");
    target.mtvSubmitNick = Utils.castView(view, R.id.tv_submit_nick, "field 'mtvSubmitNick'", TextView.class);
    tvSubmitNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setNick();
      }
    });
    target.mtvChoseSex = Utils.findRequiredViewAsType(source, R.id.tv_chose_sex, "field 'mtvChoseSex'", TextView.class);
    target.mtvChoseAge = Utils.findRequiredViewAsType(source, R.id.tv_chose_year, "field 'mtvChoseAge'", TextView.class);
    target.mtvChoseEducation = Utils.findRequiredViewAsType(source, R.id.tv_chose_education, "field 'mtvChoseEducation'", TextView.class);
    target.mtvChoseJob = Utils.findRequiredViewAsType(source, R.id.tv_chose_job, "field 'mtvChoseJob'", TextView.class);
    // The three layouts below, lay_chose_img and the back icon are only click targets: no activity
    // field receives them, and they are kept only in this object's private fields.
    view = Utils.findRequiredView(source, R.id.lay_chose_date, "method 'choseDatePicker'");
    layChoseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choseDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_sex, "method 'choseSex'");
    layChoseSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choseSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_job, "method 'choseJob'");
    layChoseJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_edu, "method 'choseEducation'");
    layChoseEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choseEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_img, "method 'choseImg'");
    layChoseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choseImg();
      }
    });
  }

  /**
   * Activity fields are cleared first, then each stored view's listener is removed before that
   * view reference is dropped, so no listener still reaches the activity once this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the last step of the first call nulled
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mivHead = null;
    target.mtvNick = null;
    target.mivNick = null;
    target.metNick = null;
    target.mtvSubmitNick = null;
    target.mtvChoseSex = null;
    target.mtvChoseAge = null;
    target.mtvChoseEducation = null;
    target.mtvChoseJob = null;

    tvInputNickView.setOnClickListener(null);
    tvInputNickView = null;
    tvSubmitNickView.setOnClickListener(null);
    tvSubmitNickView = null;
    layChoseDateView.setOnClickListener(null);
    layChoseDateView = null;
    layChoseSexView.setOnClickListener(null);
    layChoseSexView = null;
    layChoseJobView.setOnClickListener(null);
    layChoseJobView = null;
    layChoseEduView.setOnClickListener(null);
    layChoseEduView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layChoseImgView.setOnClickListener(null);
    layChoseImgView = null;

    this.target = null;
  }
}
