/*
 * Holds one customer's details: name, gender, birth time, place and star, photo path, contact and
 * owner ids, two long counters and a timestamp. It implements Serializable, so a whole customer
 * can travel as an intent extra, as CustomerEdit reads it under "CustomerObj". It has a full
 * constructor and an empty one; the rest is getters and setters that read and write the fields
 * directly, with no checks or copies.
 */
package bramevik.prophet.astrology.english.cloud;

import java.io.Serializable;
import java.util.Date;

import unnamed.IgnoreExtraFields;
import unnamed.ServerTime;

@IgnoreExtraFields
public class Customer implements Serializable {

    private String Name;
    /**
     * The field has the same name as the enum type, so inside this class a bare Gender in an
     * expression means this field; setGender's assignment writes the field, not the type.
     */
    private Gender Gender;
    private Date Time;
    /**
     * CustomerEdit splits this on commas and reads four or more parts as a structured place; with
     * fewer parts it shows the text as stored.
     */
    private String Place;
    private String BirthStar;
    private String ImgPath;
    /**
     * The full constructor never sets createdAt or updatedAt, so both stay 0 until their setters
     * run.
     */
    private long createdAt;
    private long updatedAt;
    private String MobileNo,AstrologerID,MailID,CustomerID;
    @ServerTime
    private Date timestamp;

    /**
     * Takes every field except createdAt and updatedAt.
     */
    public Customer(String name, Gender gender, Date time, String place,
             String birthStar, String imgPath, String mobileNo, String astrologerID,
             String mailID, String customerID, Date timestamp) {
        Name = name;
        Gender = gender;
        Time = time;
        Place = place;
        BirthStar = birthStar;
        ImgPath = imgPath;
        MobileNo = mobileNo;
        AstrologerID = astrologerID;
        MailID = mailID;
        CustomerID = customerID;
        this.timestamp=timestamp;
    }

    public String getAstrologerID() {
        return AstrologerID;
    }

    public String getBirthStar() {
        return BirthStar;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public Gender getGender() {
        return Gender;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public String getMailID() {
        return MailID;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public String getPlace() {
        return Place;
    }

    public Date getTime() {
        return Time;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setAstrologerID(String astrologerID) {
        AstrologerID = astrologerID;
    }

    public void setBirthStar(String birthStar) {
        BirthStar = birthStar;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setGender(Gender gender) {
        Gender = gender;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public void setMailID(String mailID) {
        MailID = mailID;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Leaves every reference field null and both longs 0; the setters fill the object in
     * afterwards.
     */
    @SuppressWarnings("unused")
    public Customer() {
    }
}
