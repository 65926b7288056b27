/*
 * Binds Java to a native human-action detection library. Loading this class loads the library, and
 * the instance methods are implemented natively. The constants are bit flags that are combined
 * with "|" into the config and detectConfig arguments; for example, the default video config ORs
 * four flags into 0x21240. Instances are created from a file path or an asset, sub-models can be
 * added in the same two ways, and humanActionDetect returns an HYHumanAction for each image.
 */
package com.dallevex.ai;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.model.HYHumanAction;

public class HYHumanActionNative {

    static
    {
        // This runs once, when the class is initialized. If the library cannot be loaded, an
        // UnsatisfiedLinkError leaves the class unusable.
        System.loadLibrary("huya_face");
    }

    /**
     * 检测模式
     * 默认是视频模式
     */
    public static final int HY_MOBILE_DETECT_MODE_VIDEO = 0x00020000;      ///< 视频模式
    public static final int HY_MOBILE_DETECT_MODE_IMAGE = 0x00040000;      ///< 图像模式

    public static final long HY_MOBILE_BODY_KEYPOINTS = 0x08000000L; ///< 是否需要检测经过跟踪稳定后的人体关键点;

    public static final int HY_MOBILE_TONGUE_DETECT = 0x04000000;//<舌部检测

    public static final int HY_MOBILE_DETECT_PUPIL_POINTS = 0x02000000;///< 是否要检测高精度人脸内定点信息

    public static final long HY_MOBILE_DETECT_EXTRA_FACE_POINTS = 0x01000000;      ///< 是否要检测高精度人脸轮廓关键点

    /**
     * This shares the value 0x20 with HY_MOBILE_ENABLE_FACE_DETECT_FAST, and
     * HY_MOBILE_DETECT_SRC_FACE_POINTS shares 0x10 with HY_MOBILE_ENABLE_FACE_3D_LMK. So a set bit
     * alone cannot tell the two flags in each pair apart.
     */
    public static final int HY_MOBILE_DETECT_FACE_ACTION = 0x00000020;      ///< 人脸动作检测

    public static final int HY_MOBILE_DETECT_3D_FACE_POINTS = 0x00000008;      ///< 3D结果

    public static final int HY_MOBILE_DETECT_SRC_FACE_POINTS = 0x00000010;      ///< 人脸关键点

    public static final int HY_MOBILE_ENABLE_BODY_KEYPOINTS = 0x00001000; ///< 人体关键点检测

    public static final int HY_MOBILE_ENABLE_DEBUG_LOG = 0x10000000;  ///< 是否输出中间log

    public static final int HY_MOBILE_ENABLE_TONGUE_DETECT = 0x00010000;  ///< 使能舌头检测

    public static final int HY_MOBILE_ENABLE_PUPIL_KEYPOINTS =  0x00000080;    ///< 是否需要检测人脸内顶点

    public static final long HY_MOBILE_FACE_DETECT = 0x00000001; ///< 只检测人脸位置

    public static final long HY_MOBILE_FACE_BOX_DETECT_ONLY = 0x00000002; ///< 只检测人脸位置


    public static final int  HY_MOBILE_ENABLE_FACE_DETECT_FAST = 0x00000020; ///< 是否只检测人脸位置

    public static final int  HY_MOBILE_ENABLE_FACE_DETECT = 0x00000040; ///< 是否只检测人脸位置

    public static final int HY_MOBILE_ENABLE_FACE_3D_LMK = 0X00000010;///< 是否需要检测关键点(含人脸轮廓点)

    /**
     * @brief 使能人脸检测。开启后，可配置只检测人脸位置功能;
     */
    public static final int HY_MOBILE_ENABLE_FACE_EXTRA_DETECT = 0x00000200;

    /**
     * 后端类型
     */
    public static final int HY_MOBILE_BACKEND_CPU = 0x00000001;      ///< cpu
    public static final int HY_MOBILE_BACKEND_GPU = 0x00000002;      ///< gpu

    /**
     * 默认人脸检测配置
     */
    public static final int HY_MOBILE_HUMAN_ACTION_DEFAULT_CONFIG_VIDEO = HY_MOBILE_ENABLE_FACE_EXTRA_DETECT
            | HY_MOBILE_ENABLE_BODY_KEYPOINTS
            | HY_MOBILE_ENABLE_FACE_DETECT
            | HY_MOBILE_DETECT_MODE_VIDEO;



    public static final int HY_MOBILE_HUMAN_ACTION_MAX_FACE_COUNT = 5;

    /**
     * Starts at 0, and no Java code in this class assigns it.
     */
    public long mNativeHandle = 0;	// Native指针

    public native boolean createInstance(final Context context, String subModulePath, int config);
    public native boolean createInstanceFromAssetFile(final Context context, String path, int config, AssetManager mgr);

    public native void destroyInstance();

    public native int addSubModel(String modelFilePath);
    public native int addSubModelFromAssetFile(String strModelFileName, AssetManager assetManager);
    /**
     * detectConfig is a long, so the long-typed flags fit here, while createInstance takes an int
     * config. Format, width, height and rotation describe the image bytes.
     */
    public native HYHumanAction humanActionDetect(byte[] imageDate, int imageFormat, long detectConfig, int imageWidth, int imageHeight, int rotateDegree);
    public native int reset();

    public native int setParam(int key, float value);

}
