/*
 * Launch step that initialises ModuleCallUiCenter with SplashActivity as the class passed to it.
 */
package com.dallevex.fig.launch;

import com.dallevex.fig.ModuleCallUiCenter;
import com.dallevex.fig.SplashActivity;

public class ModuleCallUiCenterAction extends IAction {
    @Override
    public void run() {
        ModuleCallUiCenter.getInstance().init(SplashActivity.class);
    }
}
