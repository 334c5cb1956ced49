/*
 * A dialog without a title that offers three share choices and passes each click to the registered
 * listener. The two WeChat options go to onChoseWeiChat as stype 1 and 2, and the alternate option
 * goes to onShareByAlternate. The dialog neither dismisses itself nor sends anything; the listener
 * decides what happens next.
 */
package com.evritro.qmt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.evritro.qmt.R;

//文章分享方式选择：微信好友、朋友圈、备用分享
public class ShareArticleDialog extends Dialog implements View.OnClickListener {
    private OnChoseWeiChatListener mListener;

    public ShareArticleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_article);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_moments).setOnClickListener(this);
        findViewById(R.id.tv_share_alternate).setOnClickListener(this);
    }

    public void setOnChoseWeiChatListener(OnChoseWeiChatListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                mListener.onChoseWeiChat(1);//微信好友
                break;
            case R.id.tv_share_moments:
                mListener.onChoseWeiChat(2);//朋友圈
                break;
            case R.id.tv_share_alternate:
                mListener.onShareByAlternate();
                break;
        }
    }

    /**
     * The stype values 1 and 2 match the values that ShareArticleRequest documents.
     */
    public interface OnChoseWeiChatListener {
        void onChoseWeiChat(int stype);

        void onShareByAlternate();
    }
}
