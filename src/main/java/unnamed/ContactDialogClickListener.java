/*
 * Button listener that, when clicked, requests the contact of the user held by the runnable's
 * fetch callback, using that callback's activity and otherId.
 */
package unnamed;

import android.view.View;

public class ContactDialogClickListener implements View.OnClickListener {
    public final ContactDialogRunnable runnable;

    public ContactDialogClickListener(ContactDialogRunnable contactDialogRunnable) {
        this.runnable = contactDialogRunnable;
    }

    @Override
    public void onClick(View v) {
        ContactUtils.viewContact(
                this.runnable.fetchCallback.activity,
                this.runnable.fetchCallback.otherId
        );
    }
}
