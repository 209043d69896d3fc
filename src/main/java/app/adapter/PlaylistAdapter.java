/*
 * Shows a vertical list of playlists. Each row holds the playlist name and a horizontal
 * RecyclerView of its videos, driven by a PlaylistVideoAdapter that receives the same
 * FavouriteListener. Tapping a row's detail image adds an OnboardingState fragment for that
 * playlist on top of the MainActivity frame and puts it on the back stack. The context given to
 * the constructor must be a MainActivity because openPlaylist casts it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.activity.MainActivity;
import com.zentadex.model.videos.PlayListModel;
import com.zentadex.motivationgym.R;

import java.util.List;

import app.listener.FavouriteListener;
import app.viewmodel2.HomeFragment;
import app.viewmodel2.OnboardingState;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    List<PlayListModel> playlists;
    Context context;
    FavouriteListener listener;

    public PlaylistAdapter(List<PlayListModel> playlists, Context context, FavouriteListener listener) {
        this.playlists = playlists;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {

        // Reads the holder's absolute adapter position rather than the position argument, and the
        // click listener captures this same playlist object.
        PlayListModel tmpPlaylist = playlists.get(holder.getAbsoluteAdapterPosition());
        holder.nameText.setText(tmpPlaylist.getPlaylistName());

        holder.detailImage.setOnClickListener(view -> this.openPlaylist(tmpPlaylist, view));

        // A new layout manager and video adapter are made on every bind, so a recycled row never
        // shows the videos of the playlist it held before.
        holder.videosList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        PlaylistVideoAdapter playlistVideoAdapter = new PlaylistVideoAdapter(tmpPlaylist.getVideoList(), context, listener);
        holder.videosList.setAdapter(playlistVideoAdapter);

    }

    private void openPlaylist(PlayListModel playListModel, View v) {
        MainActivity activity = (MainActivity) context;
        // Using add rather than replace keeps the current fragment under the new one, and the back
        // stack entry lets Back pop the playlist screen off again.
        activity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).
                addToBackStack(HomeFragment.class.toString()).add(R.id.frame, OnboardingState.newInstance(playListModel.getPlaylistID(), playListModel.getPlaylistName(), listener)).commit();

    }

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    class PlaylistViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView detailImage;
        RecyclerView videosList;

        public PlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvPlaylistName);
            detailImage = itemView.findViewById(R.id.seeDetailImg);
            videosList = itemView.findViewById(R.id.videosRecyclerView);

        }
    }
}
