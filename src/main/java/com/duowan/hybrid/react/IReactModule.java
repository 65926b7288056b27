package com.duowan.hybrid.react;

/**
 * React模块的标记接口
 */
public interface IReactModule {
}
