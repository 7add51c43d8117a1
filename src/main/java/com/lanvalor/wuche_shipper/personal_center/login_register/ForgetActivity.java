/*
 * Resets a password by verification code. initView loads the branch list and makes the first entry
 * the default. Requesting a code for the new phone starts a 60-second countdown on the button.
 * resetPassword validates the form and posts it. When the phone-changed checkbox is ticked, it
 * also sends the original phone and four image URLs, each picked in ForgetUploadImageActivity with
 * the image index as request code. mParams is shared and cleared before each request.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码：验证码重置；手机号已更换时填原手机号并上传四张认证图片
 */
public class ForgetActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Nothing in this class looks these views up, yet initView uses them at once, so they must
     * already be bound before initView runs.
     */
    CheckBox checkbox;
    LinearLayout ll_originalPhone;
    EditText et_originalPhone;
    EditText et_newPhone;
    LinearLayout ll_layout;
    Button btn_getVerificationCode;
    EditText et_verificationCode;
    EditText et_newPassword1;
    EditText et_newPassword2;
    TextView tv_text1;
    TextView tv_text2;
    TextView tv_text3;
    TextView tv_text4;
    CheckBox cb_show_password;
    TextView tv_branch;
    LinearLayout ll_branch;

    /**
     * Indexed 0 to 3 like mImageUrls and mImageTexts; the same index is the request code for
     * ForgetUploadImageActivity.
     */
    private static final String[] IMAGE_TITLES = {"身份证人像面", "身份证国徽面", "手持身份证照片", "营业执照"};
    private BasePresenterImpl mPresenter;
    private List<BranchCodeBean.DataBean> mData;
    /**
     * Built from mData in refresh in the same order, which lets the picker's options1 index mData
     * directly.
     */
    private ArrayList<String> branchList = new ArrayList<>();
    private OptionsPickerView<String> mPvOptions;
    private String mBranchCode;
    /**
     * A null slot means that image is not uploaded yet; resetPassword stops at the first empty
     * slot when the checkbox is ticked.
     */
    private String[] mImageUrls = new String[4];
    private TextView[] mImageTexts;
    private CountDownTimer mTimer;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        appBar("找回密码");
        // Same order as IMAGE_TITLES, so onActivityResult can mark the right label by request
        // code.
        mImageTexts = new TextView[]{tv_text1, tv_text2, tv_text3, tv_text4};
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // 手机号已更换：显示原手机号和认证图片
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll_originalPhone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                ll_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // One transformation for both fields keeps them showing or hiding together.
                TransformationMethod method = isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                et_newPassword1.setTransformationMethod(method);
                et_newPassword2.setTransformationMethod(method);
            }
        });
        //机构选择器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mData directly because branchList holds mData's names in the
                // same order.
                BranchCodeBean.DataBean bean = mData.get(options1);
                tv_branch.setText(bean.getGroupName());
                mBranchCode = bean.getCode();
            }
        }).build();
        // 60000 ms in 1000 ms ticks; the text is millisUntilFinished / 1000 rounded down, so 45500
        // ms shows 45秒后重发.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_getVerificationCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Re-enables the button that loadMore disabled.
                btn_getVerificationCode.setEnabled(true);
                btn_getVerificationCode.setText("获取验证码");
            }
        };
        // Uses the cancelable dialog; refresh and failed both hide it.
        showDialogCancelable();
        mParams.clear();
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_branch:
                // The picker opens only after the branch list has loaded with at least one entry.
                if (mData == null || mData.isEmpty()) return;
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;
            case R.id.btn_getVerificationCode:
                // Only the new phone is checked here; the code is sent to that number as phone.
                if (!TextCheckUtil.isMobile(getETString(et_newPhone))) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("phone", getETString(et_newPhone));
                // The button stays enabled until loadMore handles the response.
                mPresenter.postData(UrlContent.SEND_CODE_URL, mParams, mHeaders, 202);
                break;
            case R.id.ll_image1:
                openUploadImage(0);
                break;
            case R.id.ll_image2:
                openUploadImage(1);
                break;
            case R.id.ll_image3:
                openUploadImage(2);
                break;
            case R.id.ll_image4:
                openUploadImage(3);
                break;
            case R.id.btn_resetPassword:
                resetPassword();
                break;
        }
    }

    private void openUploadImage(int type) {
        Intent intent = new Intent(this, ForgetUploadImageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", IMAGE_TITLES[type]);
        intent.putExtra("url", mImageUrls[type]);
        // The image index is the request code; the slot's current URL, null if none, goes along as
        // the url extra.
        startActivityForResult(intent, type);
    }

    private void resetPassword() {
        // The checks run in order, and the first failure shows its toast and stops.
        boolean changed = checkbox.isChecked();
        if (TextUtils.isEmpty(mBranchCode)) {
            toastShow("请选择机构");
            return;
        }
        if (changed && !TextCheckUtil.isMobile(getETString(et_originalPhone))) {
            toastShow("请输入正确的原手机号");
            return;
        }
        if (!TextCheckUtil.isMobile(getETString(et_newPhone))) {
            toastShow(getString(R.string.toast1));
            return;
        }
        if (TextUtils.isEmpty(getETString(et_verificationCode))) {
            toastShow("请输入验证码");
            return;
        }
        String password = getETString(et_newPassword1);
        // Counts chars, so 12345 is rejected and 123456 passes.
        if (password.length() < 6) {
            toastShow("新密码不能少于6位");
            return;
        }
        if (!password.equals(getETString(et_newPassword2))) {
            toastShow("两次输入的密码不一致");
            return;
        }
        // Cleared before the image checks, so an early return can leave mParams partly filled; the
        // next request clears it again.
        mParams.clear();
        if (changed) {
            // Runs only when the checkbox is ticked; with slot 2 empty, the toast names 手持身份证照片
            // and nothing is posted, while filled slots become image1 to image4.
            for (int i = 0; i < mImageUrls.length; i++) {
                if (TextUtils.isEmpty(mImageUrls[i])) {
                    toastShow("请上传" + IMAGE_TITLES[i]);
                    return;
                }
                mParams.put("image" + (i + 1), mImageUrls[i]);
            }
            mParams.put("originalPhone", getETString(et_originalPhone));
        }
        mParams.put("branchCode", mBranchCode);
        mParams.put("phone", getETString(et_newPhone));
        mParams.put("verificationCode", getETString(et_verificationCode));
        mParams.put("password", password);
        showDialog();
        mPresenter.postData(UrlContent.FORGET_PASSWORD_URL, mParams, mHeaders, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or a null Intent, leaves the slot unchanged.
        if (resultCode == ForgetUploadImageActivity.UPLOAD_IMAGE_CODE && data != null) {
            // requestCode is the index set in openUploadImage, 0 to 3.
            mImageUrls[requestCode] = data.getStringExtra("url");
            mImageTexts[requestCode].setText("已上传");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the button after the screen is gone.
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void success(String result) {
        hideDialog();
        // Toasts the response's msg and closes the screen.
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        finish();
    }

    @Override
    public void refresh(String result) {
        hideDialogCancelable();
        // With an empty list the picker stays empty and mBranchCode stays unset, so resetPassword
        // asks for a branch.
        mData = JsonUtils.GsonToBean(result, BranchCodeBean.class).getData();
        for (int i = 0; i < mData.size(); i++) {
            branchList.add(mData.get(i).getGroupName());
        }
        mPvOptions.setPicker(branchList);
        if (mData.isEmpty()) return;
        // The first branch is preselected so the form can be sent without opening the picker.
        tv_branch.setText(mData.get(0).getGroupName());
        mBranchCode = mData.get(0).getCode();
    }

    @Override
    public void loadMore(String result) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        // 60 秒内不能再次获取
        btn_getVerificationCode.setEnabled(false);
        mTimer.start();
    }

    @Override
    public void others(String result, int code) {

    }

    @Override
    public void failed(String errorMessage) {
        // Both dialogs are hidden because the branch load opened the cancelable one while the
        // other requests open the normal one.
        hideDialog();
        hideDialogCancelable();
        toastShow(errorMessage);
    }
}
