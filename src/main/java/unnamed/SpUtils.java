/*
 * Persists app data in the private "xbapp_sp" SharedPreferences file, opened through the
 * Baseapplicton context. Primitive values are stored natively. Other objects, lists and the login
 * user are stored as Gson JSON strings and read back by getBean, getList and getLoginBean. Every
 * write uses apply(), so it reaches memory at once and disk asynchronously. clear() wipes the
 * whole file, login entry included.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * SharedPreferences 工具类: 基本类型按类型存取, 对象 (登录信息, 配置, 列表) 存成 Gson 的 JSON 字符串.
 */
public class SpUtils {

    public static final String FILE_NAME = "xbapp_sp";
    /** 登录信息 (LoginBean 的 JSON) */
    public static final String KEY_LOGIN = "xbapp_login_bean";

    private static final Gson gson = new Gson();

    /**
     * A fresh lookup on each call; Android caches the SharedPreferences instance per file name, so
     * this stays cheap.
     */
    private static SharedPreferences sp() {
        return Baseapplicton.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存 (String/Integer/Boolean/Float/Long), 其它对象存成 JSON
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // A null value removes the key, so a later get returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a List or LoginBean, is stored as JSON text. Read it back
            // with getBean or getList, because get would return the raw string.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取; 没有存过时返回默认值
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // The default's type picks the getter, so it must match what was stored: reading a String
        // key with an Integer default throws ClassCastException.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or non-primitive default falls through to a String read. That returns the raw
        // JSON or null, never the default.
        return sp.getString(key, null);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    /**
     * 保存对象或列表 (JSON), 用 getBean / getList 读回
     */
    public static void putBean(String key, Object bean) {
        // A null bean stores null, which SharedPreferences treats as removing the key.
        sp().edit().putString(key, bean == null ? null : gson.toJson(bean)).apply();
    }

    /**
     * 读回 putBean 存的对象 (价格配置, 省市列表等), 没有时返回 null
     */
    public static BaseBean getBean(String key) {
        String json = sp().getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        // Always parses into BaseBean, whatever type was saved, so JSON fields that BaseBean lacks
        // are ignored.
        return gson.fromJson(json, BaseBean.class);
    }

    /**
     * 读回 putBean 存的列表, 没有时返回 null
     */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        // Builds List<clazz> at runtime, so Gson creates clazz elements; a raw List type would
        // produce maps instead.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return gson.fromJson(json, type);
    }

    /**
     * 保存当前登录用户
     */
    public static void saveLoginBean(LoginBean loginBean) {
        putBean(KEY_LOGIN, loginBean);
    }

    /**
     * 当前登录用户, 未登录时返回 null
     */
    public static LoginBean getLoginBean() {
        String json = sp().getString(KEY_LOGIN, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        // An absent or empty entry counts as logged out.
        return gson.fromJson(json, LoginBean.class);
    }

    /**
     * 清除全部数据 (退出登录, token 失效)
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
