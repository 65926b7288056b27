/*
 * Serializable class with no fields, so every instance holds no state.
 */
package com.duowan.kiwi.common;

import java.io.Serializable;

public class Empty implements Serializable {

}
