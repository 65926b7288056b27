/*
 * Stages of a co-streaming mic link: ready (1), started (2) and ended (3), with each value one
 * above its slot.
 */
package com.duowan.HUYA;

/**
 * 连麦状态
 */
public final class ELinkMicStatus
{
    private static ELinkMicStatus[] instances = new ELinkMicStatus[3];
    // 准备开始
    public static final ELinkMicStatus READY = new ELinkMicStatus(0, 1, "LMReady");
    // 连麦正式开始
    public static final ELinkMicStatus STARTING = new ELinkMicStatus(1, 2, "LMStarting");
    // 连麦终止
    public static final ELinkMicStatus END = new ELinkMicStatus(2, 3, "LMEnd");

    public String toString()
    {
        return name;
    }

    /**
     * No status uses value 0, so a zero value matches none of these constants.
     */
    private ELinkMicStatus(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
