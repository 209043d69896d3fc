/*
 * Holds one page's HTML as Gson reads it from the CustomPageHTML key; the field stays null when
 * that key is missing.
 */
package com.zentadex.model.pagebuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WebPageModel implements Serializable {

    @Expose
    @SerializedName("CustomPageHTML")
    private String customPageHTML;

    public String getCustomPageHTML() {
        return customPageHTML;
    }

}
