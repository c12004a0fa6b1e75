// Stand-in for the Baidu map SDK's "my location" data: the position a location device reported.
package com.baidu.mapapi.map;

public class LocationData
{
	public double latitude;
	public double longitude;
	/** Radius of the position's accuracy, in metres. */
	public float accuracy;
	/** Heading in degrees. */
	public float direction;
}
