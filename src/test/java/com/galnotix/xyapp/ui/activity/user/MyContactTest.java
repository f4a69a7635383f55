package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.setting.SettingTest.dialog;
import static com.galnotix.xyapp.ui.activity.setting.SettingTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;

import org.junit.Test;

import stubserver.Model.User;
import unnamed.SpUtils;

/** My WeChat/QQ and whether others may (pay to) see it. */
public class MyContactTest extends AppTest {

    @Test
    public void firstVisitShowsTheAgreementThenTheWechatIsSavedAndOpened() {
        LoginBean me = loggedIn(1, "wx" + newPhone());
        User user = server.user(me.getAppUser().getId());
        MyContactActivity c = open(fromMine(R.id.cl_my_contact));
        View agreement = dialog(c, "Dialogweb");
        click(agreement.findViewById(R.id.cb_checked));
        click(agreement.findViewById(R.id.btn_sure));
        assertEquals(1, SpUtils.getInt(user.id, 0));

        click(c.findViewById(R.id.btn_save));
        assertEquals("请填写微信号哦", lastToast());
        click(c.findViewById(R.id.switch_look_btn));
        assertEquals("您还没有设置微信哦！", lastToast());
        assertFalse(((Checkable) c.findViewById(R.id.switch_look_btn)).isChecked());

        ((EditText) c.findViewById(R.id.et_wx)).setText("wx_" + user.phone);
        ((EditText) c.findViewById(R.id.et_qq)).setText("12345");
        click(c.findViewById(R.id.btn_save));
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        assertTrue(c.isFinishing());
        assertEquals("wx_" + user.phone, user.wechatNum);
        assertEquals("12345", user.qq);

        MyContactActivity again = open(fromMine(R.id.cl_my_contact));
        assertNull("the agreement shows only once", again.getSupportFragmentManager().findFragmentByTag("Dialogweb"));
        assertEquals("wx_" + user.phone, ((EditText) again.findViewById(R.id.et_wx)).getText().toString());
        click(again.findViewById(R.id.switch_look_btn));
        waitFor("opened", () -> "开启成功".equals(lastToast()));
        assertEquals(1, user.wechatState);
    }

    @Test
    public void aWomanSetsWhetherHerWechatIsPaidFor() {
        LoginBean me = loggedIn(2, "wxg" + newPhone());
        User user = server.user(me.getAppUser().getId());
        user.wechatNum = "wx_girl";
        user.wechatState = 1;
        MyContactActivity c = open(fromMine(R.id.cl_my_contact));
        assertEquals(View.GONE, c.findViewById(R.id.ll_wx_boy).getVisibility());
        click(c.findViewById(R.id.switch_pay_btn));
        waitFor("closed", () -> "关闭成功".equals(lastToast()));
        assertEquals(0, user.wechatState);
    }
}
