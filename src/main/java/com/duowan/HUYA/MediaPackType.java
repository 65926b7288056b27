package com.duowan.HUYA;

/**
 * Fixed set of four named constants, each with an index into the private instances table, a
 * numeric value and a name that toString returns.
 */
public final class MediaPackType {
	/**
	 * Declared before the static block so the array exists when each constructor stores itself by
	 * index; moving it below would leave it null during construction.
	 */
	private static MediaPackType[] instances = new MediaPackType[4];
	public static final MediaPackType MEDIA_CHG_UP_STREAM;
	public static final MediaPackType MEDIA_STOP_STREAM;
	public static final MediaPackType ROOM_STREAM_CHANGE_NOTICE;
	public static final MediaPackType STREAM_CHANGE_NOTICE;

	static {
		STREAM_CHANGE_NOTICE = new MediaPackType(0, 100000,
				"kMediaPackTypeStreamChangeNotice");
		MEDIA_STOP_STREAM = new MediaPackType(1, 100102,
				"kMediaPackTypeMediaStopStream");
		MEDIA_CHG_UP_STREAM = new MediaPackType(2, 100200,
				"kMediaPackTypeMediaChgUpStream");
		ROOM_STREAM_CHANGE_NOTICE = new MediaPackType(3, 100300,
				"kMediaPackTypeRoomStreamChangeNotice");
	}

	private String name = new String();
	private int value;

	private MediaPackType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		instances[index] = this;

	}

	public String toString() {
		return this.name;

	}

}
