package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.stubserver.StubServer;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.personal_center.AccountTestSupport;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertFalse;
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

    /** The server's answer while the session is refused. */
    public static final String REFUSED = "登录已失效，请重新登录";

    /** Runs the step with a token the server does not know (its requests fail), then puts the session back. */
    public static void refused(Runnable step) {
        String token = BasesActivity.mHeaders.get("Authorization");
        BasesActivity.mHeaders.put("Authorization", "Bearer none");
        try {
            step.run();
        } finally {
            BasesActivity.mHeaders.put("Authorization", token);
        }
    }

    /**
     * A list screen whose first load the server refused: a pull lists the first page; a refused next
     * page is asked again from the same page (the list then holds {@code rows}); a refused pull stops
     * the spinner.
     */
    public static <A extends Activity & BaseViewLoadingAndRefresh<String>> void retriesRefusedLoads(A a, int rows) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_layout);
        swipe.setRefreshing(true);
        a.onRefresh();
        waitFor("first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        assertFalse(swipe.isRefreshing());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        refused(() -> {
            AccountTestSupport.layoutAll(rv);
            waitFor("next page refused", () -> !adapter.isLoading());
        });
        a.onLoadMoreRequested();
        waitFor("second page", () -> adapter.getItemCount() == rows);
        refused(() -> {
            swipe.setRefreshing(true);
            a.onRefresh();
            waitFor("pull refused", () -> !swipe.isRefreshing());
        });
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
