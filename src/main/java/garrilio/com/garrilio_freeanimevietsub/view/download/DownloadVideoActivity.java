package garrilio.com.garrilio_freeanimevietsub.view.download;

import android.support.v7.app.AppCompatActivity;

public class DownloadVideoActivity extends AppCompatActivity {
}
