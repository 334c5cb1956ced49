/*
 * Job list with no code or msg. EditUserActivity.showJobData turns the list into the dialog's
 * choices.
 */
package com.evritro.qmt.entity.result;

import java.util.List;

//职业列表，读自 assets/job_json
public class JobResult {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
