/*
 * Stand-in for com.policy.PolicyActivity, the maker's privacy-policy screen (not published), written from its
 * caller, the splash screen. The screen is built in code: the background and icon it is given, the two policy
 * addresses as links, and an accept button that records the current policy version as accepted. It returns to
 * the caller under request code 999 with RESULT_CANCELED (0), which the splash reads as done.
 */
package com.policy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.policy.repository.PolicyRepository;

import javax.inject.Inject;

public class PolicyActivity extends Activity {

    private static final int REQUEST_CODE = 999;

    private static final String K_ADVERTISING_POLICY_URL = "advertising_policy_url";
    private static final String K_PRIVACY_POLICY_URL = "privacy_policy_url";
    private static final String K_BACKGROUND = "background";
    private static final String K_ICON = "icon";

    @Inject PolicyRepository policyRepository;

    public static void start(Activity activity, String advertisingPolicyUrl, String privacyPolicyUrl,
                             int background, int icon) {
        Intent intent = new Intent(activity, PolicyActivity.class)
                .putExtra(K_ADVERTISING_POLICY_URL, advertisingPolicyUrl)
                .putExtra(K_PRIVACY_POLICY_URL, privacyPolicyUrl)
                .putExtra(K_BACKGROUND, background)
                .putExtra(K_ICON, icon);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing outside the app's own component injects this screen, so it builds its own store when left
        // uninjected; both read the same preferences.
        if (policyRepository == null) {
            policyRepository = new PolicyRepository(this);
        }
        Intent intent = getIntent();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundResource(intent.getIntExtra(K_BACKGROUND, 0));

        ImageView icon = new ImageView(this);
        icon.setImageResource(intent.getIntExtra(K_ICON, 0));
        root.addView(icon);

        TextView links = new TextView(this);
        links.setGravity(Gravity.CENTER);
        links.setText(intent.getStringExtra(K_PRIVACY_POLICY_URL) + "\n\n"
                + intent.getStringExtra(K_ADVERTISING_POLICY_URL));
        Linkify.addLinks(links, Linkify.WEB_URLS);
        root.addView(links);

        Button accept = new Button(this);
        accept.setText(android.R.string.ok);
        accept.setOnClickListener(v -> {
            policyRepository.acceptCurrentVersion();
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(accept);

        setContentView(root);
    }
}
