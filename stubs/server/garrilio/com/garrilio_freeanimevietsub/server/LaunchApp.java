// Does the host's part for a person starting the app (README "Start"): starts the server stand-ins, launches
// SplashScreenActivity under Robolectric, follows the screens it starts, then prints the screen showing and
// its texts and writes target/screen.png. -Demail=... (and -Dpassword=...) register and sign in first.
package garrilio.com.garrilio_freeanimevietsub.server;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import garrilio.com.garrilio_freeanimevietsub.view.splashscreen.SplashScreenActivity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StandIns.start();
        String email = System.getProperty("email");
        if (email != null) {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, System.getProperty("password", "secret1"));
        }
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // runs the main looper in real time until no new screen has started for 5 s
        long last = System.currentTimeMillis();
        for (long quietUntil = last + 5000; last < quietUntil; ) {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(getMainLooper()).idleFor(now - last, TimeUnit.MILLISECONDS);
            last = now;
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                quietUntil = now + 5000;
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
