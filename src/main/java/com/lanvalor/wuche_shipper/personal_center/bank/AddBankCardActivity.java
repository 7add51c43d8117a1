/*
 * Collects a new bank card for the current account and posts it to the server. On start it fetches
 * the bank dictionary, whose names fill an options picker that is also reused for the account-type
 * list; the type field records which list is showing so the selection callback knows how to read
 * the index. The card can also be filled from a photo: the picked image is uploaded, the returned
 * path is sent for bank-card OCR, and the recognised number and bank name are copied into the
 * form. A city screen supplies province and city names and codes, and the save button checks every
 * field before posting.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBankCardActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Request code used when opening SelectCityActivity; the reply is recognised by its result
     * code rather than by this value.
     */
    public static final int ADD_BANK_CARD_CODE = 109;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountType)
    TextView tv_accountType;
    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;
    @BindView(R.id.et_accountHolderName)
    EditText et_accountHolderName;
    @BindView(R.id.et_reservedPhoneNumber)
    EditText et_reservedPhoneNumber;
    @BindView(R.id.et_accountOpening)
    EditText et_accountOpening;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private BasePresenterImpl mPresenter;
    /**
     * Bank names in the same order as mDictList, so an index chosen from this list also indexes
     * mDictList.
     */
    private ArrayList<String> banks = new ArrayList<>();
    private List<DictBean.DictListBean> mDictList;
    private OptionsPickerView<String> mPvOptions;
    private List<String> mAccountType;
    private PictureSelectionModel mPictureSelectionModel;
    /**
     * Code of the chosen bank; saving is refused while it is empty. It is set both by the picker
     * and by OCR matching.
     */
    private String bankNo;
    /**
     * Which list the shared picker is showing: 0 for banks, 1 for account types.
     */
    private int type = 0;
    /**
     * Index into mAccountType, or -1 while no account type has been chosen.
     */
    private int mOptions1 = -1;
    /**
     * Filled only from the city screen's result; mCity stays null until then, which blocks saving.
     */
    private String mProvince, mCity, mProvinceCode, mCityCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        appBar("新增银行卡");
        // Label and hint switch on the party type: "SHIPMENT" asks for a person's name, any other
        // value for a company name.
        tv_name.setText(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? "开户人姓名" : "开户企业名称");
        et_accountHolderName.setHint(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? "请输入开户人姓名" : "请输入开户企业名称");
        mAccountType = Arrays.asList(getResources().getStringArray(R.array.accountType));
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is one map reused by every request, so it is cleared before each one to keep
        // keys from an earlier call out of this one.
        mParams.clear();
        mParams.put("types", "bank");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);

        // One picker serves both lists; onClick sets type and the picker's items before showing
        // it, and this callback reads options1 against the matching list.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type) {
                    case 0:
                        // Valid because banks was built from mDictList in order, e.g. picking the
                        // third name reads mDictList.get(2) for its code.
                        DictBean.DictListBean bean = mDictList.get(options1);
                        tv_bank.setText(bean.getName());
                        bankNo = bean.getCode();
                        break;
                    case 1:
                        mOptions1 = options1;
                        tv_accountType.setText(mAccountType.get(mOptions1));
                        break;
                }
            }
        }).build();

        // Single-image gallery with a camera button and compression; tapping iv_image opens it,
        // and the choice comes back through onActivityResult with CHOOSE_REQUEST.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩
    }

    @Override
    @OnClick({R.id.tv_bank, R.id.tv_accountType, R.id.btn_save, R.id.tv_accountCity, R.id.iv_image})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_bank:
                // Until the dictionary reply has added names there is nothing to pick, so the tap
                // does nothing.
                if (banks.isEmpty()) {
                    return;
                }
                KeyBoardUtils.hideSoftInput(this);
                type = 0;
                mPvOptions.setPicker(banks);
                mPvOptions.show();
                break;
            case R.id.tv_accountType:
                KeyBoardUtils.hideSoftInput(this);
                type = 1;
                mPvOptions.setPicker(mAccountType);
                mPvOptions.show();
                break;
            case R.id.tv_accountCity:
                startActivityForResult(new Intent(this, SelectCityActivity.class), ADD_BANK_CARD_CODE);
                break;
            // Checks run in form order and stop at the first failure with a toast; only when all
            // pass is the dialog shown and the card posted with code 201.
            case R.id.btn_save:
                String cardNumber = getETString(et_bankCardNumber);
                String accountHolderName = getETString(et_accountHolderName);
                String reservedPhoneNumber = getETString(et_reservedPhoneNumber);
                String accountOpening = getETString(et_accountOpening);
                String bankName = tv_bank.getText().toString();
                // The bank is checked through bankNo, not through the label, so text on tv_bank
                // alone does not count as a choice.
                if (TextUtils.isEmpty(bankNo)) {
                    toastShow("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    toastShow("银行卡号不正确");
                    return;
                }
                if (TextUtils.isEmpty(accountHolderName)) {
                    toastShow("请输入开户人姓名");
                    return;
                }
                // Unlike the other text fields, the phone must pass TextCheckUtil.isMobile rather
                // than just be non-empty.
                if (!TextCheckUtil.isMobile(reservedPhoneNumber)) {
                    toastShow("请输入银行预留手机号");
                    return;
                }
                if (mOptions1 == -1) {
                    toastShow("请选择账户类型");
                    return;
                }
                if (TextUtils.isEmpty(accountOpening)) {
                    toastShow("请输入开户网点");
                    return;
                }

                if (TextUtils.isEmpty(mCity)) {
                    toastShow("请选择开户城市");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("name", accountHolderName);
                mParams.put("mobile", reservedPhoneNumber);
                mParams.put("account", cardNumber);
                mParams.put("bankName", bankName);
                mParams.put("province", mProvince);
                mParams.put("city", mCity);
                mParams.put("branche", accountOpening);
                // Converts the zero-based picker index to the numbering sent to the server: the
                // first account type is sent as 1, the second as 2.
                mParams.put("type", (mOptions1 + 1));
                mParams.put("bankNo", bankNo);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);

                mPresenter.postData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);

                break;
            case R.id.iv_image:
                mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    public void success(String data) {
        // Reads only the first dictionary group of the reply; a null list leaves banks empty, so
        // the bank picker stays closed.
        mDictList = JsonUtils.GsonToBean(data, DictBean.class).getData().get(0).getDictList();
        if (mDictList == null) {
            return;
        }
        for (int i = 0; i < mDictList.size(); i++) {
            banks.add(mDictList.get(i).getName());
        }
    }

    @Override
    public void refresh(String data) {
        // Reply to the save post: shows the server's message and closes the screen.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    // 图片上传完成后请求银行卡识别
    @Override
    public void loadMore(String data) {
        // The upload reply's data is the stored image path, which becomes the image of an OCR
        // request with code 10, read in others.
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String path = uploadBean.getData();
        mParams.clear();
        mParams.put("image", path);
        mParams.put("ocrType", "ocrBankCard");
        mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 10);
    }

    @Override
    public void failed(String failed) {
        hideDialog();
        // An empty error message only hides the dialog, with no toast.
        if (TextUtils.isEmpty(failed)) {
            return;
        }
        toastShow(failed);
    }

    @Override
    public void others(String data, int requestCode) {
        hideDialog();
        if (requestCode == 10) {
            BankIdBean bankBean;
            BankIdBean.DataBean dataBean;
            // A reply that does not parse ends here, leaving the form as it was.
            try {
                bankBean = JsonUtils.GsonToBean(data, BankIdBean.class);
                dataBean = bankBean.getData();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (bankBean.getStatus() != 0) {
                return;
            }
            if (dataBean == null) {
                return;
            }
            // Only a real number is copied: empty text or the literal "无" leaves both the card
            // field and the bank untouched.
            if (!TextUtils.isEmpty(dataBean.getBankCardNumber()) && !dataBean.getBankCardNumber().equals("无")) {
                et_bankCardNumber.setText(dataBean.getBankCardNumber());

                String bankName = dataBean.getBankName();
                DictBean.DictListBean dictListBean;
                if (mDictList != null) {
                    // Matches the recognised bank name against dictionary names by exact equality;
                    // the loop does not stop at a match, so with repeated names the last one sets
                    // bankNo, and no match keeps the current bank.
                    for (int i = 0; i < mDictList.size(); i++) {
                        if (mDictList.get(i).getName().equals(bankName)) {
                            dictListBean = mDictList.get(i);
                            tv_bank.setText(dictListBean.getName());
                            bankNo = dictListBean.getCode();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110: 城市选择页返回
        if (resultCode == SelectCityActivity.SELECT_CITY_CODE) {
            // The city screen is recognised by result code alone, whatever the request code; its
            // four extras replace any earlier city, and the label joins province and city with no
            // separator.
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(mProvince + mCity);
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, by its compressed path; any exception
                // here, such as an empty list, is reported as an unsupported image format.
                File file = new File(list.get(0).getCompressPath());

                showDialog();
                mParams.clear();
                mParams.put("file", file);
                // The upload reply is read in loadMore, which starts the OCR step.
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }
}
