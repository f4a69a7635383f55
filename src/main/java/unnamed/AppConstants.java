package unnamed;

/**
 * 全局变量
 */
public class AppConstants {
    public static String currentTargetId; //当前聊天对象id
    public static String giftName; //刚送出的礼物名称
    public static String giftImageUrl; //刚送出的礼物图片
    public static boolean sendGif; //送礼成功后回到聊天页时发送礼物消息
}
