/*
 * Shows the detail screen for one video: its name, an optional description, a thumbnail and a play
 * control. newInstance puts the video and a FavouriteListener into the arguments, and onCreate
 * reads them back. onCreateView inflates and fills the views once, and later calls reuse that
 * binding. Tapping the body or the play control adds VideoPlayerFragment on top through the back
 * stack. The action bar is hidden while this fragment is shown and shown again in onDetach.
 */
package app.viewmodel2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.videos.MyVideoModel;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import app.databinding.AbstractContentBinding;

import app.listener.FavouriteListener;

public class VideoDetailFragment extends Fragment
{
    private MyVideoModel video;
    Context context;
    AbstractContentBinding binding;
    FavouriteListener favouriteListener;

    /**
     * The description, thumbnail path and partial path each have isEmpty called on them, so all
     * three must be non-null. An empty description hides the name, subtitle and divider together.
     */
    private void populateViews()
    {
        binding.footerText.setText(video.getVideoName());

        if(!video.getVideoDescription().isEmpty())
        {
            binding.subtitleText.setText(video.getVideoDescription());
        }
        else
        {
            binding.nameText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }

        // The thumbnail URL is the company URL from getCompanyUrl(context, false) followed by the
        // image path. A themed placeholder is shown until the image loads.
        if(!video.getVideoThumbnailImagePath().isEmpty())
            Picasso.get().load(DateTimeUtils.getCompanyUrl(context,
                    false)+ video.getVideoThumbnailImagePath()).placeholder(DateTimeUtils.getThemeAttributeResourceId(context,R.attr.ic_place_holder)).into(binding.backImage);

        // The play control and header appear only when the video has a partial path. The body
        // click below is wired either way.
        if(!video.getVideoPartialPath().isEmpty())
        {
            binding.closeImage.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }

        binding.bodyLayout.setOnClickListener(this::openVideoPlayer);
        binding.closeImage.setOnClickListener(this::playVideo);
        binding.avatarImage.setOnClickListener(this::goBack);

    }

    /**
     * The player is added over R.id.frame rather than replacing this fragment, and the transaction
     * goes on the back stack, so pressing back removes the player and shows this screen again. The
     * same FavouriteListener is passed on.
     */
    private void openVideoPlayer(View view)
    {
        ((MainActivity) context).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(HomeFragment.class.toString()).add(R.id.frame,
                VideoPlayerFragment.newInstance(video,favouriteListener)).commit();
    }

    private void playVideo(View view)
    {
        // Sends the play control's tap through the body's click listener, so both open the player
        // the same way.
        binding.bodyLayout.performClick();
    }

    private void goBack(View view)
    {
        requireActivity().onBackPressed();
    }

    /**
     * The framework needs an empty public constructor to recreate the fragment. The data arrives
     * through newInstance's arguments instead.
     */
    public VideoDetailFragment()
    {}

    public static VideoDetailFragment newInstance(MyVideoModel model,
                                                  FavouriteListener favouriteListener)
    {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        // putSerializable requires both the model and the listener to be Serializable.
        args.putSerializable("param1", model);
        args.putSerializable("param2",favouriteListener);
        fragment.setArguments(args);
        return fragment;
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

        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater)
    {
        // The menu is cleared and the action bar hidden, so this page shows no toolbar.
        menu.clear();
        ((AppCompatActivity) context).getSupportActionBar().hide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        if (binding == null)
        {
            // Dark mode and the theme are applied only on the first inflation, before the layout
            // is inflated, so the new views pick up the theme.
            DateTimeUtils.updateDarkMode(requireContext());
            if(ZentadexApplication.isLoaded())
            {
                context.setTheme(R.style.AppDarkTheme);
            }
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_detail, container, false);
            populateViews();
            binding.setModel(this);
        }

        ((AppCompatActivity) context).getSupportActionBar().hide();
        return binding.getRoot();
    }

    /**
     * The action bar is shown again when this fragment leaves its activity.
     */
    @Override
    public void onDetach()
    {
        super.onDetach();
        ((AppCompatActivity) context).getSupportActionBar().show();
    }
}
