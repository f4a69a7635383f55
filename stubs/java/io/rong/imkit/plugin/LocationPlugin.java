// Stand-in for RongCloud IMKit's location plugin (the SDK is not served): opens the app's location
// picker (the activity that handles ACTION_PICK_LOCATION) and sends the place it returns (extras
// "lat", "lng", "poi", "thumb") as a LocationMessage.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

public class LocationPlugin implements IPluginModule {

    public static final String ACTION_PICK_LOCATION = "io.rong.imkit.intent.action.PICK_LOCATION";

    private static final int REQUEST_CODE = 0x5204;

    private ConversationFragment fragment;

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        this.fragment = fragment;
        Intent intent = new Intent(ACTION_PICK_LOCATION).setPackage(fragment.requireActivity().getPackageName());
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || fragment == null) {
            return;
        }
        String thumb = data.getStringExtra("thumb");
        LocationMessage content = LocationMessage.obtain(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0),
                data.getStringExtra("poi"), thumb == null ? null : Uri.parse(thumb));
        RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(), content),
                null, null, null);
    }
}
