/*
 * Renders a RongCloud chat bubble for DestroyAfterLookMessage content and turns a click on it into
 * an RxDestroyMsg posted through EvBusUtils. The kit calls newView to inflate the bubble and keep
 * a ViewHolder in the view's tag. It then calls bindView for each item, which picks background,
 * icon, text and colour from the message type and from whether the UIMessage extra reads "isRead".
 * bindView also attaches a new click listener that carries that item's message, and the only state
 * shared between items is the recycled views.
 */
package com.galnotix.xyapp.bean;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.eventmessage.EvBusUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import unnamed.AppUtils2;

/**
 * The tag ties this provider to DestroyAfterLookMessage, so the kit routes only that content type
 * here.
 */
@ProviderTag(messageContent = DestroyAfterLookMessage.class)

public class CustomizeDestroyafterlookProvider extends IContainerItemProvider.MessageProvider<DestroyAfterLookMessage> {

    @Override
    public void bindView(View v, int position, final DestroyAfterLookMessage radPaperMessage, final UIMessage uiMessage) {
        // The holder comes from the tag set in newView; a view not built by newView gives null
        // here, and the first holder access then throws.
        ViewHolder holder = (ViewHolder) v.getTag();
        boolean b = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;


        // Only the exact extra "isRead" selects the viewed styling; null or any other extra falls
        // to the unviewed branch. The null check must come first because the extra may be unset.
        if (uiMessage.getExtra() != null && uiMessage.getExtra().equals("isRead")) {
            holder.ll_redpaper_bg.setBackgroundResource(R.mipmap.yuehouyifen_read);
            // Types 1, 2 and 3 pick photo, voice and video wording. Any other type sets no text,
            // so a recycled view keeps whatever text an earlier bind left.
            if (radPaperMessage.getType() == 1) {
                holder.message.setText("照片已查看");
            } else if (radPaperMessage.getType() == 2) {
                holder.message.setText("语音已查看");
            } else if (radPaperMessage.getType() == 3) {
                holder.message.setText("视频已查看");
            }


            // Colour and icon are set in both branches, so a recycled view that changes state does
            // not keep the other state's styling.
            holder.message.setTextColor(Color.parseColor("#999999"));
            holder.iv_yuehoujifen_icon.setImageResource(R.mipmap.yuehouyifen_read_icon);
        } else {
            holder.message.setTextColor(Color.WHITE);
            holder.iv_yuehoujifen_icon.setImageResource(R.mipmap.yuehoujifentubiao);

            // In the unviewed branch the background also depends on type: types 2 and 3 share one
            // resource, and any other type leaves the background as it was.
            if (radPaperMessage.getType() == 1) {
                holder.message.setText("照片只能看一次");
                holder.ll_redpaper_bg.setBackgroundResource(R.mipmap.yuehoujifen_pic);

            } else if (radPaperMessage.getType() == 2) {
                holder.message.setText("语音只能看一次");
                holder.ll_redpaper_bg.setBackgroundResource(R.mipmap.yuehoujifen_yuyin);

            } else if (radPaperMessage.getType() == 3) {
                holder.message.setText("视频只能看一次");
                holder.ll_redpaper_bg.setBackgroundResource(R.mipmap.yuehoujifen_yuyin);

            }


        }

        // A listener is built on every bind so the click reports the message bound now, replacing
        // any listener from the view's earlier use.
        TouchListener l = new TouchListener(radPaperMessage, uiMessage);
        holder.ll_redpaper_bg.setOnClickListener(l);
    }

    /**
     * Click handler that holds the content and its UI wrapper as they were at bind time.
     */
    private class TouchListener implements View.OnClickListener {

        DestroyAfterLookMessage redPaperMessage;
        UIMessage uiMessage;

        public TouchListener(DestroyAfterLookMessage redPaperMessage, UIMessage uiMessage) {
            this.redPaperMessage = redPaperMessage;
            this.uiMessage = uiMessage;
        }

        @Override
        public void onClick(View v) {
            // Packs rid and userid from the content, plus the UIMessage, into an RxDestroyMsg and
            // posts it with code 0x30E. Nothing here marks the message viewed; bindView shows the
            // viewed state only once the extra reads "isRead".
            RxDestroyMsg rxDestroyMsg = new RxDestroyMsg();
            rxDestroyMsg.setRid(redPaperMessage.getRid());
            rxDestroyMsg.setMessage(uiMessage);
            rxDestroyMsg.setUserid(redPaperMessage.getUserid());
            EvBusUtils.postMsg(rxDestroyMsg, 0x30E);
        }
    }

    @Override
    public void onItemClick(View view, int position, DestroyAfterLookMessage content, UIMessage message) {
        // Item clicks only log here; the action comes from the bubble's own click listener set in
        // bindView.
        AppUtils2.logFooter("点击了哦");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The holder caches the three child views once, so bindView does not look them up on every
        // bind.
        View view = LayoutInflater.from(context).inflate(R.layout.item_destroymsg_layout, null);

        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.tv_yuehoujifen_txt);
        holder.ll_redpaper_bg = (LinearLayout) view.findViewById(R.id.ll_yuehoujifen_bg);
        holder.iv_yuehoujifen_icon = (ImageView) view.findViewById(R.id.iv_yuehoujifen_icon);

        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(DestroyAfterLookMessage data) {
        return null;
    }

    public class ViewHolder {
        public TextView message;
        public LinearLayout ll_redpaper_bg;
        public ImageView iv_yuehoujifen_icon;
    }

}
