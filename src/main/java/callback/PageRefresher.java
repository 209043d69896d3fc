package callback;

/**
 * Asked to reload the page that hosts the caller.
 */
public interface PageRefresher {
    void refresh();
}
