package garrilio.com.garrilio_freeanimevietsub.view.welcome;

import android.support.v7.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity {
}
