package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.user.LoginTest.authPage;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.baseDialog;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.loginSelect;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.opens;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.registered;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.simNumber;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.text;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.toast;
import static com.galnotix.xyapp.ui.activity.user.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.RegisterBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.view.RecordAudioDialogFragment;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.Model.User;
import unnamed.BaseDialog;
import unnamed.SpUtils;

/** Registration by one-key verification, registration by phone, password and SMS code, with the profile and card screens. */
public class RegisterTest extends AppTest {

    static RegisterBean bean() {
        return RegisterBaseActivty.registerBean;
    }

    /** The registration screens share one bean for the life of the app process; the login-select screen makes it. */
    @Before
    public void newProcess() {
        RegisterBaseActivty.registerBean = new RegisterBean();
    }

    static String file(String name, int size) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f.getAbsolutePath();
    }

    /** Taps a view that opens PictureSelector and picks (and crops) one photo there. */
    static void pickPhoto(Activity from, int id) {
        try {
            Thread.sleep(850); // PictureSelector ignores a second tap within 0.8 s
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(from, id);
        Intent gallery = nextScreen();
        LocalMedia photo = new LocalMedia();
        photo.setCutPath(file("photo" + System.nanoTime() + ".jpg", 2048));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        shadowOf(from).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
    }

    /** Taps a view that opens a list screen (types, skills), ticks the given rows there and confirms. */
    static void choose(Activity from, int id, int... rows) {
        click(from, id);
        Intent started = nextScreen();
        Activity list = open(started);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor("the choices", () -> rv.getChildCount() > 0);
        for (int row : rows) {
            click(rv.getChildAt(row));
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(list, R.id.tv_top_right);
        shadowOf(from).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Confirms the option picker shown over the screen. */
    static void confirmPicker(Activity a) {
        click(a.getWindow().getDecorView().findViewById(android.R.id.button1));
    }

    /** The profile and card screens as a new user fills them in, up to "完成". */
    static EditCardInfoActivity profileAndCard(Intent userInfo, int sex) {
        RegisterUserInfoActivity u = open(userInfo);
        assertEquals("完善基础资料", text(u, R.id.tv_top_title));
        pickPhoto(u, R.id.giv_user_header);
        waitFor("the avatar uploaded", () -> bean().getUserHeads() != null);
        if (sex == 2) {
            click(u, R.id.rll_sex_girl);
            ((RadioGroup) u.findViewById(R.id.rg)).check(R.id.rb_wechart);
            type(u, R.id.et_wx_num, "wx" + bean().getPhoneNum());
        }
        click(u, R.id.iv_generate_name);
        waitFor("a random nick", () -> !text(u, R.id.et_nick).isEmpty());
        click(u, R.id.tv_age);
        u.agePicker.wheel1.setValue(7);
        confirmPicker(u);
        assertEquals("25", text(u, R.id.tv_age));
        click(u, R.id.iv_next_btn);
        EditCardInfoActivity card = open(nextScreen());

        pickPhoto(card, R.id.ll_user_pic);
        waitFor("the card photo uploaded", () -> bean().getCardImg() != null);
        choose(card, R.id.ll_user_mytype, 0);
        choose(card, R.id.ll_user_liketype, 1);
        click(card, R.id.ll_user_adress);
        confirmPicker(card);
        choose(card, R.id.ll_user_jineng, 0, 2);
        click(card, R.id.ll_my_time);
        click(baseDialog(card).getView().findViewById(R.id.tv_time_baitian));
        click(card, R.id.ll_card_extra);
        BaseDialog note = baseDialog(card);
        ((TextView) note.getView().findViewById(R.id.et_content_extra)).setText("周末有空");
        click(note.getView().findViewById(R.id.tv_sure_btn));
        return card;
    }

    // ---- registration by phone, password and SMS code

    @Test
    public void registerWithPhonePasswordAndSmsCodeThenPassTheFeeGate() {
        LoginselectActivity s = loginSelect(true);
        ((CheckBox) s.findViewById(R.id.cb_yinshitiaoli)).setChecked(true);
        click(s, R.id.btn_register);
        RegisterAutoActivity auto = open(nextScreen());
        click(auto, R.id.tv_register_manual);
        RegisterPhoneActivity p = open(nextScreen());
        String phone = newPhone();
        type(p, R.id.et_phone, phone);
        type(p, R.id.et_password, "a123456");
        type(p, R.id.et_password_re, "a123456");
        click(p, R.id.btn_key_next);
        toast("验证码已发送");
        RegisterCodeActivity c = open(nextScreen());
        assertEquals(phone, text(c, R.id.et_phone));
        type(c, R.id.et_code, server.lastSmsCode(phone));
        click(c, R.id.btn_key_login);
        EditCardInfoActivity card = profileAndCard(nextScreen(), 1);
        String nick = bean().getNick();

        click(card, R.id.tv_top_right);
        toast("注册成功，正在构建您的专属主页");
        opens(UserPayActivity.class, nextScreen());
        User user = server.userByPhone(phone);
        assertEquals(nick, user.nick);
        assertEquals(1, user.sex);
        assertEquals(25, user.age);
        assertEquals("a123456", user.password);
        assertEquals("北京", user.city);
        assertEquals("白天", user.activityTime);
        assertEquals("周末有空", user.otherInfo);
        assertEquals(2, user.makeFiendSkill.split("#").length - 1);
        assertEquals(bean().getUserHeads(), user.userheads);
        assertEquals(user.token, SpUtils.getString("app_token", ""));
        assertTrue(p.isFinishing() && c.isFinishing() && auto.isFinishing() && card.isFinishing());
    }

    // ---- registration by one-key verification

    @Test
    public void registerWithTheSimNumberAsAWomanWithWechatAndVoice() {
        String phone = newPhone();
        simNumber(phone);
        LoginselectActivity s = loginSelect(true);
        ((CheckBox) s.findViewById(R.id.cb_yinshitiaoli)).setChecked(true);
        click(s, R.id.btn_register);
        RegisterAutoActivity auto = open(nextScreen());
        click(auto, R.id.btn_key_register);
        AlertDialog page = authPage();
        assertEquals("验证", page.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(page.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent userInfo = nextScreen();
        assertEquals(phone, bean().getPhoneNum());
        assertEquals("0", bean().getCheckCode());
        assertTrue(bean().getPassword().matches("a\\d{11}"));
        EditCardInfoActivity card = profileAndCard(userInfo, 2);
        click(card, R.id.tv_top_right);
        assertEquals("语音老板说了要必传", lastToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // allowed when the system asked
        click(card, R.id.ll_user_voice);
        RecordAudioDialogFragment recorder = (RecordAudioDialogFragment) card.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialogFragment.class.getSimpleName());
        click(recorder.tvRecord);
        try (FileOutputStream out = new FileOutputStream(recorder.filePath)) { // what the microphone records
            out.write(new byte[4096]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(recorder.tvRecord);
        waitFor("the voice uploaded", () -> bean().getVoice() != null && !bean().getVoice().isEmpty());
        assertEquals("3", bean().getVoiceTime());

        click(card, R.id.tv_top_right);
        opens(MainActivity.class, nextScreen());
        User user = server.userByPhone(phone);
        assertEquals(2, user.sex);
        assertEquals("wx" + phone, user.wechatNum);
        assertEquals(bean().getVoice(), user.cardVoice);
        assertEquals(3, user.cardVoiceTime);
    }

    @Test
    public void oneKeyRegistrationFailures() {
        RegisterAutoActivity auto = Robolectric.buildActivity(RegisterAutoActivity.class).setup().get();
        click(auto, R.id.btn_key_register);
        waitFor("the tip", () -> baseDialog(auto) != null);
        assertEquals("无法读取本机号码，请使用其他方式登录",
                ((TextView) baseDialog(auto).getView().findViewById(R.id.tv_page_hint)).getText().toString());

        simNumber(registered(2));
        click(auto, R.id.btn_key_register);
        authPage().cancel();
        toast("取消登录");
        click(auto, R.id.btn_key_register);
        click(authPage().getButton(AlertDialog.BUTTON_POSITIVE));
        toast("该手机号已注册");
    }

    // ---- the checks of each registration screen

    @Test
    public void phoneStepChecksPhoneAndPasswords() {
        RegisterPhoneActivity p = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        type(p, R.id.et_phone, "2390000000");
        click(p, R.id.btn_key_next);
        assertEquals("请填写正确的手机号", lastToast());
        type(p, R.id.et_phone, newPhone());
        type(p, R.id.et_password, "abcdefg");
        click(p, R.id.btn_key_next);
        assertEquals("请填写6-20位数字和字母组合密码", lastToast());
        type(p, R.id.et_password, "abc1234");
        click(p, R.id.btn_key_next);
        assertEquals("请输入确认密码", lastToast());
        type(p, R.id.et_password_re, "abc12345");
        click(p, R.id.btn_key_next);
        assertEquals("两次密码输入不一致", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void codeStepChecksPhoneAndCode() {
        RegisterCodeActivity c = Robolectric.buildActivity(RegisterCodeActivity.class).setup().get();
        click(c, R.id.btn_key_login);
        assertEquals("请填手机号", lastToast());
        type(c, R.id.et_phone, newPhone());
        click(c, R.id.btn_key_login);
        assertEquals("请填写验证码", lastToast());
        type(c, R.id.et_code, "0000");
        click(c, R.id.btn_key_login);
        toast("验证码错误");
        type(c, R.id.et_phone, registered(1));
        click(c, R.id.btn_key_login);
        toast("该手机号已注册");
    }

    @Test
    public void profileStepChecksNickAccountAndAvatar() {
        RegisterUserInfoActivity u = Robolectric.buildActivity(RegisterUserInfoActivity.class).setup().get();
        click(u, R.id.iv_next_btn);
        assertEquals("请输入昵称", lastToast());
        type(u, R.id.et_nick, "新人" + newPhone());
        click(u, R.id.rll_sex_girl);
        click(u, R.id.iv_next_btn);
        assertEquals("社交账号必须填写一个哦", lastToast());
        type(u, R.id.et_wx_num, "wx123");
        click(u, R.id.iv_next_btn);
        assertEquals("请上传头像，点击 + 号可上传", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cardStepAsksForThePhotoFirstAndANonEmptyNote() {
        EditCardInfoActivity card = Robolectric.buildActivity(EditCardInfoActivity.class).setup().get();
        assertEquals("编辑名片", text(card, R.id.tv_top_title));
        click(card, R.id.tv_top_right);
        assertEquals("请选择名片照片", lastToast());
        click(card, R.id.ll_card_extra);
        click(baseDialog(card).getView().findViewById(R.id.tv_sure_btn));
        assertEquals("内容不能为空哦！", lastToast());
    }
}
