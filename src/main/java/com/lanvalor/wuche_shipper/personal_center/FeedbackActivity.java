/*
 * Lets the user type feedback and send it. Tapping the confirm button rejects empty text, shows a
 * dialog, and posts the content through the presenter. The presenter reports back through success
 * or failed. On success the screen shows the server's message and closes. On failure it shows the
 * error and stays open.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class FeedbackActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Created in initView. onClick depends on it being set before the first tap.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("意见反馈");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.btn_determine})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                String content = getETString(et_content);
                // Empty input stops here with a prompt, so no dialog is shown and no request is
                // sent.
                if (TextUtils.isEmpty(content)) {
                    toastShow("请输入您的意见");
                    return;
                }

                showDialog();
                // mParams is inherited and shared, so it is cleared so that no entries left from
                // earlier requests are sent with the feedback.
                mParams.clear();
                mParams.put("content", content);
                mPresenter.postData(UrlContent.FEEDBACK_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String data) {
        hideDialog();
        // The reply is read only for its msg field. The screen then closes whatever that message
        // says.
        BaseBean base = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(base.msg);
        finish();
    }

    @Override
    public void failed(String error) {
        // The dialog is hidden and the activity stays open, so the user can edit the text and send
        // again.
        toastShow(error);
        hideDialog();
    }

    @Override
    public void others(String data, int requestType) {

    }
}
