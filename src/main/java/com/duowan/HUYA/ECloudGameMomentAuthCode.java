/*
 * Defines named authorization result constants as instances of a final class: the static
 * initializer creates five, and each constructor call records its name and registers itself in the
 * shared values array at its index.
 */
package com.duowan.HUYA;

public final class ECloudGameMomentAuthCode {
    public static ECloudGameMomentAuthCode[] values = new ECloudGameMomentAuthCode[5];
    public String constantName = new String();

    static {
        new ECloudGameMomentAuthCode(0, 0, "ECGM_AUTH_CODE_SUCCESS");
        new ECloudGameMomentAuthCode(1, 1, "ECGM_AUTH_CODE_IDENTITY_LIMIT");
        new ECloudGameMomentAuthCode(2, 2, "ECGM_AUTH_CODE_PHONE_LIMIT");
        new ECloudGameMomentAuthCode(3, 3, "ECGM_AUTH_CODE_GAME_TIME_LIMIT");
        new ECloudGameMomentAuthCode(4, 4, "ECGM_AUTH_CODE_FORBIDDEN");
    }

    public ECloudGameMomentAuthCode(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
