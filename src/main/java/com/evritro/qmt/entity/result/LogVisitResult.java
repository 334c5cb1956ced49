/*
 * Response to a visit report, with data held as a nullable String rather than a number.
 */
package com.evritro.qmt.entity.result;

//data 为本次阅读获得的金币数，没有则为空
public class LogVisitResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
