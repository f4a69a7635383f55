/*
 * Turns Amap location fixes into a signed LocationInfo and uploads it through the API client, then
 * reports the result to a MapNavigator.LocationCallback. A successful fix is filled from the
 * location, signed with the logged-in user's id, and given that user's token before it is sent.
 * The nested LocationUploadCallback hands the callback that same info only when the server answers
 * with status 200, and null in every other case. A fix with a non-zero error code is logged and
 * reported as null. A null location returns without calling the callback at all.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LocationInfo;
import com.galnotix.xyapp.bean.LoginBean;

import io.reactivex.rxjava3.disposables.Disposable;

public class AmapLocationAdapter implements AMapLocationListener {
   private final LoginBean user;
   private final MapNavigator.LocationCallback callback;

   /**
    * The navigator argument is not kept. The user must have a non-null getAppUser(), because every
    * successful fix reads its id and token.
    */
   public AmapLocationAdapter(MapNavigator navigator, LoginBean user, MapNavigator.LocationCallback callback) {
      this.user = user;
      this.callback = callback;
   }

   @Override
   @SuppressLint({"CheckResult"})
   public void onLocationChanged(AMapLocation location) {
      final LocationInfo info = new LocationInfo();
      // A null location leaves this method without notifying the callback, so a caller waiting on
      // onLocated hears nothing for that event.
      if (location != null) {
         // Only error code 0 is treated as a usable fix; any other code takes the logging branch
         // below.
         if (location.getErrorCode() == 0) {
            info.setAddress(location.getAddress());
            info.setCity(location.getCity());
            info.setCityCode(location.getCityCode());
            // The coordinates are stored as their Double string form, so 30.5 becomes "30.5". The
            // signature below concatenates these exact strings.
            info.setLatitude(String.valueOf(location.getLatitude()));
            info.setLongitude(String.valueOf(location.getLongitude()));
            info.setProvince(location.getProvince());
            info.setProvinceCode(location.getAdCode());
            info.setSite(info.getAddress());
            // The signed text joins longitude, user id, latitude and address in that order with no
            // separators. For example "120.1" + id + "30.2" + address. Reordering the parts or
            // changing any of them changes the signature.
            info.setSign(SignUtils.sign(info.getLongitude() + this.user.getAppUser().getId() + info.getLatitude() + info.getAddress()));
            info.setToken(this.user.getAppUser().getToken());
            info.setUserId(this.user.getAppUser().getId());
            // The upload runs asynchronously, and the callback fires later from the observer, not
            // from this method. The returned result is not kept, which is what the CheckResult
            // suppression covers.
            ApiClient.getInstance().getApi().addPosition(info).subscribe(new LocationUploadCallback(this, info));
         } else {
            StringBuilder message = new StringBuilder();
            message.append("location Error, ErrCode:");
            message.append(location.getErrorCode());
            message.append(", errInfo:");
            message.append(location.getErrorInfo());
            AppUtils2.logFooter(message.toString());
            // A failed fix is reported as null, the same value used for a failed upload.
            this.callback.onLocated((LocationInfo)null);
         }
      }

   }

   /**
    * Relays the upload outcome to the enclosing adapter's callback. The adapter constructor
    * argument is unused; the outer instance is reached through AmapLocationAdapter.this.
    */
   public class LocationUploadCallback implements ResponseObserver<BaseObjectBean> {
      private final LocationInfo info;

      public LocationUploadCallback(AmapLocationAdapter adapter, LocationInfo info) {
         this.info = info;
      }

      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable e) {
         // A transport or parsing error reports null, so the caller cannot tell it apart from a
         // rejected upload.
         AmapLocationAdapter.this.callback.onLocated((LocationInfo)null);
      }

      @Override
      public void onNext(BaseObjectBean bean) {
         // Success needs a non-null bean with status exactly 200. A null bean or any other status,
         // such as 500, gives null.
         if (bean != null && bean.getStatus() == 200) {
            AmapLocationAdapter.this.callback.onLocated(this.info);
         } else {
            AmapLocationAdapter.this.callback.onLocated((LocationInfo)null);
         }

      }

      @Override
      public void onSubscribe(Disposable disposable) {
      }
   }
}
