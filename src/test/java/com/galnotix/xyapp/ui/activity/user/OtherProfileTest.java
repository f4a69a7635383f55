package com.galnotix.xyapp.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.google.gson.Gson;

import org.junit.Test;

/** D.1 another user's profile, D.2 follow, block, complain, sign up, greet. */
public class OtherProfileTest extends AppTest {

    static String otherUser(int sex, String nick) {
        return new Gson().fromJson(server.createUser(newPhone(), "a123456", sex, nick, "dev-" + nick), LoginBean.class)
                .getAppUser().getId();
    }

    /** Opens the profile the way a home-list row does. */
    static OtherInfoActivity openProfile(String targetId) {
        ARouter.getInstance().build("/ui/user/OtherInfoActivity").withString("targeId", targetId).navigation();
        OtherInfoActivity a = open(nextScreen());
        waitFor("the profile", () -> ((TextView) a.findViewById(R.id.tv_name)).getText().length() > 0);
        return a;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void viewsAnotherUsersProfile() {
        LoginBean me = loggedIn(1, "看客D1");
        String her = otherUser(2, "主页D1");
        OtherInfoActivity a = openProfile(her);
        assertEquals("主页D1", text(a, R.id.tv_name));
        assertEquals("主页D1的主页", text(a, R.id.tv_otherinfo_title));
    }
}
