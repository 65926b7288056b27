/*
 * Declares a push-dialog handler type with no members beyond those of AbsPushDialogHandler.
 */
package com.duowan.kiwi.push.handler;

public class ChangeToCloseHandler extends AbsPushDialogHandler {

}
