package com.evritro.qmt.dialog;

import android.app.Dialog;
import android.content.Context;

//SKELETON
public class ShareArticleDialog extends Dialog {
    public ShareArticleDialog(Context context) { super(context); }
    public void setOnChoseWeiChatListener(OnChoseWeiChatListener listener) {}
    public interface OnChoseWeiChatListener {
        void onChoseWeiChat(int stype);
        void onShareByAlternate();
    }
}
