/*
 * Declares an empty class with no fields or methods.
 */
package com.duowan.kiwi.services.dau;

public class DauServiceManager {

}
