/*
 * Class with no fields or methods; an instance carries only its type.
 */
package com.duowan.kiwi.barrage.api.event;

public class GiftBarrageAddTask {
}
