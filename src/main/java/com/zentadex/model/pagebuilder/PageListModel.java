/*
 * Describes a page in a page-builder menu as read from JSON: a banner, a name, visibility flags,
 * IDs, and a nested PageList of child pages of the same type. Pages can therefore form a tree of
 * any depth. A local isChecked flag tracks selection state and is the only field with a setter.
 * The constructor sets only the widget page ID, the online flag and the name, leaving every other
 * field at its default.
 */
package com.zentadex.model.pagebuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PageListModel implements Serializable {

    private boolean isChecked;
    @Expose
    @SerializedName("CustomPageBanner")
    private String customPageBanner;
    @Expose
    @SerializedName("CustomPageName")
    private String customPageName;
    /**
     * Boxed Boolean and Integer, so these two stay null when absent rather than becoming false or
     * 0.
     */
    @Expose
    @SerializedName("HideNavigationAndBanner")
    private Boolean hideNavigationAndBanner;
    @Expose
    @SerializedName("MainMenuPageID")
    private Integer mainMenuPageID;
    @Expose
    @SerializedName("PageList")
    private List<PageListModel> pageList;
    @Expose
    @SerializedName("ShowOnline")
    private boolean showOnline;
    @Expose
    @SerializedName("WidgetURLID")
    private int widgetURLID;
    @Expose
    @SerializedName("ZentadexWidgetPageID")
    private int zentadexWidgetPageID;

    public PageListModel(int zentadexWidgetPageID, boolean showOnline, String customPageName) {
        this.zentadexWidgetPageID = zentadexWidgetPageID;
        this.showOnline = showOnline;
        this.customPageName = customPageName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getCustomPageBanner() {
        return customPageBanner;
    }

    public String getCustomPageName() {
        return customPageName;
    }

    public Boolean getHideNavigationAndBanner() {
        return hideNavigationAndBanner;
    }

    public Integer getMainMenuPageID() {
        return mainMenuPageID;
    }

    public List<PageListModel> getPageList() {
        return pageList;
    }

    public boolean getShowOnline() {
        return showOnline;
    }

    public int getWidgetURLID() {
        return widgetURLID;
    }

    public int getZentadexWidgetPageID() {
        return zentadexWidgetPageID;
    }

}
