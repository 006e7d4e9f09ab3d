/*
 * Gson mapping for one category: a title string and its list of Tip_ entries, read from the JSON
 * keys categoryTitle and tips.
 */
package com.branovo.selfcare.java_response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @SerializedName("categoryTitle")
    @Expose
    private String categoryTitle;
    /**
     * Stays null when the JSON has no tips key, so callers must check before iterating.
     */
    @SerializedName("tips")
    @Expose
    private List<Tip_> tips = null;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public List<Tip_> getTips() {
        return tips;
    }

    public void setTips(List<Tip_> tips) {
        this.tips = tips;
    }

}
