/*
 * Renders chat bubbles for RadPaperMessage content in the RongCloud kit and reports touches on
 * them as RxRedPaper events through EvBusUtils. newView inflates the layout and stores a
 * ViewHolder in the view tag. bindView shows the content text and picks an open or closed
 * background from the UIMessage extra, then attaches a touch listener that carries this item's
 * message.
 */
package com.galnotix.xyapp.bean;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.eventmessage.EvBusUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import unnamed.AppUtils2;

@ProviderTag(messageContent = RadPaperMessage.class)

public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<RadPaperMessage> {

    @Override
    public void bindView(View v, int position, final RadPaperMessage radPaperMessage, final UIMessage uiMessage) {
        // Relies on the holder that newView stored in the tag; a view from anywhere else yields
        // null and the next line throws.
        ViewHolder holder = (ViewHolder) v.getTag();
        boolean b = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        holder.message.setText(radPaperMessage.getContent());
        // Only the exact extra "open" gives the open background; null or anything else gives the
        // closed one. Both branches set a background, so a recycled view never keeps the old
        // state.
        if (uiMessage.getExtra() != null && uiMessage.getExtra().equals("open")) {
            holder.ll_redpaper_bg.setBackgroundResource(R.drawable.shape_redpaper_bg_open);
        } else {
            holder.ll_redpaper_bg.setBackgroundResource(R.drawable.shape_redpaper_bg_close);
        }
        // A new listener on each bind makes a touch report the message shown now, not one left
        // from the view's earlier use.
        TouchListener l = new TouchListener(radPaperMessage, uiMessage);
        holder.ll_redpaper_bg.setOnTouchListener(l);
    }

    private class TouchListener implements View.OnTouchListener {

        RadPaperMessage redPaperMessage;
        UIMessage uiMessage;

        public TouchListener(RadPaperMessage redPaperMessage, UIMessage uiMessage) {
            this.redPaperMessage = redPaperMessage;
            this.uiMessage = uiMessage;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RxRedPaper rxRedPaper = new RxRedPaper();
            rxRedPaper.setRid(redPaperMessage.getRid());
            rxRedPaper.setMessage(uiMessage);
            rxRedPaper.setUserid(redPaperMessage.getUserid());
            rxRedPaper.setUsername("lams_qhb");
            EvBusUtils.postMsg(rxRedPaper, 0x30D);
            return false;
        }
    }

    @Override
    public void onItemClick(View view, int position, RadPaperMessage content, UIMessage message) {
        AppUtils2.logFooter("点击了哦");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpager_message, null);

        ViewHolder holder = new ViewHolder();
        // text1 and ll_redpaper_bg must exist in item_redpager_message; otherwise findViewById
        // returns null and bindView throws on the holder field.
        holder.message = (TextView) view.findViewById(R.id.text1);
        holder.ll_redpaper_bg = (LinearLayout) view.findViewById(R.id.ll_redpaper_bg);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(RadPaperMessage data) {
        return null;
    }

    public class ViewHolder {
        public TextView message;
        public LinearLayout ll_redpaper_bg;
    }

}
