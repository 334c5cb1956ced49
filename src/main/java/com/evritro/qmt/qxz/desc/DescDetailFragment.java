package com.evritro.qmt.qxz.desc;

import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//SKELETON
public class DescDetailFragment extends Fragment {
    NestedScrollView mSV;
    TextView mtvValidDescCount, mtvTotalDescCount, mtvDescDescCount, mtvDescIncome, mtvIncomeFromDesc,
            mtvIncomeFromDescDesc, mtvTodayDescNum, mtvCode, mtvLevel, mtvAwardPrevalidTip, mtvShareMoney,
            mtvTotalDeescIncome, mtvShareType4Code;
    RecyclerView mRecyDoc;
    View mShareBody;
    ImageView mivCode, mivShareType4CodeOne, mivShareType4CodeTwo;
    void goLevel() {}
    void goDescInfo() {}
    void goIncomeInfo() {}
    void shareNormal() {}
    void shareIncome() {}
    void copyCode() {}
    void saveBitmap(View v) {}
    void goShareType(View v) {}
    void saveShareType2() {}
}
