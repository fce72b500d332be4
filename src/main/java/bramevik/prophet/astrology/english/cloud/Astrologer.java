/*
 * A plain data holder for one profile. The edit screen fills it and writes it to the store, and
 * the list and profile screens read it back with toObject. It also passes between screens as a
 * serialized intent extra, and every field is a String or a Date, both Serializable.
 */
package bramevik.prophet.astrology.english.cloud;

import java.io.Serializable;
import java.util.Date;

import unnamed.IgnoreExtraFields;
import unnamed.ServerTime;

/**
 * One astrologer's profile in the cloud store's "Astrologers" collection, under the id of the
 * account that posted it. Serializable so it travels as the "AstrologerObj" intent extra.
 */
@IgnoreExtraFields
public class Astrologer implements Serializable {

    private String Name;
    private String MobileNo;
    private String Details;
    private String ImgPath;
    private String PublisherMailID;
    /**
     * Set to the posting account's uid on the first save. It then serves as the document id and in
     * the photo's storage path.
     */
    private String AstrologerID;
    @ServerTime
    private Date timestamp;

    public String getAstrologerID() {
        return AstrologerID;
    }

    public String getDetails() {
        return Details;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public String getPublisherMailID() {
        return PublisherMailID;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setAstrologerID(String astrologerID) {
        AstrologerID = astrologerID;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPublisherMailID(String publisherMailID) {
        PublisherMailID = publisherMailID;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The no-argument constructor lets toObject build an instance and then fill it through the
     * setters. A new profile starts with every field null.
     */
    public Astrologer() {
    }
}
