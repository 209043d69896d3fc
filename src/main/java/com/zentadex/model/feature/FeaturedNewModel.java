/*
 * Models the featured-items reply as a message code and text wrapping a FeaturedItems result that
 * holds six typed lists. Classes and events share the ClassData element type, and memberships and
 * packages share MembershipSearchList. Because of that, the list a record came from, not its type,
 * tells which section it belongs to. Gson fills every value, and there are no setters.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.ClassData;
import com.zentadex.model.MembershipSearchList;
import com.zentadex.model.products.ProductList;
import com.zentadex.model.services.ServiceList;

import java.io.Serializable;
import java.util.List;

/**
 * The featured items of a branch (Home/Featured), shown in sections on the home tab.
 */
public class FeaturedNewModel implements Serializable {

    /**
     * Primitive int, so a reply without MessageCode parses as 0 rather than null.
     */
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private FeaturedItems result;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public FeaturedItems getResult() {
        return result;
    }

    /**
     * Each list is null when its key is missing and empty when the reply sends an empty array.
     * Deciding whether to show a section therefore needs both a null test and an isEmpty test.
     */
    public static class FeaturedItems implements Serializable {
        @Expose
        @SerializedName("ClassList")
        private List<ClassData> classList;
        @Expose
        @SerializedName("EventList")
        private List<ClassData> eventList;
        @Expose
        @SerializedName("MembershipList")
        private List<MembershipSearchList> membershipList;
        @Expose
        @SerializedName("PackageList")
        private List<MembershipSearchList> packageList;
        @Expose
        @SerializedName("ServiceList")
        private List<ServiceList> serviceList;
        @Expose
        @SerializedName("ProductList")
        private List<ProductList> productList;

        public List<ClassData> getClassList() {
            return classList;
        }

        public List<ClassData> getEventList() {
            return eventList;
        }

        public List<MembershipSearchList> getMembershipList() {
            return membershipList;
        }

        public List<MembershipSearchList> getPackageList() {
            return packageList;
        }

        public List<ServiceList> getServiceList() {
            return serviceList;
        }

        public List<ProductList> getProductList() {
            return productList;
        }
    }
}
