// Stand-in for RongCloud IMKit's CameraPlugin (the SDK is not served): takes a picture with the
// device camera app and sends it as an ImageMessage.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.rong.message.ImageMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;

public class CameraPlugin implements IPluginModule {

    private static final int REQUEST_CODE = 0x5202;

    private ConversationFragment fragment;

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        this.fragment = fragment;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || fragment == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null && data.getParcelableExtra("data") instanceof Bitmap) {
            // without EXTRA_OUTPUT the camera app hands back a small picture: keep it as a file
            File file = new File(fragment.requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                uri = Uri.fromFile(file);
            } catch (IOException e) {
                return;
            }
        }
        if (uri == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(),
                ImageMessage.obtain(uri)), null, null, null);
    }
}
