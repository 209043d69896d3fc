// Stand-in for the video analytics collector library that the player's analytics plugin binds to;
// it is the maker's own and no registry here serves it. It sends nothing anywhere.
// The collector's side of the binding: it is bound to the player whose events it would collect,
// and told each source with its metadata. It keeps them, and collects and sends nothing.
package collector;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.Source;

import java.util.Map;
import java.util.WeakHashMap;

import metadata.SourceMetadata;

public class SourceAnalyticsListener {
    private final Map<Source, SourceMetadata> sources = new WeakHashMap<>();
    private Player player;

    public void bind(Player player) {
        this.player = player;
    }

    public void unbind() {
        player = null;
    }

    public void attachSource(Source source, SourceMetadata sourceMetadata) {
        sources.put(source, sourceMetadata);
    }

    public Player getBoundPlayer() {
        return player;
    }

    public SourceMetadata getMetadata(Source source) {
        return sources.get(source);
    }
}
