/*
 * Binds the views of a MeFragment layout to the fragment's fields and sends clicks on chosen views
 * to the fragment's handler methods, using ButterKnife's Utils lookups. The constructor runs on
 * the UI thread with the inflated layout root as source. Each view that gets a click listener is
 * also kept in a private field so that unbind can detach that listener later. unbind undoes the
 * work: it nulls every field it filled on the target, clears each stored listener and drops the
 * target, so a second unbind call throws IllegalStateException.
 */
package com.evritro.qmt.qxz.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.qmt.R;

/**
 * The type parameter T lets a subclass of MeFragment reuse this binder. The target stays set from
 * construction until unbind.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * This is the fragment whose fields are filled. It becomes null after unbind, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field below holds a view that was given a click listener, kept only so
   * unbind can remove it. Views bound only to a target field are not stored here.
   */
  private View tvLevelView;

  private View layBindPhoneView;

  private View layInputCodeView;

  private View ivShareActivityView;

  private View ivQxzMeAdView;

  private View layTeachView;

  private View layShareView;

  private View layApprenticeView;

  private View tvWithdrawView;

  private View layDescContriView;

  private View laySettingView;

  private View layAddQQView;

  private View ivCardMoreView;

  private View tvCardMoreView;

  private View layDescInfoView;

  private View ivShareActivityCloseView;

  private View laySignActivityView;

  /**
   * Looks up every view under source by id. The findRequired calls throw if an id is absent or a
   * cast fails, and the quoted description names the field or method in the error message.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This scratch variable is reused for every view that needs a lookup plus a listener, so each
    // listener is set on the view found just before it.
    View view;
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // That way the same instance gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'mtvLevel' and method 'goLevel'");
    target.mtvLevel = Utils.castView(view, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    tvLevelView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a rapid second tap does not call goLevel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
    // mBindPhone is a plain View, so no cast is needed before it is stored on the target.
    view = Utils.findRequiredView(source, R.id.lay_bind_phone, "field 'mBindPhone' and method 'bindPhone'");
    target.mBindPhone = view;
    layBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
    target.mtvTodayEarn = Utils.findRequiredViewAsType(source, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
    target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
    target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
    target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
    target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
    target.mviewInputCode = view;
    layInputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInviteCode();
      }
    });
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);
    // mViewShareActivity is bound without a listener. Clicks go to iv_share_activity and
    // iv_share_activity_close instead.
    target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
    view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
    target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
    ivShareActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareActivity();
      }
    });
    target.mMarqueetv = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueetv'", ViewFlipper.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollContent'", NestedScrollView.class);
    target.mivSignActivity = Utils.findRequiredViewAsType(source, R.id.iv_sign_activity, "field 'mivSignActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_qxz_me_ad, "field 'mivBanner' and method 'goBannerAd'");
    target.mivBanner = Utils.castView(view, R.id.iv_qxz_me_ad, "field 'mivBanner'", ImageView.class);
    ivQxzMeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBannerAd();
      }
    });
    target.mtvActivitySignTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_sign_title, "field 'mtvActivitySignTitle'", TextView.class);
    // From here on, views are bound only for clicks. The fragment gets no field for them, so they
    // are reachable only through the private fields above.
    view = Utils.findRequiredView(source, R.id.lay_teach, "method 'goTeach'");
    layTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share, "method 'share'");
    layShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_apprentice, "method 'apprentice'");
    layApprenticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
    layDescContriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescContri();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting, "method 'goSetting'");
    laySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "method 'goAddQQ'");
    layAddQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    // iv_card_more and tv_card_more both call goTodayEarn, giving two tap targets for one action.
    // Each still has its own field so that unbind can clear both listeners.
    view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
    ivCardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_more, "method 'goTodayEarn'");
    tvCardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
    layDescInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
    ivShareActivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShareActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sign_activity, "method 'goSignActivity'");
    laySignActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSignActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is copied into a local first so the null check catches a second unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references drops the fragment's hold on the destroyed view tree. After this,
    // any fragment code that reads these fields sees null.
    target.mivHead = null;
    target.mtvNick = null;
    target.mtvLevel = null;
    target.mtvPhone = null;
    target.mBindPhone = null;
    target.mtvShifuID = null;
    target.mtvTodayEarn = null;
    target.mtvBalance = null;
    target.mtvWithdrawCount = null;
    target.mtvDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvShareTips = null;
    target.mtvInviteTips = null;
    target.mviewInputCode = null;
    target.mtvAddQQ = null;
    target.mRecy = null;
    target.mViewShareActivity = null;
    target.mivShareActivity = null;
    target.mMarqueetv = null;
    target.mScrollContent = null;
    target.mivSignActivity = null;
    target.mivBanner = null;
    target.mtvActivitySignTitle = null;

    // Listeners are set to null before the fields are dropped because each anonymous listener
    // holds target. If they stayed, the views would keep the fragment reachable.
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    layBindPhoneView.setOnClickListener(null);
    layBindPhoneView = null;
    layInputCodeView.setOnClickListener(null);
    layInputCodeView = null;
    ivShareActivityView.setOnClickListener(null);
    ivShareActivityView = null;
    ivQxzMeAdView.setOnClickListener(null);
    ivQxzMeAdView = null;
    layTeachView.setOnClickListener(null);
    layTeachView = null;
    layShareView.setOnClickListener(null);
    layShareView = null;
    layApprenticeView.setOnClickListener(null);
    layApprenticeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    layDescContriView.setOnClickListener(null);
    layDescContriView = null;
    laySettingView.setOnClickListener(null);
    laySettingView = null;
    layAddQQView.setOnClickListener(null);
    layAddQQView = null;
    ivCardMoreView.setOnClickListener(null);
    ivCardMoreView = null;
    tvCardMoreView.setOnClickListener(null);
    tvCardMoreView = null;
    layDescInfoView.setOnClickListener(null);
    layDescInfoView = null;
    ivShareActivityCloseView.setOnClickListener(null);
    ivShareActivityCloseView = null;
    laySignActivityView.setOnClickListener(null);
    laySignActivityView = null;

    // Nulling target last marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
