package com.galnotix.xyapp.ui.activity;

import static com.galnotix.xyapp.ui.fragment.HomeTest.call;
import static com.galnotix.xyapp.ui.fragment.HomeTest.main;
import static com.galnotix.xyapp.ui.fragment.HomeTest.next;
import static com.galnotix.xyapp.ui.fragment.HomeTest.nick;
import static com.galnotix.xyapp.ui.fragment.HomeTest.other;
import static com.galnotix.xyapp.ui.fragment.HomeTest.phoneKnowsWhereItIs;
import static com.galnotix.xyapp.ui.fragment.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.user.LookMeActivity;
import com.galnotix.xyapp.ui.activity.user.OtherInfoActivity;
import com.galnotix.xyapp.ui.activity.user.SayHelloActivity;
import com.galnotix.xyapp.ui.activity.rongyun.MessagesTest;
import com.galnotix.xyapp.ui.activity.setting.SettingTest;
import com.galnotix.xyapp.ui.activity.user.UserSeachActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Visitors, same city, and the user lists no screen of the app opens (greet several,
 * search, customer service): the app binds no view to them, so they start here as
 * the system would start them.
 */
public class ListsTest extends AppTest {

    static EditText editText(View root) {
        if (root instanceof EditText) return (EditText) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void visitorsShowWhoViewedMeAndWhomIViewed() {
        LoginBean me = loggedIn(2, nick("被看女"));
        String myId = me.getAppUser().getId();
        String visitor = nick("来访男"), visited = nick("被我看男");
        String visitorId = other(1, visitor), visitedId = other(1, visited);
        call("/lv2/appUser/xingBarOtherPage", "userId", visitorId, "token", server.user(visitorId).token, "otherId", myId);
        call("/lv2/appUser/xingBarOtherPage", "userId", myId, "token", me.getAppUser().getToken(), "otherId", visitedId);
        MainActivity main = main();
        main.bottomNavigationBar.selectTab(3);
        click(main.findViewById(R.id.cl_group_list));
        LookMeActivity visitors = open(next(LookMeActivity.class));

        row(visitors.visitorsFragment.getView(), visitor);
        assertEquals("总访问人数：1    今日访问人数：1", visitors.tvUserNum.getText().toString());
        row(visitors.visitedFragment.getView(), visited);
    }

    @Test
    public void sameCityListsPostsOfMyCityFromItsNotice() {
        LoginBean me = loggedIn(2, nick("同城女")); // a woman: no registration fee stops her start
        Baseapplicton.configureOfflineMessages(); // the IM login a start with a stored user makes
        String city = nick("城");
        server.user(me.getAppUser().getId()).city = city;
        String herNick = nick("同城男"), farNick = nick("外地男");
        String herId = other(1, herNick), farId = other(1, farNick);
        server.user(herId).city = city;
        for (String id : new String[]{herId, farId}) {
            server.user(id).authRealPhoto = 1;
            call("/lv2/trends/addTrends2", "userId", id, "token", server.user(id).token,
                    "trends", Map.of("content", "周末约饭", "image1", "a.jpg"));
        }
        MainActivity main = MessagesTest.messageTab();
        String notice = "同城的" + herNick + "发布了新动态";
        waitFor("her post's notice", () -> MessagesTest.rows(main).contains(notice));
        assertTrue(MessagesTest.rows(main).contains("同城动态 (1)")); // the far one's post sent none
        MessagesTest.clickRow(main, notice);
        SameCityActivity sameCity = open(next(SameCityActivity.class));

        row(sameCity.recyclerView, herNick);
        assertTrue(sameCity.items.stream().noneMatch(b -> farNick.equals(b.getNick())));
    }

    @Test
    public void greetingSeveralRecommendedUsersAtOnce() {
        String herNick = nick("被招呼女");
        String herId = other(2, herNick);
        LoginBean me = loggedIn(1, nick("群招呼男"));
        phoneKnowsWhereItIs(30.27, 120.15);
        click(main().findViewById(R.id.tv_home_recommend));
        SayHelloActivity sayHello = open(next(SayHelloActivity.class));
        row(sayHello.recyclerView, herNick);

        click(sayHello.findViewById(R.id.tv_sayhello));
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(input.getWindow().getDecorView()).setText("你好呀");
        click(input.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the greetings", () -> "打招呼成功".equals(lastToast()));
        assertTrue(sayHello.isFinishing());
        assertTrue(server.greeted(me.getAppUser().getId(), herId));
    }

    @Test
    public void searchFindsUsersAndRefusesAnEmptyQuery() {
        String herNick = nick("搜我女");
        String herId = other(2, herNick);
        loggedIn(1, nick("搜索男"));
        phoneKnowsWhereItIs(30.27, 120.15);
        click(main().findViewById(R.id.tv_home_search));
        UserSeachActivity search = open(next(UserSeachActivity.class));
        click(search.findViewById(R.id.tv_search));
        assertEquals("搜索内容不能为空哦", lastToast());

        search.etSearch.setText(herNick);
        click(search.findViewById(R.id.tv_search));
        click(row(search.recyclerView, herNick).findViewById(R.id.cl_item_user_lauout));
        assertEquals(herId, next(OtherInfoActivity.class).getStringExtra("targeId"));

        search.etSearch.setText(nick("查无此人"));
        click(search.findViewById(R.id.btn_refresh));
        waitFor("no result", () -> search.llNodata.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关用户", search.tvNodataTxt.getText().toString());
    }

    @Test
    public void customerServiceListShowsTheStaff() {
        loggedIn(1, nick("找客服男"));
        AssistantActivity assistants = open(SettingTest.fromMine(R.id.tv_assistant));
        waitFor("the staff", () -> assistants.recyclerView.getAdapter() != null);
        View staff = row(assistants.recyclerView, "客服小助手");
        assertEquals("kefu_xiaozhushou", ((TextView) staff.findViewById(R.id.tv_money)).getText().toString());
    }
}
