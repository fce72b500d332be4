// Stand-in for Firebase Auth: one provider's record of the user. The account menu reads the name
// as c and the email as f; the sync code reads uid and email.
package unnamed;

public final class UserInfoData implements jy2 {
    public final String uid;
    public final String email;
    public final String c;
    public final String f;
    public final String providerId;

    public UserInfoData(String uid, String email, String displayName, String providerId) {
        this.uid = uid;
        this.email = email;
        this.c = displayName;
        this.f = email;
        this.providerId = providerId;
    }

    @Override
    public String d() {
        return providerId;
    }
}
