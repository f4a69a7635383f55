/*
 * A lazily created singleton that helps with maps. It launches the Baidu or Amap app to navigate
 * to a destination, checks whether a package is installed, and starts a one-shot Amap location
 * request whose result flows through AmapLocationAdapter to the given callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.maps2d.model.LatLng;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LocationInfo;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.Iterator;
import java.util.List;

public class MapNavigator {
   /**
    * The field is volatile so that the double-checked creation below never lets another thread see
    * a partly built instance.
    */
   public static volatile MapNavigator instance;

   /**
    * The first null check avoids locking once the instance exists. The second check, inside the
    * lock, stops two threads that both saw null from creating two instances.
    */
   public static MapNavigator getInstance() {
      if (instance == null) {
         synchronized(MapNavigator.class) {
            if (instance == null) {
               instance = new MapNavigator();
            }
         }
      }

      return instance;
   }

   // Converts the given coordinate for use with Amap
   public final LatLng convertAmapLatLngTo84(double lat, double lng) {
      // Shifts the point by the fixed offsets, then takes its polar radius and angle, each nudged
      // by small sine and cosine corrections. Finally it converts back to x/y. For example lat
      // 0.006 and lng 0.0065 give x = y = 0, so z = 0 and the result is (0, 0).
      double[] result = new double[2];
      double xPi = 52.35987755982988;
      double x = lng - 0.0065D;
      double y = lat - 0.006D;
      double z = Math.sqrt(x * x + y * y) - Math.sin(y * xPi) * 2.0E-5D;
      double theta = Math.atan2(y, x) - Math.cos(x * xPi) * 3.0E-6D;
      result[0] = z * Math.cos(theta);
      result[1] = z * Math.sin(theta);
      // LatLng takes latitude first, so result[1] (the sine part) is the latitude and result[0] is
      // the longitude.
      return new LatLng(result[1], result[0]);
   }

   /**
    * If the Baidu map app is not installed, a toast is shown and nothing is launched. The
    * coordinates are passed as given, without the conversion used for Amap.
    */
   public void navigateToBaidu(Context context, String lat, String lng, String name) {
      if (!this.isAppInstalled("com.baidu.BaiduMap")) {
         AppUtils2.showToast("请先安装百度地图客户端");
      } else {
         Intent intent = new Intent();
         StringBuilder uri = new StringBuilder();
         uri.append("baidumap://map/direction?destination=latlng:");
         uri.append(lat);
         uri.append(",");
         uri.append(lng);
         uri.append("|name:");
         uri.append(name);
         uri.append("&mode=driving&src=");
         uri.append(context.getPackageName());
         intent.setData(Uri.parse(uri.toString()));
         context.startActivity(intent);
      }
   }

   public void navigateToAmap(Context context, String lat, String lng, String name) {
      if (!this.isAppInstalled("com.autonavi.minimap")) {
         AppUtils2.showToast("请先安装高德地图客户端");
      } else {
         // Both strings must parse as doubles, or parseDouble throws NumberFormatException before
         // anything is launched.
         LatLng target = this.convertAmapLatLngTo84(Double.parseDouble(lat), Double.parseDouble(lng));
         StringBuffer uri = new StringBuffer("androidamap://navi?sourceApplication=");
         uri.append("amap");
         uri.append("&lat=");
         uri.append(target.latitude);
         uri.append("&lon=");
         uri.append(target.longitude);
         uri.append("&keywords=");
         uri.append(name);
         uri.append("&dev=");
         uri.append(0);
         uri.append("&style=");
         uri.append(2);
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri.toString()));
         intent.addCategory("android.intent.category.DEFAULT");
         // Setting the package makes the VIEW intent go only to the Amap app and not to any other
         // handler of the scheme.
         intent.setPackage("com.autonavi.minimap");
         context.startActivity(intent);
      }

   }

   public boolean isAppInstalled(String packageName) {
      // Each call fetches the whole installed-package list and scans it linearly for an exact name
      // match. A null list counts as not installed.
      List<PackageInfo> packages = Baseapplicton.getContext().getPackageManager().getInstalledPackages(0);
      if (packages != null) {
         Iterator<PackageInfo> iterator = packages.iterator();

         while(iterator.hasNext()) {
            if (iterator.next().packageName.equals(packageName)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * modeType 1 selects high accuracy, 2 battery saving and 3 device sensors. Any other value
    * leaves the mode null, and that null is passed to setLocationMode.
    */
   public void requestSingleLocation(int modeType, MapNavigator.LocationCallback callback) {
      AMapLocationMode mode;
      if (modeType != 1) {
         if (modeType != 2) {
            if (modeType != 3) {
               mode = null;
            } else {
               mode = AMapLocationMode.Device_Sensors;
            }
         } else {
            mode = AMapLocationMode.Battery_Saving;
         }
      } else {
         mode = AMapLocationMode.Hight_Accuracy;
      }

      // The login is read when the request starts. The adapter later needs its app user's id and
      // token to sign and upload a successful fix.
      LoginBean loginBean = UserManager.getInstance().getLoginBean();
      AMapLocationClientOption option = new AMapLocationClientOption();
      AMapLocationClient client = new AMapLocationClient(Baseapplicton.getContext());
      client.setLocationListener(new AmapLocationAdapter(this, loginBean, callback));
      option.setLocationMode(mode);
      // The client is set up for a single fix rather than continuous updates, so the callback is
      // expected at most once per request.
      option.setOnceLocation(true);
      option.setOnceLocationLatest(true);
      client.setLocationOption(option);
      client.startLocation();
   }

   /**
    * onLocated receives the uploaded info on success and null on any failure.
    */
   public interface LocationCallback {
      void onLocated(LocationInfo info);
   }
}
