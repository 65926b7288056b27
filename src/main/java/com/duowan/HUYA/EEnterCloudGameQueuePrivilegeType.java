/*
 * Five queue-entry privilege constants are created by the static initializer; each constructor
 * records its name and registers the instance in the shared values array at its index.
 */
package com.duowan.HUYA;

public final class EEnterCloudGameQueuePrivilegeType {
    public static EEnterCloudGameQueuePrivilegeType[] values = new EEnterCloudGameQueuePrivilegeType[5];
    public String constantName = new String();

    static {
        new EEnterCloudGameQueuePrivilegeType(0, 1, "CGQMS_ENTRER_PRIVILEGE_NEW_USER_JUMP_QUEUE");
        new EEnterCloudGameQueuePrivilegeType(1, 2, "CGQMS_ENTRER_PRIVILEGE_PAY_USER_JUMP_QUEUE");
        new EEnterCloudGameQueuePrivilegeType(2, 3, "CGQMS_ENTRER_PRIVILEGE_PERMANENTTIME_USER_JUMP_QUEUE");
        new EEnterCloudGameQueuePrivilegeType(3, 4, "CGQMS_ENTRER_PRIVILEGE_VIP_USER_JUMP_QUEUE");
        new EEnterCloudGameQueuePrivilegeType(4, 5, "CGQMS_ENTRER_PRIVILEGE_ACCELERATE_CARD_JUMP_QUEUE");
    }

    public EEnterCloudGameQueuePrivilegeType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        // Indexes 0 to 4 run from the new-user entry to the accelerate-card entry; an index of 5
        // or more throws ArrayIndexOutOfBoundsException.
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
