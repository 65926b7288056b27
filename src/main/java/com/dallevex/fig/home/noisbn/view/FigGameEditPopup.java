/*
 * Small popup offering share and delete actions for a game. createContentView inflates the layout
 * and wires both text views to the listener given through setClickListener, and the popup closes
 * after either tap. configureWindow sets the window's size from two dimension resources and makes
 * it focusable and closable by touching outside. The listener is read at click time, so it may be
 * set before or after the view is created.
 */
package com.dallevex.fig.home.noisbn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.SimplePopupWindowWrapper;
import com.dallevex.fig.home.R;

public class FigGameEditPopup extends SimplePopupWindowWrapper {

    public TextView shareView;
    public TextView deleteView;
    public View contentView;

    /**
     * Null until setClickListener is called; while it is null, a tap on either action only closes
     * the popup.
     */
    public PopUpSubViewClickListener clickListener;

    /**
     * Both sizes are read once when the class loads, using the app-wide context, so later resource
     * changes do not update them.
     */
    public static final float popupWidth = BaseApp.gContext.getResources().getDimension(R.dimen.dp150);
    public static final float popupHeight = BaseApp.gContext.getResources().getDimension(R.dimen.dp74);


    public FigGameEditPopup(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.fig_game_edit_popup_item, null);
        // Swallow clicks on the popup background
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shareView = (TextView) contentView.findViewById(R.id.fig_game_share);
        deleteView = (TextView) contentView.findViewById(R.id.fig_game_delete);


        // dismiss() runs whether or not a listener is set, so a tap on an action always closes the
        // popup.
        shareView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.shareGame();
            }
            dismiss();
        });
        deleteView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.deleteGame();
            }
            dismiss();
        });

        return contentView;
    }

    @Override
    public void configureWindow(PopupWindow pw) {
        pw.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.fig_discover_state_bg));
        // The pixel dimensions are floats and the int cast drops any fractional part.
        pw.setWidth((int) popupWidth);
        pw.setHeight((int) popupHeight);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
    }

    public interface PopUpSubViewClickListener {
        void deleteGame();

        void shareGame();
    }

    public void setClickListener(PopUpSubViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
