/*
 * Profile editing screen driven by EditUserPresent. onCreate binds the views, attaches the
 * presenter and requests the current profile, and the IEditView callbacks render what comes back.
 * Each edit stores the chosen value in a field and sends a one-key JSON string through the
 * presenter. The matching show...Result callback copies that field into its view only after
 * ResultUtil.checkCode accepts the result, so a rejected edit leaves the old text. Education and
 * job options come from the presenter through showEducationInfo and showJobData. A picked portrait
 * is scaled, JPEG-encoded and sent as Base64.
 */
package com.evritro.qmt.me.edit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evritro.qmt.R;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.entity.request.BaseRequest;
import com.evritro.qmt.entity.result.BaseResult;
import com.evritro.qmt.entity.result.JobResult;
import com.evritro.qmt.entity.result.UploadPortraitResult;
import com.evritro.qmt.entity.result.UserInfoResult;
import com.evritro.qmt.utils.ResultUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class EditUserActivity extends BaseActivity implements IEditView {
    /**
     * Matched in onActivityResult, so results from other launches are ignored.
     */
    private static final int REQUEST_PICK_IMG = 1;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.iv_head)
    ImageView mivHead;
    @BindView(R.id.tv_input_nick)
    TextView mtvNick;
    @BindView(R.id.iv_nick_icon)
    ImageView mivNick;
    @BindView(R.id.et_nick)
    EditText metNick;
    @BindView(R.id.tv_submit_nick)
    TextView mtvSubmitNick;
    @BindView(R.id.tv_chose_sex)
    TextView mtvChoseSex;
    @BindView(R.id.tv_chose_year)
    TextView mtvChoseAge;
    @BindView(R.id.tv_chose_education)
    TextView mtvChoseEducation;
    @BindView(R.id.tv_chose_job)
    TextView mtvChoseJob;
    /**
     * Attached in onCreate and detached in onDestroy, which drops the view and clears any
     * subscriptions the presenter registered.
     */
    EditUserPresent mPresent;
    //已提交、等服务器确认后再显示的值
    String mNick;
    String mSex;
    String mBirth;
    String mEducation;
    String mJob;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);
        mtvTitle.setText("编辑资料");
        mPresent = new EditUserPresent();
        mPresent.attachView(this);
        // BaseRequest declares no fields, so the profile read sends an object with no keys.
        mPresent.getUserEditInfoData(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so getView returns null for any response that arrives
        // afterwards.
        mPresent.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    //昵称行切换为输入框
    @OnClick(R.id.tv_input_nick)
    void showEditNick() {
        showNickInput(true);
        // Fills the input with the nick currently shown and puts the cursor at its end.
        metNick.setText(mtvNick.getText());
        metNick.setSelection(metNick.length());
    }

    @OnClick(R.id.tv_submit_nick)
    void setNick() {
        // Trimmed, so input made only of spaces counts as empty and is rejected.
        String nick = metNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("昵称不能为空");
            return;
        }
        // Stored before sending. showSetNickResult copies it into the label and switches back from
        // the input only on success.
        mNick = nick;
        mPresent.setNick(request("nick", nick));
    }

    @OnClick(R.id.lay_chose_sex)
    void choseSex() {
        final String[] sexs = {"男", "女"};
        new AlertDialog.Builder(this).setTitle("选择性别").setItems(sexs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped row, so it maps directly into sexs.
                mSex = sexs[which];
                mPresent.setSex(request("sex", mSex));
            }
        }).show();
    }

    @OnClick(R.id.lay_chose_date)
    void choseDatePicker() {
        // The picker opens on today's date, read from this calendar.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1: month index 0 prints as 01, and
                // %02d pads day 7 to 07.
                mBirth = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                mPresent.setBirth(request("birth", mBirth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.lay_chose_edu)
    void choseEducation() {
        // Nothing is shown here; the options arrive later through showEducationInfo.
        mPresent.getEducationData();
    }

    @OnClick(R.id.lay_chose_job)
    void choseJob() {
        // Runs asynchronously; showJobData opens the dialog when the list arrives.
        mPresent.getJobData();
    }

    //从相册选头像
    @OnClick(R.id.lay_chose_img)
    void choseImg() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limiting the type to images makes the system picker offer only image entries.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on cancel or on another request code, so data is read only after RESULT_OK from
        // this pick.
        if (requestCode != REQUEST_PICK_IMG || resultCode != RESULT_OK) {
            return;
        }
        try {
            // Any failure in this block lands in the catch and shows a single toast. That includes
            // a bitmap that fails to decode, which comes back null and throws on getWidth below.
            InputStream in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            //缩小到边长不超过300，压成jpg再转base64上传
            float scale = Math.min(1f, 300f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Bitmap head = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 80 is used, and the bytes go into memory rather than to a file.
            head.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // NO_WRAP keeps the Base64 text on one line with no newline characters.
            mPresent.uploadPortrait(request("portrait", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        } catch (Exception e) {
            //读不出图片
            showToast("图片读取失败");
        }
    }

    //{"key":value} 形式的请求
    private static String request(String key, String value) {
        // fluentPut returns the object itself, so building and serialising fit in one expression.
        // Every edit request body is a single-key object built here.
        return new JSONObject().fluentPut(key, value).toJSONString();
    }

    /**
     * true hides the nick label and icon and shows the input and submit button; false does the
     * reverse.
     */
    private void showNickInput(boolean edit) {
        mtvNick.setVisibility(edit ? View.GONE : View.VISIBLE);
        mivNick.setVisibility(edit ? View.GONE : View.VISIBLE);
        metNick.setVisibility(edit ? View.VISIBLE : View.GONE);
        mtvSubmitNick.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    private void showHead(String url) {
        // Uses the shared circle-crop option from MyApplication, so the portrait is drawn round.
        Glide.with(this).load(url).apply(MyApplication.getInstance().getCircleOptions()).into(mivHead);
    }

    @Override
    public void showUserEditView(UserInfoResult data) {
        // The views are filled only when checkCode accepts the result; otherwise nothing changes.
        if (ResultUtil.checkCode(this, data)) {
            UserInfoResult.Data info = data.getData();
            showHead(info.getPortrait());
            mtvNick.setText(info.getNick());
            mtvChoseSex.setText(info.getSex());
            mtvChoseAge.setText(info.getBirth());
            mtvChoseEducation.setText(info.getEdu());
            mtvChoseJob.setText(info.getCareers());
        }
    }

    @Override
    public void showUploadPortraitResult(UploadPortraitResult data) {
        if (ResultUtil.checkCode(this, data)) {
            // The new portrait address comes from the response, not from the local bitmap.
            showHead(data.getData());
        }
    }

    @Override
    public void showSetEduResult(BaseResult data) {
        if (ResultUtil.checkCode(this, data)) {
            // Copies the value remembered when the request was sent, so the view shows the latest
            // pick.
            mtvChoseEducation.setText(mEducation);
        }
    }

    @Override
    public void showSetJobResult(BaseResult data) {
        if (ResultUtil.checkCode(this, data)) {
            mtvChoseJob.setText(mJob);
        }
    }

    @Override
    public void showSetSexResult(BaseResult data) {
        if (ResultUtil.checkCode(this, data)) {
            mtvChoseSex.setText(mSex);
        }
    }

    @Override
    public void showSetBirthResult(BaseResult data) {
        if (ResultUtil.checkCode(this, data)) {
            mtvChoseAge.setText(mBirth);
        }
    }

    @Override
    public void showSetNickResult(BaseResult data) {
        if (ResultUtil.checkCode(this, data)) {
            mtvNick.setText(mNick);
            // Switches back from the input only on success, so a rejected nick stays editable.
            showNickInput(false);
        }
    }

    @Override
    public void showEducationInfo(final String[] data) {
        // The presenter calls this with the education options. A tap stores the choice in
        // mEducation and then sends it.
        new AlertDialog.Builder(this).setTitle("选择学历").setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mEducation = data[which];
                mPresent.setEducation(request("edu", mEducation));
            }
        }).show();
    }

    @Override
    public void showJobData(JobResult data) {
        // Converts the list to an array because setItems takes an array of choices.
        final String[] jobs = data.getData().toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle("选择职业").setItems(jobs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mJob = jobs[which];
                // Sent under the key careers, the same name UserInfoResult uses for the job field.
                mPresent.setJob(request("careers", mJob));
            }
        }).show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
