/*
 * Edits one saved default order: it loads the option dictionaries, fetches any saved default into
 * the form, checks the inputs and sends the whole record as JSON, or deletes the saved record and
 * clears the form. Every picker, switch, child screen and server reply writes into the single
 * mReleaseSourceBean, and the submit button serializes that bean whole. The shared mParams map is
 * cleared and refilled before each request. The shared type field tells the one reusable picker
 * which list it is showing. mCode decides between creating and updating, and whether reset also
 * deletes. The dictionary chain in others must have filled the dictionary lists before refresh or
 * reset index into them.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 默认设置
 */
public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_cargoNumber)//货物数量
            EditText et_cargoNumber;
    @BindView(R.id.orderNumber)//订单号
            EditText order_number;
    @BindView(R.id.et_unitPriceOfGoods)//货物单价
            EditText et_unitPriceOfGoods;
    @BindView(R.id.et_reasonableLoss)//合理损耗
            EditText et_reasonableLoss;
    @BindView(R.id.et_freightUnitPrice)//运费单价
            EditText et_freightUnitPrice;
    @BindView(R.id.et_coalName)//货物别名
            EditText et_coalName;
    @BindView(R.id.et_highestOffer)//最高出价
            EditText et_highestOffer;
    /**
     * Shows the goods unit taken from isGoodsUnitList; tapping it opens the shared picker with
     * type 6.
     */
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    /**
     * Starts out showing the first goods unit and is replaced by the first loss-type name when
     * flag 15 arrives; tapping it opens the picker with type 1.
     */
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    /**
     * Always shows the same name as tv_freightUnit: picker case 2, flag 12 and refresh each set
     * the two labels together.
     */
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;
    @BindView(R.id.et_fang_cargoNumber)//货物方数
            EditText et_fang_cargoNumber;
    @BindView(R.id.et_jian_cargoNumber)//货物件数
            EditText et_jian_cargoNumber;
    @BindView(R.id.et_fang_freightUnitPrice)//运费方单价
            EditText et_fang_freightUnitPrice;
    @BindView(R.id.et_jian_freightUnitPrice)//运费件单价
            EditText et_jian_freightUnitPrice;
    @BindView(R.id.sc_switch1)//投保开关按钮
            SwitchCompat sc_switch1;
    @BindView(R.id.sc_switch3)//最高出价
            SwitchCompat sc_switch3;
    @BindView(R.id.ll_insured)//投保view
            LinearLayout ll_insured;
    @BindView(R.id.ll_highestOfferLayout)//最高出价layout
            LinearLayout ll_highestOfferLayout;
    @BindView(R.id.tv_billingMethod)//订单计费方式
            TextView tv_billingMethod;
    @BindView(R.id.tv_carType)//车辆类型
            TextView tv_carType;
    @BindView(R.id.tv_goodsName)//货物名称
            TextView tv_goodsName;
    @BindView(R.id.tv_cargoUnit)//货物单位
            TextView tv_cargoUnit;
    @BindView(R.id.tv_insuredAmount)//投保金额
            TextView tv_insuredAmount;
    /**
     * The one record behind the form; it starts with its flags at "0" in initView and is rewritten
     * field by field, never replaced.
     */
    private ReleaseSourceBean mReleaseSourceBean;//参数bean
    private WCPopupWindow mWCPopupWindow;
    private BasePresenterImpl mPresenter;
    /**
     * Each dictionary list pairs index for index with the name list that is shown in the picker,
     * so the picker's options1 can index the dictionary list directly.
     */
    private List<DictBean.DictListBean> mDictList1;//货运费用单位
    private List<DictBean.DictListBean> mDictList2;//限耗类型
    private List<DictBean.DictListBean> mDictList3;//运费单位
    private List<DictBean.DictListBean> mDictList4;//投保金额
    private List<DictBean.DictListBean> mDictList5;//订单计费方式
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    private ArrayList<String> limitWastageType = new ArrayList<>();//合理损耗类型
    private ArrayList<String> isTrunk = new ArrayList<>();//运费单位
    private ArrayList<String> insuranceFee = new ArrayList<>();//投保金额
    private ArrayList<String> billingType = new ArrayList<>();//订单计费方式
    /**
     * A fixed list of three units built in initView. The bean stores the chosen index as a string,
     * "0" to "2", and refresh parses that string back into an index.
     */
    private List<String> isGoodsUnitList;//单位
    private String mPartyCode;
    private String mDriverName;
    /**
     * Used as the request code for all three child screens, and also as this screen's result code
     * after a successful save.
     */
    public static final int DEFAULT_SETTING_CODE = 123;
    private Intent intent;
    /**
     * Tells the picker listener which list it is showing. The click handlers set 1, 2, 3, 4 or 6
     * just before show. 0 is the starting value and also has its own branch in the listener.
     */
    private int type = 0;
    /**
     * One picker is shared by every selectable field; setPicker swaps in the right name list
     * before each show.
     */
    private OptionsPickerView<String> mPvOptions;
    private String mCode = "";//默认设置订单code
    private String mCoalUnit = "";//货物单位
    private int firstInter = 0;//只在第一次加载字典后请求默认设置

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");
        // Price fields get setEditText with 2 and count fields with 3. et_cargoNumber gets its
        // setting later, in refresh or in the picker's unit branch, because its input type depends
        // on the unit.
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_freightUnitPrice, 2);
        setEditText(order_number, 2);
        setEditText(et_fang_freightUnitPrice, 2);
        setEditText(et_jian_freightUnitPrice, 2);
        setEditText(et_fang_cargoNumber, 3);
        setEditText(et_jian_cargoNumber, 3);
        // Until a switch is touched, a submit sends insurance, frequent order and quote as "0".
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        // The loading dialog stays up until the dictionary chain in others hides it, at flag 12 or
        // 15, or on a bad status or a parse error.
        showDialog();
        mPresenter = new BasePresenterImpl(
                DefaultSettingActivity.this, this
                , new BaseModelImpl()
        );
        mParams.clear();
        // others reads data entries 0, 1 and 2 of the reply as these three dictionaries in this
        // order, so this string and those indexes must change together.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType");//货运费用单位
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        // The picker has to be built here, before any click can call setPicker or show on it.
        picker();
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        // Goods units are fixed in the code, not loaded, and unit "0" (元/吨) is the starting
        // selection.
        String[] isGoodsUnit = new String[]{"元/吨", "元/箱", "元/件"};
        isGoodsUnitList = Arrays.asList(isGoodsUnit);
        tv_unitPrice.setText(isGoodsUnitList.get(0));
        tv_reasonableLossUnit.setText(isGoodsUnitList.get(0));
        mReleaseSourceBean.setIsGoodsUnit("0");
        mWCPopupWindow = new WCPopupWindow(this);
        // A popup result of "1" confirms the reset. When a saved default exists (mCode is not
        // empty), a delete request with flag 202 is sent for that code; otherwise only the local
        // form is cleared.
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                if (result.equals("1")) {
                    if (!TextUtils.isEmpty(mCode)){
                        showDialog();
                        mParams.clear();
                        mParams.put("codes",mCode);
                        mPresenter.deleteData(UrlContent.DEFAULT_SET_ORDER_URL,mParams,mHeaders,202);
                    }else
                        reset();
                }
            }
        });
    }

    //选择器控件
    private void picker() {
        // The listener reads type, which was set by the click that opened the picker. options1 is
        // the index in the name list that was shown, and so also the index in the matching
        // dictionary list.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//这里options1、options2、options3是指被选中的位置
                switch (type) {
                    case 0:
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());
                        // Unit code "2" takes whole numbers only, so the field is cleared to
                        // remove any decimal text; every other unit accepts decimals.
                        if (mDictList1.get(options1).getCode().equals("2")) {
                            et_cargoNumber.setText("");
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            setEditText(et_cargoNumber, 3);
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }
                        mParams.clear();
                        mCoalUnit = mDictList1.get(options1).getCode();
                        // The freight-unit dictionary name is the entry's type followed by its
                        // code: type "T" with code "1" gives "T1". Flag 12 then leads to 15, which
                        // select the first freight unit and the first loss type for the new unit.
                        mParams.put("types", mDictList1.get(options1).getType() + mCoalUnit);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    case 1:
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        break;
                    case 2:
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        break;
                    case 3:
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        // The chosen insured-amount code is written into the fee, the amount and
                        // the insurance code alike.
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 4:
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                    // Case 6 serves the goods-unit button; the stored value is the picker index as
                    // a string, e.g. "元/件" at index 2 gives "2".
                    case 6:
                        // Only the label and the index string change here; the loss-unit label is
                        // set separately by case 1.
                        tv_unitPrice.setText(isGoodsUnitList.get(options1));
                        mReleaseSourceBean.setIsGoodsUnit(options1 + "");
                        break;
                }
            }
        }).build();
    }


    @Override
    @OnClick({R.id.btn_commit
            , R.id.ll_layout1
            , R.id.tv_insuredAmount//投保金额
            , R.id.tv_reasonableLossUnit//合理损耗单位
            , R.id.tv_unitPrice//货物单位
            , R.id.tv_billingMethod//订单计费方式
            , R.id.tv_carType//车辆类型
            , R.id.tv_freightUnit//运费单位
            , R.id.tv_frequentShipments//常发订单
            , R.id.btn_reset})
    public void onClick(View v) {
        // The soft keyboard is hidden first, so it is out of the way of the picker or popup that
        // opens next.
        super.onClick(v);
        KeyBoardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.btn_commit://提交
                // Checks run in this order, and the first failure shows a toast and returns. The
                // goods type is set only by the goods screen result or by refresh.
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                    toastShow("请选择货物名称");
                    return;
                }
                String cargoNumber = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(cargoNumber)) {
                    toastShow("请输入货物数量");
                    return;
                }
                // Each value goes into the bean as its check passes, so after a later failure the
                // earlier values stay in the bean; the bean is sent only once every check has
                // passed.
                mReleaseSourceBean.setWeight(cargoNumber);
                String orderNumber = getETString(order_number);
                mReleaseSourceBean.setCustomOrderNumber(orderNumber);
                String squareNumber = getETString(et_fang_cargoNumber);
                mReleaseSourceBean.setSquare(squareNumber);
                String pieceNumber = getETString(et_jian_cargoNumber);
                mReleaseSourceBean.setPiece(pieceNumber);
                String squarePrice = getETString(et_fang_freightUnitPrice);
                mReleaseSourceBean.setSquarePrice(squarePrice);
                String piecePrice = getETString(et_jian_freightUnitPrice);
                mReleaseSourceBean.setPiecePrice(piecePrice);
                String goodsPrice = getETString(et_unitPriceOfGoods);
                if (TextUtils.isEmpty(goodsPrice)) {
                    toastShow("请输入货物单价");
                    return;
                }
                mReleaseSourceBean.setCoalPrice(goodsPrice);
                String reasonable = getETString(et_reasonableLoss);
                // An empty loss amount is sent as "0", the value the field shows as its hint.
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonable) ? "0" : reasonable);
                String freightPrice = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(freightPrice)) {
                    toastShow("请输入运费单价");
                    return;
                }
                mReleaseSourceBean.setPrice(freightPrice);
                // An insurance fee is required only while insurance is switched on. It comes from
                // picker case 3 or from refresh.
                if (sc_switch1.isChecked())
                    if (TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                        toastShow("请选择投保金额");
                        return;
                    }
                // With quoting off, the max price is forced to "0" whatever the hidden field
                // holds.
                if (sc_switch3.isChecked()) {
                    String maxPrice = getETString(et_highestOffer);
                    mReleaseSourceBean.setMaxPrice(maxPrice);
                } else {
                    mReleaseSourceBean.setMaxPrice("0");
                }
                String coalName = getETString(et_coalName);
                mReleaseSourceBean.setCoalName(TextUtils.isEmpty(coalName) ? "" : coalName);
                mParams.clear();
                // The whole bean goes as one JSON string, including the fields filled by refresh
                // and the pickers.
                mParams.put("orderDefaultDTO", JsonUtils.GsonString(mReleaseSourceBean));
                // An empty mCode means no default is saved yet, so the record is created with
                // post; otherwise put updates the saved record. Both use flag 200.
                if (TextUtils.isEmpty(mCode)) {
                    mPresenter.postData(UrlContent.DEFAULT_SET_ORDER_URL,mParams,mHeaders,200);
                } else {
                    mPresenter.putData(UrlContent.DEFAULT_SET_ORDER_URL,mParams,mHeaders,200);
                }
                break;
            case R.id.ll_layout1://货物名称
                // All child screens share one request code; onActivityResult tells them apart by
                // their result codes.
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_insuredAmount://投保金额
                // The picker opens only once its list has been loaded. For example, a tap before
                // the flag 11 reply arrives does nothing.
                if (insuranceFee.isEmpty())
                    return;
                type = 3;
                mPvOptions.setPicker(insuranceFee, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_billingMethod://订单计费方式
                if (billingType.isEmpty()) {
                   return;
                }
                type = 4;
                mPvOptions.setPicker(billingType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_reasonableLossUnit://合理损耗单位
                if (limitWastageType.isEmpty()) {
                    return;
                }
                type = 1;
                mPvOptions.setPicker(limitWastageType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_unitPrice://货物单位
                if (isGoodsUnitList.isEmpty()) {
                    return;
                }
                type = 6;
                mPvOptions.setPicker(isGoodsUnitList, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_freightUnit://运费单位
                if (isTrunk.isEmpty()) {
                    return;
                }
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_carType://车辆类型
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.btn_reset://重置
                // Nothing is cleared here; reset or delete waits for the popup's confirm result.
                mWCPopupWindow.setShow("友情提示", "是否重置数据?", "", "");
                mWCPopupWindow.showAtLocation(et_coalName, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_frequentShipments://常发订单
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            default:
                break;
        }

    }

    @Override
    public void success(String result) {
        // Shows the server's message, hands DEFAULT_SETTING_CODE back to the caller as the result
        // code and closes the screen.
        hideDialog();
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        setResult(DEFAULT_SETTING_CODE);
        finish();
    }

    @Override
    public void refresh(String result) {
        // Parses a DefaultSettingBean. onActivityResult also calls this with a frequent-shipment
        // record wrapped in the same shape.
        DefaultSettingBean.DataBean data = JsonUtils.GsonToBean(result, DefaultSettingBean.class).getData();
        // A null code means no default is saved. The form keeps the dictionary defaults, and the
        // cargo field only gets its count setting.
        if (data.getCode() == null) {
            setEditText(et_cargoNumber, 3);
            return;
        }
        // Once mCode is set, a later submit uses put and a confirmed reset sends a delete.
        mCode = data.getCode();
        mReleaseSourceBean.setCode(data.getCode());
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        mReleaseSourceBean.setCustomOrderNumber(data.getCustomOrderNumber());
        mReleaseSourceBean.setSquarePrice(data.getSquarePrice());
        mReleaseSourceBean.setSquare(data.getSquare());
        mReleaseSourceBean.setPiecePrice(data.getPiecePrice());
        mReleaseSourceBean.setPiece(data.getPiece());
        mReleaseSourceBean.setIsGoodsUnit(data.getIsGoodsUnit());
        // The saved index string picks the label: "2" shows 元/件.
        tv_unitPrice.setText(isGoodsUnitList.get(Integer.parseInt(data.getIsGoodsUnit())));
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // For unit "2" the weight is cut to an int, and 0 shows as an empty field; 3.0 shows as
        // "3".
        if (data.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = data.getWeight().intValue();
            et_cargoNumber.setText(weight==0?"":weight+"");
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            boolean isZero = data.getWeight().compareTo(BigDecimal.ZERO) == 0;
            // stripTrailingZeros alone can give exponent form: 10.00 becomes 1E+1, which
            // toPlainString prints as "10"; 12.500 becomes "12.5". A zero weight is shown as "0"
            // and stored as the stripped text.
            String weight = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(isZero?"0":weight);
            mReleaseSourceBean.setWeight(weight);
        }
        // Flags 16 and 17 reload the freight-unit and loss-type lists for the saved unit but,
        // unlike 12 and 15, leave the bean's saved selections alone. mCoalUnit must be set first,
        // because the flag 16 handler also reads it.
        mParams.clear();
        mCoalUnit = mReleaseSourceBean.getCoalUnit();
        // The dictionary name is the type prefix of the first base unit entry followed by the
        // saved unit code.
        mParams.put("types", mDictList1.get(0).getType() + mCoalUnit);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        order_number.setText(mReleaseSourceBean.getCustomOrderNumber());
        et_fang_freightUnitPrice.setText(mReleaseSourceBean.getSquarePrice());
        et_jian_freightUnitPrice.setText(mReleaseSourceBean.getPiecePrice());
        et_fang_cargoNumber.setText(mReleaseSourceBean.getSquare());
        et_jian_cargoNumber.setText(mReleaseSourceBean.getPiece());
        mReleaseSourceBean.setIsInsure(data.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(data.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(data.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(data.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(data.getInsuranceCode());
        // With the listener registered in initView, setChecked calls onCheckedChanged when the
        // state changes, and that shows or hides ll_insured. isInsure is already set above, so the
        // bean is right either way.
        sc_switch1.setChecked(!data.getIsInsure().equals("0"));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setBillingType(data.getBillingType());
        mReleaseSourceBean.setBillingTypeName(data.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        // The quote flag is turned into text by concatenation, and switch3 is turned on only for
        // "1"; its listener then shows the highest-offer layout.
        mReleaseSourceBean.setIsQuote(data.getIsQuote()+"");
        mReleaseSourceBean.setMaxPrice(data.getMaxPrice());
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
    }

    @Override
    public void loadMore(String result) {
        // Shows the server message, then clears the form through reset. mCode becomes empty there,
        // so the next submit posts a new record.
        hideDialog();
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        reset();
    }

    /**
     * Returns the form and bean to the state of a fresh load: first entries of the base
     * dictionaries, switches off, no insurance fee, max price "0", goods unit 元/吨 ("0"), loss
     * amount empty. The freight and loss lists are reloaded for the first unit through flag 12.
     */
    private void reset(){
        // Clearing mCode makes the next submit create a record with post instead of updating.
        mCode = "";
        mReleaseSourceBean.setCode("");
        mReleaseSourceBean.setCoalBigType("");
        mReleaseSourceBean.setCoalBigTypeName("");
        mReleaseSourceBean.setCoalType("");
        mReleaseSourceBean.setCoalTypeName("");
        tv_goodsName.setText("");
        mReleaseSourceBean.setWeight("");
        et_cargoNumber.setText("");
        // Takes the first entries of the base lists, which must already be loaded.
        mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
        mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
        mCoalUnit = mDictList1.get(0).getCode();
        mParams.clear();
        mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
        // Flag 12 and then 15 select the first freight unit and loss type again. firstInter is
        // already above zero by then, so the saved default is not fetched a second time.
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
        mReleaseSourceBean.setCoalPrice("");
        et_unitPriceOfGoods.setText("");
        mReleaseSourceBean.setIsGoodsUnit("0");
        tv_unitPrice.setText(isGoodsUnitList.get(0));
        mReleaseSourceBean.setLimitWastageAmount("");
        mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName()
        );
        et_reasonableLoss.setText("");
        // The hint shows "0", the value a submit sends for an empty loss amount.
        et_reasonableLoss.setHint("0");
        mReleaseSourceBean.setPrice("");
        et_freightUnitPrice.setText("");
        order_number.setText("");
        et_fang_freightUnitPrice.setText("");
        et_jian_freightUnitPrice.setText("");
        et_fang_cargoNumber.setText("");
        et_jian_cargoNumber.setText("");
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setInsuranceFee("");
        mReleaseSourceBean.setInsuranceFeeName("");
        mReleaseSourceBean.setInsuranceAmount("");
        mReleaseSourceBean.setInsuranceCode("");
        sc_switch1.setChecked(false);
        tv_insuredAmount.setText("");
        mReleaseSourceBean.setPushVehicleUse("");
        tv_carType.setText("");
        tv_billingMethod.setText(mDictList5.get(0).getName());
        mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
        mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
        mReleaseSourceBean.setCoalName("");
        et_coalName.setText("");
        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setMaxPrice("0");
        sc_switch3.setChecked(false);
        et_highestOffer.setText("");
    }

    @Override
    public void failed(String error) {
        toastShow(error);
        hideDialog();
    }

    /**
     * Dictionary responses arrive here in a chain keyed by flag: 11 loads base lists and requests
     * 12, 12 requests 15, 15 requests the saved default (201, handled in refresh) only once;
     * refresh requests 16, which requests 17. A status other than 0 or a parse failure stops the
     * chain and closes the loading dialog.
     */
    @Override
    public void others(String stringBean, int flag) {
        // The reply is parsed once for every flag. A non-zero status or a parse error closes the
        // dialog and stops the chain at this step.
        DictBean dictBean;
        try {
            dictBean = JsonUtils.GsonToBean(stringBean, DictBean.class);
            if (dictBean.getStatus() != 0) {
                hideDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideDialog();
            return;
        }
        switch (flag) {
            case 11:
                // The name lists are only appended to here, which relies on flag 11 being
                // requested once, from initView.
                mDictList1 = dictBean.getData().get(0).getDictList();//货运费用单位
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    // The first unit becomes the bean's starting unit, and its dictionary name,
                    // type plus code, is requested next.
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                }
                // No insurance amount is selected by default, so a submit with insurance on needs
                // a pick first.
                mDictList4 = dictBean.getData().get(1).getDictList();//投保金额
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }
                mDictList5 = dictBean.getData().get(2).getDictList();//订单计费方式
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    // The first billing type becomes both the bean's value and the label's text.
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                    tv_billingMethod.setText(mDictList5.get(0).getName());
                }
                break;
            case 12:
                hideDialog();
                mDictList3 = dictBean.getData().get(0).getDictList();//运费单位
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    // The first freight unit replaces any earlier choice; this is how a unit
                    // change resets the freight unit.
                    mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                }
                mParams.clear();
                // The loss-type dictionary name is "limitWastageType" followed by the current
                // mCoalUnit.
                mParams.put("types", "limitWastageType" + mCoalUnit);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);
                break;
            case 15:
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(stringBean, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The list is cleared before refilling, so it holds only the types for the current
                // unit.
                limitWastageType.clear();
                mDictList2 = dictBean.getData().get(0).getDictList();//限耗类型
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                    mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                    tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                    et_reasonableLoss.setHint("0");
                }
                // Only the first pass through flag 15 asks for the saved default. Later passes,
                // started by reset or by a unit change, stop here so the form is not overwritten.
                if (firstInter>0){
                    return;
                }
                firstInter++;
                mParams.clear();
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL+"/default",mParams,mHeaders,201);
                break;
            case 16:
                // Only the names are reloaded; the bean keeps the freight unit that refresh
                // restored.
                mDictList3 = dictBean.getData().get(0).getDictList();//运费单位
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }
                mParams.clear();
                mParams.put("types", "limitWastageType" + mCoalUnit);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);
                break;
            case 17:
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(stringBean, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Refills the loss-type names for the saved unit and leaves the bean's saved loss
                // type and its label untouched.
                limitWastageType.clear();
                mDictList2 = dictBean.getData().get(0).getDictList();//限耗类型
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch maps checked to "1" and unchecked to "0"; insurance and quote also show or
        // hide their input rows.
        switch (buttonView.getId()) {
            case R.id.sc_switch1:
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3:
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cases are chosen by resultCode, not requestCode, because every launch uses
        // DEFAULT_SETTING_CODE.
        switch (resultCode) {
            case GoodsNameActivity.GOODS_NAME_CODE://货物名称
                String name1 = "";
                String code1 = "";
                // Names and codes are built as comma-prefixed strings and then trimmed: small
                // types A and B give ",A,B", which becomes "A,B".
                SelectGoodsBean bean = (SelectGoodsBean) data.getSerializableExtra("bean");
                List<SelectGoodsBean.SmallType> beanList = bean.getSmallTypes();
                for (int i = 0; i < beanList.size(); i++) {
                    name1 += "," + beanList.get(i).getSmallTypeName();
                    code1 += "," + beanList.get(i).getSmallTypeCode();
                }
                mReleaseSourceBean.setCoalBigTypeName(bean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(bean.getGoodsTypeCode());
                name1 = name1.substring(1, name1.length());
                mReleaseSourceBean.setCoalTypeName(name1);
                tv_goodsName.setText(name1);
                code1 = code1.substring(1, code1.length());
                mReleaseSourceBean.setCoalType(code1);
                break;
            case CarTypeActivity.CAR_TYPE_CODE://车辆类型
                // The chosen car type text is both shown and stored as the bean's PushVehicleUse.
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            case FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE://常发订单
                // The picked order fills the form as a saved default would; the default keeps its
                // own code, so saving still posts a new default or puts the existing one.
                String code = mCode;
                // refresh expects the record under a data key, so the picked bean's JSON is
                // wrapped to match; Gson fills only the fields whose names match
                // DefaultSettingBean.DataBean.
                refresh("{\"data\":" + JsonUtils.GsonString(data.getSerializableExtra("bean")) + "}");
                mCode = code;
                mReleaseSourceBean.setCode(code);
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These collections are static on the picker screens, so they outlive those screens; they
        // are emptied when this screen ends.
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }
}
