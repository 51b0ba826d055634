/*
 * Decides at start whether a login is needed, then handles it. The login button checks both fields
 * and posts them to the login endpoint. A success answer stores the first profile's id and status
 * and opens home; any other status shows the server's message. The spinner is closed first in
 * every callback.
 */
package com.qualadex.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qualadex.Classes.ProgressBar;
import com.qualadex.Connection.ApiConfig;
import com.qualadex.Connection.AppConfig;
import com.qualadex.Models.DataResponse;
import com.qualadex.Models.ProfileDetailsModal;
import com.qualadex.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A member already logged in goes straight to HomePageActivity; otherwise the mobile
 * number and password are sent to the API, and on success CustomerId and CustomerStatus are saved
 * in CustomerDetails.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText mobileEdit, passwordEdit;
    TextView btnLogin;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and returns, so a logged-in member never sees the login
        // layout and the fields below stay unset. The default "" makes a missing key count as
        // logged out.
        if (!getSharedPreferences("CustomerDetails", MODE_PRIVATE).getString("CustomerId", "").isEmpty()) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        progressBar = new ProgressBar(this);
        mobileEdit = findViewById(R.id.mobileEdit);
        passwordEdit = findViewById(R.id.passwordEdit);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty and gets the field error
        // instead of a request.
        String mobile = mobileEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (mobile.isEmpty()) {
            mobileEdit.setError("Please Enter Mobile Number");
        } else if (password.isEmpty()) {
            passwordEdit.setError("Please Enter Password");
        } else {
            login(mobile, password);
        }
    }

    private void login(String mobile, String password) {
        progressBar.showDialog();
        ApiConfig api = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = api.login(mobile, password);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                progressBar.hideDialog();
                // A non-2xx HTTP answer falls through with no message shown; only the dialog is
                // closed.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Only the first profile in the list is read for the member's id and
                        // status.
                        ProfileDetailsModal profile = response.body().getProfileDetails().get(0);
                        SharedPreferences.Editor editor = getSharedPreferences("CustomerDetails", MODE_PRIVATE).edit();
                        editor.putString("CustomerId", profile.getMember_id());
                        editor.putString("CustomerStatus", profile.getMemberStatus());
                        // commit writes synchronously, so the saved id is in place before the home
                        // screen opens and reads it.
                        editor.commit();
                        openHome();
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                progressBar.hideDialog();
                Toast.makeText(LoginActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, HomePageActivity.class));
        // finish removes the login screen from the back stack, so Back from home does not return
        // here.
        finish();
    }
}
