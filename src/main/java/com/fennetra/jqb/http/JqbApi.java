/*
 * Static wrappers, one per server endpoint. Each builds a RequestParams and hands it, with the
 * caller's handler, to ApiClient.get or ApiClient.post. Every method returns void, so responses
 * reach the caller only through that handler. Some values, such as passwords and bank card fields,
 * pass through the app's Base64 helper first; the rest are put as given. Every method that takes a
 * token, except checkPassword, ignores it in favour of the token of the user
 * JqbApplication.loadUser() returns, so a user must already be stored.
 */
package com.fennetra.jqb.http;

import com.loopj.android.http.RequestParams;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.util.Base64;

import java.net.URLEncoder;

/**
 * 与服务端交互的api
 */

public class JqbApi {
    /**
     * 热点消息
     */
    public static void getHotNews(JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        ApiClient.get("hotnews", null, handler);
    }

    /**
     * 加气站详情
     */
    public static void getStationDetail(String stationId, ApiResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The station id goes under the short key sid, the same key the payment and station coupon
        // calls use.
        params.put("sid", stationId);
        ApiClient.get("station/detail", params, handler);
    }

    /**
     * 优惠券列表
     *
     * @param page 页数
     */
    public static void getCoupons(String page, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        // page is forwarded as the caller's string; no range or numeric check happens here.
        params.put("page", page);
        ApiClient.get("coupons", params, handler);
    }

    /**
     * 用户登陆接口
     */
    public static void login(String uname, String upwd, ApiResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Both credentials pass through the Base64 helper; register encodes the same two keys the
        // same way.
        params.put("uname", Base64.encodeToString(uname));
        params.put("upwd", Base64.encodeToString(upwd));
        //1 代表自动登陆  0或其他没有值代表不自动登陆
        params.put("keep_login", 1);
        ApiClient.post("user/ulogin", params, handler);
    }

    /**
     * 我的爱车列表
     */
    public static void getMyCars(String uid,String token,JsonResponseHandler handler) {

        // Loads the stored user on each call; the code calls getToken on it without a check, so a
        // null user throws NullPointerException.
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();
        RequestParams params = new RequestParams();
        params.put("uid",uid);
        params.put("token", adomiUser.getToken());

        ApiClient.get("mycars", params, handler);

    }

    /**
     * 发送检验码
     *
     * @param isuserd 0--标识没使用
     */
    public static void sendCheckNum(String mobile, String app_key, String isuserd,
                                    ApiResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Only the mobile is Base64-encoded. appkey goes as given, and the isuserd argument is
        // sent under the key isused.
        params.put("mobile", Base64.encodeToString(mobile));
        params.put("appkey", app_key);
        params.put("isused", isuserd);
        ApiClient.get("checknum", params, handler);
    }

    /**
     * 根据用户ID获取支付记录
     */
    public static void getPayRecords(String uid,String token, String page, JsonResponseHandler handler) {

        // Same pattern as getMyCars: the stored user supplies the token, and page is added for
        // paging.
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        params.put("page", page);
        ApiClient.get("payrecords", params, handler);
    }

    /**
     * 根据用户ID,修改用户密码
     */
    public static void updatePassword(String uid,String token, String oldPwd, String newPwd,
                                      ApiResponseHandler handler) {
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        // Old and new passwords are both Base64-encoded, the same way checkPassword encodes its
        // pwd.
        params.put("oldpwd", Base64.encodeToString(oldPwd));
        params.put("newpwd", Base64.encodeToString(newPwd));
        ApiClient.post("pwd/upd", params, handler);
    }

    /**
     * 燃气卡充值记录
     *
     * @param isshowall 1代表全部 0只显示其三条数据
     */
    public static void getGasRecords(String uid, String token, String cngcarid, String isshowall,
                                     JsonResponseHandler handler) {
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        params.put("cngcarid", cngcarid);
        // cngcarid and isshowall are passed through unchanged; this method does not check the
        // flag's value.
        params.put("isshowall", isshowall);
        ApiClient.get("gasrecords", params, handler);
    }


    /**
     * 注册接口
     *
     * @param uname   手機號
     * @param upwd    密碼
     * @param messid  流水號 //發送检验码請求時返回的值,需保存
     * @param type    类型標識
     */
    public static void register(String uname, String upwd, String checknum, String messid, String type, ApiResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uname", Base64.encodeToString(uname));
        params.put("upwd", Base64.encodeToString(upwd));
        // checknum, messid and type are sent as given; only uname and upwd are encoded.
        params.put("checknum",checknum);
        params.put("messid", messid);
        params.put("type", type);
        ApiClient.post("user/register", params, handler);
    }

    /**
     * 搜索附近加气站
     *
     * @param geolong --地图导航x坐标
     * @param geolati --地图导航y坐标
     * @param tarlong --目标地点坐标x
     * @param tarlati --目标地点坐标y
     * @param sort 0 全部 1 全天    2 半天     3 自助   5 有优惠券   4 评论
     * @param page 页数
     */
    public static void getStations(String geolong, String geolati, String tarlong, String tarlati, String sort, final String page, JsonResponseHandler handler) {
        // All six values are forwarded as strings, so the caller decides how the coordinates are
        // formatted.
        RequestParams params = new RequestParams();
        params.put("geolong", geolong);
        params.put("geolati", geolati);
        params.put("tarlong", tarlong);
        params.put("tarlati", tarlati);
        params.put("sort", sort);
        params.put("page", page);
        ApiClient.get("stations", params, handler);
    }

    /**
     * 添加评论
     *
     * @param gastime  --加气时间   格式2012-12-12 12:00:00
     * @param carid    --车主ID
     * @param sname    --加气站名称
     * @param rank     --0差评  1中评  2好评
     * @param uname    --车主名称
     * @param content  --评论内容
     */
    public static void addComment(String uid, String token, String gastime, String carid, String sname, String rank, String uname, String content,
                                  ApiResponseHandler handler) {

        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        params.put("gastime", gastime);
        params.put("carid", carid);
        params.put("sname", sname);
        params.put("rank", rank);
        // Only uname is Base64-encoded here. content and sname go as plain strings, and gastime
        // goes in whatever format the caller supplies.
        params.put("uname", Base64.encodeToString(uname));
        params.put("content", content);
        // Shares the commtary path prefix with getCommentDetail.
        ApiClient.post("commtary/add", params, handler);
    }

    /**
     * 钱包支付
     *
     * @param sid              加气站id
     * @param transamount      总金额单位分
     * @param useramount       订金 0-99
     * @param couponid         优惠券id 如果没使用填 0
     * @param releaseunit      订金单位默认为金额 0-金额 1-气量
     * @param couponnmy        优惠后的金额
     */
    public static void payByWallet(String uid, String token,
                                   String sid, String memid,
                                   String transamount, String useramount,
                                   String couponid, String outtradeno,
                                   String releaseunit, String couponnmy, ApiResponseHandler handler) {

        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        params.put("sid", sid);
        // The memid argument is sent under the key memno, as in both epay calls;
        // getCouponsByStation sends it as memid instead.
        params.put("memno", memid);
        params.put("transamount", transamount);
        params.put("useramount", useramount);
        //优惠券id 如果没使用填 0
        params.put("couponid", couponid);
        params.put("outtradeno", outtradeno);
        // releaseunit is sent as release_unit, with an underscore, like keep_login in login.
        params.put("release_unit", releaseunit);
        params.put("couponnmy", couponnmy);
        // clienttype is fixed to "2" in all three pay calls rather than taken from a parameter.
        params.put("clienttype", "2");
        // queryWalletPay posts an outtradeno to wpay/query, beside this wpay endpoint.
        ApiClient.post("wpay", params, handler);
    }

    /**
     * 易支付支付
     *
     * @param sid              加气站id
     * @param transamount      总金额单位分
     * @param useramount       订金 0-99
     * @param couponid         优惠券id 如果没使用填 0
     * @param bindtype         易支付绑卡类型 1卡 2协议
     * @param releaseunit      订金单位认金额 0-金额 1-气量
     * @param couponnmy        优惠后的金额
     */
    public static void payByEpay(String uid, String token,
                                 String sid, String memid,
                                 String transamount, String useramount,
                                 String couponid, String outtradeno,
                                 String bindtype, String releaseunit,
                                 String couponnmy, ApiResponseHandler handler) {

        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        params.put("sid", sid);
        params.put("memno", memid);
        params.put("transamount", transamount);
        params.put("useramount", useramount);
        params.put("couponid", couponid);
        // payByEpay sends the same keys as payByWallet plus bindtype, and posts to epay instead of
        // wpay.
        params.put("bindtype", bindtype);
        params.put("outtradeno", outtradeno);
        params.put("release_unit", releaseunit);
        params.put("couponnmy", couponnmy);
        params.put("clienttype", "2");
        ApiClient.post("epay", params, handler);
    }

    /**
     * 用户未绑卡的情况下先进行绑卡再支付
     *
     * @param sid              加气站id
     * @param transamount      总金额单位分
     * @param useramount       订金 0-99
     * @param couponid         优惠券id 如果没使用填 0
     */
    public static void payByEpayWithCard(String uid, String token,
                                         String sid, String memid,
                                         String transamount, String useramount,
                                         String couponid,
                                         String cerno, String cername, String bankno, String bankmobile,
                                         String invalidto, String ccv,
                                         String outtradeno,
                                         String releaseunit, String couponnmy, String bindtype,
                                         ApiResponseHandler handler) {

        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        params.put("sid", sid);
        params.put("memno", memid);
        params.put("transamount", transamount);
        params.put("useramount", useramount);
        params.put("couponid", couponid);

        // Posts to the same epay path as payByEpay, adding the card holder and bank card fields in
        // this block.
        try {
            // cername is URL-encoded as UTF-8 first and then Base64-encoded. For example, a space
            // in the name becomes + before the Base64 step. The other card fields get Base64 only.
            params.put("cername", Base64.encodeToString(URLEncoder.encode(cername, "utf-8")));
            params.put("cerno", Base64.encodeToString(cerno));
            params.put("bankno", Base64.encodeToString(bankno));
            params.put("bankmobile", Base64.encodeToString(bankmobile));
            params.put("invalidto", Base64.encodeToString(invalidto));
            params.put("ccv", Base64.encodeToString(ccv));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These keys are put after the try, so the request still carries them and is posted even
        // when the card block failed.
        params.put("outtradeno", outtradeno);
        params.put("bindtype", bindtype);
        params.put("release_unit", releaseunit);
        params.put("couponnmy", couponnmy);
        params.put("clienttype", "2");
        ApiClient.post("epay", params, handler);
    }

    /**
     * 检测APP版本更新
     */
    public static void checkUpdate(String version, ApiResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The version string is sent under the key versionCode.
        params.put("versionCode", version);
        ApiClient.get("app/update", params, handler);
    }

    /**
     * 修改用户信息-检验旧密码
     *
     * @param pwd     旧密码
     */
    public static void checkPassword(String uid, String token, String pwd, ApiResponseHandler handler) {

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // Here the token argument is sent directly instead of being read from the loaded user.
        params.put("token", token);
        params.put("pwd", Base64.encodeToString(pwd));
        ApiClient.post("pwd/chk", params, handler);
    }

    /**
     * 添加爱车信息
     *
     * @param carno   车牌/车架号
     * @param labelno 车标
     */
    public static void addCar(String uid, String token, String carno, String labelno, ApiResponseHandler handler) {

        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        // carno and labelno are put unchanged; cars are added at mycar/add, and deleteCar removes
        // them at mycar/del.
        params.put("carno", carno);
        params.put("labelno", labelno);
        ApiClient.post("mycar/add", params, handler);

    }

    /**
     * 修改用户信息-修改手机号码(需要验证码)
     *
     * @param newmobile 新手机号
     * @param messid    发短信试填写的值
     * @param checknum  验证码
     */
    public static void updateMobile(String uid, String token, String newmobile, final String messid, String checknum, ApiResponseHandler handler) {

        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        // The new mobile is sent as plain text, unlike sendCheckNum, which Base64-encodes its
        // mobile.
        params.put("newmobile", newmobile);
        params.put("messid", messid);
        params.put("checknum", checknum);
        ApiClient.post("mobile/upd", params, handler);

    }

    /**
     * 个人中心我的爱车删除
     *
     * @param usercarid 车id
     */
    public static void deleteCar(String uid, String token, String usercarid, ApiResponseHandler handler) {
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        // usercarid picks the car to delete; no local list is changed here.
        params.put("usercarid", usercarid);
        ApiClient.post("mycar/del", params, handler);
    }

    /**
     * 按加气站查询优惠券
     */
    public static void getCouponsByStation(String uid, String token, String sid, String memid, ApiResponseHandler handler) {
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        params.put("sid", sid);
        // The member id goes under memid here, while the pay calls send it as memno.
        params.put("memid", memid);
        ApiClient.get("coupons/bystation", params, handler);
    }


    /**
     * 钱包支付订单查询
     */
    public static void queryWalletPay(String uid, String token, String outtradeno, ApiResponseHandler handler) {
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        // The wallet order is looked up only by outtradeno, plus uid and token.
        params.put("outtradeno", outtradeno);
        ApiClient.post("wpay/query", params, handler);
    }

    /**
     * 验证验证码
     *
     * @param checknum 验证码
     * @param messid   验证码对应ID 发送验证码时返回的
     */
    public static void validateCheckNum(String uid, String token, String checknum, String messid, ApiResponseHandler handler) {
        JqbUser adomiUser = JqbApplication.getInstance().loadUser();
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        // checknum and messid are sent unencoded under the same keys register uses.
        params.put("checknum", checknum);
        params.put("messid", messid);
        ApiClient.post("valid/checknum", params, handler);
    }

    /**
     * 查看点评详情
     *
     * @param comid 评论id
     */
    public static void getCommentDetail(String uid, String token, String comid, ApiResponseHandler handler) {

        JqbUser adomiUser = JqbApplication.getInstance().loadUser();
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("token", adomiUser.getToken());
        // The comment id goes under comid, and the request is a POST, like addComment's.
        params.put("comid", comid);
        ApiClient.post("commtary/detail", params, handler);
    }

}
