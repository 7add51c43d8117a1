/*
 * Lets a shipper fill in and submit a freight order, or edit one when the launching intent carries
 * a record with type 1. initView starts a chain of dictionary requests that others answers by
 * request id. Response 11 loads four lists and asks for freight units (12), which asks for loss
 * units (15), whose first answer fills the form from the intent's record or from saved defaults.
 * Pickers, switches, text watchers and child-screen results all write into the shared
 * mReleaseSourceBean and its views. The order button checks fields in a fixed order, then sends
 * the bean as JSON by POST for a new order or PUT for an edit.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.DistanceBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.NumberUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 发布货源
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    /**
     * Request code for every child screen started from this form; onActivityResult tells those
     * screens apart by their result codes, not by this value.
     */
    public final static int RELEASE_SOURCE_CODE = 100;
    /**
     * Request code for the gallery pick; onActivityResult checks it before the result-code switch,
     * so a picked image is uploaded instead of being read as a form result.
     */
    public final static int RELEASE_SOURCE_PIC_CODE = 129;
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    @BindView(R.id.freightTotal)
    TextView freightTotal;
    @BindView(R.id.storeSize)
    EditText storeSize;
    @BindView(R.id.model)
    EditText model;
    @BindView(R.id.specification)
    EditText specification;
    @BindView(R.id.zhidanren)
    TextView zhidanren;
    @BindView(R.id.colorNo)
    EditText colorNo;
    @BindView(R.id.loadingInfo)
    EditText loadingInfo;
    @BindView(R.id.projectOrderNumber)
    EditText projectOrderNumber;
    @BindView(R.id.settleInterval)
    EditText settleInterval;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.et_inFee)
    EditText et_inFee;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_commentSit)
    TextView tv_commentSit;
    @BindView(R.id.tv_addRoute)
    TextView tv_addRoute;
    @BindView(R.id.ll_addressLayout)
    LinearLayout ll_addressLayout;
    @BindView(R.id.orderNumber)
    EditText order_number;
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;
    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.check_other)
    CheckBox check_other;
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;
    @BindView(R.id.et_fang_cargoNumber)
    EditText et_fang_cargoNumber;
    @BindView(R.id.et_jian_cargoNumber)
    EditText et_jian_cargoNumber;
    @BindView(R.id.et_cargoNumber)
    EditText et_dun_cargoNumber;
    @BindView(R.id.et_fang_freightUnitPrice)
    EditText et_fang_freightUnitPrice;
    @BindView(R.id.et_jian_freightUnitPrice)
    EditText et_jian_freightUnitPrice;
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;
    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.tv_upstreamCustomer)
    TextView tv_upstreamCustomer;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.et_coalName)
    EditText et_coalName;
    @BindView(R.id.tv_designatedDriver)
    TextView tv_designatedDriver;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_demandArriveTime)
    TextView tv_demandArriveTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.et_carNumber)
    EditText et_carNumber;
    private TimePickerView mPvTime;
    /**
     * Which text view the time picker writes to: 0 the loading time, 1 the unloading time, 2 the
     * demand-arrival time; onClick sets it right before showing the picker.
     */
    private int time;
    /**
     * Last freight total from jisuantotal, shown in freightTotal; it is only displayed and is not
     * copied into the bean.
     */
    private double totalPrice = 0;
    /**
     * jisuantotal reads and writes dun and dunprice; when a field is empty, the value parsed from
     * it on an earlier call is used again.
     */
    private double dun = 0, fang = 0, jian = 0, dunprice = 0, fangprice = 0;
    /**
     * 车数
     */
    private double car = 0;
    //货物单位的集合
    private List<DictBean.DictListBean> mDictList1;
    //合理损耗单位的集合
    private List<DictBean.DictListBean> mDictList2;
    //运费单位的集合
    private List<DictBean.DictListBean> mDictList3;
    //投保金额的集合
    private List<DictBean.DictListBean> mDictList4;
    //计费方式的集合
    private List<DictBean.DictListBean> mDictList5;
    //运输方式的集合
    private List<DictBean.DictListBean> mDictList6;
    private Intent intent;
    /**
     * A single options picker serves every list choice; the type field decides which list the
     * selected index refers to in onOptionsSelect, so type must be set before each show.
     */
    private OptionsPickerView<String> mPvOptions;
    /**
     * The order being built; every picker, switch, echo and child result writes here, and the
     * order button serialises it. Adding a route replaces this object with the one
     * AddRouteActivity returns.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    private BasePresenterImpl mPresenter;
    /**
     * Display names of the goods-unit dictionary, appended once by response 11 in the order of
     * mDictList1.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    /**
     * Driver picked in DesignatedDriverActivity; both values are passed back to that screen on its
     * next open and stored in the bean as the push target.
     */
    private String mPartyCode;
    private String mDriverName;
    /**
     * Names for the loss-unit picker, rebuilt by responses 15 and 17 in the order of mDictList2,
     * so the index picked in onOptionsSelect case 1 maps straight back to a dictionary entry.
     */
    private ArrayList<String> limitWastageType = new ArrayList<>();
    /**
     * Names for the freight-unit picker, rebuilt by responses 12 and 16 from mDictList3 in the
     * same order.
     */
    private ArrayList<String> isTrunk = new ArrayList<>();
    /**
     * Fixed labels for the goods unit price; the picked index (0, 1 or 2) is stored as isGoodsUnit
     * and also selects which loss-unit dictionary is requested.
     */
    private List<String> isGoodsUnitList;
    /**
     * These three name lists are filled only by response 11, from mDictList4, mDictList5 and
     * mDictList6; onClick returns without opening the picker while a list is still empty.
     */
    private ArrayList<String> insuranceFee = new ArrayList<>();
    private ArrayList<String> billingType = new ArrayList<>();
    private ArrayList<String> transportType = new ArrayList<>();
    /**
     * Which list the options picker shows: 1 loss unit, 2 freight unit, 3 insurance amount, 4
     * billing type, 5 transport type, 6 goods unit price; case 0 handles the goods unit.
     */
    private int type = 0;
    private PictureSelectionModel mPictureSelectionModel;
    //上游客商计费方式
    private int mChargingType = -1;
    /**
     * Route distance after loadMore's conversion, used by setInFee when the upstream customer
     * charges by distance.
     */
    private double mDistance;
    /**
     * Unit price of the picked upstream customer; setInFee multiplies it by the quantity, and also
     * by mDistance for charging type 1.
     */
    private double mPrice;
    /**
     * Current time as yyyy-MM-dd HH:mm:ss, taken once in initView and used as the first unloading
     * time.
     */
    private String sim;
    //0:发布货源；1:修改订单
    private int mTypeEcho = 0;
    /**
     * Holds only the OCR template image URL, handed to ViewPagerActivity when the user asks to see
     * the sample.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private OCRPopupWindow mOCRPopupWindow;
    /**
     * Goods-unit code appended to dictionary type names when requesting freight and loss units;
     * set by picker case 0 and by the echo and default-setting paths.
     */
    private String mUnitCode = "";
    /**
     * True when the freight unit picked is the entry at index 1; jisuantotal then multiplies the
     * vehicle count instead of the quantity, and tv_xing is shown.
     */
    private boolean iscar = false;
    /**
     * Last accepted loading time, starting at now; it is the lower bound of the unloading picker
     * and the reference for refusing unloading times.
     */
    private Calendar mCalendar;
    /**
     * Kept as a builder rather than a built view, so each click can set a fresh date range and
     * build a new picker.
     */
    private TimePickerBuilder mTimePickerBuilder;
    //首次加载合理损耗单位后回显数据
    private int firstInter = 0;

    /**
     * Sets default times and visibility, hooks listeners and starts the dictionary chain with
     * request 11; the dialog opened here stays up until response 15 or a failure closes it.
     */
    @Override
    protected void initView() {
        appBar("发布货源");


        // Loading time defaults to midnight today and unloading time to now; at 14:35:10 the
        // fields read today's date with 00:00:00 and with 14:35:10.
        Date date = new Date();
        Log.i("ssssssssssssmd", "时间time为： " + date.toLocaleString());
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdfs.format(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sim = sdf.format(date);
        Log.i("sssssssmd", "时间sim为： " + sim);
        tv_startTime.setText(s + " 00:00:00");
        tv_endTime.setText(sim);
        Log.i("sssssssmd2", UrlContent.HUOZHUNAME);
        zhidanren.setText(UrlContent.HUOZHUNAME + "");

        // ll_layout3 is hidden for the SHIPMENT party type; the industry row is hidden when IS_TAX
        // is "0", the same condition under which the order button skips the industry check.
        ll_layout3.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? View.GONE : View.VISIBLE);
        //行业选择
        ll_layout.setVisibility(UrlContent.IS_TAX.equals("0") ? View.GONE : View.VISIBLE);

        // This activity listens to the expand checkbox and all three switches, and
        // onCheckedChanged tells them apart by view id.
        check_other.setOnCheckedChangeListener(this);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("默认设置");
        //输入框内容限制
        setEditText(et_dun_cargoNumber, 3);
        setEditText(et_fang_cargoNumber, 3);
        setEditText(et_jian_cargoNumber, 3);
        setEditText(order_number, 3);
        setEditText(projectOrderNumber, 3);
        setEditText(storeSize, 3);
        setEditText(model, 3);
        setEditText(specification, 3);
        setEditText(colorNo, 3);
        setEditText(loadingInfo, 3);
        setEditText(settleInterval, 3);
        // Goods price, loss, highest offer, expected income and the three freight prices get 2 as
        // the second argument; counts and free-text fields above get 3.
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_inFee, 2);
        setEditText(et_freightUnitPrice, 2);
        setEditText(et_fang_freightUnitPrice, 2);
        setEditText(et_jian_freightUnitPrice, 2);


        // A fresh bean starts with insurance, frequent order and quote all set to "0".
        mReleaseSourceBean = new ReleaseSourceBean();
        //默认为否
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        // The dialog shown here is closed by response 15 at the end of the chain, earlier by a
        // status or parse failure in 11 or 12, or by failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //请求数据字典
        mParams.clear();
        // Four dictionary types in one request; response 11 reads data entries 0 to 3 in this same
        // order.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType,transportType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        picker();
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        // Label order matters: indexes 0, 1 and 2 are stored as isGoodsUnit and requested as
        // limitWastageType0, 1 and 2.
        isGoodsUnitList = Arrays.asList("元/吨", "元/箱", "元/件");
        // Quantity, vehicle count and freight price all recompute the freight total while the text
        // changes, and the expected income once the edit is applied.
        et_dun_cargoNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                jisuantotal();

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInFee();
            }
        });
        // Vehicle count affects the total only while iscar is true, but both recomputations run
        // either way.
        et_carNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuantotal();

            }

            @Override
            public void afterTextChanged(Editable s) {
                setInFee();
            }
        });
        et_freightUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                jisuantotal();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInFee();
            }
        });
        imageUrls.add(UrlContent.OCR_TEMPLATE_URL);
        mOCRPopupWindow = new OCRPopupWindow(this);
        // Option "0" opens the gallery configured in picker, whose result comes back with
        // RELEASE_SOURCE_PIC_CODE; option "1" shows the sample template on page 0.
        mOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                switch (o.toString()) {
                    case "0":
                        //跳转相册
                        mPictureSelectionModel.forResult(RELEASE_SOURCE_PIC_CODE);
                        break;
                    case "1":
                        //查看图片
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imageUrls);
                        mBundle.putInt("page", 0);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });
        mImgOCRPopupWindow = new WCOCRPopupWindow(this);
        mImgOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // mOcrImageUrl was filled by response 13 before this popup was shown; confirming
                // with "1" sends that URL for order recognition as request 14.
                if (o.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("image", mOcrImageUrl);
                    mParams.put("ocrType", "ocrTmsOrderInfo");
                    mPresenter.getData(UrlContent.OCR_URL, mParams, mHeaders, 14);
                }
            }
        });

    }

    /**
     * Computes the freight total as quantity × freight price, or vehicle count × freight price
     * when iscar is set; 30 and 50 give 1500.0. An empty field reuses the number parsed from it
     * earlier.
     */
    private void jisuantotal() {
        if (!iscar) {
            String weightText = getETString(et_dun_cargoNumber);
            if (weightText != null && !weightText.equals("")) {
                dun = Double.parseDouble(weightText);
            }
            String priceText = getETString(et_freightUnitPrice);
            if (priceText != null && !priceText.equals("")) {
                dunprice = Double.parseDouble(priceText);
            }
            totalPrice = dun * dunprice;
        } else {
            String carCountText = getETString(et_carNumber);
            if (carCountText != null && !carCountText.equals("")) {
                car = Double.parseDouble(carCountText);
            }
            String priceText = getETString(et_freightUnitPrice);
            if (priceText != null && !priceText.equals("")) {
                dunprice = Double.parseDouble(priceText);
            }
            totalPrice = car * dunprice;
        }
        // Concatenating a double always shows a decimal part, so a total of 1500 displays as
        // 1500.0.
        freightTotal.setText(totalPrice + "");
    }

    /**
     * URL returned by the image upload (response 13), sent as the image for recognition when the
     * popup is confirmed.
     */
    private String mOcrImageUrl;
    private WCOCRPopupWindow mImgOCRPopupWindow;

    /**
     * Configures the gallery selector and both time pickers once, and builds the shared options
     * picker whose callback dispatches on type.
     */
    private void picker() {
        // Single-image selection with camera and compression; onActivityResult uploads
        // getCompressPath of the first item, which the compress setting here produces.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);

        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    tv_startTime.setText(getTimeMinute(date) + ":00");
                } else if (time == 1) {
                    tv_endTime.setText(getTimeMinute(date) + ":00");
                } else if (time == 2) {
                    tv_demandArriveTime.setText(getTimeMinute(date) + ":00");
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        mCalendar = Calendar.getInstance();
        // The type flags enable year to minute with seconds off, hence the ':00' suffix; unlike
        // mPvTime, this callback checks loading and unloading times before accepting them.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A loading time is refused when it lies more than an hour before now: at 10:00 a
                // pick of 09:30 passes, since 09:30 plus one hour is later than now, while 08:30
                // is refused; an accepted time also moves mCalendar.
                if (time == 0) {
                    //装货时间不能小于当前时间
                    if (Calendar.getInstance().getTime().getTime() > date.getTime() + 60 * 60 * 1000) {
                        toastShow("装车时间不能小于当前时间");
                    } else {
                        tv_startTime.setText(getTimeMinute(date) + ":00");
                        mCalendar.setTime(date);
                    }
                } else if (time == 1) {
                    //卸车时间不能小于当前装车时间
                    if (mCalendar.getTime().getTime() > date.getTime() + 60 * 60) {
                        // Unloading times are compared with mCalendar, the last accepted loading
                        // time, rather than with now; the demand-arrival time has no check.
                        toastShow("卸车时间不能小于当前装车时间");
                    } else {
                        tv_endTime.setText(getTimeMinute(date) + ":00");
                    }
                } else if (time == 2) {
                    tv_demandArriveTime.setText(getTimeMinute(date) + ":00");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false});


        //本地条件筛选器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the list onClick handed to setPicker, which was built in the
                // same order as the matching mDictList.
                switch (type) {
                    //货物单位
                    case 0:
                        // The goods unit is stored as "0" and ton whatever entry is picked; the
                        // entry only decides the input mode and which freight-unit dictionary is
                        // requested next.
                        mReleaseSourceBean.setCoalUnit("0");
                        mReleaseSourceBean.setCoalUnitName("吨");
                        // Code "2" switches the quantity to whole numbers and clears it, so an
                        // already typed decimal does not remain.
                        if (mDictList1.get(options1).getCode().equals("2")) {
                            et_dun_cargoNumber.setText("");
                            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }
                        //请求运费单位
                        mParams.clear();
                        mUnitCode = mDictList1.get(options1).getCode();
                        // The freight-unit dictionary name is the entry's type plus its code;
                        // response 12 replaces the freight-unit list and then requests the
                        // matching loss units.
                        mParams.put("types", mDictList1.get(options1).getType() + mUnitCode);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    //限制亏吨方式即合理亏损单位
                    case 1:
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // The entry named "不计" disables and blanks the loss input; at submission
                        // an empty loss is sent as "0".
                        if (mDictList2.get(options1).getName().equals("不计")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请输入合理损耗");
                        }
                        break;
                    //运费单位
                    case 2:
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        // Freight unit code "3" forces the loss unit back to the first loss entry
                        // and disables the loss field; onClick also keeps the loss picker closed
                        // while this code is set.
                        if (mDictList3.get(options1).getCode().equals("3")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                            mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                            mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                            tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                        }
                        Log.i("111111", "" + options1);
                        // The entry at index 1 is treated as per-vehicle pricing and shows
                        // tv_xing; the total is recomputed at once because its formula changes.
                        if (options1 == 1) {
                            iscar = true;
                            tv_xing.setVisibility(View.VISIBLE);
                            jisuantotal();
                        } else {
                            iscar = false;
                            tv_xing.setVisibility(View.INVISIBLE);
                            jisuantotal();
                        }
                        break;
                    //投保金额
                    case 3:
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        // The insurance entry's code is stored as fee, amount and code alike; only
                        // the name field holds the label.
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    //计费方式
                    case 4:
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                    //运输方式
                    case 5:
                        tv_transportType.setText(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportTypeName(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportType(mDictList6.get(options1).getCode());
                        break;
                    //单价
                    case 6:
                        // The index itself (0 ton, 1 box, 2 piece) becomes isGoodsUnit and selects
                        // the loss dictionary; since firstInter is already set, response 15 then
                        // only refreshes the loss list and does not echo again.
                        tv_unitPrice.setText(isGoodsUnitList.get(options1));
                        //0（吨）1（箱）2（件）
                        mReleaseSourceBean.setIsGoodsUnit(options1 + "");
                        mParams.clear();
                        mParams.put("types", "limitWastageType" + options1);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);
                        break;
                }
            }
        }).build();


    }

    /**
     * Every tap hides the keyboard, then opens a picker or child screen, or, for the order button,
     * goes on to validation and submission after the switch.
     */
    @Override
    @OnClick({R.id.btn_placeOrder, R.id.ll_addressLayout, R.id.ll_timeLayout1, R.id.ll_timeLayout2, R.id.tv_commentSit, R.id.tv_frequentShipments, R.id.tv_carType, R.id.ll_designatedDriver, R.id.ll_upstreamCustomerLayout, R.id.rl_addRoute, R.id.ll_layout1, R.id.tv_insuredAmount, R.id.ll_layout, R.id.tv_billingMethod, R.id.tv_agreement, R.id.tv_freightUnit, R.id.ll_transportType, R.id.ll_demandArriveTime, R.id.tv_reasonableLossUnit, R.id.tv_unitPrice, R.id.tv_ocr, R.id.tv_right_text, R.id.tv_cargoUnit})
    public void onClick(View view) {
        super.onClick(view);
        KeyBoardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.tv_ocr:
                mOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.BOTTOM, 0, 0);
                break;
            //单价
            case R.id.tv_unitPrice:
                if (isGoodsUnitList.isEmpty()) {
                    return;
                }
                type = 6;
                mPvOptions.setPicker(isGoodsUnitList, null, null);
                mPvOptions.show();
                break;
            //合理损耗单位
            case R.id.tv_reasonableLossUnit:
                if (limitWastageType.isEmpty()) {
                    return;
                }
                // With freight unit "3" the loss unit is fixed, so the picker is not opened.
                if (mReleaseSourceBean.getIsTrunk().equals("3")) {
                    return;
                }
                type = 1;
                mPvOptions.setPicker(limitWastageType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_right_text:
                intent = new Intent(this, DefaultSettingActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            //要求到达时间
            case R.id.ll_demandArriveTime:
                time = 2;
                // Each time picker is rebuilt with a fresh lower bound: now for the loading and
                // demand-arrival times, mCalendar for unloading.
                mTimePickerBuilder
                        .setRangDate(Calendar.getInstance(), null).build().show();
                break;
            case R.id.tv_freightUnit:
                if (isTrunk.isEmpty()) {
                    return;
                }
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;
            //运输方式
            case R.id.ll_transportType:
                if (transportType.isEmpty()) {
                    return;
                }
                type = 5;
                mPvOptions.setPicker(transportType, null, null);
                mPvOptions.show();
                break;
            //计费方式
            case R.id.tv_billingMethod:
                if (billingType.isEmpty()) {
                    return;
                }
                type = 4;
                mPvOptions.setPicker(billingType, null, null);
                mPvOptions.show();
                break;
            //点击弹出物流协议供用户阅读
            case R.id.tv_agreement:
                mBundle.clear();
                mBundle.putString("title", "物流协议");
                mBundle.putString("url", UrlContent.TRANSFER_AGREEMENT_URL);
                openActivity(WebActivity.class, mBundle);

                break;
            //投保金额
            case R.id.tv_insuredAmount:
                if (insuranceFee.isEmpty()) {
                    return;
                }
                type = 3;
                mPvOptions.setPicker(insuranceFee, null, null);
                mPvOptions.show();
                break;
            //上游客商选择
            case R.id.ll_upstreamCustomerLayout:
                // The upstream customer screen needs both route codes, the quantity, the distance
                // and the goods type, so route, quantity and goods type are checked first and the
                // toast says which is missing.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请先选择配送路线");
                    return;
                }
                String s = getETString(et_dun_cargoNumber);
                if (TextUtils.isEmpty(s)) {
                    toastShow("请先输入货物数量");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalType())) {
                    toastShow("请先选择货物名称");
                    return;
                }
                intent = new Intent(ReleaseSourceActivity.this, UpstreamCustomerActivity.class);
                intent.putExtra("shipperSubdivisionCode", mReleaseSourceBean.getShipperSubdivisionCode());
                intent.putExtra("consigneeSubdivisionCode", mReleaseSourceBean.getConsigneeSubdivisionCode());
                intent.putExtra("weight", s);
                intent.putExtra("distance", mReleaseSourceBean.getDistance());
                intent.putExtra("coalType", mReleaseSourceBean.getCoalType());
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.rl_addRoute:
            case R.id.ll_addressLayout:
                //发布路线
                intent = new Intent(this, AddRouteActivity.class);
                // The current bean is handed to the route screen; on ADD_ROUTE_CODE
                // onActivityResult replaces mReleaseSourceBean with the bean that screen returns.
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_commentSit:
                //常用路线
                intent = new Intent(ReleaseSourceActivity.this, CommonSitActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_frequentShipments:
                //常发货源
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            //车辆用途选择
            case R.id.tv_carType:
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            //指定司机
            case R.id.ll_designatedDriver:
                intent = new Intent(this, DesignatedDriverActivity.class);
                // The previous driver pick is passed in; a team pick stores its code in the bean
                // but does not change these two fields.
                intent.putExtra("partyCode", mPartyCode);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            //货物名称
            case R.id.ll_layout1:
                intent = new Intent(ReleaseSourceActivity.this, GoodsNameActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            //行业选择
            case R.id.ll_layout:
                intent = new Intent(ReleaseSourceActivity.this, IndustryActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            //装车及卸车时间选择
            case R.id.ll_timeLayout1:
                time = 0;
                mTimePickerBuilder
                        .setRangDate(Calendar.getInstance(), null).build().show();
                break;
            case R.id.ll_timeLayout2:
                time = 1;
                // The unloading picker starts at the last accepted loading time.
                mTimePickerBuilder
                        .setRangDate(mCalendar, null).build().show();
                break;
            case R.id.btn_placeOrder:
                break;
        }
        // Only the order button goes on to the validation and submission below.
        if (R.id.btn_placeOrder != view.getId()) {
            return;
        }

        // Expected income is copied first and taken as typed, whether or not setInFee filled it.
        mReleaseSourceBean.setInFee(getETString(et_inFee));

        // Checks run in a fixed order and stop at the first gap with a toast. Required: route,
        // goods type, industry when IS_TAX is not "0", quantity, goods price, freight price,
        // vehicle count for per-vehicle pricing, both times, insurance amount when insured,
        // transport type, a positive highest price when quoting, and the agreement box.
        if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
            toastShow("请选择配送路线");
            return;
        }
        if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
            toastShow("请选择货物名称");
            return;
        }
        if (!UrlContent.IS_TAX.equals("0")) {
            if (TextUtils.isEmpty(mReleaseSourceBean.getIndustryCode())) {
                toastShow("请选择货物所属行业");
                return;
            }
        }
        // Quantity and the optional text fields are copied into the bean as the checks pass; a
        // later failed check leaves them there, and the next tap copies them again.
        String weight = getETString(et_dun_cargoNumber);
        if (TextUtils.isEmpty(weight)) {
            toastShow("请输入货物数量");
            return;
        }
        mReleaseSourceBean.setWeight(weight);
        mReleaseSourceBean.setCustomOrderNumber(getETString(order_number));
        mReleaseSourceBean.setSettleInterval(getETString(settleInterval));
        mReleaseSourceBean.setLoadingInfo(getETString(loadingInfo));
        mReleaseSourceBean.setColorNo(getETString(colorNo));
        mReleaseSourceBean.setSpecification(getETString(specification));
        mReleaseSourceBean.setProjectOrderNumber(getETString(projectOrderNumber));
        mReleaseSourceBean.setStoreSize(getETString(storeSize));
        mReleaseSourceBean.setModel(getETString(model));
        mReleaseSourceBean.setSquare(getETString(et_fang_cargoNumber));
        mReleaseSourceBean.setPiece(getETString(et_jian_cargoNumber));
        //货物单价
        String unitPrice = getETString(et_unitPriceOfGoods);
        if (TextUtils.isEmpty(unitPrice)) {
            toastShow("请输入货物单价");
            return;
        }
        mReleaseSourceBean.setCoalPrice(unitPrice);
        //合理亏损量
        String limitWastageAmount = getETString(et_reasonableLoss);
        // An empty loss amount is sent as "0", which covers every path that disabled and blanked
        // the loss field.
        if (TextUtils.isEmpty(limitWastageAmount)) {
            limitWastageAmount = "0";
        }
        mReleaseSourceBean.setLimitWastageAmount(limitWastageAmount);
        //运费单价
        String price = getETString(et_freightUnitPrice);
        if (TextUtils.isEmpty(price)) {
            toastShow("请输入运费单价");
            return;
        }
        mReleaseSourceBean.setPrice(price);
        //方、件运费单价
        mReleaseSourceBean.setSquarePrice(getETString(et_fang_freightUnitPrice));
        mReleaseSourceBean.setPiecePrice(getETString(et_jian_freightUnitPrice));
        //车辆数文本
        String carNumber = getETString(et_carNumber);
        // The vehicle count goes through getNumber both for the bean and for the check, and the
        // check applies only when the freight unit label reads "元/车".
        mReleaseSourceBean.setCoalNumber(getNumber(carNumber));
        if (tv_freightUnit.getText().toString().equals("元/车")) {
            if (Integer.parseInt(getNumber(carNumber)) == 0) {
                toastShow("请填写车数");
                return;
            }
        }
        //装车时间文本
        String startTime = tv_startTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            toastShow("请选择装车时间");
            return;
        }
        mReleaseSourceBean.setLastLoadingTime(startTime);
        //要求到达时间
        String demandArriveTime = tv_demandArriveTime.getText().toString().trim();
        mReleaseSourceBean.setDemandArriveTime(demandArriveTime);
        //卸车时间文本
        String endTime = tv_endTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            toastShow("请选择卸车时间");
            return;
        }
        mReleaseSourceBean.setLastUnloadingTime(endTime);


        //是否投保
        if (sc_switch1.isChecked()) {
            //保险金额
            if (TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                toastShow("请选择投保金额");
                return;
            }
        }
        //运输方式
        if (TextUtils.isEmpty(mReleaseSourceBean.getTransportType()) || TextUtils.isEmpty(mReleaseSourceBean.getTransportTypeName())) {
            toastShow("请选择运输方式");
            return;
        }
        if (sc_switch3.isChecked()) {
            // 最高价
            String highestOffer = getETString(et_highestOffer);
            // When quoting, the highest price must parse to a number above zero; with quoting off,
            // "0" is sent whatever the field holds.
            if (TextUtils.isEmpty(highestOffer) || Double.valueOf(highestOffer) <= 0) {
                toastShow("请输入最高价");
                return;
            }
            mReleaseSourceBean.setMaxPrice(highestOffer);
        } else {
            mReleaseSourceBean.setMaxPrice("0");
        }

        // The agreement box is checked last, so its toast appears only once every other field has
        // passed.
        if (!mCheckBox.isChecked()) {
            toastShow("请阅读并同意《物流协议》");
            return;
        }



        //货物名称
        mReleaseSourceBean.setCoalName(getETString(et_coalName));

        // mParams is shared by every request in this class, so it is cleared before the single
        // orderDTO entry is added.
        showDialog();
        mParams.clear();
        //新建
        if (mTypeEcho == 0) {
            // A new order is sent with an empty code; an edit keeps the code copied from the
            // echoed record and uses PUT on the same URL, both with id 200.
            mReleaseSourceBean.setCode("");
            mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
            mPresenter.postData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
            //修改
        } else {
            mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
            mPresenter.putData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
        }
    }

    /**
     * 发布货源成功接口
     */
    @Override
    public void success(String data) {
        // Shows the message from the response body and closes the screen after a successful
        // submission.
        hideDialog();
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
        finish();
    }


    /**
     * Fills the form from saved default settings; a null code means none are stored and nothing
     * changes. It requests the freight-unit list with id 16, so the list is refreshed without
     * replacing the unit restored here.
     */
    @Override
    public void refresh(String data) {
        //默认设置
        DefaultSettingBean.DataBean bean = JsonUtils.GsonToBean(data, DefaultSettingBean.class).getData();
        if (bean.getCode() == null) return;
        //货源名称选择
        mReleaseSourceBean.setCoalBigType(bean.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(bean.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(bean.getCoalType());
        mReleaseSourceBean.setCoalTypeName(bean.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        //货物单位默认为吨
        mReleaseSourceBean.setCoalUnit("0");
        mReleaseSourceBean.setCoalUnitName("吨");

        //货物数量
        if (bean.getCoalUnit().equals("2")) {
            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Unit "2" keeps only the integer part: 12.7 becomes 12, and 0 leaves the field empty
            // while the bean still gets "0".
            int weight = bean.getWeight().intValue();
            String s = weight == 0 ? "" : "" + weight;
            et_dun_cargoNumber.setText(s);
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Other units keep decimals without trailing zeros: 25.500 shows as 25.5, and a zero
            // weight shows "0".
            boolean weightIsZero = bean.getWeight().compareTo(BigDecimal.ZERO) == 0;
            String weightText = bean.getWeight().stripTrailingZeros().toPlainString();
            et_dun_cargoNumber.setText(weightIsZero ? "0" : weightText);
            mReleaseSourceBean.setWeight(weightText);
        }
        //请求运费单位
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        // Needs mDictList1 from response 11, whose first entry supplies the dictionary type name;
        // the unit code is "0" here because the coal unit was just reset.
        mParams.put("types", mDictList1.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
        //货源单价
        mReleaseSourceBean.setCoalPrice(bean.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());

        //收货单号（客户）
        mReleaseSourceBean.setCustomOrderNumber(bean.getCustomOrderNumber());
        //方
        mReleaseSourceBean.setSquare(bean.getSquare());
        //件
        mReleaseSourceBean.setPiece(bean.getPiece());
        //件单价(元/件)
        mReleaseSourceBean.setPiecePrice(bean.getPiecePrice());
        //方单价(元/方)
        mReleaseSourceBean.setSquarePrice(bean.getSquarePrice());
        //0：元/吨；1：元/箱；2：元/件
        mReleaseSourceBean.setIsGoodsUnit(bean.getIsGoodsUnit());

        et_fang_cargoNumber.setText(bean.getSquare());
        et_jian_cargoNumber.setText(bean.getPiece());
        et_fang_freightUnitPrice.setText(bean.getSquarePrice());
        et_jian_freightUnitPrice.setText(bean.getPiecePrice());
        order_number.setText(bean.getCustomOrderNumber());
        String priceUnit = "";
        String isGoodsUnit = bean.getIsGoodsUnit();

        Log.e("11111111111", isGoodsUnit);
        // isGoodsUnit "1" maps to per box, "2" to per piece and anything else to per ton;
        // tv_reasonableLossUnit is then set again from the loss type name.
        if (isGoodsUnit.equals("1")) {
            priceUnit = "元/箱";
        } else if (isGoodsUnit.equals("2")) {
            priceUnit = "元/件";
        } else {
            priceUnit = "元/吨";
        }
        tv_reasonableLossUnit.setText(priceUnit);
        tv_unitPrice.setText(priceUnit);
        //合理损耗
        mReleaseSourceBean.setLimitWastageAmount(bean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(bean.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(bean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        // A loss type code containing "0" disables and blanks the loss input; any other code
        // enables it with an input hint.
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        //运费单价
        mReleaseSourceBean.setPrice(bean.getPrice());
        //运费单位
        mReleaseSourceBean.setIsTrunk(bean.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(bean.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

        //是否投保
        mReleaseSourceBean.setIsInsure(bean.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(bean.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(bean.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(bean.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(bean.getInsuranceCode());
        // setChecked runs onCheckedChanged only when the state changes; turning insurance off
        // there clears the insurance fields just restored, and turning it on shows the insurance
        // row.
        sc_switch1.setChecked(!bean.getIsInsure().equals("0"));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

        //指定推送车辆用途
        mReleaseSourceBean.setPushVehicleUse(bean.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

        //计费方式
        mReleaseSourceBean.setBillingType(bean.getBillingType());
        mReleaseSourceBean.setBillingTypeName(bean.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());
        //货物名字
        mReleaseSourceBean.setCoalName(bean.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        //是否是全程最高价
        mReleaseSourceBean.setIsQuote(bean.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(bean.getMaxPrice());
        // Likewise a change here shows or hides the highest-price row and rewrites isQuote as "1"
        // or "0".
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        // Freight unit "3" blanks the loss amount; unlike echoData, the field's enabled state
        // stays as the loss-type check left it.
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }


    }

    /**
     * Handles the distance answer: divides by 1000 when CHOOSE_MAP is not "0" (12500 becomes
     * 12.5), formats it with NumberUtils, stores the same text in the view and the bean, and
     * recomputes expected income, which for distance charging depends on it.
     */
    @Override
    public void loadMore(String data) {
        DistanceBean bean = JsonUtils.GsonToBean(data, DistanceBean.class);
        mDistance = bean.getData().getDistance();
        //判断距离是米还是公里(公里的0/米的1)
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mDistance = mDistance / 1000;
        }
        //距离
        String distance = NumberUtils.getDecimal(mDistance);
        tv_distance.setText(distance + "公里");
        mReleaseSourceBean.setDistance(distance);

        //设置预计收款
        setInFee();
    }

    /**
     * Any failed request shows its error and closes the dialog, which also ends a dictionary chain
     * in progress.
     */
    @Override
    public void failed(String error) {
        toastShow(error);
        hideDialog();
    }

    /**
     * Dispatches answers by request id. 11, 12 and 15 form the start-up chain ending in one echo;
     * 16 and 17 are the lighter chain used by the echo and default paths, refreshing the freight
     * and loss lists without touching restored values; 13 and 14 are image upload and recognition.
     */
    @Override
    public void others(String data, int id) {
        DictBean bean;

        switch (id) {
            //货物单位、投保金额、计费方式、运输方式
            case 11:
                try {
                    bean = JsonUtils.GsonToBean(data, DictBean.class);
                    // A non-zero status or a parse failure ends the chain and hides the dialog
                    // opened in initView, which case 15 would hide otherwise.
                    if (bean.getStatus() != 0) {
                        hideDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideDialog();
                    return;
                }
                // Data entries 0 to 3 follow the order of the types string sent in initView, so
                // changing that string's order breaks this mapping.
                mDictList1 = bean.getData().get(0).getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    //货物单位默认为吨
                    mReleaseSourceBean.setCoalUnit("0");
                    mReleaseSourceBean.setCoalUnitName("吨");
                    //运费单位
                    mParams.clear();
                    // Asks for the freight units of the first goods unit; when mDictList1 is null
                    // no request 12 is sent and the chain ends here.
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);

                }

                mDictList4 = bean.getData().get(1).getDictList();
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }
                //计费方式
                mDictList5 = bean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    //计费方式默认为第一项
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    // The first billing and transport entries become the defaults, so a fresh form
                    // passes the transport-type check without a pick.
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                    tv_billingMethod.setText(mDictList5.get(0).getName());
                }
                //运输方式
                mDictList6 = bean.getData().get(3).getDictList();
                if (mDictList6 != null) {
                    for (int i = 0; i < mDictList6.size(); i++) {
                        transportType.add(mDictList6.get(i).getName());
                    }
                    //运输方式
                    mReleaseSourceBean.setTransportTypeName(mDictList6.get(0).getName());
                    mReleaseSourceBean.setTransportType(mDictList6.get(0).getCode());
                    tv_transportType.setText(mDictList6.get(0).getName());
                    //货物单价默认值
                    tv_unitPrice.setText(isGoodsUnitList.get(0));
                    //合理亏损
                    tv_reasonableLossUnit.setText(isGoodsUnitList.get(0));
                    // Unit price starts per ton (index 0); the loss label shows the same until
                    // response 15 replaces it.
                    mReleaseSourceBean.setIsGoodsUnit("0");
                }
                break;
            //运费单位
            case 12:
                try {
                    bean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (bean.getStatus() != 0) {
                        hideDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideDialog();
                    return;
                }
                // Each arrival resets the freight unit to the first entry, which is why the echo
                // paths request 16 instead.
                mDictList3 = bean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    //运费单位
                    mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    //全程最高价
                    tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                }
                //合理亏损单位
                mParams.clear();
                // Follows with the loss units for the current mUnitCode; that answer arrives as
                // 15.
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);

                break;
            //合理亏损单位
            case 15:
                // Ends the start-up chain, so the dialog is closed before parsing, whatever the
                // outcome.
                hideDialog();
                try {
                    bean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (bean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                limitWastageType.clear();
                mDictList2 = bean.getData().get(0).getDictList();

                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                    // Each arrival resets the loss type to the first entry and disables the loss
                    // input, so picking a unit price clears any loss typed before.
                    mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                    tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                    et_reasonableLoss.setEnabled(false);
                    et_reasonableLoss.setHint("0");
                    et_reasonableLoss.setText("");

                }
                // firstInter lets only the first arrival echo; later arrivals, triggered by the
                // unit-price picker, only refresh the list.
                if (firstInter > 0) {
                    return;
                }
                ++firstInter;
                //回显
                echoData(null);
                break;
            //运费单位(回显)
            case 16:
                try {
                    bean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (bean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Unlike 12, this only rebuilds the name list and leaves the restored freight unit
                // in the bean and on screen.
                mDictList3 = bean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }

                }
                //合理亏损单位
                mParams.clear();
                mParams.put("types", "limitWastageType" + mUnitCode);
                // The answer arrives as 17, which likewise rebuilds the loss list without
                // resetting the restored loss type.
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);

                break;
            //合理亏损单位(回显)
            case 17:
                hideDialog();
                try {
                    bean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (bean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                limitWastageType.clear();
                mDictList2 = bean.getData().get(0).getDictList();

                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }

                break;

            case 13:
                //上传图片
                hideDialog();
                // The upload answer carries the stored image URL; the popup previews it and asks
                // whether to run recognition.
                UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
                mOcrImageUrl = uploadBean.getData();
                mImgOCRPopupWindow.setShow(mOcrImageUrl, "", "");
                mImgOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.CENTER, 0, 0);
                break;
            case 14:
                //OCR识别
                hideDialog();
                OCRBean ocrBean;
                try {
                    ocrBean = JsonUtils.GsonToBean(data, OCRBean.class);
                    if (ocrBean.getStatus() != 0) {
                        toastShow(ocrBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A successful recognition fills the form through ocrData; a non-zero status shows
                // the server message instead.
                ocrData(ocrBean.getData());
                L.e(data);


                break;
        }

    }

    /**
     * Copies a recognised order into the bean and form: route, goods, quantity, prices, loss,
     * freight unit, vehicle count, times, distance, push target, upstream customer, expected
     * income and goods name. Order code, mTypeEcho, insurance, billing, transport and industry are
     * left as they were, so the submission mode does not change.
     */
    private void ocrData(SupplyBean.RecordsBean recordsBean) {
        mReleaseSourceBean.setShipperName(recordsBean.getShipperName());
        mReleaseSourceBean.setShipperPhone(recordsBean.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(recordsBean.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(recordsBean.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(recordsBean.getShipperDetailAddress());
        mReleaseSourceBean.setConsigneeName(recordsBean.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(recordsBean.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(recordsBean.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(recordsBean.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(recordsBean.getConsigneeDetailAddress());
        mReleaseSourceBean.setShipperLongitude(recordsBean.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(recordsBean.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(recordsBean.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(recordsBean.getConsigneeLatitude());
        ll_addressLayout.setVisibility(View.VISIBLE);
        // setAddress also requests the distance, whose answer overwrites the distance text set
        // further down once it arrives.
        setAddress();
        mReleaseSourceBean.setCoalBigType(recordsBean.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(recordsBean.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(recordsBean.getCoalType());
        mReleaseSourceBean.setCoalTypeName(recordsBean.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit("0");
        mReleaseSourceBean.setCoalUnitName("吨");
        // Same quantity rules as refresh: unit "2" keeps the integer part, other units keep
        // decimals without trailing zeros.
        if (getStringText(recordsBean.getCoalUnit()).equals("2")) {
            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = recordsBean.getWeight().intValue();
            String s = weight == 0 ? "" : "" + weight;
            et_dun_cargoNumber.setText(s);
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            setEditText(et_dun_cargoNumber, 3);
            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            String s = recordsBean.getWeight().stripTrailingZeros().toPlainString();
            et_dun_cargoNumber.setText(s);
            mReleaseSourceBean.setWeight(s);
        }
        mReleaseSourceBean.setCoalPrice(recordsBean.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());

        mReleaseSourceBean.setLimitWastageAmount(recordsBean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(recordsBean.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(recordsBean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        //运费单价
        mReleaseSourceBean.setPrice(recordsBean.getPrice());
        //运费单位
        mReleaseSourceBean.setIsTrunk(recordsBean.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(recordsBean.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());


        // Setting the freight price, vehicle count and quantity fields fires their text watchers,
        // so the freight total and expected income are recomputed as the form fills.
        mReleaseSourceBean.setCoalNumber(recordsBean.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        mReleaseSourceBean.setLastLoadingTime(recordsBean.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(recordsBean.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_demandArriveTime.setText(mReleaseSourceBean.getDemandArriveTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());

        //距离
        mReleaseSourceBean.setDistance(recordsBean.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        // The extra section is opened so the restored optional fields are visible; checking
        // check_other also expands it through onCheckedChanged.
        mExpandableLayout.setExpanded(true);
        check_other.setChecked(true);
        mReleaseSourceBean.setIsTeam(recordsBean.getIsTeam());
        mReleaseSourceBean.setPushTarget(recordsBean.getPushTarget());
        mReleaseSourceBean.setPushTargetName(recordsBean.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        mReleaseSourceBean.setPushVehicleUse(recordsBean.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

        mReleaseSourceBean.setUpstreamCode(recordsBean.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(recordsBean.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        //如果上游客商不为空显示
        if (!TextUtils.isEmpty(recordsBean.getUpstreamCode())) {
            // An empty upstream code leaves the row's visibility as it was.
            ll_layout2.setVisibility(View.VISIBLE);
        }

        //预计收款
        mReleaseSourceBean.setInFee(recordsBean.getInFee());
        // Expected income is restored as recorded; the watcher-driven setInFee calls leave it
        // alone while mChargingType is still -1, that is, until a customer is picked in this
        // session.
        et_inFee.setText(mReleaseSourceBean.getInFee());
        mReleaseSourceBean.setCoalName(recordsBean.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        //判断合理损耗 是否可编辑的
        if (getStringText(mReleaseSourceBean.getIsTrunk()).equals("3")) {
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }

    }

    /**
     * Restores a stored order: with a null intent from the launching intent's "bean" extra,
     * otherwise from a frequent-shipments result. Relies on mDictList1 from response 11 for its
     * freight-unit request, and reads the edit mode from the launching intent, so a frequent
     * shipment picked while editing still submits as an edit.
     */
    private void echoData(Intent data) {
        //回显数据
        SupplyBean.RecordsBean recordsBean;
        if (data == null) {
            recordsBean = (SupplyBean.RecordsBean) getIntent().getSerializableExtra("bean");
        } else {
            recordsBean = (SupplyBean.RecordsBean) data.getSerializableExtra("bean");
        }
        // Without a record, saved defaults are requested instead with id 201.
        if (recordsBean == null) {
            mParams.clear();
            mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
            return;
        }
        // The mode always comes from the launching intent, even when the record came from a
        // frequent-shipments result; type 1 means edit and relabels the button.
        mTypeEcho = getIntent().getIntExtra("type", 0);
        //修改订单时按钮显示为修改
        if (mTypeEcho == 1) {
            btn_placeOrder.setText("修改");
        }
        // The record's code is kept so an edit updates that order; the order button clears it
        // again when submitting as new.
        mReleaseSourceBean.setCode(recordsBean.getCode());
        mReleaseSourceBean.setShipperName(recordsBean.getShipperName());
        mReleaseSourceBean.setShipperPhone(recordsBean.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(recordsBean.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(recordsBean.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(recordsBean.getShipperDetailAddress());
        mReleaseSourceBean.setConsigneeName(recordsBean.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(recordsBean.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(recordsBean.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(recordsBean.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(recordsBean.getConsigneeDetailAddress());

        mReleaseSourceBean.setShipperLongitude(recordsBean.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(recordsBean.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(recordsBean.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(recordsBean.getConsigneeLatitude());

        mReleaseSourceBean.setProjectOrderNumber(recordsBean.getProjectOrderNumber());
        mReleaseSourceBean.setStoreSize(recordsBean.getStoreSize());
        mReleaseSourceBean.setModel(recordsBean.getModel());
        mReleaseSourceBean.setSpecification(recordsBean.getSpecification());
        mReleaseSourceBean.setDemandArriveTime(recordsBean.getDemandArriveTime());
        mReleaseSourceBean.setLoadingInfo(recordsBean.getLoadingInfo());
        mReleaseSourceBean.setColorNo(recordsBean.getColorNo());
        mReleaseSourceBean.setSettleInterval(recordsBean.getSettleInterval());
        projectOrderNumber.setText(recordsBean.getProjectOrderNumber());
        storeSize.setText(recordsBean.getStoreSize());
        model.setText(recordsBean.getModel());
        specification.setText(recordsBean.getSpecification());
        tv_demandArriveTime.setText(recordsBean.getDemandArriveTime());
        colorNo.setText(recordsBean.getColorNo());
        loadingInfo.setText(recordsBean.getLoadingInfo());
        settleInterval.setText(recordsBean.getSettleInterval());
        mReleaseSourceBean.setCustomOrderNumber(recordsBean.getCustomOrderNumber());
        // Square and piece counts are BigDecimal in the record and written without trailing zeros,
        // so 3.50 becomes 3.5.
        mReleaseSourceBean.setSquare(recordsBean.getSquare().stripTrailingZeros().toPlainString());
        mReleaseSourceBean.setPiece(recordsBean.getPiece().stripTrailingZeros().toPlainString());
        mReleaseSourceBean.setPiecePrice(recordsBean.getPiecePrice());
        mReleaseSourceBean.setSquarePrice(recordsBean.getSquarePrice());
        mReleaseSourceBean.setIsGoodsUnit(recordsBean.getIsGoodsUnit());
        et_fang_cargoNumber.setText(recordsBean.getSquare().stripTrailingZeros().toPlainString());
        et_jian_cargoNumber.setText(recordsBean.getPiece().stripTrailingZeros().toPlainString());
        et_fang_freightUnitPrice.setText(recordsBean.getSquarePrice());
        et_jian_freightUnitPrice.setText(recordsBean.getPiecePrice());
        order_number.setText(recordsBean.getCustomOrderNumber());
        // Label for the goods unit price; tv_reasonableLossUnit is set again below from the loss
        // type name.
        String priceUnit = "";
        String isGoodsUnit = recordsBean.getIsGoodsUnit();
        if (isGoodsUnit.equals("1")) {
            priceUnit = "元/箱";
        } else if (isGoodsUnit.equals("2")) {
            priceUnit = "元/件";
        } else {
            priceUnit = "元/吨";
        }
        tv_reasonableLossUnit.setText(priceUnit);
        tv_unitPrice.setText(priceUnit);
        ll_addressLayout.setVisibility(View.VISIBLE);
        //地址
        setAddress();

        //货源名称选择
        mReleaseSourceBean.setCoalBigType(recordsBean.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(recordsBean.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(recordsBean.getCoalType());
        mReleaseSourceBean.setCoalTypeName(recordsBean.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        // The goods unit is reset to "0" and ton here, and that is the unit code used for the
        // freight-unit request below.
        mReleaseSourceBean.setCoalUnit("0");
        mReleaseSourceBean.setCoalUnitName("吨");
        if (recordsBean.getCoalUnit().equals("2")) {
            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = recordsBean.getWeight().intValue();
            String s = weight == 0 ? "" : "" + weight;
            et_dun_cargoNumber.setText(s);
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            setEditText(et_dun_cargoNumber, 3);
            et_dun_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            String s = recordsBean.getWeight().stripTrailingZeros().toPlainString();
            et_dun_cargoNumber.setText(s);
            mReleaseSourceBean.setWeight(s);
        }

        //货源单价
        mReleaseSourceBean.setCoalPrice(recordsBean.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());

        mReleaseSourceBean.setLimitWastageAmount(recordsBean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(recordsBean.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(recordsBean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        //运费单位
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        // Uses id 16 so the freight unit restored a few lines down is not replaced by the list's
        // first entry.
        mParams.put("types", mDictList1.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
        //运费单价
        mReleaseSourceBean.setPrice(recordsBean.getPrice());
        mReleaseSourceBean.setIsTrunk(recordsBean.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(recordsBean.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

        mReleaseSourceBean.setCoalNumber(recordsBean.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        mReleaseSourceBean.setLastLoadingTime(recordsBean.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(recordsBean.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        tv_demandArriveTime.setText(mReleaseSourceBean.getDemandArriveTime());

        //距离
        mReleaseSourceBean.setDistance(recordsBean.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        mExpandableLayout.setExpanded(true);
        check_other.setChecked(true);

        //是否投保
        mReleaseSourceBean.setIsInsure(recordsBean.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(recordsBean.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(recordsBean.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(recordsBean.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(recordsBean.getInsuranceCode());
        // setChecked runs onCheckedChanged only when the state changes; switching off there clears
        // the insurance fields just copied, and switching on shows the insurance row.
        sc_switch1.setChecked(!recordsBean.getIsInsure().equals("0"));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());


        mReleaseSourceBean.setIsTeam(recordsBean.getIsTeam());
        mReleaseSourceBean.setPushTarget(recordsBean.getPushTarget());
        mReleaseSourceBean.setPushTargetName(recordsBean.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        mReleaseSourceBean.setPushVehicleUse(recordsBean.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());


        //计费方式
        mReleaseSourceBean.setBillingType(recordsBean.getBillingType());
        mReleaseSourceBean.setBillingTypeName(recordsBean.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());


        mReleaseSourceBean.setUpstreamCode(recordsBean.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(recordsBean.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        //如果上游客商不为空显示
        if (!TextUtils.isEmpty(recordsBean.getUpstreamCode())) {
            ll_layout2.setVisibility(View.VISIBLE);
        }
        //预计收款
        mReleaseSourceBean.setInFee(recordsBean.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());

        //货物名字
        mReleaseSourceBean.setCoalName(recordsBean.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        //是否是全程最高价
        mReleaseSourceBean.setIsQuote(recordsBean.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(recordsBean.getMaxPrice());
        // The same holds for the quote switch: a change shows or hides the highest-price row and
        // rewrites isQuote.
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        //判断合理损耗 是否可编辑的
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            // Freight unit "3" keeps the loss field disabled and blank, whatever the loss-type
            // check above decided.
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }

        mReleaseSourceBean.setIndustryCode(recordsBean.getIndustryCode());
        mReleaseSourceBean.setIndustryList(recordsBean.getIndustryList());
        mReleaseSourceBean.setIndustryName(recordsBean.getIndustryName());
        tv_industry.setText(recordsBean.getIndustryName());

        mReleaseSourceBean.setTransportType(recordsBean.getTransportType());
        mReleaseSourceBean.setTransportTypeName(recordsBean.getTransportTypeName());
        tv_transportType.setText(recordsBean.getTransportTypeName());
        //判断地图类型
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mReleaseSourceBean.setShipperLatitude(recordsBean.getShipperLatitude());
            mReleaseSourceBean.setShipperLongitude(recordsBean.getShipperLongitude());
            mReleaseSourceBean.setConsigneeLatitude(recordsBean.getConsigneeLatitude());
            mReleaseSourceBean.setConsigneeLongitude(recordsBean.getConsigneeLongitude());
        }
    }

    /**
     * Keeps bean flags in step with the switches, each writing "1" or "0" to its field; turning
     * insurance off also clears every insurance value and label, so the order button's insurance
     * check starts from empty.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.sc_switch1:
                ll_insured.setVisibility(b ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(b ? "1" : "0");
                if (!b) {
                    mReleaseSourceBean.setInsuranceFee("");
                    mReleaseSourceBean.setInsuranceFeeName("");
                    mReleaseSourceBean.setInsuranceAmount("");
                    mReleaseSourceBean.setInsuranceCode("");
                    tv_insuredAmount.setText("");
                }
                break;
            //常发货源
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(b ? "1" : "0");
                break;


            //查看更多
            case R.id.check_other:
                // check_other only expands or collapses the extra section and stores nothing.
                mExpandableLayout.setExpanded(b);
                break;
            //是否报价
            case R.id.sc_switch3:
                mReleaseSourceBean.setIsQuote(b ? "1" : "0");
                ll_highestOfferLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Handles the gallery pick by request code first, then every child screen by result code,
     * since all of them are started with RELEASE_SOURCE_CODE; each case expects data to carry the
     * extras it reads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (requestCode == RELEASE_SOURCE_PIC_CODE)) {

            try {
                //图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Uploads the first selected image's compressed file as request 13; a failure
                // while reading the selection ends in a toast.
                File file = new File(images.get(0).getCompressPath());
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 13);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
            return;
        }
        switch (resultCode) {
            case FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE:
                //回显数据
                echoData(data);
                break;
            //指定车队
            case DesignatedDriverActivity.TEAM_CODE:
                String targetCode = data.getStringExtra("teamCode");
                String targetName = data.getStringExtra("teamName");
                tv_designatedDriver.setText(targetName);
                // A team pick sets isTeam to "1" and a driver pick below sets "0"; both write the
                // same pushTarget and pushTargetName fields.
                mReleaseSourceBean.setIsTeam("1");
                mReleaseSourceBean.setPushTarget(targetCode);
                mReleaseSourceBean.setPushTargetName(targetName);
                break;
            //添加路线
            case AddRouteActivity.ADD_ROUTE_CODE:
                ll_addressLayout.setVisibility(View.VISIBLE);
                // The whole bean is replaced by the one AddRouteActivity returns; the two buttons
                // are restyled to mark the new-route choice, and setAddress requests the distance
                // again.
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_blue));
                tv_commentSit.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_white));
                tv_addRoute.setBackgroundResource(R.drawable.shape_fill_blue_5);
                setAddress();
                break;
            //常用路线
            case CommonSitActivity.COMMON_SIT_CODE:
                ll_addressLayout.setVisibility(View.VISIBLE);
                // A common route copies names, phones, addresses and county codes; coordinates are
                // copied only when CHOOSE_MAP is not "0", the only case in which getDistance sends
                // coordinates.
                CommonRouteBean routeBean = (CommonRouteBean) data.getSerializableExtra("bean");
                mReleaseSourceBean.setShipperName(routeBean.getConsignorName());
                mReleaseSourceBean.setShipperPhone(routeBean.getConsignorPhone());
                mReleaseSourceBean.setShipperAddress(routeBean.getConsignorAddress());
                mReleaseSourceBean.setShipperDetailAddress(routeBean.getConsignorDetailAddress());
                mReleaseSourceBean.setShipperSubdivisionCode(routeBean.getConsignorCountyCode());
                mReleaseSourceBean.setConsigneeName(routeBean.getConsigneeName());
                mReleaseSourceBean.setConsigneePhone(routeBean.getConsigneePhone());
                mReleaseSourceBean.setConsigneeAddress(routeBean.getConsigneeAddress());
                mReleaseSourceBean.setConsigneeDetailAddress(routeBean.getConsigneeDetailAddress());
                mReleaseSourceBean.setConsigneeSubdivisionCode(routeBean.getConsigneeCountyCode());
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    mReleaseSourceBean.setShipperLatitude(routeBean.getShipperLatitude());
                    mReleaseSourceBean.setShipperLongitude(routeBean.getShipperLongitude());
                    mReleaseSourceBean.setConsigneeLatitude(routeBean.getConsigneeLatitude());
                    mReleaseSourceBean.setConsigneeLongitude(routeBean.getConsigneeLongitude());
                }
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_white));
                tv_commentSit.setBackgroundResource(R.drawable.shape_fill_blue_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_blue));
                tv_addRoute.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                setAddress();
                break;
            //默认设置
            case DefaultSettingActivity.DEFAULT_SETTING_CODE:
                // Returning from default settings reloads the saved defaults with id 201, so
                // changes made there reach the form.
                mParams.clear();
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                break;
            //车辆用途选择
            case CarTypeActivity.CAR_TYPE_CODE:
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            //货物名字
            case GoodsNameActivity.GOODS_NAME_CODE:
                // Selected sub-types are joined with commas and the leading comma dropped: names A
                // and B build ",A,B" and become "A,B"; codes are joined the same way and stored as
                // coalType.
                SelectGoodsBean goodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                String smallTypeName = "";
                String smallTypeCode = "";
                List<SelectGoodsBean.SmallType> smallTypes = goodsBean.getSmallTypes();
                for (int i = 0; i < smallTypes.size(); i++) {
                    smallTypeName = smallTypeName + "," + smallTypes.get(i).getSmallTypeName();
                    smallTypeCode = smallTypeCode + "," + smallTypes.get(i).getSmallTypeCode();
                }
                mReleaseSourceBean.setCoalBigTypeName(goodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(goodsBean.getGoodsTypeCode());
                smallTypeName = smallTypeName.substring(1, smallTypeName.length());
                mReleaseSourceBean.setCoalTypeName(smallTypeName);
                tv_goodsName.setText(smallTypeName);

                smallTypeCode = smallTypeCode.substring(1, smallTypeCode.length());
                mReleaseSourceBean.setCoalType(smallTypeCode);
                break;
            //行业选择
            case IndustryActivity.INDUSTRY_CODE:
                String industryList = data.getStringExtra("industryList");
                String industryCode = data.getStringExtra("industryCode");
                String industryName = data.getStringExtra("industryName");
                mReleaseSourceBean.setIndustryCode(industryCode);
                mReleaseSourceBean.setIndustryList(industryList);
                mReleaseSourceBean.setIndustryName(industryName);
                tv_industry.setText(industryName);
                break;
            case UpstreamCustomerActivity.UPSTREAM_CUSTOMER_CODE:
                //上游客商
                UpstreamCustomerBean.RecordsBean customerBean = (UpstreamCustomerBean.RecordsBean) data.getSerializableExtra("data");
                mReleaseSourceBean.setUpstreamCode(customerBean.getUserCode());
                mReleaseSourceBean.setUpstreamName(customerBean.getUpstreamCustomerName());
                ll_layout2.setVisibility(View.VISIBLE);
                //预计收款
                mReleaseSourceBean.setInFee(customerBean.getAllFee() + "");
                // Expected income first takes the customer's total fee; setInFee then recomputes
                // it for charging types 0 and 1 and leaves it for type 2.
                tv_upstreamCustomer.setText(customerBean.getUpstreamCustomerName());
                et_inFee.setText(mReleaseSourceBean.getInFee());
                mPrice = customerBean.getPrice();
                mChargingType = customerBean.getChargingType();
                et_inFee.setText(mReleaseSourceBean.getInFee());
                setInFee();
                break;
            case DesignatedDriverActivity.DRIVER_CODE:
                //指定司机
                mPartyCode = data.getStringExtra("partyCode");
                mDriverName = data.getStringExtra("driverName");
                tv_designatedDriver.setText(mDriverName);
                mReleaseSourceBean.setIsTeam("0");
                mReleaseSourceBean.setPushTarget(mPartyCode);
                mReleaseSourceBean.setPushTargetName(mDriverName);
                break;
        }

    }

    /**
     * Shows both parties from the bean and requests the route distance; each address is the region
     * text followed by the detail text with no separator.
     */
    private void setAddress() {
        tv_shipperName.setText(mReleaseSourceBean.getShipperName());
        tv_shipperPhone.setText(mReleaseSourceBean.getShipperPhone());
        String shipperAddress = getStringText(mReleaseSourceBean.getShipperAddress()) + getStringText(mReleaseSourceBean.getShipperDetailAddress());
        String consigneeAddress = getStringText(mReleaseSourceBean.getConsigneeAddress()) + getStringText(mReleaseSourceBean.getConsigneeDetailAddress());

        tv_shipperAddress.setText(shipperAddress);
        tv_consigneeName.setText(mReleaseSourceBean.getConsigneeName());
        tv_consigneePhone.setText(mReleaseSourceBean.getConsigneePhone());
        tv_consigneeAddress.setText(consigneeAddress);
        getDistance(shipperAddress, consigneeAddress);

    }

    /**
     * Derives expected income from the upstream customer's price: charging type -1 (no customer
     * picked) or 2 leaves the value alone, 0 gives price × quantity, 1 gives price × quantity ×
     * distance. Price 2, quantity 30 and distance 12.5 give 60.0 for type 0 and 750.0 for type 1.
     */
    public void setInFee() {
        if (mChargingType == -1 || mChargingType == 2) {
            return;
        }

        String s = getETString(et_dun_cargoNumber);
        // An empty quantity counts as zero, so the income reads 0.0 until a quantity is typed.
        double quantity = TextUtils.isEmpty(s) ? 0 : Double.valueOf(s);
        if (mChargingType == 0) {
            mReleaseSourceBean.setInFee(mPrice * quantity + "");
        }
        if (mChargingType == 1) {
            mReleaseSourceBean.setInFee(mPrice * quantity * mDistance + "");
        }
        // Writing et_inFee does not call back into this method, since that field has no text
        // watcher here.
        et_inFee.setText(mReleaseSourceBean.getInFee());

    }

    /**
     * 获取距离
     */
    private void getDistance(String shipperAddress, String consigneeAddress) {
        // With CHOOSE_MAP "0" the two address texts are sent; otherwise longitude,latitude pairs
        // from the bean go to a second URL; both use id 202, and loadMore turns the answer into
        // the distance.
        mParams.clear();
        if (UrlContent.CHOOSE_MAP.equals("0")) {
            mParams.put("shipperAddress", shipperAddress);
            mParams.put("consigneeAddress", consigneeAddress);
            mPresenter.postData(UrlContent.GET_DISTANCE_URL, mParams, mHeaders, 202);
        } else {
            mParams.put("shipperGrid", mReleaseSourceBean.getShipperLongitude() + "," + mReleaseSourceBean.getShipperLatitude());
            mParams.put("consigneeGrid", mReleaseSourceBean.getConsigneeLongitude() + "," + mReleaseSourceBean.getConsigneeLatitude());
            mPresenter.postData(UrlContent.GET_DISTANCE_URL1, mParams, mHeaders, 202);
        }
    }

    /**
     * Clears static collections held by GoodsNameActivity and CarTypeActivity so their contents do
     * not outlive this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }
}
