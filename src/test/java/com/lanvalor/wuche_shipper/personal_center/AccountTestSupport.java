package com.lanvalor.wuche_shipper.personal_center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the account area's screen tests. */
public class AccountTestSupport {

    /** Clicks and lets the click debounce and posted work run. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough that every row binds (so the last row asks for the next page). */
    public static void layoutAll(RecyclerView rv) {
        layout(rv, 100000);
    }

    static void layout(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view, binding no more rows than needed (so the last row does not ask for more early). */
    public static View row(RecyclerView rv, int position) {
        for (int height = 400; ; height *= 4) {
            layout(rv, height);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            if (h != null) return h.itemView;
        }
    }

    /** Each row, tapped, opens its screen. */
    public static void assertOpens(Activity a, int[] rows, Class<?>... screens) {
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            org.junit.Assert.assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Answers the image picker the screen just started with a file holding this text. */
    public static void answerImagePick(Activity a, String content) throws IOException {
        Intent pick = shadowOf(a).getNextStartedActivity();
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Taps confirm or cancel in the confirmation popup on screen. */
    public static void answerPopup(boolean confirm) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(content.findViewById(confirm ? R.id.tv_confirm : R.id.tv_cancel));
    }

    /** The items of the list dialog a picker shows. */
    public static List<String> dialogItems() {
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) items.add(String.valueOf(lv.getAdapter().getItem(i)));
        return items;
    }

    /** Taps this item in the list dialog a picker shows. */
    public static void pickInDialog(String item) {
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = dialogItems().indexOf(item);
        lv.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
