/*
 * Enum-style table of four capture frame formats: the static block builds each one when the class
 * loads, the constructor places it in the public values array at its index, and toString gives
 * back its name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class VideoCaptureFrameType
{
	public static VideoCaptureFrameType[] values = new VideoCaptureFrameType[4];
	public String name = new String();

	// each instance registers itself in values by its index
	static
	{
		new VideoCaptureFrameType(0, 0, "H264");
		new VideoCaptureFrameType(1, 1, "YUV");
		new VideoCaptureFrameType(2, 2, "RGB");
		new VideoCaptureFrameType(3, 3, "H265");
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	public VideoCaptureFrameType(int index, int value, String name)
	{
		this.name = name;
		values[index] = this;
	}

}
