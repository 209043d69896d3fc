/*
 * Plays a video with the Bitmovin player and reports views and favourites to the server. onCreate
 * reads the video and listener from the arguments and builds a stats model with the member_id
 * preference. onCreateView then inflates the layout and runs setupPlayer. The first Play event
 * posts one view. The heart icon changes the favourite right away and posts it, and a failed post
 * changes it back. The click handler and the API callback share requestInFlight, previousFavourite
 * and statsSent. onDestroy disposes of the last request, and onDetach destroys the player.
 */
package app.viewmodel2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.Disposable;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.videos.MyVideoModel;
import com.zentadex.model.videos.VideoStatsPostModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.AesCipher;
import app.util.DialogHelper;
import app.util.DateTimeUtils;
import app.util.SessionState;

import app.databinding.VideoPlayerBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listener.FavouriteListener;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.viewmodel.PlaylistViewModel;

public class VideoPlayerFragment extends Fragment
{
    private MyVideoModel video;
    private VideoStatsPostModel stats;
    private VideoPlayerBinding binding;

    PlaylistViewModel viewModel;
    Context context;

    Disposable disposable;
    FavouriteListener favouriteListener;

    /**
     * Holds the favourite value set by the latest click, not the value before it; a failure
     * restores its negation. For example, false becomes true on a click, previousFavourite is
     * true, and an error sets it back to false.
     */
    boolean previousFavourite = false;
    /**
     * Blocks further heart clicks until the callback clears it.
     */
    boolean requestInFlight = false;
    /**
     * Becomes true after any successful post, view or favourite, and after that onPlayStarted
     * posts no more views.
     */
    boolean statsSent = false;

    /**
     * Sends the stats with the company_code preference (default "0") and the branch_code
     * preference (default ""). The request runs on the io scheduler and the result comes back on
     * the main thread. Each call replaces disposable, so onDestroy disposes only the latest
     * request.
     */
    private void postFavouriteUpdate()
    {
        disposable = ApiClient.getService().postVideoStats(AppPreferences.getInstance(
                context).getString("company_code","0"),
                AppPreferences.getInstance(context).getString("branch_code",""),
                stats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<GeneralModel>()
                {
                    @Override
                    protected void onError(String errorMessage,
                                     int status)
                    {
                        // The icon is reverted only while a favourite request is pending, so a
                        // failed view post only shows the toast.
                        if(requestInFlight)
                            updateFavouriteIcon(!previousFavourite);
                        DialogHelper.showToast(requireContext(),"Error updating video Like");
                        requestInFlight = false;
                    }

                    @Override
                    protected void onSuccess(GeneralModel model)
                    {
                        if(model != null)
                        {
                            switch (model.getMessageCode())
                            {
                                // Message codes 1 and 200 count as success. Any other code is
                                // handled like an error.
                                case 1:
                                case 200:
                                    // Passes the video id and its current favourite value to the
                                    // listener given through newInstance.
                                    favouriteListener.onFavouriteChanged(video.getVideoID(),
                                            video.getFavourit());
                                    statsSent = true;
                                    break;
                                default:
                                    if(requestInFlight)
                                        updateFavouriteIcon(!previousFavourite);
                                    DialogHelper.showToast(requireContext(),"Error updating video Like");
                                    break;
                            }
                            requestInFlight = false;
                        }
                    }
                });
    }

    private void setupPlayer()
    {

        PlayerView playerView = binding.playerView;

        AesCipher aesCipher = new AesCipher();
        // Any exception while the player is being built is only printed. The favourite icon and
        // its click handler below are set up even then.
        try
        {
            PlayerConfig playerConfig = new PlayerConfig(aesCipher
                    .decryptTextKey(SessionState.getInstance().getSelectedDate()));

            final Player player = Player.C(
                    context, playerConfig);

            final SourceConfig sourceConfig = SourceConfig.b(
                    "https://media-cdn.example"+video.getVideoPartialPath());

            // The splash image is added only when its path is non-null and non-empty, and it is
            // prefixed with the company URL.
            if(video.getVideoSplashScreenPath()!=null)
                if(!video.getVideoSplashScreenPath().isEmpty())
                    sourceConfig.u(DateTimeUtils.getCompanyUrl(context,
                            false)+ video.getVideoSplashScreenPath(),false);

            final Source source = Source.P(sourceConfig);


            // Associate player to playerView
            playerView.setPlayer(player);

            playerView.getPlayer().j0(source);

            playerView.getPlayer().J(PlayerEvent.Play.class,this::onPlayStarted);

            playerView.getPlayer().play();
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }

        updateFavouriteIcon(video.getFavourit());
        binding.posterImage.setOnClickListener(this::onFavouriteClicked);

    }

    /**
     * Sends a single view with favourite set to false and a view count of 1, until some post has
     * succeeded.
     */
    private void onPlayStarted(PlayerEvent.Play event)
    {
       if(statsSent)
           return;
        stats.setFavourit(false);
        stats.setTotalViews(1);
        postFavouriteUpdate();
    }

    private void onFavouriteClicked(View view)
    {
        if(requestInFlight)
            return;
       // The icon and the model change before the server answers, and the callback reverts them if
       // the post fails.
       updateFavouriteIcon(!video.getFavourit());
        stats.setFavourit(video.getFavourit());
        previousFavourite = video.getFavourit();
        postFavouriteUpdate();
        // The callback is delivered through observeOn(mainThread) after this handler returns, so
        // setting the flag after the call still takes effect before the response is handled.
        requestInFlight = true;
    }

    public static VideoPlayerFragment newInstance(MyVideoModel model,
                                                  FavouriteListener favouriteListener)
    {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", model);
        args.putSerializable("param2",favouriteListener);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateFavouriteIcon(boolean isFavourite)
    {
        // Writes the value into the video model as well as the icon, so the later getFavourit()
        // calls here and elsewhere read the new state. A favourite shows a filled red heart,
        // otherwise a white outline.
        video.setFavourit(isFavourite);
        binding.posterImage.setImageResource(video.getFavourit() ? R.drawable.ic_favourite :
                R.drawable.ic_favourite_border);
        ImageViewCompat.setImageTintList(binding.posterImage,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), video.getFavourit() ?
                        R.color.red : R.color.white)));
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            video = (MyVideoModel) getArguments().getSerializable("param1");
            favouriteListener = (FavouriteListener) getArguments().getSerializable("param2");
        }

        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        // The stats start from the video's current favourite and zero views, with member id 0 when
        // the preference is missing. This needs video to have been read from the arguments above.
        this.stats = new VideoStatsPostModel(video.getVideoID(),
                AppPreferences.getInstance(requireContext()).getInt("member_id",0),
                video.getFavourit(),0);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater)
    {
        // Clears the menu, puts the video name in the title and shows the action bar that
        // VideoDetailFragment hides.
        menu.clear();
        ((AppCompatActivity) context).getSupportActionBar().setTitle(video.getVideoName());
        ((AppCompatActivity) context).getSupportActionBar().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // A new binding is inflated, and setupPlayer runs, each time the view is created.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_player, container, false);
        setupPlayer();
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // Disposing the last request keeps its callback from running after the fragment is
        // destroyed.
        if(disposable != null)
            disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // The player is destroyed when the fragment detaches, using the player attached to the
        // last inflated view.
        if(binding.playerView.getPlayer() != null)
            binding.playerView.getPlayer().destroy();
    }
}
