/*
 * Owns one GL texture name. createTexture generates the name and binds it on the given target with
 * clamp-to-edge wrapping and linear filtering, and release deletes it. A textureTarget of -1 marks
 * that there is no texture, so release deletes only after createTexture has run, and repeated
 * release calls do nothing. Both methods issue GL calls, which need a current context on the
 * calling thread.
 */
package hy.co.cyberagent.android.gpuimage.util;

import android.opengl.GLES20;

public class GLTexture {
    public int textureId;
    public int textureTarget = -1;

    public void release() {
        if (textureTarget >= 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        textureTarget = -1;
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Leaves the new texture bound on textureTarget, so later upload calls on that target apply to
     * it.
     */
    public void createTexture(int type) {
        textureTarget = type;
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        textureId = tex[0];
        GLES20.glBindTexture(textureTarget, tex[0]);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    }
}
