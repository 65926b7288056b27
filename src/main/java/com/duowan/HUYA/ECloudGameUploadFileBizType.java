/*
 * A single upload business-type constant is built at class load and placed in values[0], the
 * array's only slot; toString returns its name.
 */
package com.duowan.HUYA;

public final class ECloudGameUploadFileBizType {
    public static ECloudGameUploadFileBizType[] values = new ECloudGameUploadFileBizType[1];
    public String constantName = new String();

    static {
        new ECloudGameUploadFileBizType(0, 1, "ECGFILE_BIZTYPE_MOMENT_PIC");
    }

    public ECloudGameUploadFileBizType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
