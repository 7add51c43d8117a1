/*
 * Lets the user pick or photograph one image, uploads it, and returns the address the server sends
 * back to the calling activity. initView reads the url, title and type extras, shows a placeholder
 * picked by type or the image at url, and builds the picker and a popup of choices. A tap on the
 * button either opens the picker directly or shows the popup, depending on the button's current
 * text. onActivityResult takes the picked file and posts it to the server with an hourly
 * signature, and the presenter then calls success or failed, where success parses the reply and
 * finishes with the new address.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.UploadImgPopupWindow;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ForgetUploadImageActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.btn_uploadImg)
    Button btn_uploadImg;

    private BasePresenterImpl mPresenter;
    /**
     * Used as the result code passed to setResult in success, so the calling activity matches on
     * this value rather than on RESULT_OK.
     */
    public static final int UPLOAD_IMAGE_CODE = 108;
    private UploadImgPopupWindow mUploadImgPopupWindow;
    /**
     * Holds at most the url passed in at start, and is handed to ViewPagerActivity for full-screen
     * viewing.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private PictureSelectionModel mPictureSelectionModel;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);
        appBar(title);
        // Type 1 maps to default2 and type 2 to default1, so the order is not the numeric one; any
        // type other than 0 to 3 leaves the image unset.
        switch (type) {
            case 0:
                iv_image.setImageResource(R.mipmap.default0);
                break;
            case 1:
                iv_image.setImageResource(R.mipmap.default2);
                break;
            case 2:
                iv_image.setImageResource(R.mipmap.default1);
                break;
            case 3:
                iv_image.setImageResource(R.mipmap.default3);
                break;
        }
        // Changing the button text here is what later makes onClick show the popup instead of
        // opening the picker.
        if (!TextUtils.isEmpty(url)) {
            btn_uploadImg.setText("查看/修改认证图片");
            glide(url, iv_image, mOptions);
            imgList.add(url);
        }

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE) //(PictureConfig.SINGLE = 1)单选      多选 (PictureConfig.MULTIPLE = 2)不传默认多选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)// 图片选择缩放效果
                .sizeMultiplier(0.5f)//图片尺寸，默认设置0.5f
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true); //同步true或异步false 压缩 默认同步
        mUploadImgPopupWindow = new UploadImgPopupWindow(this);
        mUploadImgPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                // Choice "0" opens the picker and choice "1" opens the viewer; any other value is
                // ignored.
                switch (data.toString()) {
                    case "0":
                        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case "1":
                        // mBundle is a static bundle shared through BasesActivity, so it is
                        // cleared before the list is put in to drop extras left by earlier uses.
                        BasesActivity.mBundle.clear();
                        BasesActivity.mBundle.putSerializable("imageList", imgList);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_uploadImg, R.id.iv_image})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_uploadImg:
                String str = btn_uploadImg.getText().toString().trim();
                // Only the exact label "上传图片" opens the picker at once; any other text, including
                // the one set in initView, shows the popup.
                if (str.equals("上传图片")) {
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    mUploadImgPopupWindow.showAtLocation(iv_image, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_image:
                // With no initial url there is nothing to view, so a tap on the image does
                // nothing.
                if (imgList.isEmpty())
                    return;
                BasesActivity.mBundle.clear();
                BasesActivity.mBundle.putSerializable("imageList", imgList);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled pick, is ignored and nothing is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST)
            try {
                // Signature: md5 of yyyyMMddHH plus salt, at the hour of the upload
                Calendar calendar = Calendar.getInstance();
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                // Calendar.MONTH counts from zero, hence the +1; February gives 1, becomes 2 and
                // is padded to "02" so every part keeps two digits.
                int monthi = calendar.get(Calendar.MONTH) + 1;
                String month = monthi < 10 ? "0" + monthi : String.valueOf(monthi);
                int dayi = calendar.get(Calendar.DAY_OF_MONTH);
                String day = dayi < 10 ? "0" + dayi : String.valueOf(dayi);
                // HOUR_OF_DAY is the 24-hour value read from the device clock, so the signature
                // changes on each hour, and an hour of 9 becomes "09".
                int houri = calendar.get(Calendar.HOUR_OF_DAY);
                String hour = houri < 10 ? "0" + houri : String.valueOf(houri);
                String sign = Md5Utils.md5(year + month + day + hour + UrlContent.SALT);
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // Single selection means only the first entry is used, and the compressed path is
                // read because compression is turned on; an empty list or missing path throws and
                // lands in the catch below.
                File file = new File(localMediaList.get(0).getCompressPath());
                showDialog();
                // Clearing first means only the file goes in this request, not parameters left
                // from earlier ones.
                mParams.clear();
                mParams.put("file", file);
                // The signature is appended straight to the upload URL, and the presenter answers
                // through success or failed.
                mPresenter.postData(UrlContent.FORGET_UPLOAD_IMAGE_URL + sign, mParams, mHeaders, 200);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void success(String s) {
        // The reply's data field is taken to be the address of the uploaded image and is returned
        // to the caller under the "url" extra.
        hideDialog();
        UploadBean bean = JsonUtils.GsonToBean(s, UploadBean.class);
        String uploadUrl = bean.getData();
        toastShow(bean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("url", uploadUrl);
        setResult(UPLOAD_IMAGE_CODE, intent);
        finish();
    }

    @Override
    public void others(String s, int i) {

    }

    @Override
    public void failed(String s) {
        // Closes the progress dialog opened before the upload and shows the failure message as
        // given.
        hideDialog();
        toastShow(s);
    }
}
