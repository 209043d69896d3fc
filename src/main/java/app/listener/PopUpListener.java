package app.listener;

import androidx.appcompat.app.AlertDialog;

/**
 * Follows a widget pop-up: the dialog once it is shown, a click inside it (by pop-up id), and its
 * dismissal (by the page it belongs to).
 */
public interface PopUpListener {
    void setDialog(AlertDialog dialog);

    void onPopUpShown(int widgetPopupId);

    void onPopUpDismissed(int widgetPageId);
}
