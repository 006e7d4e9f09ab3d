/*
 * Gson mapping for a JSON object whose section array is read into a list of Section_. The list
 * stays null when that key is absent.
 */
package com.branovo.selfcare.java_response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

    @SerializedName("section")
    @Expose
    private List<Section_> section = null;

    public List<Section_> getSection() {
        return section;
    }

    public void setSection(List<Section_> section) {
        this.section = section;
    }

}
