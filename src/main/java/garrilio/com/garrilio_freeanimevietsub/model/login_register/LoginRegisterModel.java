package garrilio.com.garrilio_freeanimevietsub.model.login_register;

/**
 * The user record kept under users/{uid} (or its provider's node); a bean so the database can
 * write it and read it back.
 */
public class LoginRegisterModel {
    private String uid;
    private String name;
    private String email;
    private String avatar;

    public LoginRegisterModel() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
