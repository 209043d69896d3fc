package com.zentadex.model.pagebuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PageListModel implements Serializable {

    @Expose
    @SerializedName("PageList")
    private List<Object> pageList;
    @Expose
    @SerializedName("MainMenuPageID")
    private Integer mainMenuPageID;
    private boolean checked;
    @Expose
    @SerializedName("WidgetURLID")
    private int widgetURLID;
    @Expose
    @SerializedName("HideNavigationAndBanner")
    private Boolean hideNavigationAndBanner;
    @Expose
    @SerializedName("ZentadexWidgetPageID")
    private int zentadexWidgetPageID;
    @Expose
    @SerializedName("CustomPageName")
    private String customPageName;
    @Expose
    @SerializedName("ShowOnline")
    private boolean showOnline;
    @Expose
    @SerializedName("CustomPageBanner")
    private String customPageBanner;

    public PageListModel(int zentadexWidgetPageID, boolean showOnline, String customPageName) {
        this.zentadexWidgetPageID = zentadexWidgetPageID;
        this.showOnline = showOnline;
        this.customPageName = customPageName;
    }

    public List<Object> getPageList() {
        return pageList;
    }

    public Integer getMainMenuPageID() {
        return mainMenuPageID;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getWidgetURLID() {
        return widgetURLID;
    }

    public Boolean getHideNavigationAndBanner() {
        return hideNavigationAndBanner;
    }

    public int getZentadexWidgetPageID() {
        return zentadexWidgetPageID;
    }

    public String getCustomPageName() {
        return customPageName;
    }

    public boolean getShowOnline() {
        return showOnline;
    }

    public String getCustomPageBanner() {
        return customPageBanner;
    }

}
