package com.lanvalor.wuche_shipper;

import android.os.Looper;

import com.lanvalor.stubserver.StubServer;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server (started once for the run), a session as login leaves it, and
 * waiting for replies by idling the main looper.
 */
public class TestSupport {

    public static StubServer server() {
        return StubServer.start();
    }

    /** Signs the seeded shipper in as LoginActivity.success does: token header and session values. */
    public static Store.Account session() {
        StubServer s = server();
        Store.Account a = s.store.accounts.get("13800000001");
        String token;
        synchronized (s.store) {
            token = s.store.newToken(a);
        }
        BasesActivity.mHeaders.clear();
        BasesActivity.mHeaders.put("Authorization", "Bearer " + token);
        BasesActivity.mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        UrlContent.TOKEN = token;
        UrlContent.USER_CODE = a.code;
        UrlContent.HUOZHUNAME = a.name;
        UrlContent.BRANCH_CODE = a.branchCode;
        return a;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
