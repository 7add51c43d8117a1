package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsNameVersionPhoneDialsAndOpensItsPages() throws Exception {
        com.lanvalor.wuche_shipper.TestSupport.server();
        UrlContent.TEL_PHONE = "0351-1234567";
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("物车货主", ((TextView) a.findViewById(R.id.tv_appName)).getText().toString());
        assertEquals("v1.0.0", ((TextView) a.findViewById(R.id.tv_versionNumber)).getText().toString());
        assertEquals("0351-1234567", ((TextView) a.findViewById(R.id.tv_tel)).getText().toString());

        a.findViewById(R.id.ll_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0351-1234567", dial.getDataString());

        int[] links = {R.id.ll_layout1, R.id.tv_text2, R.id.tv_text3};
        String[] urls = {UrlContent.OFFICIAL_WEBSITE_URL, UrlContent.PRIVACY_PROTOCOL_URL, UrlContent.TRANSFER_AGREEMENT_URL};
        for (int i = 0; i < links.length; i++) {
            a.findViewById(links[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
        // the website page is served
        try (InputStream in = new URL(UrlContent.OFFICIAL_WEBSITE_URL).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("物车货主"));
        }
    }
}
