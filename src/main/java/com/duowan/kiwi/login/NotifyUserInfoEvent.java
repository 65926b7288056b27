/*
 * Defines a class with no fields or methods, so each instance carries no data.
 */
package com.duowan.kiwi.login;

public class NotifyUserInfoEvent {
}
