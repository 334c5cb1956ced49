/*
 * Process-wide mutable values that other classes read, such as the base URL that
 * BaseActivity.logVisit passes to Retrofit. They are plain non-final statics with no
 * synchronization. Every field except the two initialised ones stays null until assigned, so
 * readers must handle null.
 */
package com.evritro.qmt.base;

import com.evritro.qmt.entity.been.ServiceQQBeen;

public class Constant {
    //服务器地址，默认指向本机的 stubs/server
    public static String Base_Url = "http://127.0.0.1:8090/";

    //以下由 getConfig 写入
    public static String SHARE_BUTTON_TEXT = "分享赚钱";
    public static ServiceQQBeen SERVICE_QQ;
    public static String WECHAT_OFFICIAL_ACCOUNT;
    public static String WECHAT_OFFICIAL_ACCOUNT_IMAGE;
    public static String WITHDRAW_INPUT_TIP;
    public static String WITHDRAW_REMARK_TEXT;
    public static String WITHDRAW_REMARK_MORE;
    public static String EARN_SHARE_FROM_DESC;
    public static String EARN_SHARE_FROM_SUBDESC;
    public static String EARN_SHARE_TOTAL;
    public static String SHARE_FOR_USER_PRICE_TEXT;
    public static String ENABLE_ALIPAY;
    public static String WITHDRAW_AMOUNT_LIST;
}
