/*
 * Route editor for a shipper end (1) and a consignee end (2). The "type" extra selects the mode: 1
 * prefills from a CommonRouteBean, -1 prefills from a ReleaseSourceBean, and 0 starts empty.
 * setEnd fills an end both from that prefill and from ChooseAddressActivity's result, whose
 * request code is the end number. save validates both ends in order. It then either writes the
 * route into the ReleaseSourceBean and returns it with ADD_ROUTE_CODE, or sends it to
 * COMMON_ROUTE_URL: POST for type 0, PUT with the route code otherwise. The screen finishes on
 * success.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.TextCheckUtil;

/**
 * 添加路线：常用路线的新增（type 0）和修改（type 1），或发布货源时填写路线（带回 ReleaseSourceBean）
 */
public class AddRouteActivity extends WCBaseActivity implements BaseView<String> {

    EditText et_name1;
    EditText et_name2;
    EditText et_phone1;
    EditText et_phone2;
    TextView tv_sit1;
    TextView tv_sit2;
    EditText et_address1;
    EditText et_address2;
    ImageView iv_location1;
    ImageView iv_location2;
    ImageView iv_arrow1;
    ImageView iv_arrow2;

    /**
     * 发布货源页按结果码取回路线
     */
    public static final int ADD_ROUTE_CODE = 104;//返回路线

    /**
     * ADD_ROUTE_CODE is passed to setResult as a result code, not as a request code.
     */
    private BasePresenterImpl mPresenter;
    //0 新增常用路线，1 修改常用路线，-1 发布货源时填写路线
    private int mType;
    /**
     * The edited route's code, set only for type 1 and sent only with the PUT.
     */
    private String mCode;
    private ReleaseSourceBean mReleaseSourceBean;
    //发货端（1）和收货端（2）的区县编码和坐标
    private String mCountyCode1, mLongitude1, mLatitude1;
    /**
     * The county codes and coordinates aren't shown on screen. Only setEnd changes them, and save
     * sends them as they are.
     */
    private String mCountyCode2, mLongitude2, mLatitude2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_route;
    }

    @Override
    protected void initView() {
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // A missing extra defaults to -1, which is release mode and then needs a ReleaseSourceBean
        // under "bean".
        mType = getIntent().getIntExtra("type", -1);
        appBar(mType == 1 ? "修改路线" : "添加路线");

        if (mType == 1) {
            //修改：回显常用路线
            CommonRouteBean bean = (CommonRouteBean) getIntent().getSerializableExtra("bean");
            // The code is kept for the PUT in save.
            mCode = bean.getCode();
            setEnd(1, bean.getConsignorName(), bean.getConsignorPhone(), bean.getConsignorAddress(), bean.getConsignorDetailAddress(),
                    bean.getConsignorCountyCode(), bean.getShipperLongitude(), bean.getShipperLatitude());
            setEnd(2, bean.getConsigneeName(), bean.getConsigneePhone(), bean.getConsigneeAddress(), bean.getConsigneeDetailAddress(),
                    bean.getConsigneeCountyCode(), bean.getConsigneeLongitude(), bean.getConsigneeLatitude());
        } else if (mType == -1) {
            //发布货源：回显已填的路线
            mReleaseSourceBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");
            // The same bean object is updated and returned by save.
            setEnd(1, mReleaseSourceBean.getShipperName(), mReleaseSourceBean.getShipperPhone(), mReleaseSourceBean.getShipperAddress(),
                    mReleaseSourceBean.getShipperDetailAddress(), mReleaseSourceBean.getShipperSubdivisionCode(),
                    mReleaseSourceBean.getShipperLongitude(), mReleaseSourceBean.getShipperLatitude());
            setEnd(2, mReleaseSourceBean.getConsigneeName(), mReleaseSourceBean.getConsigneePhone(), mReleaseSourceBean.getConsigneeAddress(),
                    mReleaseSourceBean.getConsigneeDetailAddress(), mReleaseSourceBean.getConsigneeSubdivisionCode(),
                    mReleaseSourceBean.getConsigneeLongitude(), mReleaseSourceBean.getConsigneeLatitude());
        }
    }

    /**
     * 填写一端：1 发货，2 收货
     */
    private void setEnd(int end, String name, String phone, String address, String detailAddress,
                        String countyCode, String longitude, String latitude) {
        (end == 1 ? et_name1 : et_name2).setText(name);
        (end == 1 ? et_phone1 : et_phone2).setText(phone);
        (end == 1 ? tv_sit1 : tv_sit2).setText(address);
        (end == 1 ? et_address1 : et_address2).setText(detailAddress);
        // Any end other than 1 is treated as 2. That is why onActivityResult can pass the request
        // code straight in.
        if (end == 1) {
            mCountyCode1 = countyCode;
            mLongitude1 = longitude;
            mLatitude1 = latitude;
        } else {
            mCountyCode2 = countyCode;
            mLongitude2 = longitude;
            mLatitude2 = latitude;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //地图选点：发货地址
            case R.id.tv_sit1:
            case R.id.iv_location1:
                chooseAddress(1, et_name1, et_phone1);
                break;
            //地图选点：收货地址
            case R.id.tv_sit2:
            case R.id.iv_location2:
                chooseAddress(2, et_name2, et_phone2);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * The typed name and phone are passed on so the picker prefills them. The end number (1 or 2)
     * is the request code that tells onActivityResult which end to fill.
     */
    private void chooseAddress(int end, EditText name, EditText phone) {
        Intent intent = new Intent(this, ChooseAddressActivity.class);
        intent.putExtra("name", getETString(name));
        intent.putExtra("phone", getETString(phone));
        startActivityForResult(intent, end);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker leaves the end unchanged, and data is read only after RESULT_OK.
        // On success, the picker's region becomes the sit text and its address the detail field.
        // Name and phone come back as the picker holds them.
        if (resultCode != RESULT_OK) {
            return;
        }
        //请求码即哪一端
        setEnd(requestCode, data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("region"),
                data.getStringExtra("address"), data.getStringExtra("code"),
                data.getStringExtra("longitude"), data.getStringExtra("latitude"));
    }

    /**
     * The checks run shipper first, then consignee: name not empty, phone accepted by
     * TextCheckUtil.isMobile, region and detail address not empty. The first failure shows a toast
     * and stops. County code and coordinates aren't checked.
     */
    private void save() {
        String name1 = getETString(et_name1);
        String phone1 = getETString(et_phone1);
        String sit1 = tv_sit1.getText().toString();
        String address1 = getETString(et_address1);
        String name2 = getETString(et_name2);
        String phone2 = getETString(et_phone2);
        String sit2 = tv_sit2.getText().toString();
        String address2 = getETString(et_address2);
        if (TextUtils.isEmpty(name1)) {
            toastShow("请输入发货人姓名");
            return;
        }
        if (!TextCheckUtil.isMobile(phone1)) {
            toastShow("请输入正确的发货人电话");
            return;
        }
        if (TextUtils.isEmpty(sit1) || TextUtils.isEmpty(address1)) {
            toastShow("请选择发货地址并填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(name2)) {
            toastShow("请输入收货人姓名");
            return;
        }
        if (!TextCheckUtil.isMobile(phone2)) {
            toastShow("请输入正确的收货人电话");
            return;
        }
        if (TextUtils.isEmpty(sit2) || TextUtils.isEmpty(address2)) {
            toastShow("请选择收货地址并填写详细地址");
            return;
        }

        // Release mode sends nothing to the server. The route goes back in the bean, and the
        // caller recognises it by the ADD_ROUTE_CODE result code.
        if (mType == -1) {
            //发布货源：把路线带回
            mReleaseSourceBean.setShipperName(name1);
            mReleaseSourceBean.setShipperPhone(phone1);
            mReleaseSourceBean.setShipperAddress(sit1);
            mReleaseSourceBean.setShipperDetailAddress(address1);
            mReleaseSourceBean.setShipperSubdivisionCode(mCountyCode1);
            mReleaseSourceBean.setShipperLongitude(mLongitude1);
            mReleaseSourceBean.setShipperLatitude(mLatitude1);
            mReleaseSourceBean.setConsigneeName(name2);
            mReleaseSourceBean.setConsigneePhone(phone2);
            mReleaseSourceBean.setConsigneeAddress(sit2);
            mReleaseSourceBean.setConsigneeDetailAddress(address2);
            mReleaseSourceBean.setConsigneeSubdivisionCode(mCountyCode2);
            mReleaseSourceBean.setConsigneeLongitude(mLongitude2);
            mReleaseSourceBean.setConsigneeLatitude(mLatitude2);
            Intent intent = new Intent();
            intent.putExtra("bean", mReleaseSourceBean);
            setResult(ADD_ROUTE_CODE, intent);
            finish();
            return;
        }

        // The progress dialog is hidden again in success or failed.
        showDialog();
        mParams.clear();
        mParams.put("consignorName", name1);
        mParams.put("consignorPhone", phone1);
        mParams.put("consignorAddress", sit1);
        mParams.put("consignorDetailAddress", address1);
        // The hidden values pass through getStringText because they may never have been set, for
        // example on a new route where no place was picked.
        mParams.put("consignorCountyCode", getStringText(mCountyCode1));
        mParams.put("shipperLongitude", getStringText(mLongitude1));
        mParams.put("shipperLatitude", getStringText(mLatitude1));
        mParams.put("consigneeName", name2);
        mParams.put("consigneePhone", phone2);
        mParams.put("consigneeAddress", sit2);
        mParams.put("consigneeDetailAddress", address2);
        mParams.put("consigneeCountyCode", getStringText(mCountyCode2));
        mParams.put("consigneeLongitude", getStringText(mLongitude2));
        mParams.put("consigneeLatitude", getStringText(mLatitude2));
        // Type 0 creates the route. Any other type reaching here updates the route identified by
        // mCode. Both requests use flag 200.
        if (mType == 0) {
            mPresenter.postData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
        } else {
            mParams.put("code", mCode);
            mPresenter.putData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void success(String data) {
        // On success the screen closes. The common route list reloads in its onResume.
        hideDialog();
        toastShow("保存成功");
        //返回常用路线，列表在 onResume 中重新加载
        finish();
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int code) {
    }

    @Override
    public void failed(String error) {
        // On failure the screen stays open with its input, so the user can save again.
        hideDialog();
        toastShow(error);
    }
}
