/*
 * Three post-moment result constants are created in the static block; each constructor keeps its
 * name for toString and registers the instance in values at its index, with success occupying
 * index 0.
 */
package com.duowan.HUYA;

public final class ECloudGamePostMomentCode {
    public static ECloudGamePostMomentCode[] values = new ECloudGamePostMomentCode[3];
    public String constantName = new String();

    static {
        new ECloudGamePostMomentCode(0, 0, "ECGMM_AUTHCODE_SUCCESS");
        new ECloudGamePostMomentCode(1, 1, "ECGMM_AUTHCODE_LACK_OF_GAMEPLAYTIME");
        new ECloudGamePostMomentCode(2, 2, "ECGMM_AUTHCODE_FORBIDDEN_WORDS");
    }

    public ECloudGamePostMomentCode(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
