package com.galbemex.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.util.common.LoginUtil;

/**
 * Sign-in stand-in (the real sign-in service cannot be had): the account typed in becomes the user
 * id that LoginUtil reads; an empty account is refused.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);
        final EditText account = (EditText) findViewById(R.id.login_account);
        findViewById(R.id.login_button).setOnClickListener(v -> {
            String uid = account.getText().toString().trim();
            if (uid.isEmpty()) {
                Toast.makeText(this, R.string.login_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            LoginUtil.setUserId(this, uid);
            finish();
        });
    }
}
