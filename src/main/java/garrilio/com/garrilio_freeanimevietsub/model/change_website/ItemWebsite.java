/*
 * Plain holder for one selectable entry in a list of websites: a numeric id, a title, an int
 * avatar value, a checked flag and a preference string. All five are set together through the
 * constructor, and each can be changed later through its setter. The class keeps no rule across
 * instances, so the checked flags of different entries are independent of each other.
 */
package garrilio.com.garrilio_freeanimevietsub.model.change_website;

public class ItemWebsite  {

    private int idWebsite;
    private String title;
    private int avatar;
    private boolean isChecked;
    private String prefWebsite;

    public ItemWebsite(int idWebsite, String title,  int avatar, boolean isChecked, String prefWebsite) {
        this.idWebsite = idWebsite;
        this.title = title;
        this.avatar = avatar;
        this.isChecked = isChecked;
        this.prefWebsite = prefWebsite;
    }

    public int getAvatar() {
        return avatar;
    }

    public int getIdWebsite() {
        return idWebsite;
    }

    public String getPrefWebsite() {
        return prefWebsite;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    /**
     * The field is isChecked while the accessors are setChecked and isChecked, the usual bean
     * naming for a boolean property.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIdWebsite(int idWebsite) {
        this.idWebsite = idWebsite;
    }

    public void setPrefWebsite(String prefWebsite) {
        this.prefWebsite = prefWebsite;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
