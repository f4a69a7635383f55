// Stand-in for the bind-view listener of a TDialog-style dialog builder library (not served).
// Own code written from the app's calls in DialogManager and its callers.
package unnamed;

/**
 * Called once the dialog's layout is inflated, to fill its views.
 */
public interface OnBindListener {
    void bindView(DialogViewHolder holder);
}
