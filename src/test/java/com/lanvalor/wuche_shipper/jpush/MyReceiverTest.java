/*
 * Tests the JPush receiver by calling onReceive directly with intents that carry a JSON extra
 * built by push. A received notification is posted on RxBus as a PushBean and starts nothing. An
 * opened notification starts a screen chosen by isSystem and type, with one extra parsed from
 * params. When MainActivity.isExist is false, it starts SplashActivity with the raw extras
 * instead. MainActivity.isExist is static and outlives a test, so each routing test sets it
 * together with the process list before delivering.
 */
package com.lanvalor.wuche_shipper.jpush;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.SplashActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.xu.xbase.tools.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private Application app;
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh receiver.
     */
    private final MyReceiver receiver = new MyReceiver();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Values are pasted in without escaping, so they must contain no quotes. params has the form
     * key=value, for example "code=W1", which the receiver is expected to turn into the extra
     * code=W1.
     */
    private static String push(String isSystem, String type, String params) {
        return "{\"isSystem\":\"" + isSystem + "\",\"type\":\"" + type + "\",\"params\":\"" + params + "\"}";
    }

    /** The process list as the push service would find it. */
    private void running(boolean run) {
        // true lists one process named after the app's package; false leaves the list empty.
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        if (run) {
            ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
            p.processName = app.getPackageName();
            list.add(p);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(list);
    }

    /** Delivers an opened notification as the push service does; answers the screen started. */
    private Intent open(String extras) {
        receiver.onReceive(app, new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
        // Returns null when the receiver started nothing, which badPushesOpenNothing relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertTarget(Intent intent, Class<?> screen, String key, String value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Screens started by a receiver come from a non-activity context, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        if (key != null) assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void arrivingNotificationIsPostedOnTheBus() {
        List<PushBean> got = new ArrayList<>();
        // Subscribing before delivery and disposing right after keeps later posts out of got. The
        // size check right after shows the post reached the subscriber during onReceive.
        Disposable d = RxBus.getInstance().toObservable(PushBean.class).subscribe(got::add);
        receiver.onReceive(app, new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, push("0", "2001", "code=W1")));
        d.dispose();
        assertEquals(1, got.size());
        assertEquals("2001", got.get(0).getType());
        assertEquals("code=W1", got.get(0).getParams());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedRoutesWhileTheMenuLives() {
        running(true);
        MainActivity.isExist = true;
        // isSystem "1" opens the message list whatever the type. Otherwise 2001 opens a waybill,
        // 2003 a quote and 2002 a waybill list, each with the value from params.
        assertTarget(open(push("1", "2001", "code=W1")), MessageActivity.class, null, null);
        assertTarget(open(push("0", "2001", "code=W1")), WaybillInfoActivity.class, "code", "W1");
        assertTarget(open(push("0", "2003", "code=Q1")), QuoteActivity.class, "code", "Q1");
        assertTarget(open(push("0", "2002", "mainOrderCode=M1")), WaybillListActivity.class, "mainOrderCode", "M1");
    }

    @Test
    public void openedWithoutTheMenuGoesThroughSplash() {
        running(true);
        MainActivity.isExist = false;
        String extras = push("0", "2002", "mainOrderCode=M1");
        Intent splash = open(extras);
        assertTarget(splash, SplashActivity.class, "notificationExtras", extras);
        // 启动页打开首页后按推送跳转
        assertTrue(Robolectric.buildActivity(SplashActivity.class, splash).setup().get().isFinishing());
        // 后打开的先取出
        Intent target = shadowOf(app).getNextStartedActivity();
        // SplashActivity started MainActivity before the push target, so MainActivity comes out
        // second.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(WaybillListActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("M1", target.getStringExtra("mainOrderCode"));

        // 应用未运行：启动页同样带着推送内容
        running(false);
        // With no process listed, the opened notification still goes through SplashActivity with
        // the same extras.
        assertTarget(open(extras), SplashActivity.class, "notificationExtras", extras);
    }

    @Test
    public void badPushesOpenNothing() {
        running(true);
        MainActivity.isExist = true;
        // A params value without "=", the unknown type 9999 and a body that is not JSON must each
        // start nothing.
        assertNull(open(push("0", "2001", "codeW1")));
        assertNull(open(push("0", "9999", "code=W1")));
        assertNull(open("not json"));
    }
}
