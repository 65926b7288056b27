/*
 * Declares an empty model class with no fields or methods.
 */
package com.duowan.kiwi.basesubscribe.api.model;

public class LastSubscribeUser {

}
