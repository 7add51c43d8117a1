package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the publishing tests: clicks, texts, and passing through a result screen. */
public class SendGoodsTestSupport {

    /**
     * Signs in as the seeded shipper, puts back the party type a test may change, and empties the
     * selections the result screens keep (the screens that clear them are not destroyed between tests).
     */
    public static void signIn() {
        TestSupport.session();
        UrlContent.PARTY_TYPE = "SHIPMENT";
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    /** Clicks a view, with ButterKnife's debounce switched back on first. */
    public static void click(View v) {
        TestSupport.click(v);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks a row of a list once it shows. */
    public static void row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        TestSupport.waitFor("row " + position, () -> list.getChildCount() > position);
        click(list.getChildAt(position));
    }

    /**
     * Opens the screen the caller just started for a result, lets the test act on it, and hands
     * its result back to the caller as the platform would.
     */
    public static <T extends Activity> T pass(Activity caller, Class<T> screen, Consumer<T> act) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        T s = Robolectric.buildActivity(screen, started.intent).setup().get();
        act.accept(s);
        shadowOf(caller).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        return s;
    }

    /** A stored copy of a seeded supply order under a new code, newest of all, so it is the first row. */
    public static void copyOrder(String from, String code) {
        Store store = TestSupport.server().store;
        synchronized (store) {
            JsonObject o = store.supplyOrders.get(from).deepCopy();
            o.addProperty("code", code);
            o.addProperty("gmtCreated", String.format("2099-12-31 %020d", System.nanoTime()));
            store.supplyOrders.put(code, o);
        }
    }

    public static JsonObject order(String code) {
        Store store = TestSupport.server().store;
        synchronized (store) {
            return store.supplyOrders.get(code).deepCopy();
        }
    }

    /** Picks an item of the option picker the last click showed. */
    public static void pick(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(d).clickOnItem(which);
    }

    /** The publishing screen once its dictionaries (and any default or record) are loaded. */
    public static ReleaseSourceActivity release(Intent intent) {
        ReleaseSourceActivity a = Robolectric.buildActivity(ReleaseSourceActivity.class, intent).setup().get();
        // the loss unit shows the goods unit until the loss units (the chain's last dictionary) come
        TestSupport.waitFor("dictionaries", () -> !text(a, R.id.tv_reasonableLossUnit).matches("|元/吨"));
        return a;
    }
}
