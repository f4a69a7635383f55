package com.galnotix.xyapp.ui.activity.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.fragment.FgMine;

import org.junit.Test;
import org.robolectric.Robolectric;

/** F.7 settings, F.8 account deletion, F.9 account and message settings. */
public class SettingTest extends AppTest {

    /** Opens the Mine tab of the main screen, clicks a view there and returns the screen it opens. */
    static Intent fromMine(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(3);
        FgMine mine = (FgMine) main.fragments.get(3);
        waitFor("my page", () -> mine.myInfo != null);
        mine.getView().findViewById(id).performClick();
        return nextScreen();
    }

    @Test
    public void settingsOpenFromMine() {
        loggedIn(1, "set" + newPhone());
        SettingActivity s = open(fromMine(R.id.iv_top_right));
        assertEquals("设置", ((TextView) s.findViewById(R.id.tv_top_title)).getText().toString());
    }
}
