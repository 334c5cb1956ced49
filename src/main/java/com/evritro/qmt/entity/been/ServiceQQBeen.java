/*
 * Plain bean stored in Constant.SERVICE_QQ, carrying a number, a link, tip text and an Android key
 * as strings. It does no validation, so a missing value stays null. Readers of Constant.SERVICE_QQ
 * must also handle the holder itself being null.
 */
package com.evritro.qmt.entity.been;

public class ServiceQQBeen {
    private String qqNumber;
    private String qqLink;
    private String qqTips;
    private String qqKeyAndroid;

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getQqLink() {
        return qqLink;
    }

    public void setQqLink(String qqLink) {
        this.qqLink = qqLink;
    }

    public String getQqTips() {
        return qqTips;
    }

    public void setQqTips(String qqTips) {
        this.qqTips = qqTips;
    }

    public String getQqKeyAndroid() {
        return qqKeyAndroid;
    }

    public void setQqKeyAndroid(String qqKeyAndroid) {
        this.qqKeyAndroid = qqKeyAndroid;
    }
}
