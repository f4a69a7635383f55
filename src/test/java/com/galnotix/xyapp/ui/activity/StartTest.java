package com.galnotix.xyapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.user.LoginselectActivity;
import com.galnotix.xyapp.ui.activity.user.UserPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SpUtils;

/** Launch (splash, global config, routing) and the onboarding guide. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchLoadsTheConfigAndShowsTheGuideWhichLeadsToLogin() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent guide = nextScreen();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertNotNull("the global config came from the server", Global.getGlobalConfig());

        GuideActivity guideActivity = open(guide);
        click(guideActivity.findViewById(R.id.btn_guide));
        assertEquals(LoginselectActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(1, SpUtils.getInt("first_open", 0));
    }

    @Test
    public void laterLaunchWithoutAUserGoesToLogin() {
        SpUtils.put("first_open", 1);
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(LoginselectActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aStoredLoginPassesTheRegistrationFeeGate() {
        loggedIn(1, "未付费" + newPhone());
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(UserPayActivity.class.getName(), nextScreen().getComponent().getClassName());

        feePaid();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
