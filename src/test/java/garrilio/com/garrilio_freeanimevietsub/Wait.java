/*
 * Polls a condition every 20 ms for at most 30 seconds, draining the Robolectric main looper
 * between checks so that callbacks posted from other threads get run; on timeout it fails with an
 * AssertionError that names what was awaited.
 */
package garrilio.com.garrilio_freeanimevietsub;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper while the servers answer on their own threads. */
public final class Wait {

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
