package unnamed;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

/**
 * 把选中的 PoiItem 转成 JSON 字符串放进 Intent，接收方用 JsonUtils.fromJson(.., PoiItem.class) 还原。
 */
public class PoiItemParcelizer {

    public static String encode(PoiItem poiItem) {
        return new Gson().toJson(poiItem);
    }
}
