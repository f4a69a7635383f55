package unnamed;

import android.view.View;

/**
 * Click listener of the view bindings: a binding overrides whichever hook it needs.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        doClick(v);
    }

    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
