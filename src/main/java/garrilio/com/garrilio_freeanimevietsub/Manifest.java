/*
 * Holds the app's custom permission name as a string constant.
 */
package garrilio.com.garrilio_freeanimevietsub;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "garrilio.com.garrilio_freeanimevietsub.permission.C2D_MESSAGE";
  }
}
