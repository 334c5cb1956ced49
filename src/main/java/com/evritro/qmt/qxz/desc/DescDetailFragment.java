/*
 * Fills the apprentice page from one data request and handles its buttons. onCreateView binds the
 * views, attaches mDocAdapter to mDocs, attaches the presenter and sends the request. showDescInfo
 * then writes the counts, income, invite code and QR images, refills the text list, and keeps the
 * share payload that the two share buttons use. Share-type buttons switch which panel of the share
 * body is visible, and the save actions draw a view into a bitmap and add it to the gallery.
 * Toasts and loading views go through the host, which must be a BaseActivity.
 */
package com.evritro.qmt.qxz.desc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.qmt.R;
import com.evritro.qmt.qxz.TextListAdapter;
import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.entity.been.ShareArticleBeen;
import com.evritro.qmt.entity.request.BaseRequest;
import com.evritro.qmt.entity.result.DescInfoResult;
import com.evritro.qmt.share.ShareToWXUtil;
import com.evritro.qmt.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

//收徒页：徒弟统计、收入、邀请码和各种分享方式
public class DescDetailFragment extends Fragment implements IDescInfoView {
    @BindView(R.id.sv_content)
    NestedScrollView mSV;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count)
    TextView mtvDescDescCount;
    @BindView(R.id.tv_desc_income)
    TextView mtvDescIncome;
    @BindView(R.id.tv_income_from_desc)
    TextView mtvIncomeFromDesc;
    @BindView(R.id.tv_income_from_desc_desc)
    TextView mtvIncomeFromDescDesc;
    @BindView(R.id.tv_today_desc_num)
    TextView mtvTodayDescNum;
    @BindView(R.id.tv_code)
    TextView mtvCode;
    @BindView(R.id.rcy_doc)
    RecyclerView mRecyDoc;
    @BindView(R.id.tv_level)
    TextView mtvLevel;
    @BindView(R.id.tv_award_per_valid_tip)
    TextView mtvAwardPrevalidTip;
    @BindView(R.id.tv_share_money)
    TextView mtvShareMoney;
    @BindView(R.id.lay_share_body)
    View mShareBody;
    @BindView(R.id.tv_total_desc_income)
    TextView mtvTotalDeescIncome;
    @BindView(R.id.tv_share_type_4_code)
    TextView mtvShareType4Code;
    @BindView(R.id.iv_code)
    ImageView mivCode;
    @BindView(R.id.iv_share_type_4_code_one)
    ImageView mivShareType4CodeOne;
    @BindView(R.id.iv_share_type_4_code_two)
    ImageView mivShareType4CodeTwo;
    Unbinder mUnbinder;
    DescInfoPresent mPresent;
    /**
     * The same list instance stays inside mDocAdapter, so it is cleared and refilled, never
     * replaced.
     */
    List<String> mDocs = new ArrayList<>();
    TextListAdapter mDocAdapter;
    /**
     * Null until a successful result arrives, or when that result carries no share data; share
     * does nothing while it is null.
     */
    ShareArticleBeen mShare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mDocAdapter = new TextListAdapter(mDocs, R.layout.item_desc_doc);
        mRecyDoc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turned off so the list moves with the enclosing scroll view instead of scrolling on its
        // own.
        mRecyDoc.setNestedScrollingEnabled(false);
        mRecyDoc.setAdapter(mDocAdapter);
        mPresent = new DescInfoPresent();
        // Attached before the request, so the result has a view to return to.
        mPresent.attachView(this);
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach and unbind mirror onCreateView, which runs again if the view is recreated.
        mPresent.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // Views are filled only when checkCode accepts the result.
        if (ResultUtil.checkCode(getActivity(), result)) {
            DescInfoResult.Data data = result.getData();
            // Appending an empty string turns the count into text; a bare int passed to setText
            // would be read as a string resource id.
            mtvValidDescCount.setText(data.getValidDesc() + "");
            mtvTotalDescCount.setText(data.getTotalDesc() + "");
            mtvDescDescCount.setText(data.getDescDescCount() + "");
            mtvTodayDescNum.setText(data.getTodayDesc() + "");
            mtvDescIncome.setText(data.getDescIncome());
            mtvIncomeFromDesc.setText(data.getIncomeFromDesc());
            mtvIncomeFromDescDesc.setText(data.getIncomeFromDescDesc());
            mtvTotalDeescIncome.setText(data.getTotalDescIncome());
            mtvCode.setText(data.getInviteCode());
            mtvShareType4Code.setText("邀请码：" + data.getInviteCode());
            mtvLevel.setText(data.getLevel());
            mtvAwardPrevalidTip.setText(data.getAwardTip());
            mtvShareMoney.setText(data.getShareMoney());
            // The same QR image fills the page's code view and both share-panel copies.
            for (ImageView iv : new ImageView[]{mivCode, mivShareType4CodeOne, mivShareType4CodeTwo}) {
                Glide.with(this).load(data.getQrImage()).into(iv);
            }
            // Example: if getDocs returns null the list ends up empty and the notify leaves zero
            // rows.
            mDocs.clear();
            if (data.getDocs() != null) {
                mDocs.addAll(data.getDocs());
            }
            mDocAdapter.notifyDataSetChanged();
            mShare = data.getShare();
        }
    }

    @OnClick({R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.lay_rule_tips})
    void goLevel() {
        showToast("敬请期待");
    }

    @OnClick({R.id.lay_valid_desc_count, R.id.lay_total_desc_count})
    void goDescInfo() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick({R.id.tv_desc_desc_income_tip_more, R.id.iv_desc_desc_income_tip_more})
    void goIncomeInfo() {
        showToast("敬请期待");
    }

    @OnClick(R.id.lay_share_weichat)
    void shareNormal() {
        share(1);
    }

    @OnClick(R.id.lay_go_share_income)
    void shareIncome() {
        share(2);
    }

    //1 微信好友，2 朋友圈；数据未到时不分享
    private void share(int stype) {
        if (mShare == null) return;
        ShareToWXUtil.share(getActivity(), stype, mShare.getLink(), mShare.getTitle(), mShare.getAbs(),
                mShare.getThumb(), mShare.getUmId());
    }

    @OnClick(R.id.lay_copy_code)
    void copyCode() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text currently shown, which before data arrives is whatever the layout sets.
        cm.setPrimaryClip(ClipData.newPlainText("code", mtvCode.getText()));
        showToast("复制成功");
    }

    /**
     * Saves the tapped QR layout itself, including everything drawn inside it.
     */
    @OnClick({R.id.lay_share_qr_one, R.id.lay_share_qr_two})
    void saveBitmap(View v) {
        saveImage(v);
    }

    @OnClick({R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3, R.id.btn_share_4, R.id.btn_share_5})
    void goShareType(View v) {
        //按钮在按钮行中的位置即面板在 lay_share_body 中的位置
        int index = ((ViewGroup) v.getParent()).indexOfChild(v);
        ViewGroup body = (ViewGroup) mShareBody;
        // Example: tapping the third button of its row gives index 2, so child 2 of the share body
        // becomes visible and every other child is gone; this needs the buttons and the panels in
        // the same order.
        for (int i = 0; i < body.getChildCount(); i++) {
            body.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.tv_save_share_type_2)
    void saveShareType2() {
        // The poster is looked up inside the share body, so it is found whichever panel is
        // currently shown.
        saveImage(mShareBody.findViewById(R.id.tv_share_poster));
    }

    //把视图画成图片存入相册
    private void saveImage(View v) {
        try {
            // A view not yet laid out, such as one inside a panel that has never been shown, has
            // zero width or height; createBitmap then throws and the catch shows the failure
            // toast.
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            // insertImage returns null when the gallery insert fails, which selects the failure
            // message.
            String url = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "qxz_share", "");
            showToast(url == null ? "保存失败" : "已保存到相册");
        } catch (Exception e) {
            showToast("保存失败");
        }
    }

    /**
     * The cast assumes the host activity is a BaseActivity, as MainActivity is.
     */
    private void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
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
}
