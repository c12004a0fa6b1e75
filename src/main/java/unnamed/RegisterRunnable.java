/*
 * Sends a registration request off the UI thread on behalf of RegisterClickListener. The URL holds
 * the base address, the URL-encoded username and password, the shared common parameters and any
 * non-empty phone or email. The reply from HttpHelper is parsed as an ApiResponse. On success the
 * returned login string becomes the current session and is saved with the username, and the screen
 * closes with RESULT_OK. Otherwise the server's message is toasted on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client1846095.RegActivity;

import java.net.URLEncoder;

final class RegisterRunnable implements Runnable {
    private RegisterClickListener owner;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegisterRunnable(RegisterClickListener registerClickListener, String username, String password, String phone, String email) {
        owner = registerClickListener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            String url = AppConfig.getBaseUrl(owner.layout.activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(username) + "&PassWord=" + URLEncoder.encode(password) + AppConfig.getCommonParams(owner.layout.activity);

            // Null and empty values are both skipped, so an optional parameter is left out rather
            // than sent blank.
            if ((phone != null) && !phone.equals("")) {
                url = url + "&UserPhone=" + URLEncoder.encode(phone);
            }

            if ((email != null) && !email.equals("")) {
                url = url + "&UserEmail=" + URLEncoder.encode(email);
            }

            ApiResponse resp = new ApiResponse(HttpHelper.request(owner.layout.activity, url, 0, false, true));

            if (resp.status.success) {
                AppConfig.loginString = resp.loginStr;

                SharedPreferences.Editor edit = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", resp.loginStr);
                edit.putString("username", username);
                // The password is saved as empty; UserInfoView shows its no_password text for an
                // empty stored password.
                edit.putString("password", "");
                edit.commit();
                owner.layout.activity.setResult(Activity.RESULT_OK);
                owner.layout.activity.finish();
            } else {
                // A refusal, a network error or an unreadable answer shows its message.
                owner.layout.activity.runOnUiThread(() -> Toast.makeText(owner.layout.activity, resp.status.message, Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            // Exceptions are only logged, with no toast or result shown to the user.
            e.printStackTrace();
        }
    }
}
