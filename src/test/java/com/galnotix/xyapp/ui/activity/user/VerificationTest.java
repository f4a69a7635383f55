package com.galnotix.xyapp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.view.RecordAudioDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Model;
import unnamed.SpUtils;

/** The verification centre, real person + face, voice, video, ID card. */
public class VerificationTest extends AppTest {

    private static int nicks;

    /** The picker ignores a launch within 800 ms of its last one (by the test's clock, which each test restarts). */
    private static void pickerCanOpen() {
        try {
            java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static LoginBean user() {
        return loggedIn(2, "认证" + (++nicks));
    }

    /** The Mine tab's verification row, as the user taps it. */
    private static ActivityController<AuthenticationActivity> openCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(3);
        waitFor("the Mine tab", () -> true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.ll_mine_renzheng));
        Intent next = nextScreen();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AuthenticationActivity> centre = Robolectric.buildActivity(AuthenticationActivity.class, next).setup();
        settle(); // the screens' own requests answered, so their toasts come before the test's
        return centre;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A file the picker hands back, as PictureSelector returns it. */
    private static Intent picked(String name, String mime) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(mime);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return PictureSelector.putIntentResult(list);
    }

    /** Taps a view that opens the picker and answers it with a file. */
    private static void pick(Activity a, int id, String name, String mime) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pickerCanOpen();
        click(a.findViewById(id));
        Intent picker = nextScreen();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, picked(name, mime));
    }

    /** Text of a view in the dialog fragment the screen shows, or null. */
    private static String dialogText(FragmentActivity a, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            View v = d == null ? null : d.findViewById(id);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
        }
        return null;
    }

    private static Model.User server(LoginBean me) {
        return server.user(me.getAppUser().getId());
    }

    @Test
    public void centreShowsTheStoredStatesAndOpensEachStepOrSaysWhyNot() {
        LoginBean me = user();
        me.getUserDesc().setAuthVoice(0);
        me.getUserDesc().setAuthVideo(2);
        me.getUserDesc().setAuthIdCard(1);
        SpUtils.saveLoginBean(me);
        server(me).authVoice = 0;
        server.review(me.getAppUser().getId(), "video", false);
        server.review(me.getAppUser().getId(), "idCard", true);
        AuthenticationActivity centre = openCentre().get();
        assertEquals("认证中心", text(centre, R.id.tv_top_title));
        assertEquals("未认证", text(centre, R.id.tv_renzheng_zhenren));
        assertEquals("审核中", text(centre, R.id.tv_renzheng_yuyin));
        assertEquals("未通过", text(centre, R.id.tv_renzheng_shipin));
        assertEquals("已认证", text(centre, R.id.tv_renzheng_shenfen));

        click(centre.findViewById(R.id.cl_yuyin));
        waitFor("the tip", () -> dialogText(centre, R.id.tv_page_hint) != null);
        assertEquals("语音正在审核，不能进行其他操作", dialogText(centre, R.id.tv_page_hint));

        // a refused video may be recorded again
        pickerCanOpen();
        click(centre.findViewById(R.id.cl_shipin));
        assertTrue(nextScreen().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        click(centre.findViewById(R.id.cl_zhenren));
        assertEquals(RealUserRZActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(centre.findViewById(R.id.cl_shiming));
        assertEquals(UserCardRenzhenActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void realPersonPhotoThenFaceCheckVerifiesTheUser() throws IOException {
        LoginBean me = user();
        ActivityController<AuthenticationActivity> centre = openCentre();
        click(centre.get().findViewById(R.id.cl_zhenren));
        RealUserRZActivity photo = open(nextScreen());
        assertEquals("真人认证", text(photo, R.id.tv_top_title));

        pick(photo, R.id.tv_sub_rz, "me.jpg", "image/jpeg");
        Intent liveness = nextScreen();
        assertEquals("照片识别成功", lastToast());
        assertEquals(FaceLivenessExpActivity.class.getName(), liveness.getComponent().getClassName());
        assertEquals(0, server(me).authRealPhoto);
        assertNotNull(server(me).authUploads.get("realPhoto"));

        Robolectric.buildActivity(FaceLivenessExpActivity.class, liveness).setup();
        Intent called = nextScreen();
        assertEquals(3, called.getIntExtra("type", 0));
        FaceCalledActivity result = open(called);
        waitFor("the face result", () -> text(result, R.id.tv_type_title).equals("认证成功"));
        assertEquals(1, server(me).authRealPhoto);
        assertEquals(1, SpUtils.getLoginBean().getUserDesc().getAuthRealPhoto());

        click(result.findViewById(R.id.btn_sure));
        assertTrue(result.isFinishing());
        centre.pause().resume();
        assertEquals("已认证", text(centre.get(), R.id.tv_renzheng_zhenren));
    }

    @Test
    public void aSecondRealPhotoWhileUnderReviewIsRefused() throws IOException {
        LoginBean me = user();
        server(me).authRealPhoto = 0;
        AuthenticationActivity centre = openCentre().get();
        click(centre.findViewById(R.id.cl_zhenren));
        RealUserRZActivity photo = open(nextScreen());
        pick(photo, R.id.iv_pic_view, "again.jpg", "image/jpeg");
        waitFor("the refusal", () -> dialogText(photo, R.id.tv_page_hint) != null);
        assertEquals("真人认证审核中", dialogText(photo, R.id.tv_page_hint));
        assertTrue(!photo.isFinishing());
    }

    @Test
    public void faceCheckFailureAndTimeoutOfferAnotherTryAndSkipLeadsHome() {
        user();
        // the liveness check passes, but no real photo was submitted: the face check is refused
        Robolectric.buildActivity(FaceLivenessExpActivity.class).setup();
        FaceCalledActivity failed = open(nextScreen());
        waitFor("the face result", () -> text(failed, R.id.tv_type_title).equals("认证失败"));
        assertEquals("人脸认证", text(failed, R.id.btn_sure));
        click(failed.findViewById(R.id.btn_sure));
        assertEquals(FaceLivenessExpActivity.class.getName(), nextScreen().getComponent().getClassName());

        // what the liveness screen opens on a timeout
        FaceCalledActivity.startFaceCalled(failed, 1, "");
        FaceCalledActivity timeout = open(nextScreen());
        assertEquals("认证超时", text(timeout, R.id.tv_type_title));
        assertEquals("再来一次", text(timeout, R.id.btn_sure));

        click(timeout.findViewById(R.id.tv_top_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void voiceRecordingIsSubmittedAndThenUnderReview() throws IOException {
        LoginBean me = user();
        AuthenticationActivity centre = openCentre().get();
        click(centre.findViewById(R.id.cl_yuyin));
        waitFor("the recorder", () -> recorder(centre) != null);
        RecordAudioDialogFragment recorder = recorder(centre);
        click(recorder.tvRecord);
        assertEquals("完成", recorder.tvRecord.getText().toString());
        try (FileOutputStream out = new FileOutputStream(recorder.filePath)) {
            out.write(new byte[]{1, 2, 3, 4}); // what the microphone recorded
        }
        click(recorder.tvRecord);
        waitFor("the submit", () -> "提交成功".equals(lastToast()));
        assertEquals("审核中", text(centre, R.id.tv_renzheng_yuyin));
        assertEquals(0, server(me).authVoice);
        assertNotNull(server(me).authUploads.get("voice").get("url"));

        click(centre.findViewById(R.id.cl_yuyin));
        waitFor("the tip", () -> dialogText(centre, R.id.tv_page_hint) != null);
        assertEquals("语音正在审核，不能进行其他操作", dialogText(centre, R.id.tv_page_hint));
    }

    private static RecordAudioDialogFragment recorder(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordAudioDialogFragment && f.getView() != null) return (RecordAudioDialogFragment) f;
        }
        return null;
    }

    @Test
    public void videoIsSubmittedAndThenUnderReview() throws IOException {
        LoginBean me = user();
        AuthenticationActivity centre = openCentre().get();
        pick(centre, R.id.cl_shipin, "me.mp4", "video/mp4");
        waitFor("the submit", () -> "提交成功".equals(lastToast()));
        assertEquals("审核中", text(centre, R.id.tv_renzheng_shipin));
        assertEquals(0, server(me).authVideo);
        assertNotNull(server(me).authUploads.get("video").get("url"));

        click(centre.findViewById(R.id.cl_shipin));
        waitFor("the tip", () -> dialogText(centre, R.id.tv_page_hint) != null);
        assertEquals("视频正在审核，不能进行其他操作", dialogText(centre, R.id.tv_page_hint));
    }

    @Test
    public void idCardNeedsNameNumberAndPhotoThenIsUnderReview() throws IOException {
        LoginBean me = user();
        AuthenticationActivity centre = openCentre().get();
        click(centre.findViewById(R.id.cl_shiming));
        Intent form = nextScreen();
        UserCardRenzhenActivity card = open(form);
        click(card.findViewById(R.id.btn_submit));
        assertEquals("请输入真实姓名", lastToast());
        card.etUserName.setText("王芳");
        click(card.findViewById(R.id.btn_submit));
        assertEquals("请输入身份证号码", lastToast());
        card.etUserCardNum.setText("110101199003071234");
        click(card.findViewById(R.id.btn_submit));
        assertEquals("请上传手持身份证照", lastToast());

        pick(card, R.id.btn_update_pic, "card.jpg", "image/jpeg");
        waitFor("the photo upload", () -> card.cardImagePath != null);
        click(card.findViewById(R.id.btn_submit));
        waitFor("the submit", () -> "提交成功".equals(lastToast()));
        assertTrue(card.isFinishing());
        assertEquals(0, server(me).authIdCard);
        assertEquals("110101199003071234", server(me).authUploads.get("idCard").get("cardNum"));

        UserCardRenzhenActivity again = open(form);
        again.etUserName.setText("王芳");
        again.etUserCardNum.setText("110101199003071234");
        pick(again, R.id.btn_update_pic, "card2.jpg", "image/jpeg");
        waitFor("the photo upload", () -> again.cardImagePath != null);
        click(again.findViewById(R.id.btn_submit));
        waitFor("the refusal", () -> "身份认证审核中".equals(lastToast()));
    }
}
