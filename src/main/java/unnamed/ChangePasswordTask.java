/*
 * Sends the old and new passwords to the server's password-edit page from a background thread and
 * reports the outcome. The server's message is always posted to the activity's handler for
 * display. On success the saved password in the "login" preferences is blanked and the activity
 * finishes. Any exception is posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1846095.ChangePasswordActivity;

import java.net.URLEncoder;

/**
 * 功能说明: 修改密码
 */
final class ChangePasswordTask implements Runnable{
	final ChangePasswordSubmitListener submitter;
	ChangePasswordTask(ChangePasswordSubmitListener submitter)
	{
		this.submitter = submitter;
	}
	@Override
	public final void run() {
		try
		{
			String oldPassword = submitter.oldPasswordField.getText().toString();
			String newPassword = submitter.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.submitter.owner.activity;
			String baseUrl = AppConfig.getServerUrl(activity, "");
			// Both passwords are URL-encoded so characters such as & or = cannot split the query;
			// the common parameters go last.
			String urlPath = baseUrl +"/passport/UserPswEdit." + AppConfig.pageExtension+"?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword)+ AppConfig.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpHelper.getContent(activity, urlPath, 0, false, true));
			String res = response.result.message;
			ChangePasswordActivity.getHandler(this.submitter.owner.activity).post(new ChangePasswordResultRunnable(this,res));
			//修改成功后清除保存的密码
			if (response.result.success)
			{
				SharedPreferences settings = this.submitter.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// The stored password is overwritten with an empty string and committed
				// synchronously before the screen closes.
				editor.putString("password", "");
				editor.commit();
				this.submitter.owner.activity.finish();
			}
		}
		catch (Exception e)
		{
			ChangePasswordActivity.getHandler(this.submitter.owner.activity).post(new ChangePasswordErrorRunnable(this,e));
		}
	}
}
