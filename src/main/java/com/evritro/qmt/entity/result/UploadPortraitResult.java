/*
 * Upload response. EditUserActivity loads data into the head image once checkCode accepts the
 * result.
 */
package com.evritro.qmt.entity.result;

//data 为上传后头像的地址
public class UploadPortraitResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
