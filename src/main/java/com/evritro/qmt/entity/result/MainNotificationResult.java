/*
 * Response whose data is a plain list of strings that is null, not empty, until set.
 */
package com.evritro.qmt.entity.result;

import java.util.List;

public class MainNotificationResult extends BaseResult {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
