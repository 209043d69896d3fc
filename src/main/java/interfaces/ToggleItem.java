package interfaces;

import java.util.ArrayList;

/**
 * A row of the preferences tree that can be ticked: a group, whose children are its rows, or a
 * row, which knows the position of its group.
 */
public interface ToggleItem {
    String getName();

    boolean getIsChecked();

    void setIsChecked(boolean isChecked);

    default ArrayList<? extends ToggleItem> getChildList() {
        return new ArrayList<>();
    }

    default int getParentPosition() {
        return -1;
    }
}
