// Stand-in for the view-click listener of a TDialog-style dialog builder library (not served).
// Own code written from the app's calls in DialogManager and its callers.
package unnamed;

import android.view.View;

/**
 * Receives clicks on the ids given to BaseDialog.DialogBuilder.setClickIds.
 */
public interface OnClickListener {
    void onClick(DialogViewHolder holder, View view, BaseDialog dialog);
}
