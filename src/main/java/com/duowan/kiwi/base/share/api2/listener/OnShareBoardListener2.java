/*
 * Board callbacks: a platform was tapped, or the board closed.
 */
package com.duowan.kiwi.base.share.api2.listener;

import com.duowan.kiwi.base.share.api2.KiwiShareType;

public interface OnShareBoardListener2 {

    void onClick(KiwiShareType type);

    void onDismiss();

}
