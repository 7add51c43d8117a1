/*
 * Checks the about screen's name, version and service phone, and that tapping the phone row starts
 * a dial intent for it. Each of the three links must open WebActivity with its URL from
 * UrlContent.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.content.Intent;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsNameVersionPhoneDialsAndOpensItsPages() {
        TestSupport.session();
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("物车货主", text(a, R.id.tv_appName));
        assertEquals("v1.0.0", text(a, R.id.tv_versionNumber));
        assertEquals("0311-66660001", text(a, R.id.tv_tel));

        click(a.findViewById(R.id.ll_layout));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311-66660001", dial.getDataString());

        // Links and URLs are paired by index.
        int[] links = {R.id.ll_layout1, R.id.tv_text2, R.id.tv_text3};
        String[] urls = {UrlContent.OFFICIAL_WEBSITE_URL, UrlContent.PRIVACY_PROTOCOL_URL, UrlContent.TRANSFER_AGREEMENT_URL};
        for (int i = 0; i < links.length; i++) {
            click(a.findViewById(links[i]));
            // Each link's intent is read right after its click, since reading consumes it.
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }
}
