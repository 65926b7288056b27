/*
 * Defines eight named archive states as single objects stored in __values by index. For example,
 * __values[3] is the one named ARCHIVE_STATE_DOWNLOADED, and its toString returns that name.
 */
package com.duowan.HUYA;

public final class ArchiveState
{
    public static ArchiveState[] __values = new ArchiveState[8];
    public String __T = new String();

    static
    {
        new ArchiveState(0, 0, "ARCHIVE_STATE_NONE");
        new ArchiveState(1, 1, "ARCHIVE_STATE_NO_NEED");
        new ArchiveState(2, 2, "ARCHIVE_STATE_DOWNLOADING");
        new ArchiveState(3, 3, "ARCHIVE_STATE_DOWNLOADED");
        new ArchiveState(4, 4, "ARCHIVE_STATE_DOWNLOAD_ERROR");
        new ArchiveState(5, 5, "ARCHIVE_STATE_UPLOADING");
        new ArchiveState(6, 6, "ARCHIVE_STATE_UPLOADED");
        new ArchiveState(7, 7, "ARCHIVE_STATE_UPLOAD_ERROR");
    }

    public ArchiveState(int index, int value, String name)
    {
        this.__T = name;
        // Each constructor call registers the new object in its slot; the static block fills slots
        // 0 to 7.
        __values[index] = this;
    }

    public String toString()
    {
        return this.__T;
    }
}
