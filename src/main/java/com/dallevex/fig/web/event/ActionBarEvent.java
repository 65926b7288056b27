/*
 * Event that wraps a JsBridgeBean, posted by FigWebInterceptor for "actionbar" URLs.
 */
package com.dallevex.fig.web.event;

import com.dallevex.fig.web.bean.JsBridgeBean;

public class ActionBarEvent {
    public JsBridgeBean bean;

    public ActionBarEvent(JsBridgeBean bean) {
        this.bean = bean;
    }

    public JsBridgeBean getBean() {
        return bean;
    }
}
