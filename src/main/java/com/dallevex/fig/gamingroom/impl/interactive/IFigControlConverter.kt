/*
 * Declares the contract for controls that export their settings as a JCE struct and rebuild
 * themselves from one, which may be null.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import com.duowan.taf.jce.JceStruct

interface IFigControlConverter {

    /**
     * 生成控件配置数据
     */
    fun generateConfig(): JceStruct

    /**
     * 设置控件配置数据
     */
    fun initWithConfig(config: JceStruct?)
}
