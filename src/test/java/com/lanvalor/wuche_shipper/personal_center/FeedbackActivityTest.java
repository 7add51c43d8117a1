/*
 * Tests the feedback screen against the stub server's account data. Text that is only whitespace
 * is refused with a toast and the screen stays open. Real text is stored as the newest feedback
 * under the signed-in party, and the screen closes with a thank-you toast.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.AccountData;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyIsRefusedTextIsStoredAndTheScreenCloses() {
        TestSupport.session();
        // The count is taken first so the check holds whatever feedback is already stored.
        int before = AccountData.DATA.feedbacks.size();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = a.findViewById(R.id.et_content);

        content.setText("   ");
        click(a.findViewById(R.id.btn_determine));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        content.setText("司机很准时");
        // Sending is asynchronous, so the test waits until the screen finishes rather than idling
        // the looper once.
        a.findViewById(R.id.btn_determine).performClick();
        TestSupport.waitFor("feedback sent", a::isFinishing);
        JsonObject stored = AccountData.DATA.feedbacks.get(AccountData.DATA.feedbacks.size() - 1);
        assertEquals(before + 1, AccountData.DATA.feedbacks.size());
        assertEquals("司机很准时", stored.get("content").getAsString());
        // P0001 is the party of the default session set above.
        assertEquals("P0001", stored.get("partyCode").getAsString());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
