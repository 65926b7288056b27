/*
 * Shared observable upgrade state: the show-dialog flag starts false, while the current download
 * status and the update info start null until set.
 */
package com.duowan.biz.upgrade;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.bind.DependencyProperty;

public class UpgradeProperties {

    public static final DependencyProperty<Boolean> showUpgradeDialog = new DependencyProperty<>(false);

    public static final DependencyProperty<UpgradeStatus> upgradeStatus = new DependencyProperty<>(null);

    public final static DependencyProperty<GetMobileUpdateInfoRsp> updateInfo = new DependencyProperty<>(null);


}
