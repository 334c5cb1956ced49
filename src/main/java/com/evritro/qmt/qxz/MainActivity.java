/*
 * Hosts two tab pages in one container and switches between them by showing one fragment and
 * hiding the other, so neither is recreated on a tab change. onCreate adds both fragments once,
 * wires each tab label to showTab with its array position, and selects the first tab; a separate
 * search label opens the search screen. TAB_DESC and TAB_ME index both mFragments and mTabs, so
 * the two arrays must keep the same length and order.
 */
package com.evritro.qmt.qxz;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.evritro.qmt.R;
import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.qxz.article.search.SearchActivity;
import com.evritro.qmt.qxz.desc.DescDetailFragment;
import com.evritro.qmt.qxz.me.MeFragment;

//主界面：收徒、我的 两个标签，另有搜索入口
public class MainActivity extends BaseActivity {
    public static final int TAB_DESC = 0;
    public static final int TAB_ME = 1;
    Fragment[] mFragments;
    TextView[] mTabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFragments = new Fragment[]{new DescDetailFragment(), new MeFragment()};
        mTabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_desc), (TextView) findViewById(R.id.tv_tab_me)};
        // commitNow attaches both fragments synchronously, so the showTab call at the end of
        // onCreate can already show or hide them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lay_main_content, mFragments[TAB_DESC])
                .add(R.id.lay_main_content, mFragments[TAB_ME])
                .commitNow();
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        findViewById(R.id.tv_tab_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(MainActivity.this);
            }
        });
        showTab(TAB_DESC);
    }

    /**
     * Example: showTab(TAB_ME) shows MeFragment, hides DescDetailFragment, and gives only the
     * second label the highlight colour while the first turns grey.
     */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
            mTabs[i].setTextColor(i == index ? Color.parseColor("#f78311") : Color.parseColor("#646464"));
        }
        transaction.commitNow();
    }
}
