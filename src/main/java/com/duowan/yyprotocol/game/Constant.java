/*
 * Holds game protocol constants; the card subscribe operation group currently declares none.
 */
package com.duowan.yyprotocol.game;

public final class Constant
{
    /**
     * 订阅/退订操作
     */
    public static final class CardSubscribeOperation
    {
    }
}
