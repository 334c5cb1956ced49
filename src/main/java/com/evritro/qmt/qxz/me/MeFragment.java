/*
 * Fills the profile page from several requests and handles its entries. init binds the notice list
 * to its adapter, attaches the presenter and asks for config and float-icon details; onResume asks
 * for user info each time the fragment resumes. Results fill the views, store the banner, sign and
 * float links that their images later open in ArticleDetailActivity, and put the notices into both
 * a list and a flipping marquee. Several entries only show a placeholder toast, and the host must
 * be a BaseActivity, and a MainActivity for the apprentice entry.
 */
package com.evritro.qmt.qxz.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.qmt.R;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.entity.been.ServiceQQBeen;
import com.evritro.qmt.entity.been.ShareArticleBeen;
import com.evritro.qmt.entity.request.BaseRequest;
import com.evritro.qmt.entity.result.FloatIconResult;
import com.evritro.qmt.entity.result.MainNotificationResult;
import com.evritro.qmt.entity.result.QxzUserResult;
import com.evritro.qmt.entity.result.ShareWeiChatResult;
import com.evritro.qmt.me.edit.EditUserActivity;
import com.evritro.qmt.qxz.MainActivity;
import com.evritro.qmt.qxz.TextListAdapter;
import com.evritro.qmt.qxz.article.share.ArticleDetailActivity;
import com.evritro.qmt.qxz.desc.DescInfoActivity;
import com.evritro.qmt.share.ShareToWXUtil;
import com.evritro.qmt.utils.AppUtils;
import com.evritro.qmt.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

//我的：用户信息、收益、徒弟、通知和活动浮窗
public class MeFragment extends Fragment implements IMeView {
    @BindView(R.id.iv_head)
    ImageView mivHead;
    @BindView(R.id.tv_nick)
    TextView mtvNick;
    @BindView(R.id.tv_level)
    TextView mtvLevel;
    @BindView(R.id.tv_phone)
    TextView mtvPhone;
    @BindView(R.id.lay_bind_phone)
    View mBindPhone;
    @BindView(R.id.tv_shifu_ID)
    TextView mtvShifuID;
    @BindView(R.id.tv_today_earn)
    TextView mtvTodayEarn;
    @BindView(R.id.tv_balance)
    TextView mtvBalance;
    @BindView(R.id.tv_withdraw_count)
    TextView mtvWithdrawCount;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvDescCount;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count)
    TextView mtvDescDescCount;
    @BindView(R.id.tv_share_tips)
    TextView mtvShareTips;
    @BindView(R.id.tv_invite_tips)
    TextView mtvInviteTips;
    @BindView(R.id.lay_input_code)
    View mviewInputCode;
    @BindView(R.id.tv_add_qq)
    TextView mtvAddQQ;
    @BindView(R.id.rcy_notices)
    RecyclerView mRecy;
    @BindView(R.id.view_share_activity)
    View mViewShareActivity;
    @BindView(R.id.iv_share_activity)
    ImageView mivShareActivity;
    @BindView(R.id.view_flipper)
    ViewFlipper mMarqueetv;
    @BindView(R.id.scroll_content)
    NestedScrollView mScrollContent;
    @BindView(R.id.iv_sign_activity)
    ImageView mivSignActivity;
    @BindView(R.id.iv_qxz_me_ad)
    ImageView mivBanner;
    @BindView(R.id.tv_activity_sign_title)
    TextView mtvActivitySignTitle;

    Unbinder mUnbinder;
    MePresent mPresent;
    /**
     * Created in init and shared with mNoticeAdapter, so it is refilled in place.
     */
    List<String> mNotices;
    TextListAdapter mNoticeAdapter;
    /**
     * The three links start null and are set by results; a tap opens the detail screen with
     * whatever value is stored at that moment.
     */
    String mFloatLink;
    String mBannerLink;
    String mSignLink;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Runs on every onCreateView, so a recreated view gets a fresh list, adapter and presenter.
     */
    private void init() {
        mNotices = new ArrayList<>();
        mNoticeAdapter = new TextListAdapter(mNotices, R.layout.item_notice);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecy.setAdapter(mNoticeAdapter);

        mPresent = new MePresent();
        mPresent.attachView(this);
        // One serialized BaseRequest is reused for both calls.
        String strParam = JSON.toJSONString(new BaseRequest());
        mPresent.getConfig(strParam);
        mPresent.getFloatIconInfo(strParam);
    }

    //每次回到页面都刷新用户信息（改资料、阅读得金币之后）
    @Override
    public void onResume() {
        super.onResume();
        // Switching tabs in MainActivity only shows or hides this fragment and does not call
        // onResume, so the refresh runs when the activity itself resumes.
        mPresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with init; a recreated view attaches a new presenter.
        mPresent.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void showLoadingView() {
        ((BaseActivity) getActivity()).showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        ((BaseActivity) getActivity()).dismissLoadingView();
    }

    @Override
    public void showError() {
        ((BaseActivity) getActivity()).showError();
    }

    private void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    /**
     * Every field is written only when checkCode accepts the result.
     */
    @Override
    public void getUserInfo(QxzUserResult result) {
        if (ResultUtil.checkCode(getActivity(), result)) {
            QxzUserResult.Data data = result.getData();
            // The portrait is loaded with the application's circle options.
            Glide.with(this).load(data.getPortrait()).apply(MyApplication.getInstance().getCircleOptions()).into(mivHead);
            mtvNick.setText(data.getNick());
            mtvLevel.setText(data.getLevel());
            //没有手机号时显示绑定入口
            if (TextUtils.isEmpty(data.getPhone())) {
                mtvPhone.setVisibility(View.GONE);
                mBindPhone.setVisibility(View.VISIBLE);
            } else {
                mtvPhone.setText(data.getPhone());
                mtvPhone.setVisibility(View.VISIBLE);
                mBindPhone.setVisibility(View.GONE);
            }
            mtvShifuID.setText("ID:" + data.getUid());
            mtvTodayEarn.setText(data.getTodayEarn());
            mtvBalance.setText(data.getBalance());
            // Numeric counts get an empty string appended so setText receives text, not a resource
            // id.
            mtvWithdrawCount.setText(data.getWithdrawCount() + "");
            mtvDescCount.setText(data.getValidDesc() + "");
            mtvTotalDescCount.setText(data.getTotalDesc() + "");
            mtvDescDescCount.setText(data.getDescDescCount() + "");
            mtvShareTips.setText(data.getShareTips());
            mtvInviteTips.setText(data.getInviteTips());
            //没有师傅才可以填写邀请码
            mviewInputCode.setVisibility(TextUtils.isEmpty(data.getMaster()) ? View.VISIBLE : View.GONE);
            // Links are kept for the banner and sign click handlers.
            mBannerLink = data.getBannerLink();
            Glide.with(this).load(data.getBannerImage()).into(mivBanner);
            mtvActivitySignTitle.setText(data.getSignTitle());
            mSignLink = data.getSignLink();
            Glide.with(this).load(data.getSignImage()).into(mivSignActivity);
            // showServiceQQ runs after each user result as well as in showFloatIcon.
            showServiceQQ();
        }
    }

    //客服QQ：有提示语显示提示语，否则显示号码
    private void showServiceQQ() {
        // Constant.SERVICE_QQ is shared static state; while it is null the text keeps its layout
        // value. Example: empty tips and a set number show the number.
        ServiceQQBeen qq = Constant.SERVICE_QQ;
        if (qq != null) {
            mtvAddQQ.setText(TextUtils.isEmpty(qq.getQqTips()) ? qq.getQqNumber() : qq.getQqTips());
        }
    }

    @Override
    public void showWeiChatInfo(ShareWeiChatResult result) {
        if (ResultUtil.checkCode(getActivity(), result)) {
            ShareArticleBeen data = result.getData();
            // Shares with type 1 as soon as the payload arrives, the same type
            // DescDetailFragment's first share button uses.
            ShareToWXUtil.share(getActivity(), 1, data.getLink(), data.getTitle(), data.getAbs(), data.getThumb(), data.getUmId());
        }
    }

    @Override
    public void showFloatIcon(String showFloatIcon) {
        //配置里的客服QQ已更新
        showServiceQQ();
        // Only the exact string "1" shows the float view; null, "0" or anything else hides it.
        mViewShareActivity.setVisibility("1".equals(showFloatIcon) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
        // The float link and image are set only for an accepted result; the view's visibility is
        // decided separately by showFloatIcon.
        if (ResultUtil.checkCode(getActivity(), result)) {
            mFloatLink = result.getData().getLink();
            Glide.with(this).load(result.getData().getImage()).into(mivShareActivity);
        }
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        // A failed check, a null list or an empty list leaves the current notices and marquee as
        // they are.
        if (ResultUtil.checkCode(getActivity(), result) && result.getData() != null && result.getData().size() > 0) {
            mNotices.clear();
            mNotices.addAll(result.getData());
            mNoticeAdapter.notifyDataSetChanged();
            //滚动通知
            mMarqueetv.removeAllViews();
            for (String notice : result.getData()) {
                // Inflated without attaching so it can be added to the flipper explicitly on the
                // next lines.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_notice, mMarqueetv, false);
                tv.setText(notice);
                mMarqueetv.addView(tv);
            }
            mMarqueetv.startFlipping();
        }
    }

    @OnClick(R.id.lay_share)
    void share() {
        // Only requests the payload; the share itself happens in showWeiChatInfo when the result
        // arrives.
        mPresent.getShareWeiChatInfo(JSON.toJSONString(new BaseRequest()));
    }

    /**
     * Switches the host's tab, which requires the host to be MainActivity.
     */
    @OnClick(R.id.lay_apprentice)
    void apprentice() {
        ((MainActivity) getActivity()).showTab(MainActivity.TAB_DESC);
    }

    @OnClick(R.id.lay_desc_info)
    void goDescCount() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.lay_desc_contri)
    void goDescContri() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.lay_setting)
    void goSetting() {
        startActivity(new Intent(getActivity(), EditUserActivity.class));
    }

    //加客服QQ群
    @OnClick(R.id.lay_add_qq)
    void goAddQQ() {
        // Does nothing until the service configuration is available.
        if (Constant.SERVICE_QQ == null) return;
        // The intent is built only when the package named here is installed; its URI ends with the
        // Android key from the service configuration.
        if (AppUtils.exitsAppByPackageName(getActivity(), "com.tencent.mobileqq")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                    + Constant.SERVICE_QQ.getQqKeyAndroid()));
            startActivity(intent);
        } else {
            showToast("请先安装QQ");
        }
    }

    @OnClick(R.id.iv_share_activity_close)
    void closeShareActivity() {
        // Hidden only until the next showFloatIcon call sets the visibility again.
        mViewShareActivity.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_share_activity)
    void onClickShareActivity() {
        // Empty strings fill the other arguments; only the stored link varies between the three
        // image entries.
        ArticleDetailActivity.start(getActivity(), "", mFloatLink, "");
    }

    @OnClick(R.id.iv_qxz_me_ad)
    void goBannerAd() {
        ArticleDetailActivity.start(getActivity(), "", mBannerLink, "");
    }

    @OnClick(R.id.lay_sign_activity)
    void goSignActivity() {
        ArticleDetailActivity.start(getActivity(), "", mSignLink, "");
    }

    //以下页面不在本程序内
    @OnClick(R.id.tv_level)
    void goLevel() {
        showToast("敬请期待");
    }

    @OnClick(R.id.lay_teach)
    void goTeach() {
        showToast("敬请期待");
    }

    @OnClick(R.id.lay_bind_phone)
    void bindPhone() {
        showToast("敬请期待");
    }

    @OnClick(R.id.lay_input_code)
    void inputInviteCode() {
        showToast("敬请期待");
    }

    @OnClick(R.id.tv_withdraw)
    void withdraw() {
        showToast("敬请期待");
    }

    @OnClick({R.id.iv_card_more, R.id.tv_card_more})
    void goTodayEarn() {
        showToast("敬请期待");
    }
}
