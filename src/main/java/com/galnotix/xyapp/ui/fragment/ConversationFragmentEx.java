/*
 * Extends the RongIM conversation screen so that messages render through
 * ConversationMessageAdapter. After every press of the send button, the typed text is also
 * broadcast as an RxSendMsg event with code 783 through EvBusUtils.
 */
package com.galnotix.xyapp.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.galnotix.xyapp.bean.RxSendMsg;
import com.galnotix.xyapp.eventmessage.EvBusUtils;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

import unnamed.ConversationMessageAdapter;

public class ConversationFragmentEx extends ConversationFragment {
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new ConversationMessageAdapter(context);
    }

    @Override
    public void initFragment(Uri uri) {
        super.initFragment(uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // The library's own send handling runs first, and only then is the text posted as an
        // event.
        super.onSendToggleClick(v, text);

        RxSendMsg msg = new RxSendMsg();
        msg.setText(text);
        EvBusUtils.postMsg(msg, 783);
    }
}
