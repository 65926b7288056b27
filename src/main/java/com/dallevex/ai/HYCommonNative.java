/*
 * Lists the native SDK's result codes. HY_OK is zero for success, and each failure has its own
 * negative number; the numbering skips some values.
 */
package com.dallevex.ai;

public class HYCommonNative {

    public enum ResultCode {

        HY_OK(0),                           // 成功
        HY_E_INVALIDARG(-1),                // 参数错误
        HY_E_HANDLE(-2),                    // 传入的handle为空
        HY_E_FAIL(-4),                      // 运行失败
        HY_E_INVALID_PIXEL_FORMAT(-6),      // 像素格式无效
        HY_E_FILE_NOT_FOUND(-7),            // 文件不存在，或者文件格式错误
        HY_E_INVALID_FILE_FORMAT(-8),       // 文件格式错误
        HY_E_FACE_DETECTOR_INIT(-10),        // 初始化人脸检测器失败
        HY_E_STATE_CONFILICT(-11),            // 状态冲突
        HY_E_DETECT_CONFIG_PARAM(-12);        // 配置算法的时候参数错误

        ResultCode(int code) {
        }
    }

}
