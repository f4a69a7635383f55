package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.setting.SettingTest.fromMine;
import static com.galnotix.xyapp.ui.activity.setting.SettingTest.photo;
import static com.galnotix.xyapp.ui.activity.setting.SettingTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.testing.AppTest;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model.User;

/** Editing my profile and card, choosing my skills and types. */
public class MyProfileTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static EditeMyInfoActivity editProfile(String nick) {
        EditeMyInfoActivity e = open(fromMine(R.id.v_user_info));
        waitFor("my profile", () -> nick.equals(text(e, R.id.tv_name)));
        return e;
    }

    /** Types into the text dialog on screen and presses 确定. */
    static void answer(String text) {
        AlertDialog d = (AlertDialog) showing(AlertDialog.class);
        if (text != null) {
            ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(text);
        }
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last dialog of a kind on screen (the main screen may show its update notice meanwhile). */
    static Dialog showing(Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return shown.get(i);
        }
        throw new AssertionError("no dialog on screen");
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns the wheel of the picker on screen to an item and confirms. */
    static void choose(Activity a, int item) {
        View decor = a.getWindow().getDecorView();
        ((NumberPicker) find(decor, NumberPicker.class)).setValue(item);
        click(decor.findViewById(android.R.id.button1));
    }

    static void tapRow(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("the list", () -> list.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    static void returnTo(Activity caller, Intent request, Activity picked) {
        assertTrue(picked.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
    }

    @Test
    public void editingTheProfileAndCardSavesBoth() {
        String nick = "me" + newPhone();
        User me = server.user(loggedIn(1, nick).getAppUser().getId());
        EditeMyInfoActivity e = editProfile(nick);

        click(e.findViewById(R.id.cl_name));
        answer("新名" + me.phone);
        waitFor("the nick checked", () -> ("新名" + me.phone).equals(text(e, R.id.tv_name)));
        click(e.findViewById(R.id.cl_age));
        choose(e, 7);
        assertEquals("25岁", text(e, R.id.tv_age));
        click(e.findViewById(R.id.ll_user_aihao));
        answer("爬山");
        click(e.findViewById(R.id.cl_label));
        answer("阳光,开朗,爱笑,健谈");
        assertEquals("最多三个标签哦", lastToast());
        click(e.findViewById(R.id.cl_label));
        answer("阳光，开朗");
        assertEquals("开朗", text(e, R.id.tv_label_1));
        waitFor("the cities", () -> e.provinces != null);
        click(e.findViewById(R.id.cl_area));
        choose(e, 1);
        String province = e.provinces.get(1);

        click(e.findViewById(R.id.ll_user_jineng));
        Intent skills = nextScreen();
        JinengActivity j = open(skills);
        tapRow(j, 0);
        tapRow(j, 2);
        click(j.findViewById(R.id.tv_top_right));
        returnTo(e, skills, j);
        assertEquals("#吃饭#唱歌", text(e, R.id.tv_user_jineng_value));

        click(e.findViewById(R.id.ll_user_mytype));
        Intent types = nextScreen();
        UserTypeActivity t = open(types);
        tapRow(t, 1);
        click(t.findViewById(R.id.tv_top_right));
        returnTo(e, types, t);
        assertEquals("成熟型", text(e, R.id.tv_user_mytype_value));

        click(e.findViewById(R.id.tv_top_right));
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        assertEquals("新名" + me.phone, me.nick);
        assertEquals(25, me.age);
        assertEquals("爬山", me.hobby);
        assertEquals("阳光,开朗", me.label);
        assertEquals(province, me.province);
        assertEquals("#吃饭#唱歌", me.makeFiendSkill);
        assertEquals("成熟型", me.myType);
        assertEquals(server.baseUrl() + "/files/type/m2.png", me.xiaoImg);
    }

    @Test
    public void avatarAndBackgroundAreUploadedAsSoonAsPickedTheCardImageWithTheSave() {
        String nick = "pic" + newPhone();
        User me = server.user(loggedIn(2, nick).getAppUser().getId());
        EditeMyInfoActivity e = editProfile(nick);
        click(e.findViewById(R.id.cl_age));
        choose(e, 12);
        click(e.findViewById(R.id.iv_head));
        pick(e, nextScreen(), photo());
        waitFor("avatar", () -> "头像上传成功".equals(lastToast()));
        assertTrue(me.userheads.startsWith("http"));
        click(e.findViewById(R.id.iv_logo));
        pick(e, nextScreen(), photo());
        waitFor("background", () -> "背景设置成功".equals(lastToast()));
        assertTrue(me.bgImg.startsWith("http"));
        click(e.findViewById(R.id.ll_card_img_layout));
        pick(e, nextScreen(), photo());
        waitFor("the card image", () -> e.cardModel.getCardImg() != null);
        assertEquals("30岁", text(e, R.id.tv_age));
        click(e.findViewById(R.id.tv_top_right));
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        assertEquals(e.cardModel.getCardImg(), me.cardImg);
        assertEquals(30, me.age);
    }

    @Test
    public void aRandomNameIsOfferedAndATakenNameRefused() {
        String nick = "rn" + newPhone();
        String taken = "taken" + newPhone();
        server.createUser(newPhone(), "a123456", 1, taken, "other-phone");
        loggedIn(2, nick);
        EditeMyInfoActivity e = editProfile(nick);
        click(e.findViewById(R.id.cl_name));
        click(find(showing(AlertDialog.class).getWindow().getDecorView(), android.widget.Button.class));
        waitFor("a random name", () -> !nick.equals(e.nickInput.getText().toString()));
        answer(taken);
        waitFor("refused", () -> "昵称已存在".equals(lastToast()));
        assertEquals(nick, text(e, R.id.tv_name));
    }

    @Test
    public void skillsNeedOneToThreeAndATypeNeedsAChoice() {
        String nick = "sk" + newPhone();
        loggedIn(2, nick);
        EditeMyInfoActivity e = editProfile(nick);
        click(e.findViewById(R.id.ll_user_jineng));
        JinengActivity j = open(nextScreen());
        click(j.findViewById(R.id.tv_top_right));
        assertEquals("请选择技能", lastToast());
        for (int i = 0; i < 4; i++) tapRow(j, i);
        click(j.findViewById(R.id.tv_top_right));
        assertEquals("最多选择三个哦", lastToast());

        click(e.findViewById(R.id.ll_user_liketype));
        UserTypeActivity t = open(nextScreen());
        waitFor("the types", () -> !t.typeList.isEmpty());
        assertEquals("liked types are the other sex's", "阳光型", t.typeList.get(0).getTypeStr());
        click(t.findViewById(R.id.tv_top_right));
        assertEquals("请选择类型", lastToast());
    }
}
