/*
 * Holds player constants: an empty UseCase holder and the speaker status enum, whose constructor
 * accepts but does not store its numeric value.
 */
package com.dallevex.fig.gamingroom.impl.player;

public class FigLivePlayerConstant {
    public static class UseCase {
    }

    //音箱状态
    public enum AudioSpeakerStatus {
        STATUS_DEFAULT(-1),
        STATUS_ON_IF_BUILD_IN_DEVICE(0), //如果支持内置扬声器就直接使用
        STATUS_FOCUS_ON(1), //打开内置扬声器
        STATUS_FOCUS_OFF(2), //关闭内置扬声器，即使支持也不使用
        ;

        AudioSpeakerStatus(int value) {

        }
    }
}
