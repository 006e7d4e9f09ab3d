package com.branovo.selfcare;

import java.io.Serializable;

/**
 * One tip as the list adapters hand it to TipDetailActivity, which also keeps it in the
 * favorites map.
 */
public class TipData implements Serializable {

    private String id;
    private String title;
    private String image;
    private String tipDetailFileName;

    public TipData(String id, String title, String image, String tipDetailFileName) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.tipDetailFileName = tipDetailFileName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTipDetailFileName() {
        return tipDetailFileName;
    }

}
