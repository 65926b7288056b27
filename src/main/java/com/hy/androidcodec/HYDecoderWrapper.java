/*
 * Single entry point that drives either a hardware decoder or a native software decoder, chosen
 * once by type in the constructor. Each operation delegates to whichever decoder is present,
 * checking hardDecoder first, and returns a status code when the needed decoder is absent. Most
 * settings and properties apply only to the hardware path. state moves from NotCreate to Stop on
 * construction, to Running after a restart, and back to NotCreate on close, which also drops both
 * decoders.
 */
package com.hy.androidcodec;

import android.view.Surface;

public class HYDecoderWrapper
{
    public HYAndroidHardDecoder hardDecoder = null;
    public HYAndroidSoftDecoder softDecoder = null;
    public int state = HYCodecConstant.HYDecoderState.NotCreate;

    /**
     * A type other than AndroidCodec or AndroidSoft leaves both decoders null, yet state still
     * becomes Stop, so decode later returns NoAvaDecoder.
     */
    public HYDecoderWrapper(int decoderType, int codecID) {
        HYCodecLog.debug("HYDecoderWrapper", "new HYDecoderWrapper type:" + decoderType+ ", codecID:" + codecID);
        if(decoderType == HYCodecConstant.HYDecoderType.AndroidCodec){
            hardDecoder = new HYAndroidHardDecoder(codecID);
        } else if(decoderType == HYCodecConstant.HYDecoderType.AndroidSoft) {
            softDecoder = new HYAndroidSoftDecoder(codecID);
        }
        state = HYCodecConstant.HYDecoderState.Stop;
    }

    public Object getProperty(String key) {
        // Keys match case-insensitively; an unknown key, or one whose decoder is absent, yields
        // null, and a null key throws.
        if (key.equalsIgnoreCase("outputFormat")) {
            if (hardDecoder == null) {
                return null;
            }
            return hardDecoder.getOutputFormat();
        } else if (key.equalsIgnoreCase("renderPts")) {
            if (hardDecoder == null) {
                return null;
            }
            return hardDecoder.getRenderPts();
        } else if (key.equalsIgnoreCase("outputPics")) {
            if (softDecoder == null) {
                return null;
            }
            // Stays null until the software decoder has been opened with extra data.
            return softDecoder.getPictures();
        } else if (key.equalsIgnoreCase("DecodeDelay")) {
            if (hardDecoder == null) {
                return null;
            }
            return hardDecoder.getDecodeDelay();
        } else if (key.equalsIgnoreCase("MaxDecodeDelay")) {
            if (hardDecoder == null) {
                return null;
            }
            return hardDecoder.getMaxDecodeDelay();
        } else if (key.equalsIgnoreCase("AvgDecodeDelay")) {
            if (hardDecoder == null) {
                return null;
            }
            return hardDecoder.getAvgDecodeDelay();
        }
        return null;
    }

    public boolean isRunning(){
        return state == HYCodecConstant.HYDecoderState.Running;
    }

    public int pushInput(byte[] data, int len, long dts, long pts)
    {
        if(hardDecoder != null){
            // Only the hardware decoder accepts separate input; with the software decoder this
            // returns Failed.
            return hardDecoder.pushInput(data, len, dts, pts);
        }
        return HYCodecConstant.HYCodecStatus.Failed;
    }

    public int decode(byte[] data, int len, long pts) {
        if(hardDecoder != null){
            return hardDecoder.decode(data, len, pts);
        } else if(softDecoder != null) {
            // The software result is turned into a flag: native 0 becomes 1, and any other value,
            // for example -1, becomes 0.
            int ret = softDecoder.decode(data, len, pts);
            if (ret == 0) {
                return 1;
            } else {
                return 0;
            }
        }
        HYCodecLog.error("HYDecoderWrapper","No Available Decoder");
        return HYCodecConstant.HYCodecStatus.NoAvaDecoder;
    }

    public int releaseOutput(long renderPts) {
        if(hardDecoder != null){
            return hardDecoder.releaseOutput(renderPts);
        } else{
            return HYCodecConstant.HYCodecStatus.Failed;
        }
    }

    public int flush() {
        if(hardDecoder != null){
            hardDecoder.flush();
        }else if(softDecoder!=null){
            softDecoder.release();
        }
        // Success is returned whichever decoder is present, or if there is none.
        return HYCodecConstant.HYCodecStatus.Success;
    }

    public int setProperty(String key, Object value) {

        // Only state NotCreate, reached after close, is refused, with the OutPutFormateChanged
        // code.
        if (state < HYCodecConstant.HYDecoderState.Stop) {
            return HYCodecConstant.HYCodecStatus.OutPutFormateChanged;
        }

        // Each value is cast to the type its key expects, so a wrong type throws
        // ClassCastException; a null value, an absent hardware decoder or an unknown key still
        // returns Success.
        if (key.equalsIgnoreCase("surface")) {
            Surface surface = (Surface) value;
            if (hardDecoder == null || surface == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }
            hardDecoder.setSurface(surface);
        }
        else if (key.equalsIgnoreCase("extradata")) {
            if (hardDecoder == null || value == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }

            // Unlike the other keys, extradata returns the hardware decoder's own result, passing
            // 5000 as its second argument.
            return hardDecoder.setExtraData((byte[]) value, 5000);
        }
        else if (key.equalsIgnoreCase("RenderMinPts")) {
            if (hardDecoder == null || value == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }
            hardDecoder.setRenderMinPts((Long) value);
        }
        else if (key.equalsIgnoreCase("LowDelayMode")) {
            if (hardDecoder == null || value == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }
            hardDecoder.setLowDelayMode((boolean) value);
        }
        else if (key.equalsIgnoreCase("DequeTimeOut")) {
            if (hardDecoder == null || value == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }
            hardDecoder.setDequeTimeOut((Long) value);
        }
        else if (key.equalsIgnoreCase("StreamID")) {
            if (hardDecoder == null || value == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }
            hardDecoder.setStreamId((Long) value);
        }
        else if (key.equalsIgnoreCase("RotateAngle")) {
            if (hardDecoder == null || value == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }
            hardDecoder.setRotateAngle((float) value);
        }
        else if (key.equalsIgnoreCase("ColorFormate")) {
            if (hardDecoder == null || value == null) {
                return HYCodecConstant.HYCodecStatus.Success;
            }
            hardDecoder.setColorFormat((Integer)value);
        }

        return HYCodecConstant.HYCodecStatus.Success;
    }

    public int setDecoderListener(HYCDefine.DecoderListener listener) {
        // Returns -1, the same value as Failed, when only the software decoder exists.
        if(hardDecoder != null) {
            return hardDecoder.setDecoderListener(listener);
        }
        return -1;
    }

    public int restart(int codecID, int width, int height, byte[] extraData) {
        HYCodecLog.debug("HYDecoderWrapper", "restartDecoder");
        if (state < HYCodecConstant.HYDecoderState.Stop) {
            return HYCodecConstant.HYCodecStatus.OutPutFormateChanged;
        }

        int ret = HYCodecConstant.HYCodecStatus.Success;
        // state becomes Running only when the hardware restart returns Success, and extra data is
        // applied after that without its result being checked.
        if(hardDecoder != null){
            ret = hardDecoder.restart(codecID, width, height);
            if (ret == HYCodecConstant.HYCodecStatus.Success) {
                state = HYCodecConstant.HYDecoderState.Running;
                if (extraData != null) {
                    hardDecoder.setExtraData(extraData, 5000);
                }
            }
        } else if(softDecoder != null) {
            // With null extraData the software decoder stays closed, yet state is still set to
            // Running and ret stays Success.
            softDecoder.restart(codecID, extraData);
            state = HYCodecConstant.HYDecoderState.Running;
        }
        return ret;
    }

    public int close(){
        HYCodecLog.debug("HYDecoderWrapper", "closeDecoder");
        // State is set before closing and both references are cleared, so afterwards every
        // operation takes its no-decoder branch, and setProperty and restart return
        // OutPutFormateChanged.
        state = HYCodecConstant.HYDecoderState.NotCreate;
        if(hardDecoder != null){
            hardDecoder.close();
        } else if(softDecoder != null) {
            softDecoder.close();
        }
        hardDecoder = null;
        softDecoder = null;
        return HYCodecConstant.HYCodecStatus.Success;
    }
}
