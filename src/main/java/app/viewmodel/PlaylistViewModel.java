/*
 * Holds the two request models used for playlist calls, built once when the ViewModel is created.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.videos.PlaylistByIdPostModel;
import com.zentadex.model.videos.PlaylistPostModel;

import app.util.AppPreferences;

public class PlaylistViewModel extends ViewModel {

    public PlaylistPostModel playlistPost;
    public PlaylistByIdPostModel playlistByIdPost;

    public PlaylistViewModel() {
        // branch_id is read from preferences only here, so a later change is not seen until
        // playlistPost is replaced.
        playlistPost = new PlaylistPostModel("", 0, 0,
                AppPreferences.getInstance(ZentadexApplication.getAppContext())
                        .getInt("branch_id", 0), -111);
        playlistByIdPost = new PlaylistByIdPostModel(0, "", "", "");
    }
}
