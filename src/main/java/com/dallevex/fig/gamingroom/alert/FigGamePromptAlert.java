/*
 * Shows a modal prompt with a scrollable message, a "do not prompt again" checkbox and a button
 * whose label counts down from 10. The dialog confirms itself when the count runs out or when the
 * button is pressed. Confirming dismisses the dialog and, if the box is checked, stores true in
 * Config under CONFIG_PREFIX plus the game id. The constructor inflates the layout, looks up the
 * views and binds the click listener, in that order. show() starts the countdown on
 * mCountDownHandler, and dismiss() removes any pending tick. setGameId should be called before
 * confirming; otherwise the concatenated key ends in "null".
 */
package com.dallevex.fig.gamingroom.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;

public class FigGamePromptAlert extends Dialog {

    public static final String TAG = "FigGamePromptAlert";
    /**
     * The flag key is this prefix plus the game id; for example, game id "42" is stored as
     * "game_prompt_42".
     */
    public static final String CONFIG_PREFIX = "game_prompt_";

    /**
     * Seconds left on the button label; startCountDown resets it to 10, and each tick decrements
     * it after writing the label.
     */
    public int mCountDown;
    public Context mContext;
    public String mGameId;

    public TextView mTvPromptMessage;
    public CheckBox mCbNotPrompt;
    public Button mBtnMyKnown;

    public MaxHeightScrollView mPromptScrollView;

    /**
     * The single handler that carries every countdown tick, so one removeCallbacks call on it
     * cancels the chain.
     */
    private final Handler mCountDownHandler = new Handler();

    public FigGamePromptAlert(@NonNull Context context) {
        this(context, 0);
    }

    public FigGamePromptAlert(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // findViewById searches the content view, so the layout has to be set before findViews,
        // and bindListeners needs mBtnMyKnown to be found already.
        setContentView(R.layout.fig_game_prompt_alert);
        findViews();
        bindListeners();
    }

    @Override
    public void dismiss() {
        mCountDownHandler.removeCallbacks(mCountDownRunnable);
        // A finishing Activity only gets a log line here; the countdown has already been cancelled
        // above, so no further tick can re-enter confirmAndDismiss.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            FigLogManager.INSTANCE.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, "exception when dismiss: %s", e);
        }
    }

    public final void confirmAndDismiss() {
        dismiss();
        // The flag is written only when the box is checked; an unchecked box leaves any earlier
        // stored value unchanged.
        if (mCbNotPrompt.isChecked()) {
            Config.getInstance(mContext).setBoolean(CONFIG_PREFIX + mGameId, true);
        }
    }

    public final void bindListeners() {
        mBtnMyKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAndDismiss();
            }
        });
    }

    public final void findViews() {
        mPromptScrollView = findViewById(R.id.fig_prompt_scroll_view);
        mTvPromptMessage = findViewById(R.id.tv_prompt_message);
        mCbNotPrompt = findViewById(R.id.cb_not_prompt);
        mBtnMyKnown = findViewById(R.id.btn_my_known);
        // Caps the scroll area at 180dp converted to pixels, so that a long message scrolls
        // instead of growing the dialog.
        mPromptScrollView.setMaxHeight(DensityUtil.dip2px(mContext, 180.0f));
    }

    public Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: labels run from 10 down to 0 over eleven ticks one second apart; after the
            // tick showing 0, the count is -1 and the dialog confirms, about ten seconds after
            // show.
            mBtnMyKnown.setText("我知道了（" + mCountDown + "）");
            mCountDown--;

            // Counting starts at 10 and drops by one each second. Once it goes below 0 the dialog
            // confirms itself, as if the button had been pressed.
            if (mCountDown >= 0) {
                // A no-arg Handler binds to the constructing thread's Looper, so the dialog must be
                // created on a Looper thread such as the UI thread.
                mCountDownHandler.postDelayed(mCountDownRunnable, 1000L);
            } else {
                confirmAndDismiss();
            }
        }
    };

    public final void startCountDown() {
        mCountDown = 10;
        // Clears any pending tick first, so a repeated show restarts from 10 instead of running
        // two chains that decrement twice per second.
        mCountDownHandler.removeCallbacks(mCountDownRunnable);
        mCountDownHandler.post(mCountDownRunnable);
    }

    /**
     * 设置游戏id，用于区分不同游戏的提示
     */
    public void setGameId(String gameId) {
        mGameId = gameId;
    }

    /**
     * 设置提示语
     */
    public void setPromptMessage(String message) {
        // A null or empty message keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(message)) {
            mTvPromptMessage.setText(message);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, "show dialog error, msg = %s", e);
        }
        // Runs after the try block, so the countdown starts whether or not super.show returned
        // normally.
        startCountDown();
    }
}
