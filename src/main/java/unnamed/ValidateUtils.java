package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 校验和格式化
 */
public class ValidateUtils {

    /**
     * 11 位手机号, 1 开头
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 密码 6-20 位, 数字和字母组合
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$");
    }

    /**
     * 距离 (米): 不到 1000 米显示 "Nm", 否则 "N.Nkm"
     */
    public static String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + "m";
        }
        return new BigDecimal(meters).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /**
     * 金额 (分) 显示为 "￥元"
     */
    public static String formatMoney(int cents) {
        return "￥" + formatNumber(cents);
    }

    /**
     * 分转元, 去掉多余的 0
     */
    public static String formatNumber(int cents) {
        return new BigDecimal(cents).divide(new BigDecimal(100)).stripTrailingZeros().toPlainString();
    }

    /**
     * 经纬度字符串转 double, 空或格式不对时为 0
     */
    public static double parseCoordinate(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        AppUtils2.showToast("已复制到剪贴板");
    }

    /**
     * 会员标识: 是会员时显示 "VIP等级", 否则隐藏
     */
    public static void setVipView(int vipState, int vipLv, TextView textView) {
        if (textView == null) {
            return;
        }
        if (vipState > 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("VIP" + vipLv);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 用户标签: 女生颜值等级大于 3 或认证为女神时显示 "女神", 真人认证显示 "真实", 否则隐藏
     */
    public static void setUserTag(int scoreLv, int isAuth2, TextView textView, int sex) {
        if (textView == null) {
            return;
        }
        if (sex == 2 && (scoreLv > 3 || isAuth2 == 1)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("女神");
        } else if (isAuth2 == 2) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("真实");
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
