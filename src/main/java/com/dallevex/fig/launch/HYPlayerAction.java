/*
 * Launch step that starts the live player component through ServiceCenter and needs no context.
 */
package com.dallevex.fig.launch;

import com.duowan.kiwi.player.ILivePlayerComponent;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class HYPlayerAction extends IAction {
    @Override
    public void run() {
        ServiceCenter.startService(ILivePlayerComponent.class);
    }
}
