package app.listener;

import java.io.Serializable;

/**
 * Told when a video's favourite state changed, so the lists that show it stay in step. It travels
 * in a fragment's arguments, hence Serializable.
 */
public interface FavouriteListener extends Serializable {
    void onFavouriteChanged(int videoId, boolean favourite);
}
