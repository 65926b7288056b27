/*
 * Groups seventeen empty nested interfaces under one name, so none of them carries constants or
 * methods in this code. Revenue is marked deprecated.
 */
package com.duowan.kiwi.base.report;

public interface ChannelReport {

    interface Landscape {
    }

    interface Portrait {
    }

    interface AdvertiseAction {
    }

    @Deprecated
    interface Revenue {
    }

    interface MyPrize {
    }

    interface Prize {
    }

    interface Cdn {
    }

    interface Alert {
    }

    interface BindPhone {
    }

    interface ActivityBanner {
    }

    interface EffectSwitch {
    }

    interface TimeStatistic {
    }

    interface SendBarrage {
    }

    interface RechargeDialog {
    }

    interface Barrage {
    }

    interface Props {
    }

    interface Badge {
    }
}
