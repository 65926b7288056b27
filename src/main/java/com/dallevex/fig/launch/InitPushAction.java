/*
 * Launch step that initialises the push SDK through PushHelper with the context given to its
 * constructor.
 */
package com.dallevex.fig.launch;

import android.content.Context;

import com.duowan.kiwi.push.message.PushHelper;

public class InitPushAction extends IAction {
    public InitPushAction(Context context) {
        super(context);
    }

    @Override
    public void run() {
        PushHelper.initPushSdk(mContext);
    }
}
