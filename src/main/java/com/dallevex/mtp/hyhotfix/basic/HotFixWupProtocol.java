/*
 * A WupProtocol subclass that adds no members of its own.
 */
package com.dallevex.mtp.hyhotfix.basic;

import com.dallevex.mtp.hyns.wup.WupProtocol;

public class HotFixWupProtocol extends WupProtocol {

}
