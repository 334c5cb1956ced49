/*
 * Callbacks through which a presenter delivers the profile page's results: user data, the share
 * payload, the float icon flag and details, and the notice strings.
 */
package com.evritro.qmt.qxz.me;

import com.evritro.qmt.base.IBaseView;
import com.evritro.qmt.entity.result.FloatIconResult;
import com.evritro.qmt.entity.result.MainNotificationResult;
import com.evritro.qmt.entity.result.QxzUserResult;
import com.evritro.qmt.entity.result.ShareWeiChatResult;

public interface IMeView extends IBaseView {
    void getUserInfo(QxzUserResult result);

    void showWeiChatInfo(ShareWeiChatResult result);

    void showFloatIcon(String showFloatIcon);

    void showFloatIconInfoResult(FloatIconResult result);

    void showNotificationView(MainNotificationResult result);
}
