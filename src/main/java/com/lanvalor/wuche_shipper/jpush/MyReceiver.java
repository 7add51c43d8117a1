/*
 * Handles JPush notifications. When a notification arrives, its extras JSON is parsed into a
 * PushBean and posted on the RxBus. When the user taps a notification, the same extras decide
 * which screen opens. If the app process is running and MainActivity.isExist is set, system
 * messages open the message list and other pushes open a waybill detail, quote list or waybill
 * list by type. Otherwise the raw extras go to SplashActivity so routing can happen after
 * start-up. If the extras cannot be parsed, the stack trace is printed and the event is dropped.
 */
package com.lanvalor.wuche_shipper.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.SplashActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.RxBus;

public class MyReceiver extends JPushMessageReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        String extra = message.notificationExtras;
        PushBean pushBean = null;
        try {
            // The extras are expected to be a JSON object that Gson can map onto PushBean.
            pushBean = JsonUtils.GsonToBean(extra, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here means subscribers never receive a half-built bean when parsing fails.
            return;
        }
        RxBus.getInstance().post(pushBean);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        String extra = message.notificationExtras;
        PushBean pushBean = null;
        try {
            pushBean = JsonUtils.GsonToBean(extra, PushBean.class);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Checks whether the process is alive. A live process can still have no main screen, which
        // the next check handles.
        boolean isRun = AppUtils.isAppRunning(context, context.getPackageName());
        if (isRun) {
            // MainActivity.isExist is a static flag. When it is false the app is running without
            // its main screen, so the tap takes the same splash route as a cold start.
            if (MainActivity.isExist) {
                // A system push always opens the message list, whatever its type or params.
                if (pushBean.getIsSystem().equals("1")) {
                    // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                    // required for startActivity to succeed from here.
                    Intent intent = new Intent(WCApplication.getContext(), MessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WCApplication.getContext().startActivity(intent);
                } else {
                    // Params are expected as "key=value". For example, "code=W100" splits into
                    // ["code", "W100"] and arrs[1] is used. "code" alone gives one element and the
                    // tap is ignored.
                    String[] arrs = pushBean.getParams().split("=");
                    if (arrs.length < 2) {
                        return;
                    }
                    // Types other than 2001, 2002 and 2003 match no case, so no screen opens.
                    switch (pushBean.getType()) {
                        case "2001": {
                            //物流运单详情
                            Intent intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("code", arrs[1]);
                            WCApplication.getContext().startActivity(intent);
                            break;
                        }
                        case "2003": {
                            //跳转报价列表
                            Intent intent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("code", arrs[1]);
                            WCApplication.getContext().startActivity(intent);
                            break;
                        }
                        case "2002": {
                            //跳转运单列表
                            Intent intent = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The waybill list takes its key under "mainOrderCode", unlike the
                            // "code" extra used by the other two screens.
                            intent.putExtra("mainOrderCode", arrs[1]);
                            WCApplication.getContext().startActivity(intent);
                            break;
                        }
                    }
                }
            } else {
                Intent intent = new Intent(context, SplashActivity.class);
                // The unparsed extras string is forwarded, so the splash screen must parse and
                // route it again itself.
                intent.putExtra("notificationExtras", extra);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // On a cold start the splash screen opens with the extras too, so it can route after
            // start-up.
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("notificationExtras", extra);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }
}
