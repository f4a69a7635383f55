// State kept by the backend stand-in (BackendServer): plain records with public fields.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Model {
    private Model() {
    }

    /** 用户, 连同资料、名片、认证状态、钱包和每日免费次数 */
    public static class User {
        public String id, phone, password, token, nick, userheads, headBucket, headKey;
        public String province = "", city = "", address = "", wechatNum = "", qq = "", bgImg;
        public String constellation, education, label, yanzhi, hobby, signature;
        public int sex, age, wechatState, hide = 1, registerPay, vipState = 1, vipLv, scale;
        public int dia;                 // 金豆
        public int money, position;     // 余额 / 可提现 (元)
        public int bodyHeight, bodyWeight, scoreLv;
        // 认证: 0 审核中 1 通过 2 拒绝 3 未认证
        public int authRealPhoto = 3, authVoice = 3, authVideo = 3, authIdCard = 3;
        public Map<String, Map<String, String>> authUploads = new HashMap<>();
        public String sayHelloContent = "";
        public int sayHelloSwitch, sayHelloAuthState = 1; // 1 通过 2 未通过 3 审核中
        public Double lat, lng;
        public long createTime = System.currentTimeMillis(), onlineTime = createTime, vipUntil;
        public boolean deleted;
        public Set<String> devices = new LinkedHashSet<>();
        public String freeDay = "";
        public int freeWatchVideo, freeWatchWechat, freeWatchAlbum;
        // 名片
        public String cardId, cardImg, myType, xiaoImg, likeType, makeFiendSkill, cardVoice, activityTime,
                otherInfo, cardSite;
        public int cardVoiceTime;
        public String cardPacketId;   // 名片上附带的红包
        public Set<String> enrolledBy = new LinkedHashSet<>();
    }

    /** 动态: 1/2 普通, 3 名片, 4 红包 */
    public static class Post {
        public String id, userId, content, video, voice, site, province, city, latitude, longitude, packetId;
        public String[] images = new String[4];
        public int trendsType, multimediaType, multimediaTime;
        public long createTime = System.currentTimeMillis();
        public Set<String> likes = new LinkedHashSet<>();
        public List<Coin> coins = new ArrayList<>();
        public List<String> complaints = new ArrayList<>();
        public boolean deleted;
    }

    public static class Coin {
        public String userId;
        public int price;
        public long time = System.currentTimeMillis();
    }

    /** 评论和回复; scope 是 "t:"+动态id 或 "c:"+名片id */
    public static class Comment {
        public String id, scope, userId, content, parentId, img;
        public long createTime = System.currentTimeMillis();
        public Set<String> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>();
        public boolean deleted;
    }

    public static class RedPacket {
        public String id, userId, postId;
        public int total, count, left;
        public Map<String, Integer> grabs = new java.util.LinkedHashMap<>();
        public Map<String, Long> grabTimes = new HashMap<>();
    }

    public static class Album {
        public String id, userId, photo, bucket, key;
        public int type; // 1 公开 3 私密
    }

    public static class Video {
        public String id, userId, video;
    }

    public static class Gift {
        public String id, name, image;
        public int price, state; // state 1 = 会员礼物
    }

    /** 礼物仓库: 送出/收到的一件礼物 */
    public static class GiftRecord {
        public String id, giftId, fromId, toId;
        public int price;
        public boolean exchanged;
        public long time = System.currentTimeMillis();
    }

    /** 订单: 从不支付, 状态一直是 unpaid */
    public static class Order {
        public String indentId, userId, type, kind, transactionType, detail, depict, otherId;
        public int price;
        public String status = "unpaid";
        public long time = System.currentTimeMillis();
    }

    /** 收支记录 (金豆或现金); contentType 说明来源 */
    public static class Ledger {
        public String userId, otherId, what;
        public int price, contentType;
        public boolean money; // 余额 (元) 的收支 (contentType 4 提现, 5 礼物兑换, 7 金豆兑换), 否则是金豆
        public long time = System.currentTimeMillis();
    }
}
