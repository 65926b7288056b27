// Stand-in for the face-detection SDK's result model (the SDK's native library is not rebuilt):
// the faces found in one frame, as HYHumanActionNative.humanActionDetect returns them.
package com.dallevex.ai.model;

public class HYHumanAction {
    public int faceCount;
    public HYMobileFaceInfo[] faces = new HYMobileFaceInfo[0];
}
