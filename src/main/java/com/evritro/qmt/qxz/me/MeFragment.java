package com.evritro.qmt.qxz.me;

import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

//SKELETON
public class MeFragment extends Fragment {
    ImageView mivHead, mivShareActivity, mivSignActivity, mivBanner;
    TextView mtvNick, mtvLevel, mtvPhone, mtvShifuID, mtvTodayEarn, mtvBalance, mtvWithdrawCount, mtvDescCount,
            mtvTotalDescCount, mtvDescDescCount, mtvShareTips, mtvInviteTips, mtvAddQQ, mtvActivitySignTitle;
    View mBindPhone, mviewInputCode, mViewShareActivity;
    RecyclerView mRecy;
    ViewFlipper mMarqueetv;
    NestedScrollView mScrollContent;
    void goLevel() {}
    void bindPhone() {}
    void inputInviteCode() {}
    void onClickShareActivity() {}
    void goBannerAd() {}
    void goTeach() {}
    void share() {}
    void apprentice() {}
    void withdraw() {}
    void goDescContri() {}
    void goSetting() {}
    void goAddQQ() {}
    void goTodayEarn() {}
    void goDescCount() {}
    void closeShareActivity() {}
    void goSignActivity() {}
}
