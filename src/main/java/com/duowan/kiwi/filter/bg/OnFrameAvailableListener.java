/*
 * Receives the video texture once it is created and a call for each new frame, which from API 21
 * comes on the helper's own HandlerThread.
 */
package com.duowan.kiwi.filter.bg;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

public interface OnFrameAvailableListener {

    /**
     * 当纹理准备好时调用方法
     */
    public void onTextureReady(@NonNull SurfaceTexture surfaceTexture);

    /**
     * 当新一帧可用时调用
     */
    public void onFrameAvailable(@NonNull SurfaceTexture surfaceTexture);

}
