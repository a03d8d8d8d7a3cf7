/*
 * Gson model for one skin in the remote JSON list. Each field is filled from its SerializedName
 * key, and the two list fields stay null when their key is absent.
 */
package app.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Skin{

    @SerializedName("images")
    @Expose
    public List<String> images = null;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("urls")
    @Expose
    public List<String> urls = null;
    @SerializedName("category")
    @Expose
    public String category;
    /**
     * Relative path that SkinsAdapter appends to SkinsUtils.baseUrl to load the row image.
     */
    @SerializedName("image")
    @Expose
    public String image;

    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

}
