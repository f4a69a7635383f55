/*
 * Declares calls that return RxJava Observables of BaseObjectBean. The payload is a List of
 * BaseBean, a single LoginBean, or, for randName only, a String. Most methods take one BaseModel
 * as their whole request. register takes a RegisterBean, getDiamondList takes nothing, and five
 * methods take plain phone, type and code strings whose order varies between them.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RegisterBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface UserApi {

    Observable<BaseObjectBean<List<BaseBean>>> getUserType(BaseModel userModle);


    Observable<BaseObjectBean<LoginBean>> getpic_byid(BaseModel userModle);

    /**
     * The only method that takes no argument.
     */
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList();

    Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getIncom(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> addCash(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> setHide(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getBlackList(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> addblack(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> logOff(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> yijianfankui(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getUserList(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> selectMyFans(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> selectMyFollow(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> cardRenzhen(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> getCardInfo(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> updateCardinfo(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> deleteVideo(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> deletePic(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> pic_pay(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> getChartCardinfo(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> getOtherinfo(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> uploadPics(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> updateUserInfo(BaseModel userModle);

    /**
     * The only method whose request is a RegisterBean rather than a BaseModel.
     */
    Observable<BaseObjectBean<LoginBean>> register(RegisterBean registerBean);

    Observable<BaseObjectBean<LoginBean>> face_renzheng(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> subRengzhen(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> registerCheck(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> checkCodeLogin(BaseModel userModle);

    /**
     * Takes phone then type, the same order as getRegisterCode.
     */
    Observable<BaseObjectBean<LoginBean>> getCodeLogin(String phone,
            String type);

    Observable<BaseObjectBean<LoginBean>> uploadHeader(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> updateVideos(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> updatePwd(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getRecordData(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getSeeRecordData(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel userModle);

    /**
     * The only method whose payload is a String.
     */
    Observable<BaseObjectBean<String>> randName(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getYoukeList(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> setHeaderbg(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getHelloUser(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> sendMsgToServer(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> sayhelloOne(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getMyFriend(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> phoneOneLogin(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> addOrder_wx(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> firstSayHello(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> getGiftList(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> getUserTime(BaseModel userModle);

    /**
     * Arguments run phone, type, code; getBanlance shares this exact signature.
     */
    Observable<BaseObjectBean<LoginBean>> login(String phone,
                                         String type,
                                         String code);

    Observable<BaseObjectBean<LoginBean>> getBanlance(String phone,
                                               String type,
                                               String code);

    Observable<BaseObjectBean<LoginBean>> getRegisterCode(String phone,
                                                   String type);

    /**
     * Unlike getRegisterCode and getCodeLogin, this method takes a BaseModel rather than phone and
     * type strings.
     */
    Observable<BaseObjectBean<LoginBean>> getFowgetCode(BaseModel userModle);


    /**
     * Here code comes before type, unlike in login and getBanlance. All three arguments are
     * Strings, so swapped arguments still compile.
     */
    Observable<BaseObjectBean<LoginBean>> checkCode(String phone,
                                             String code,
                                             String type);

    Observable<BaseObjectBean<LoginBean>> tuikuan(BaseModel userModle);

    Observable<BaseObjectBean<List<BaseBean>>> getMyGiftList(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> getVipGiftList(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> fabuCard(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> checkChart(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> changeGift(BaseModel userModle);

    Observable<BaseObjectBean<LoginBean>> complant(BaseModel userModle);


    Observable<BaseObjectBean<LoginBean>> diaOpenChart(BaseModel userModle);
}
