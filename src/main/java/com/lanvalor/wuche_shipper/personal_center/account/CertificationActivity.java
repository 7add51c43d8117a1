/*
 * Shipper certification form that covers both personal and company accounts. initView picks the
 * mode from UrlContent.PARTY_TYPE, shows the matching sections and captions, builds a date picker
 * and an image picker, then loads the saved data (request 200), which fill writes into the form.
 * Picking a photo uploads it at once (202), and loadMore stores the returned path in mImages at
 * mImageIndex. A city comes back through onActivityResult. save checks the fields in a fixed order
 * and submits (201), and refresh writes the reply back through fill.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.personal_center.bank.SelectCityActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 货主认证：个人填身份证信息，企业填企业和法人信息；证件有效期可选长期；所在地区；证件照片；
 * 资料从服务器读取，提交后保存到服务器并显示认证状态
 */
public class CertificationActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Indexed by the server's authStatus: 0 not certified, 1 under review, 2 certified, 3
     * rejected.
     */
    private static final String[] AUTH_STATUS = {"未认证", "审核中", "已认证", "认证未通过"};

    EditText et_identityNumber;
    TextView tv_accountCity;
    TextView tv_text1;
    TextView tv_text2;
    TextView tv_text3;
    EditText et_address;
    EditText et_linkName;
    TextView tv_authStatus;
    TextView tv_text4;
    EditText et_companyName;
    EditText et_businessLicenseImgNumber;
    LinearLayout ll_layout;
    LinearLayout ll_image4;
    EditText et_legalName;
    EditText et_legalNumber;
    LinearLayout ll_layout1;
    EditText et_branch;
    RelativeLayout rl_layout;
    LinearLayout ll_layout2;
    EditText et_prefix;
    TextView tv_text1_1;
    TextView tv_text2_1;
    TextView tv_text3_1;
    TextView tv_text4_1;
    TextView tv_idTime1;
    TextView tv_idText1;
    TextView tv_idTime2;
    TextView tv_idText2;
    ConstraintLayout cl_layout1;
    ConstraintLayout cl_layout2;
    CheckBox cbLongTerm;
    CheckBox cbLongTerm2;
    TextView linkPhone;
    TextView tv_link;
    TextView tv_account;
    List<TextView> tv;

    private BasePresenterImpl mPresenter;
    private TimePickerView mPvTime;
    private PictureSelectionModel mPictureSelectionModel;
    /**
     * true 为个人货主，false 为企业
     */
    private boolean mPerson;
    /**
     * 0 选择身份证有效期，1 选择营业执照有效期
     */
    private int time;
    /**
     * 正在上传第几张照片（0~3）
     */
    private int mImageIndex;
    /**
     * Uploaded paths in the order ID front, ID back, hand-held ID, business licence. An empty
     * string means not uploaded, which save checks.
     */
    private String[] mImages = {"", "", "", ""};
    /**
     * Status labels in the same order as mImages, so the same index updates both.
     */
    private TextView[] mImageStates;
    /**
     * Start empty. save requires mCityCode, which fill or the city picker sets.
     */
    private String mProvince = "", mCity = "", mProvinceCode = "", mCityCode = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        appBar("实名认证");
        // Personal only when PARTY_TYPE equals "SHIPMENT"; any other value selects the company
        // form.
        mPerson = UrlContent.PARTY_TYPE.equals("SHIPMENT");
        mImageStates = new TextView[]{tv_text1_1, tv_text2_1, tv_text3_1, tv_text4_1};
        // 个人显示身份证信息，企业显示企业、法人信息和营业执照
        ll_layout.setVisibility(mPerson ? View.VISIBLE : View.GONE);
        ll_layout1.setVisibility(mPerson ? View.GONE : View.VISIBLE);
        ll_layout2.setVisibility(mPerson ? View.GONE : View.VISIBLE);
        ll_image4.setVisibility(mPerson ? View.GONE : View.VISIBLE);
        tv_link.setText(mPerson ? "姓名" : "联系人");
        tv_idText1.setText(mPerson ? "身份证有效期" : "法人身份证有效期");
        tv_idText2.setText("营业执照有效期");
        // For a company the captions read 法人身份证正面 and so on, and save reuses these captions in its
        // missing-photo prompt.
        String prefix = mPerson ? "" : "法人";
        tv_text1.setText(prefix + "身份证正面");
        tv_text2.setText(prefix + "身份证反面");
        tv_text3.setText(prefix + "手持身份证");
        tv_text4.setText("营业执照");

        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选了日期就不再是长期
                if (time == 0) {
                    tv_idTime1.setText(getTime(date));
                    cbLongTerm.setChecked(false);
                } else {
                    tv_idTime2.setText(getTime(date));
                    cbLongTerm2.setChecked(false);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        // One image from the gallery or the camera, compressed, which gives the compressed path
        // that onActivityResult uploads.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .compress(true);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        // 200 读取认证资料，201 提交，202 上传照片
        mPresenter.getData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_accountCity:
                startActivityForResult(new Intent(this, SelectCityActivity.class), SelectCityActivity.SELECT_CITY_CODE);
                break;
            case R.id.cl_layout1:
                // Hides the keyboard so it does not cover the picker.
                KeyBoardUtils.hideSoftInput(this);
                time = 0;
                mPvTime.show();
                break;
            case R.id.cl_layout2:
                KeyBoardUtils.hideSoftInput(this);
                time = 1;
                mPvTime.show();
                break;
            case R.id.ll_image1:
                pickImage(0);
                break;
            case R.id.ll_image2:
                pickImage(1);
                break;
            case R.id.ll_image3:
                pickImage(2);
                break;
            case R.id.ll_image4:
                pickImage(3);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void pickImage(int index) {
        mImageIndex = index;
        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void save() {
        // All fields are read up front, and the checks below return at the first failure, so only
        // one prompt is shown per tap.
        String identityNumber = getETString(et_identityNumber);
        String companyName = getETString(et_companyName);
        String businessLicenseImgNumber = getETString(et_businessLicenseImgNumber);
        String legalName = getETString(et_legalName);
        String legalNumber = getETString(et_legalNumber);
        String linkName = getETString(et_linkName);
        String address = getETString(et_address);
        String idCardExpire = tv_idTime1.getText().toString();
        String licenseExpire = tv_idTime2.getText().toString();
        if (mPerson) {
            if (TextUtils.isEmpty(identityNumber)) {
                toastShow("请输入身份证号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(companyName)) {
                toastShow("请输入企业名称");
                return;
            }
            if (TextUtils.isEmpty(businessLicenseImgNumber)) {
                toastShow("请输入统一社会信用代码");
                return;
            }
            if (TextUtils.isEmpty(legalName)) {
                toastShow("请输入法人姓名");
                return;
            }
            if (TextUtils.isEmpty(legalNumber)) {
                toastShow("请输入法人身份证号");
                return;
            }
        }
        if (TextUtils.isEmpty(linkName)) {
            toastShow(mPerson ? "请输入姓名" : "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mCityCode)) {
            toastShow("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toastShow("请输入详细地址");
            return;
        }
        // Ticking long-term replaces the need for an ID expiry date.
        if (!cbLongTerm.isChecked() && TextUtils.isEmpty(idCardExpire)) {
            toastShow("请选择" + tv_idText1.getText());
            return;
        }
        // The licence date is checked only for a company.
        if (!mPerson && !cbLongTerm2.isChecked() && TextUtils.isEmpty(licenseExpire)) {
            toastShow("请选择营业执照有效期");
            return;
        }
        TextView[] captions = {tv_text1, tv_text2, tv_text3, tv_text4};
        // Checks three photos for a person and four for a company. A company without a licence
        // photo gets the prompt 请上传营业执照.
        for (int i = 0; i < (mPerson ? 3 : 4); i++) {
            if (TextUtils.isEmpty(mImages[i])) {
                toastShow("请上传" + captions[i].getText());
                return;
            }
        }
        showDialog();
        mParams.clear();
        if (mPerson) {
            mParams.put("identityNumber", identityNumber);
        } else {
            mParams.put("companyName", companyName);
            mParams.put("businessLicenseImgNumber", businessLicenseImgNumber);
            mParams.put("legalName", legalName);
            mParams.put("legalNumber", legalNumber);
            mParams.put("branch", getETString(et_branch));
            mParams.put("prefix", getETString(et_prefix));
            // With long-term ticked, the request sends an empty date and flag 1; otherwise it
            // sends the chosen date and 0. The ID fields below follow the same rule.
            mParams.put("licenseExpire", cbLongTerm2.isChecked() ? "" : licenseExpire);
            mParams.put("licenseLongTerm", cbLongTerm2.isChecked() ? 1 : 0);
            mParams.put("image4", mImages[3]);
        }
        mParams.put("linkName", linkName);
        mParams.put("province", mProvince);
        mParams.put("city", mCity);
        mParams.put("provinceCode", mProvinceCode);
        mParams.put("cityCode", mCityCode);
        mParams.put("address", address);
        mParams.put("idCardExpire", cbLongTerm.isChecked() ? "" : idCardExpire);
        mParams.put("idCardLongTerm", cbLongTerm.isChecked() ? 1 : 0);
        mParams.put("image1", mImages[0]);
        mParams.put("image2", mImages[1]);
        mParams.put("image3", mImages[2]);
        mPresenter.putData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 201);
    }

    /**
     * 把服务器上的认证资料填到页面
     */
    private void fill(String data) {
        // Writes every field from the server's data, including fields of the hidden mode, so
        // switching state is not needed to keep them.
        CertificationBean.DataBean bean = JsonUtils.GsonToBean(data, CertificationBean.class).getData();
        tv_account.setText(bean.getAccount());
        linkPhone.setText(bean.getLinkPhone());
        // 提交过资料才显示认证状态
        rl_layout.setVisibility(bean.getAuthStatus() > 0 ? View.VISIBLE : View.GONE);
        // Picks the status text by index, so authStatus 2 shows 已认证.
        tv_authStatus.setText(AUTH_STATUS[bean.getAuthStatus()]);
        et_identityNumber.setText(bean.getIdentityNumber());
        et_companyName.setText(bean.getCompanyName());
        et_businessLicenseImgNumber.setText(bean.getBusinessLicenseImgNumber());
        et_legalName.setText(bean.getLegalName());
        et_legalNumber.setText(bean.getLegalNumber());
        et_linkName.setText(bean.getLinkName());
        et_address.setText(bean.getAddress());
        et_branch.setText(bean.getBranch());
        et_prefix.setText(bean.getPrefix());
        // The region values go into fields, not only into the label, so save can send them without
        // reopening the city picker.
        mProvince = getStringText(bean.getProvince());
        mCity = getStringText(bean.getCity());
        mProvinceCode = getStringText(bean.getProvinceCode());
        mCityCode = getStringText(bean.getCityCode());
        tv_accountCity.setText(mProvince + mCity);
        tv_idTime1.setText(bean.getIdCardExpire());
        cbLongTerm.setChecked(bean.getIdCardLongTerm() == 1);
        tv_idTime2.setText(bean.getLicenseExpire());
        cbLongTerm2.setChecked(bean.getLicenseLongTerm() == 1);
        String[] images = {bean.getImage1(), bean.getImage2(), bean.getImage3(), bean.getImage4()};
        // Runs over all four slots even for a person, and each label shows 已上传 or 点击上传 depending
        // on whether a path exists.
        for (int i = 0; i < images.length; i++) {
            mImages[i] = getStringText(images[i]);
            mImageStates[i].setText(mImages[i].isEmpty() ? "点击上传" : "已上传");
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        fill(data);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        // After the success prompt, the reply is loaded back into the form the same way as the
        // first load.
        toastShow("提交成功，等待审核");
        fill(data);
    }

    // 照片上传完成
    @Override
    public void loadMore(String data) {
        hideDialog();
        // Stores the path the server returned in the slot that pickImage recorded.
        mImages[mImageIndex] = JsonUtils.GsonToBean(data, UploadBean.class).getData();
        mImageStates[mImageIndex].setText("已上传");
    }

    @Override
    public void others(String data, int code) {
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city result is recognised by its result code, not by the request code.
        if (resultCode == SelectCityActivity.SELECT_CITY_CODE) {
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(mProvince + mCity);
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty selection is reported as an unsupported image format and nothing is
            // uploaded.
            if (list.isEmpty()) {
                toastShow("上传图片失败，不支持的图片格式");
                return;
            }
            showDialog();
            mParams.clear();
            // Uploads the first selected file's compressed copy; single selection mode means there
            // is only one.
            mParams.put("file", new File(list.get(0).getCompressPath()));
            mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);
        }
    }
}
