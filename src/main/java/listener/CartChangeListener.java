package listener;

/**
 * Told when an item was added to or taken out of the cart.
 */
public interface CartChangeListener {
    void onCartChanged(boolean addedToCart);
}
