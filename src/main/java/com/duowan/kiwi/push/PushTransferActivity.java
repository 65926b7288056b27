/*
 * A pass-through activity that turns a notification-click intent into a PushMessage, hands it to
 * MessageHandler.handleClick and finishes. On creation it first logs the current activity stack.
 * onNewIntent handles intents delivered to an existing instance in the same way.
 */
package com.duowan.kiwi.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.message.MessageHandler;

public class PushTransferActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 打印当前Activity栈
        if (BaseApp.gStack.getTopActivity() != null) {
            Context context = BaseApp.gStack.getTopActivity();
            int i = 0;
            // Logs the top activity as index 0, then getActivityAt(1), (2) and so on, until one
            // returns null.
            while (context != null) {
                KLog.error("user00001", "index:" + i + "|" + "AC:" + context.getClass().getCanonicalName());
                context = BaseApp.gStack.getActivityAt(i + 1);
                i++;
            }
        }
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        try {
            // Missing extras fall back to the Uri; any exception is logged and finish() still runs.
            Bundle extras = intent.getExtras();
            PushMessage obj = extras != null ? (PushMessage) extras.get("notify_data") : null;
            if (obj == null) {//需要处理Uri转化为PushMessage的事情
                obj = PushMessage.fromUri(intent.getData());
            }
            // Passes the same constant 1 as NotifyReceiver does for a click.
            MessageHandler.handleClick(obj, 1);
        } catch (Exception e) {
            KLog.error("PushTransferActivity", e);
        } finally {
            finish();
        }
    }
}
