/*
 * Callbacks EditUserPresent uses to return results to the edit screen, one for each request or
 * local data source, plus a Context for reading assets.
 */
package com.evritro.qmt.me.edit;

import android.content.Context;

import com.evritro.qmt.base.IBaseView;
import com.evritro.qmt.entity.result.BaseResult;
import com.evritro.qmt.entity.result.JobResult;
import com.evritro.qmt.entity.result.UploadPortraitResult;
import com.evritro.qmt.entity.result.UserInfoResult;

public interface IEditView extends IBaseView {
    void showUserEditView(UserInfoResult data);

    void showUploadPortraitResult(UploadPortraitResult data);

    void showSetEduResult(BaseResult data);

    void showSetJobResult(BaseResult data);

    void showSetSexResult(BaseResult data);

    void showSetBirthResult(BaseResult data);

    void showSetNickResult(BaseResult data);

    void showEducationInfo(String[] data);

    void showJobData(JobResult data);

    /**
     * Used by getJobData to read the job asset through FileUtils.
     */
    Context getContext();
}
