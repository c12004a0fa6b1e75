// Stand-in for the Baidu location SDK's callback: receives what a location device reports.
package com.baidu.location;

public interface BDLocationListener
{
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
