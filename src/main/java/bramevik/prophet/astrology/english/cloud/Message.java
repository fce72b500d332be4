/*
 * Holds one message record: an id, package name, text, image path, publisher mail and name, and a
 * timestamp. Each field has a getter and a setter, and the class offers a no-argument constructor
 * beside the full one. MessageListView filters its query on "packageName" and orders it by
 * "timestamp", names that match the getters here.
 */
package bramevik.prophet.astrology.english.cloud;

import java.io.Serializable;
import java.util.Date;

import unnamed.ModelClass;
import unnamed.TimestampField;

@ModelClass
public class Message implements Serializable {
    private String UniqId;
    private String PackageName;
    private String MessageText;
    private String ImgPath;
    private String PublisherMailID;
    private String PublisherName;
    @TimestampField
    private Date timestamp;

    /**
     * The Publisher argument is stored as PublisherName and TimeStamp as timestamp. No argument is
     * checked, so nulls are stored as given.
     */
    public Message(String UniqId, String PackageName, String MessageText, String ImgPath, String PublisherMailID, String Publisher, Date TimeStamp) {
        this.UniqId = UniqId;
        this.PackageName = PackageName;
        this.MessageText = MessageText;
        this.ImgPath = ImgPath;
        this.PublisherMailID = PublisherMailID;
        this.PublisherName = Publisher;
        this.timestamp=TimeStamp;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public String getMessageText() {
        return MessageText;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPublisherMailID() {
        return PublisherMailID;
    }

    public String getPublisherName() {
        return PublisherName;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getUniqId() {
        return UniqId;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public void setMessageText(String MessageText) {
        this.MessageText = MessageText;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public void setPublisherMailID(String PublisherMailID) {
        this.PublisherMailID = PublisherMailID;
    }

    public void setPublisherName(String PublisherName) {
        this.PublisherName = PublisherName;
    }

    public void setTimestamp(Date TimeStamp) {
        timestamp = TimeStamp;
    }

    public void setUniqId(String UniqId) {
        this.UniqId = UniqId;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public Message() {
    }
}
