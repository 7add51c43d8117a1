/*
 * Follows the app from its launcher intent: each activity the current screen starts is built in
 * turn, and the main looper keeps idling until two seconds pass without a new start. The last
 * screen built is then printed as the visible text of its views, walked depth first.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test of the suite): starts the stand-in server, launches the manifest's
 * launcher activity, follows the screens it opens and prints the one it lands on.
 * mvn clean test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only the server is started; unlike the tests, nothing signs in first.
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        long quietSince = System.currentTimeMillis();
        // 跟随打开的页面，直到 2 秒内不再打开新页面
        while (intent != null || System.currentTimeMillis() - quietSince < 2000) {
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("start: " + cls.getSimpleName());
                screen = Robolectric.buildActivity(cls, intent).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // Idling runs posted work and reply callbacks, which may start the activity fetched
            // below.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        // A hidden view leaves its whole subtree out of the output.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            // An empty EditText prints its hint in brackets instead.
            if (text.isEmpty() && v instanceof EditText && tv.getHint() != null) text = "[" + tv.getHint() + "]";
            // Texts that are still empty are dropped; the title view gets a label and every other
            // view a two-space indent.
            if (!text.isEmpty()) System.out.println((v.getId() == R.id.tv_title ? "title: " : "  ") + text);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
