package app.listener;

import com.zentadex.model.pagebuilder.PageListModel;

/**
 * Told which page of the page-builder sheet was picked, and its position in the list.
 */
public interface PageSelectListener {
    void onPageSelected(PageListModel model, int position);
}
