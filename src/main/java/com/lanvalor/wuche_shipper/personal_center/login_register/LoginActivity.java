/*
 * Signs a shipper in. On start it fetches the branch list, fills an options picker with the branch
 * names and preselects the first one. On the login button it validates phone, password, branch and
 * privacy consent before posting the credentials. Server replies reach the BaseView callbacks:
 * refresh parses the branch list; success stores the token and account codes in UrlContent and
 * shared preferences, then requests user info; loadMore applies that info and closes the screen.
 * The mParams and mHeaders maps are reused by every request and cleared before each one, and the
 * headers built in success carry the token into the user-info request.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoginActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    /**
     * Created in initView; the flags 201, 200 and 202 passed to it tag the branch, login and
     * user-info requests.
     */
    private BasePresenterImpl mPresenter;
    private SimpleDateFormat mFormatter;
    /**
     * Branch records in server order; branchList holds their names at the same positions, so a
     * picker index is also an index into this list.
     */
    private List<BranchCodeBean.DataBean> mData;
    private ArrayList<String> branchList = new ArrayList<>();
    private OptionsPickerView<String> mPvOptions;
    /**
     * Stays null until the branch list arrives or the user picks a branch, and login is refused
     * while it is empty.
     */
    private String mBranchCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");
        // Produces a 14-digit time string that is sent as "time" and also mixed into the password
        // digest, so both values match.
        mFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        cb_show_password.setOnCheckedChangeListener(this);
        showDialogCancelable();
        mParams.clear();
        // The loading dialog shown just above stays up until refresh hides it or failed runs.
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 201);

        //机构选择器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mData directly because the picker was filled from branchList,
                // which was built in the same order.
                BranchCodeBean.DataBean bean = mData.get(options1);
                tv_branch.setText(bean.getGroupName());
                mBranchCode = bean.getCode();
            }
        }).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // USER_PHONE is set by setUserInfo, so a returning user finds the phone already filled in.
        if (!TextUtils.isEmpty(UrlContent.USER_PHONE)) {
            et_phone.setText(UrlContent.USER_PHONE);
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_forget, R.id.tv_register, R.id.tv_text, R.id.ll_branch})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login:
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast.
                String phone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                String password = et_password.getText().toString().trim();
                // Length is measured after trimming, so "  12345  " counts as 5 characters and is
                // rejected.
                if (password.length() < 6) {
                    toastShow("密码错误");
                    return;
                }
                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请选择机构");
                    return;
                }
                if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意" + getString(R.string.privacy));
                    return;
                }
                // Stays disabled until failed re-enables it, which blocks a second post while one
                // is pending.
                btnLogin.setEnabled(false);
                Date date = new Date(System.currentTimeMillis());
                String time = mFormatter.format(date);
                //要传的参数
                showDialogCancelable();
                mParams.clear();
                mParams.put("client_id", UrlContent.CLIENT_ID);
                mParams.put("client_secret", UrlContent.CLIENT_SECRET);
                mParams.put("grant_type", "password");
                mParams.put("response_type", "token");
                mParams.put("device_id", UrlContent.DEVICE_ID);
                mParams.put("username", phone);
                // The plain password is not sent: it is joined with "_arpa_" and the same time
                // string sent below, then passed through Md5Utils.getBase64.
                mParams.put("password", Md5Utils.getBase64(password + "_arpa_" + time));
                mParams.put("login_type", "SHIPMENT");
                mParams.put("time", time);
                mParams.put("branchCode", mBranchCode);
                mPresenter.postData(UrlContent.LOGIN_URL, mParams, mHeaders, 200);
                break;

            case R.id.ll_branch:
                // Nothing can be shown until refresh has stored branches, so an empty or unloaded
                // list keeps the picker closed.
                if (mData == null || mData.isEmpty()) return;
                KeyBoardUtils.hideSoftInput(LoginActivity.this);
                mPvOptions.show();
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;

            case R.id.tv_text:
                mBundle.clear();
                mBundle.putString("title", "隐私政策");
                mBundle.putString("url", UrlContent.PRIVACY_PROTOCOL_URL);
                openActivity(WebActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String result) {
        // The access token is written to the request headers, shared preferences and UrlContent,
        // so later calls here and elsewhere can use it.
        LoginBean bean = JsonUtils.GsonToBean(result, LoginBean.class);
        String access_token = bean.getData().getAccess_token();
        mHeaders.clear();
        mHeaders.put("Authorization", "Bearer " + access_token);
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        SPUtils.put(this, "wc_token", access_token);
        UrlContent.TOKEN = access_token;
        UrlContent.USER_CODE = bean.getData().getParty().getCode();
        UrlContent.HUOZHUNAME = bean.getData().getParty().getName();
        SPUtils.put(this, "user_code", UrlContent.USER_CODE);
        SPUtils.put(this, "huozhu_name", UrlContent.HUOZHUNAME);
        // Branch and its config are optional in the reply. If a link in either chain is null, the
        // exception is caught and login carries on, and any field not yet reached keeps its
        // earlier value.
        try {
            UrlContent.BRANCH_CODE = bean.getData().getBranch().getCode();
            SPUtils.put(this, "branch_code", UrlContent.BRANCH_CODE);

            UrlContent.SECOND_UPLOAD_DETAIL = bean.getData().getBranch().getPartyGroupConfigCacheMap().getOrderDetailOperate_secondUploadDetail().getConfigValue();
            SPUtils.put(this,"second_upload_detail_key",UrlContent.SECOND_UPLOAD_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setALiasAndTags();
        mParams.clear();
        Log.e("1111", "login");
        // The headers rebuilt above now carry the bearer token for this request.
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 202);
    }

    @Override
    public void refresh(String result) {
        BranchCodeBean bean = JsonUtils.GsonToBean(result, BranchCodeBean.class);
        mData = bean.getData();
        // Names are appended in mData order, so picker positions line up with mData indices.
        for (int i = 0; i < mData.size(); i++) {
            branchList.add(mData.get(i).getGroupName());
        }
        mPvOptions.setPicker(branchList);

        // With no branches nothing is preselected, and login stays blocked by the empty branch
        // code.
        if(branchList.isEmpty()) return;
        BranchCodeBean.DataBean dataBean = mData.get(0);
        tv_branch.setText(dataBean.getGroupName());
        mBranchCode = dataBean.getCode();

        hideDialogCancelable();
    }

    @Override
    public void others(String data, int flag) {

    }

    @Override
    public void loadMore(String result) {
        // The user info is stored before finish closes the login screen.
        setUserInfo(result);
        hideDialogCancelable();
        finish();
    }

    /**
     * 用户信息写入 UrlContent：登录后和启动页恢复会话时共用
     */
    public static void setUserInfo(String result) {
        // Most fields are copied as the server sent them; IS_TAX and CHOOSE_MAP first go through
        // getStringText and getNumber.
        UserInfoBean.DataBean bean = JsonUtils.GsonToBean(result, UserInfoBean.class).getData();
        UrlContent.AUTH_STATUS = bean.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = bean.getIsIndependentCheckout();
        UrlContent.USER_PHONE = bean.getPhone();
        UrlContent.STAFF_TYPE = bean.getStaffType();
        UrlContent.IS_TAX = getStringText(bean.getIsTax());
        UrlContent.SIGN_TYPE = bean.getElecSignType();
        UrlContent.CHOOSE_MAP = getNumber(bean.getFillAndSignLimitOnOff());
        UrlContent.BRANCH_CODE = bean.getBranchCode();
        UrlContent.TEL_PHONE = bean.getBranchPhone();
        UrlContent.ID_EXPIRE = bean.getIdcardDueWarn();
        List<UserInfoBean.AppRoleConfig> appRoleConfig = bean.getAppRoleConfig();
        // For each key the last matching entry wins. Keys missing from a non-empty list keep their
        // earlier values, while a null or empty list sets all three to "1".
        if (appRoleConfig != null && !appRoleConfig.isEmpty()) {
            for (int i = 0; i < appRoleConfig.size(); i++) {
                if (appRoleConfig.get(i).getConfigKey().equals("accounting")) {
                    UrlContent.ACCOUNTING = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("apply_for_money")) {
                    UrlContent.APPLY_FOR_MONEY = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("withdrawal_application")) {
                    UrlContent.WITHDRAWAL_APPLICATION = appRoleConfig.get(i).getConfigValue();
                }
            }
        } else {
            UrlContent.ACCOUNTING = "1";
            UrlContent.APPLY_FOR_MONEY = "1";
            UrlContent.WITHDRAWAL_APPLICATION = "1";
        }
    }

    @Override
    public void failed(String errorMessage) {
        hideDialogCancelable();
        // Re-enables the button disabled on submit, so the user can retry after any failed call.
        btnLogin.setEnabled(true);
        toastShow(errorMessage);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text and unchecked masks it; the cursor is then
        // moved to the end of the text.
        et_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        String password = et_password.getText().toString();
        et_password.setSelection(password.length());
    }

}
