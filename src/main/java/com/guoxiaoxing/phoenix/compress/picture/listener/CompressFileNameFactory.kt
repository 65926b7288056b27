package com.guoxiaoxing.phoenix.compress.picture.listener

import android.content.Context
import java.io.File

/**
 * The returned file name is a non-null String, so implementations cannot return null.
 */
interface CompressFileNameFactory {

    /**
     * 压缩后文件的命名
     * @param context [Context]
     * @param sourceFile 源文件
     * @return 压缩文件的文件名
     */
    fun getExpectName(context: Context, sourceFile: File): String
}
