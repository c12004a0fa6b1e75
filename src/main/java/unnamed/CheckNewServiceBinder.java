/*
 * Binder returned to components that bind to CheckNewService; the constructor ignores the service
 * and the class adds no methods.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client1846095.CheckNewService;

/**
 * 功能说明: 定义服务方法，以方便组件绑定服务后能够访问可用的方法和属性
 */
public final class CheckNewServiceBinder extends Binder{
	public CheckNewServiceBinder(CheckNewService service)
	{
	}
}
