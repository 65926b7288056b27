/*
 * Empty marker event classes; only their type carries meaning.
 */
package com.duowan.biz.upgrade;

public class UpgradeEvent {
    public static class UpgradeDialogDismiss {

    }

    public static class RequestShowUpgradeDialog {

    }

    public static class UpgradeIgnore {

    }
}
