package com.galnotix.xyapp.ui.activity.user;

import static com.galnotix.xyapp.ui.activity.setting.SettingTest.confirmDialog;
import static com.galnotix.xyapp.ui.activity.setting.SettingTest.fromMine;
import static com.galnotix.xyapp.ui.activity.setting.SettingTest.photo;
import static com.galnotix.xyapp.ui.activity.setting.SettingTest.pick;
import static com.galnotix.xyapp.ui.activity.setting.SettingTest.tapCell;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.testing.AppTest;

import org.junit.Test;

/** My album: public and private photos, up to 12 each, deleting one; my videos. */
public class MyAlbumTest extends AppTest {

    static String text(MyPicActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aWomanUploadsPublicAndPrivatePhotosAndDeletesOne() {
        String id = loggedIn(2, "pic" + newPhone()).getAppUser().getId();
        MyPicActivity p = open(fromMine(R.id.cl_xiangce));
        assertEquals("我的相册", text(p, R.id.tv_top_title));

        tapCell(p.gvImage, 0);
        pick(p, nextScreen(), photo(), photo());
        waitFor("public photos", () -> "2/12张".equals(text(p, R.id.tv_open_num)));
        assertEquals("图片上传成功", lastToast());
        assertEquals(2, server.albums(id, 1).size());

        tapCell(p.gvImagePrivte, 0);
        pick(p, nextScreen(), photo());
        waitFor("private photo", () -> "1/12张".equals(text(p, R.id.tv_privet_num)));
        assertEquals(1, server.albums(id, 3).size());

        shadowOf(Looper.getMainLooper()).idle();
        longClick(p.gvImage.getChildAt(1));
        assertEquals("你确定要删除这张照片么？", confirmDialog());
        waitFor("deleted", () -> "1/12张".equals(text(p, R.id.tv_open_num)));
        assertEquals("删除成功", lastToast());
        assertEquals(1, server.albums(id, 1).size());

        longClick(p.gvImagePrivte.getChildAt(1));
        assertEquals("你确定要删除这张照片么？", confirmDialog());
        waitFor("the private grid emptied", () -> "0/12张".equals(text(p, R.id.tv_privet_num)));
        assertEquals(0, server.albums(id, 3).size());
    }

    @Test
    public void aManHasNoPrivateAlbumAndTwelvePhotosFillIt() {
        String id = loggedIn(1, "picm" + newPhone()).getAppUser().getId();
        for (int i = 0; i < 12; i++) {
            server.addMedia(id, server.baseUrl() + "/files/p" + i + ".jpg", 1);
        }
        MyPicActivity p = open(fromMine(R.id.cl_xiangce));
        assertEquals(View.GONE, p.findViewById(R.id.gv_image_privte).getVisibility());
        assertEquals("长按可删除照片", text(p, R.id.tv_discript_pic));
        waitFor("the album", () -> "12/12张".equals(text(p, R.id.tv_open_num)));
        assertEquals("no camera tile when full", 12, p.gvImage.getAdapter().getCount());
    }

    @Test
    public void myVideosAreUploadedAndDeleted() {
        String id = loggedIn(2, "vid" + newPhone()).getAppUser().getId();
        OtherVideoActivity v = open(fromMine(R.id.cl_shiping));
        assertEquals("我的视频", ((TextView) v.findViewById(R.id.tv_top_title)).getText().toString());
        click(v.findViewById(R.id.rtv_uploac));
        pick(v, nextScreen(), photo());
        waitFor("uploaded", () -> v.adapter.getItemCount() == 1);
        assertEquals("视频上传成功", lastToast());
        assertEquals(1, server.videos(id).size());

        shadowOf(Looper.getMainLooper()).idle();
        longClick(((RecyclerView) v.findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals("你确定要删除这个视频么？", confirmDialog());
        waitFor("deleted", () -> v.adapter.getItemCount() == 0);
        assertEquals("删除成功", lastToast());
        assertEquals(0, server.videos(id).size());
    }
}
