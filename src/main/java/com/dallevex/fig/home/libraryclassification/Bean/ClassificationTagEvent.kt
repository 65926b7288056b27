package com.dallevex.fig.home.libraryclassification.Bean

import com.duowan.HUYA.CloudGameCategoriesInfo

/**
 * 游戏库二级标签模型
 */
data class ClassificationTagEvent (
    val selectedIndex : Int,
    val categoryList : ArrayList<CloudGameCategoriesInfo>?
)
