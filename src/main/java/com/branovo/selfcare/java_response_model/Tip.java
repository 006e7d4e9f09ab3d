/*
 * Gson model for one tip with four string fields, each bound to the JSON key named in its
 * SerializedName annotation. TipsListAdapter reads all four to build rows and the TipData passed
 * to the detail screen.
 */
package com.branovo.selfcare.java_response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tip {

    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise every field is mapped anyway.
     */
    @SerializedName("tipId")
    @Expose
    private String tipId;
    @SerializedName("tipsTitle")
    @Expose
    private String tipsTitle;
    /**
     * Holds a drawable name rather than an image, and TipsListAdapter resolves it with
     * getIdentifier.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("tipsDetails")
    @Expose
    private String tipsDetails;

    public String getTipId() {
        return tipId;
    }

    public void setTipId(String tipId) {
        this.tipId = tipId;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTipsDetails() {
        return tipsDetails;
    }

    public void setTipsDetails(String tipsDetails) {
        this.tipsDetails = tipsDetails;
    }

}
