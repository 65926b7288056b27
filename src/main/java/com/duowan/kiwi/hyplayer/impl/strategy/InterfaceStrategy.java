package com.duowan.kiwi.hyplayer.impl.strategy;

import com.duowan.kiwi.hyplayer.api.strategy.IInterfaceStrategy;

/**
 * <p>
 * 基础接口类策略
 * </p>
 *
 */
public class InterfaceStrategy implements IInterfaceStrategy {
}
