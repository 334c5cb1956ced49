package com.evritro.qmt.me.edit;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.entity.result.BaseResult;
import com.evritro.qmt.entity.result.JobResult;
import com.evritro.qmt.entity.result.UploadPortraitResult;
import com.evritro.qmt.entity.result.UserInfoResult;

//SKELETON
public class EditUserActivity extends BaseActivity implements IEditView {
    TextView mtvTitle;
    ImageView mivHead;
    TextView mtvNick;
    ImageView mivNick;
    EditText metNick;
    TextView mtvSubmitNick;
    TextView mtvChoseSex;
    TextView mtvChoseAge;
    TextView mtvChoseEducation;
    TextView mtvChoseJob;

    void showEditNick() {}
    void setNick() {}
    void choseDatePicker() {}
    void choseSex() {}
    void choseJob() {}
    void choseEducation() {}
    void back() {}
    void choseImg() {}

    public void showUserEditView(UserInfoResult data) {}
    public void showUploadPortraitResult(UploadPortraitResult data) {}
    public void showSetEduResult(BaseResult data) {}
    public void showSetJobResult(BaseResult data) {}
    public void showSetSexResult(BaseResult data) {}
    public void showSetBirthResult(BaseResult data) {}
    public void showSetNickResult(BaseResult data) {}
    public void showEducationInfo(String[] data) {}
    public void showJobData(JobResult data) {}
    public Context getContext() { return this; }
}
