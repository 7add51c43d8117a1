/*
 * Signs the seeded shipper in, reads the declared activities from the package manager, and runs
 * each one through Robolectric's lifecycle in turn with the same extras. A single file saved in
 * the server's store supplies both the url extra and the image list.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/**
 * Every activity of the manifest opens (with the extras its callers hand over) and its first
 * replies arrive without a throw.
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        TestSupport.session();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Requires more than 40 activities, so an empty or partial list cannot pass trivially.
        assertTrue(activities.length > 40);
        ArrayList<String> images = new ArrayList<>();
        // The value returned for the one-byte file feeds both the url extra and the single
        // imageList entry.
        images.add(TestSupport.server().store.saveFile(new byte[]{1}, "a.png"));
        for (ActivityInfo info : activities) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(info.name))
                    .putExtra("code", "W1001").putExtra("mainOrderCode", "S1001")
                    .putExtra("title", "标题").putExtra("url", images.get(0))
                    .putExtra("imageList", images).putExtra("type", 0);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            // 等首批请求返回，回调里不能抛异常
            long end = System.currentTimeMillis() + 500;
            // The condition ignores app state, so this idles the main looper for about 500 ms, and
            // the activity name labels any timeout.
            TestSupport.waitFor(info.name, () -> System.currentTimeMillis() > end);
            controller.pause().stop().destroy();
        }
    }
}
