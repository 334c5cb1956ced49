/*
 * Screen that lists DescInfoItemBeen records together with a total count and a valid count, loaded
 * once when it opens. onCreate inflates the layout and binds the views. init then builds the
 * adapter around a list that both share, attaches a DescInfoPresent and requests the data. The
 * presenter later calls showDescInfo, which refills that same list and updates the two counts.
 */
package com.evritro.qmt.qxz.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.qmt.R;
import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.entity.been.DescInfoItemBeen;
import com.evritro.qmt.entity.request.BaseRequest;
import com.evritro.qmt.entity.result.DescInfoResult;
import com.evritro.qmt.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class DescInfoActivity extends BaseActivity implements IDescInfoView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.recy_record)
    RecyclerView mRecy;

    List<DescInfoItemBeen> mDatas;
    DescInfoRecordAdapter mAdapter;

    DescInfoPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_info);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and init relies on them being set.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mtvTitle.setText("徒弟详情");

        // The adapter reads this same list object, so showDescInfo changes it in place instead of
        // replacing it.
        mDatas = new ArrayList<DescInfoItemBeen>();
        mAdapter = new DescInfoRecordAdapter(this, mDatas);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);

        mPresent = new DescInfoPresent();
        // The view is attached before the request so the presenter has a target for its loading
        // and result callbacks.
        mPresent.attachView(this);

        // A default BaseRequest is serialised to JSON and sent as the request parameters.
        BaseRequest request = new BaseRequest();
        String strParam = JSON.toJSONString(request);
        mPresent.getDescInfo(strParam);
    }

    /**
     * Starts the screen with no extras, because everything it shows comes from the request made in
     * init.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DescInfoActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // The list and counts change only when ResultUtil accepts the result; otherwise the
        // earlier rows and counts stay as they were.
        if (ResultUtil.checkCode(this, result)) {
            mDatas.clear();
            List<DescInfoItemBeen> items = result.getData().getItems();
            // A null item list leaves the list empty instead of failing in addAll, but the counts
            // below are still updated.
            if (items != null) {
                mDatas.addAll(items);
            }
            mAdapter.notifyDataSetChanged();
            // Concatenating with an empty string turns the value into text; passing an int
            // straight to setText would be read as a string resource id.
            mtvTotalDescCount.setText(result.getData().getTotalDesc() + "");
            mtvValidDescCount.setText(result.getData().getValidDesc() + "");
        }
    }
}
