// Stand-in for RongCloud's FileMessage (the SDK is not served): a file, by its local or remote URI.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {

    public FileMessage() {
    }

    public FileMessage(byte[] data) {
        super(data);
    }

    public static FileMessage obtain(Uri uri) {
        FileMessage message = new FileMessage();
        message.uri = uri;
        return message;
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            return obtain(readUri(in));
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
