package garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem;

/**
 * One option of the filter screen: the id sent to the server and the label shown.
 */
public class LocPhimTimKiemModel {
    private String id;
    private String value;

    public LocPhimTimKiemModel(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
