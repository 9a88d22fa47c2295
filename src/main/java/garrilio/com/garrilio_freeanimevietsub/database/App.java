package garrilio.com.garrilio_freeanimevietsub.database;

import android.app.Application;

/**
 * The Application class the manifest names.
 */
public class App extends Application {
}
