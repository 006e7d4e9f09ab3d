package com.branovo.selfcare.java_response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one section of the grid, where each field maps to the JSON key of the same name.
 */
public class Section_ {

    @SerializedName("sectionTitle")
    @Expose
    private String sectionTitle;
    /**
     * Both images hold drawable resource names, which SectionAdapter resolves at runtime.
     */
    @SerializedName("sectionImage")
    @Expose
    private String sectionImage;
    @SerializedName("sectionSmallImage")
    @Expose
    private String sectionSmallImage;
    /**
     * This stays null when the section has no "category" array; its tips are then in "tips".
     */
    @SerializedName("category")
    @Expose
    private List<Category> category = null;
    @SerializedName("tips")
    @Expose
    private List<Tip> tips = null;

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSectionImage() {
        return sectionImage;
    }

    public String getSectionSmallImage() {
        return sectionSmallImage;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<Tip> getTips() {
        return tips;
    }

}
