package com.galnotix.xyapp.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedTest extends AppTest {

    @Test
    public void smoke() {
        LoginBean me = loggedIn(1, "feed-" + newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(1);
        FgDynamic feed = (FgDynamic) main.fragments.get(1);
        waitFor("feed", () -> feed.dynamicList != null);
        System.out.println("FEED " + feed.dynamicList.size());
    }
}
