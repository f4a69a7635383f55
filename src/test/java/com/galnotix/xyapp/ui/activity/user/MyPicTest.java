package com.galnotix.xyapp.ui.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.Albums;
import com.galnotix.xyapp.testing.AppTest;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/** Album: a photo added from the picker goes to the upload host (Qiniu's form upload) and into the album. */
public class MyPicTest extends AppTest {

    @Test
    public void addedPhotoIsUploadedStoredAndShown() throws Exception {
        loggedIn(1, "相册" + System.nanoTime() % 100000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(3);
        waitFor("the Mine tab", () -> true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.cl_xiangce));
        MyPicActivity album = open(nextScreen());
        waitFor("the camera tile", () -> album.gvImage.getChildCount() > 0);

        click(album.gvImage.getChildAt(0));
        Intent picker = nextScreen();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 7, 7, 7, 0, 13, 10, 42};
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, picked(bytes));

        waitFor("the upload", () -> "图片上传成功".equals(lastToast()));
        waitFor("the reload", () -> album.publicAlbums.size() == 1);
        Albums shown = album.publicAlbums.get(0);
        assertTrue(shown.getPhotoKey().startsWith("album/"));
        assertEquals("album", shown.getPhotoBucket());
        assertArrayEquals(bytes, server.file(shown.getPhotoKey()));
        assertEquals(server.baseUrl() + "/files/" + shown.getPhotoKey(), shown.getPhotoAddr());
        try (InputStream in = new URL(shown.getPhotoAddr()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /** A photo the picker hands back, as PictureSelector returns it. */
    private static Intent picked(byte[] bytes) throws IOException {
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return PictureSelector.putIntentResult(list);
    }
}
