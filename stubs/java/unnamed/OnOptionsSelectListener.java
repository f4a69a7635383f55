// Stand-in for Android-PickerView's OnOptionsSelectListener (not served; the app imports it from
// package unnamed). Own code written from the app's calls.
package unnamed;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
