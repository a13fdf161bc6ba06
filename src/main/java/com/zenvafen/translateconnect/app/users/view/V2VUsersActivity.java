package com.zenvafen.translateconnect.app.users.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts Translate Connect's users screen (V2VUsersFragment), which the splash opens when the app
 * is started again for Translate Connect.
 */
public class V2VUsersActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, V2VUsersActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, V2VUsersFragment.newInstance())
                    .commit();
        }
    }
}
