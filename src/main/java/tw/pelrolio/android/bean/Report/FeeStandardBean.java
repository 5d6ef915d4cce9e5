/*
 * Mutable holder for three text values, Type, Name and ImageUrl, whose getters and setters store
 * and return them unchanged; ImageUrl is a plain String with no URL parsing or check.
 */
package tw.pelrolio.android.bean.Report;

/**
 *
 * 收费标准
 */

public class FeeStandardBean {
    //Photo2,Photo,WxTitle,WxContent
    private String Type;
    private String Name;
    private String ImageUrl;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
