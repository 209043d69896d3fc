/*
 * Filters lists of classes, memberships, products, services and gift cards by whether each item's
 * lowercased name contains the filter text. Each method returns a new list in the input's order
 * and leaves the input unchanged.
 */
package app.util;

import com.zentadex.model.ClassData;
import com.zentadex.model.MembershipSearchList;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.model.products.ProductList;
import com.zentadex.model.services.ServiceList;

import java.util.ArrayList;
import java.util.List;

public class ListFilter {
    public List<ClassData> filterClasses(List<ClassData> list, String filterText) {
        List<ClassData> filteredList = new ArrayList<>();

        for (ClassData itemModel : list) {
            // Only the item name is lowercased, so filterText must already be lowercase to match.
            // An empty filterText matches every item, and a null name throws.
            if (itemModel.getName().toLowerCase().contains(filterText)) {
                filteredList.add(itemModel);
            }
        }

        return filteredList;
    }

    public List<MembershipSearchList> filterMemberships(List<MembershipSearchList> list, String filterText) {
        List<MembershipSearchList> filteredList = new ArrayList<>();

        for (MembershipSearchList itemModel : list) {
            // Memberships match on getMembershipName rather than getName, under the same lowercase
            // rule.
            if (itemModel.getMembershipName().toLowerCase().contains(filterText)) {
                filteredList.add(itemModel);
            }
        }

        return filteredList;
    }

    public List<ProductList> filterProducts(List<ProductList> list, String filterText) {
        List<ProductList> filteredList = new ArrayList<>();

        for (ProductList itemModel : list) {
            if (itemModel.getName().toLowerCase().contains(filterText)) {
                filteredList.add(itemModel);
            }
        }

        return filteredList;
    }

    public List<ServiceList> filterServices(List<ServiceList> list, String filterText) {
        List<ServiceList> filteredList = new ArrayList<>();

        for (ServiceList itemModel : list) {
            if (itemModel.getName().toLowerCase().contains(filterText)) {
                filteredList.add(itemModel);
            }
        }

        return filteredList;
    }

    public List<GiftCardModel> filterGiftCards(List<GiftCardModel> list, String filterText) {
        List<GiftCardModel> filteredList = new ArrayList<>();

        for (GiftCardModel itemModel : list) {
            // Gift cards match on getGiftCardName, again lowercasing only the name.
            if (itemModel.getGiftCardName().toLowerCase().contains(filterText)) {
                filteredList.add(itemModel);
            }
        }

        return filteredList;
    }

}
