/*
 * Shows videos with their name, thumbnail and a favourite marker, and opens a video's detail
 * screen when its card is tapped. With the second constructor, a compact flag picks a smaller row
 * layout for the whole adapter. Thumbnails are loaded with Picasso from the URL given by
 * DateTimeUtils.getCompanyUrl joined to the video's thumbnail path, with a placeholder taken from
 * the theme. Opening a video adds a VideoDetailFragment over the frame container of MainActivity
 * and passes along the same FavouriteListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.videos.MyVideoModel;
import com.zentadex.motivationgym.R;

import app.listener.FavouriteListener;
import app.util.DateTimeUtils;
import app.viewmodel2.HomeFragment;
import app.viewmodel2.VideoDetailFragment;

import java.util.List;

public class PlaylistVideoAdapter extends RecyclerView.Adapter<PlaylistVideoAdapter.PlaylistVideoViewHolder> {
    List<MyVideoModel> videos;
    Context context;
    FavouriteListener callback;
    /**
     * False unless the second constructor sets it. It picks the layout in onCreateViewHolder, so
     * every row of one adapter uses the same layout.
     */
    boolean compact = false;

    public PlaylistVideoAdapter(List<MyVideoModel> videos, Context context, FavouriteListener callback) {
        this.videos = videos;
        this.context = context;
        this.callback = callback;
    }

    public PlaylistVideoAdapter(List<MyVideoModel> videos, Context context, boolean compact, FavouriteListener callback) {
        this.videos = videos;
        this.context = context;
        this.compact = compact;
        this.callback = callback;
    }

    private void openVideo(MyVideoModel video, View v) {
        ((MainActivity) this.context).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(HomeFragment.class.toString()).add(R.id.frame, VideoDetailFragment.newInstance(video, callback)).commit();
    }

    @Override
    public void onBindViewHolder(PlaylistVideoViewHolder holder, int position) {
        // The item is looked up by the holder's absolute adapter position rather than by the
        // position argument.
        MyVideoModel item = this.videos.get(holder.getAbsoluteAdapterPosition());

        holder.nameView.setText(item.getVideoName());
        // The URL is plain string concatenation, and no separator is inserted between the base and
        // the path.
        Picasso.get().load(DateTimeUtils.getCompanyUrl(context,false) + item.getVideoThumbnailImagePath()).placeholder(DateTimeUtils.getThemeAttributeResourceId(context,R.attr.ic_place_holder)) .into(holder.thumbnailView);

        // GONE rather than INVISIBLE, so a video that is not a favourite takes no space for the
        // marker.
        holder.likeLayout.setVisibility(item.getFavourit() ? View.VISIBLE : View.GONE);

        // The click target is set on every bind, so a recycled card opens the video it currently
        // shows.
        holder.cardView.setOnClickListener(v -> openVideo(item, v));
    }

    @Override
    public PlaylistVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(compact ? R.layout.single_playlist_video_item_view : R.layout.playlist_video_item_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    class PlaylistVideoViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView thumbnailView;
        CardView cardView;
        LinearLayout likeLayout;

        public PlaylistVideoViewHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.videoName);
            this.thumbnailView = itemView.findViewById(R.id.imgVideo);
            this.cardView = itemView.findViewById(R.id.card_view);
            this.likeLayout = itemView.findViewById(R.id.likeLayout);
        }
    }
}
