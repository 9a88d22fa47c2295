package garrilio.com.garrilio_freeanimevietsub.view.infor;

import android.support.v7.app.AppCompatActivity;

public class InforActivity extends AppCompatActivity {
}
