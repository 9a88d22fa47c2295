/*
 * Shows the welcome layout only while the SHOW_WELCOME_SCREEN preference is true, which is its
 * default when nothing is stored. Otherwise it forwards to MainActivity at once. The start button
 * clears the flag before forwarding, so later launches skip the screen.
 */
package garrilio.com.garrilio_freeanimevietsub.view.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pixplicity.easyprefs.library.Prefs;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.utils.pref.PrefConfigValueUtils;
import garrilio.com.garrilio_freeanimevietsub.view.main.MainActivity;

/**
 * Shown after the splash screen until the user has seen it once; then goes straight on to MainActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Prefs.getBoolean(PrefConfigValueUtils.SHOW_WELCOME_SCREEN, true)) {
            goToMain();
            // Returning here skips setContentView, so an activity that is already finishing never
            // inflates its layout.
            return;
        }
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btn_start).setOnClickListener(view -> {
            Prefs.putBoolean(PrefConfigValueUtils.SHOW_WELCOME_SCREEN, false);
            goToMain();
        });
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes this screen off the back stack, so Back from MainActivity does not land
        // here, and the transition override comes after startActivity and finish so it applies to
        // this switch.
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
