/*
 * Keeps final references to a poster ImageView and a PlayerView from the imported player library,
 * with no model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bitmovin.player.PlayerView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class VideoPlayerBinding extends ViewDataBinding {

  public final ImageView posterImage;

  public final PlayerView playerView;

  // The ImageView comes before the PlayerView, matching the field order.
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.playerView = playerView;
  }
}
