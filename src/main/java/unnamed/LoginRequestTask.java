/*
 * Runs one login attempt off the UI thread. It builds a login URL from the configured server, the
 * name, the password and the common parameters, sends it and reads the reply as an ApiResponse. On
 * success, the returned login string is kept in AppConfig and in the "login" preferences, and the
 * activity finishes with RESULT_OK. On a failed status or any exception, a notifier is posted to
 * the activity's handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1846095.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask
  implements Runnable
{
  final LoginSubmitListener submitListener;
  private String username;
  private String password;

  LoginRequestTask(LoginSubmitListener submitListener, String username, String password)
  {
    this.submitListener = submitListener;
    this.username = username;
    this.password = password;
  }

  public final void run()
  {
    try
    {
      LoginActivity activity = this.submitListener.parent.activity;
      String name = this.username;
      String pass = this.password;
      // Both fields are URL-encoded, so characters such as & or = cannot break the query; for
      // example, the name "a b" is sent as "a+b".
      String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(name) + "&p=" + URLEncoder.encode(pass) + AppConfig.getCommonParams(activity);
      ApiResponse response = new ApiResponse(HttpHelper.request(activity, url, 0, false, true));
      if (response.status.success)
      {
        AppConfig.loginString = response.result;
        SharedPreferences.Editor editor = this.submitListener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", response.result);
        editor.putString("username", this.username);
        // The password key is written as an empty string, so the typed password is not kept in
        // preferences.
        editor.putString("password", "");
        editor.commit();
        this.submitListener.parent.activity.setResult(Activity.RESULT_OK);
        this.submitListener.parent.activity.finish();
      }
      else
      {
        // Failures are posted to the activity's handler rather than handled on this background
        // thread.
        LoginActivity.getHandler(this.submitListener.parent.activity).post(new LoginFailedNotifier(this, response));
      }
    }
    catch (Exception e)
    {
      LoginActivity.getHandler(this.submitListener.parent.activity).post(new LoginErrorNotifier(this, e));
    }
  }
}
