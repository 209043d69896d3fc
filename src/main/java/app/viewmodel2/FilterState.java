package app.viewmodel2;

/**
 * What the product filter screen handed back to ProductListFragment: the chosen category and
 * brand (names for the chips), the sort, and whether the list must be fetched again.
 */
public class FilterState {
    private String categoryName;
    private String brandName;
    private boolean filterApplied;
    private boolean category;
    private boolean brand;
    private boolean sortByName;
    private boolean sortByPrice;
    private boolean listFilterEnabled;
    private boolean sortActive;

    public FilterState() {
    }

    public FilterState(String categoryName, String brandName, boolean filterApplied, boolean category,
                       boolean brand, boolean sortByName, boolean sortByPrice, boolean listFilterEnabled,
                       boolean sortActive) {
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.filterApplied = filterApplied;
        this.category = category;
        this.brand = brand;
        this.sortByName = sortByName;
        this.sortByPrice = sortByPrice;
        this.listFilterEnabled = listFilterEnabled;
        this.sortActive = sortActive;
    }

    public String getCategoryName() { return categoryName; }

    public String getBrandName() { return brandName; }

    /** A category or brand is chosen: the chip bar shows instead of the category strip. */
    public boolean hasFilter() { return filterApplied; }

    public boolean hasCategory() { return category; }

    public boolean hasBrand() { return brand; }

    public boolean isSortByName() { return sortByName; }

    public boolean isSortByPrice() { return sortByPrice; }

    /** The list is filtered by id on the server, so page 1 is fetched again. */
    public boolean requiresReload() { return listFilterEnabled; }

    public boolean isSortActive() { return sortActive; }

    public void setListFilterEnabled(boolean listFilterEnabled) { this.listFilterEnabled = listFilterEnabled; }

    public void setFilterApplied(boolean filterApplied) { this.filterApplied = filterApplied; }
}
