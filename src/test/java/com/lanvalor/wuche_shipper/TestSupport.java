package com.lanvalor.wuche_shipper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.stubserver.StubServer;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server (started once for the run), a login on the login screen, clicks,
 * and waiting for replies by idling the main looper.
 */
public class TestSupport {

    public static StubServer server() {
        return StubServer.start();
    }

    /** Signs the seeded shipper in on the login screen. */
    public static Store.Account session() {
        return session("P0001", 0);
    }

    /**
     * Signs an account in on the login screen as a user does (its branch at this place of the
     * picker) and waits until the screen closes: the session and flags are what the replies set.
     */
    public static Store.Account session(String code, int branch) {
        Store.Account a = server().store.accounts.values().stream().filter(x -> x.code.equals(code)).findFirst().get();
        LoginActivity login = openLogin(null);
        if (branch > 0) {
            click(login.findViewById(R.id.ll_branch));
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(branch);
        }
        fill(login, a.phone, a.password, true);
        waitFor("login closes", login::isFinishing);
        return a;
    }

    /** The login screen with the branch list loaded. */
    public static LoginActivity openLogin(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        TextView branch = login.findViewById(R.id.tv_branch);
        waitFor("branches", () -> branch.getText().length() > 0);
        return login;
    }

    public static void fill(LoginActivity login, String phone, String password, boolean consent) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(consent);
        click(login.findViewById(R.id.btn_login));
    }

    /**
     * Clicks a bound view. ButterKnife ignores clicks until a posted runnable re-enables them; a test
     * that ended before the looper ran it leaves clicks off, so they are switched on first.
     */
    public static void click(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
