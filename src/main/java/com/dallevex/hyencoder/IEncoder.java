/*
 * Contract shared by the encoder backends that HYCVideoEncoder drives. The int results are status
 * codes, and the Java-side checks shown return negative values for errors.
 */
package com.dallevex.hyencoder;

public interface IEncoder {
    public int configure(HYCConfiguration cfg, HYCDefine.OnInputSurfaceListener surfListener);

    public HYCAttributes getAttributes();

    public int setAttributes(HYCAttributes attributes);

    public int encode(HYCPicture pic, long pts, HYCDefine.OnFrameListener frameListener);

    public int destroy();

    public int setOnErrorListener(HYCDefine.OnErrorListener errorListener);

    public int reset();
}
