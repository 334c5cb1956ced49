/*
 * Plain bean for one entry in DescInfoResult.Data.items, holding phone, status, time, money and
 * portrait. Every field is a String, including money and time, so any arithmetic or date handling
 * is left to the consumer, and each field is null until set.
 */
package com.evritro.qmt.entity.been;

public class DescInfoItemBeen {
    private String phone;
    private String status;
    private String time;
    private String money;
    private String portrait;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
