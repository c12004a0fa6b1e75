// Stand-in for the Baidu map SDK's engine callbacks (network and key permission state of a map renderer).
package com.baidu.mapapi;

public interface MKGeneralListener
{
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
