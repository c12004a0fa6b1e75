// Stand-in for the Baidu location SDK's request options for a location device.
package com.baidu.location;

public class LocationClientOption
{
	boolean openGps;
	String coorType = "gcj02";
	int scanSpan;

	public void setOpenGps(boolean open)
	{
		openGps = open;
	}

	public void setCoorType(String type)
	{
		coorType = type;
	}

	/** Milliseconds between fixes as the SDK takes it; this device gives one fix per request whatever the span. */
	public void setScanSpan(int ms)
	{
		scanSpan = ms;
	}
}
