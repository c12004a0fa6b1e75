/*
 * Sends the current password and the new user name to the server's name-edit page from a
 * background thread. The server's message is always posted to the activity's handler. On success
 * the returned login string replaces AppConfig.loginString and is saved with the new name in the
 * "login" preferences before the activity finishes. Any exception is posted to the handler as an
 * error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1846095.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * 功能说明: 执行修改用户名
 */
final class ChangeUsernameTask implements Runnable{
	final ChangeUsernameSubmitListener submitter;
	ChangeUsernameTask(ChangeUsernameSubmitListener submitter)
	{
		this.submitter = submitter;
	}
	@Override
	public final void run() {
		try
		{
			String password = submitter.passwordField.getText().toString();
			String newUsername = submitter.newNameField.getText().toString();
			ChangeUsernameActivity activity = this.submitter.owner.activity;
			String baseUrl = AppConfig.getServerUrl(activity, "");
			// Both values are URL-encoded so characters like & or spaces cannot break the query
			// string.
			String urlPath = baseUrl +"/passport/UserNameEdit." + AppConfig.pageExtension+"?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newUsername)+ AppConfig.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpHelper.getContent(activity, urlPath, 0, false, true));
			String res = response.result.message;
			ChangeUsernameActivity.getHandler(this.submitter.owner.activity).post(new ChangeUsernameResultRunnable(this,res));
			//修改成功后保存新的登录信息
			if (response.result.success)
			{
				//保存全局登录
				AppConfig.loginString = response.loginStr;
				
				//持久化保存
				SharedPreferences settings = this.submitter.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				// The login string and name are committed together and synchronously, so the
				// stored pair matches the server's reply before the screen closes.
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", response.loginStr);
				editor.putString("username", newUsername);
				editor.commit();
				this.submitter.owner.activity.finish();
			}
		}
		catch (Exception e)
		{
			ChangeUsernameActivity.getHandler(this.submitter.owner.activity).post(new ChangeUsernameErrorRunnable(this,e));
		}
	}
}
