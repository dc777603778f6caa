/*
 * Declares the app's HTTP contract in two nested interfaces. Services is a Retrofit interface:
 * each method sends a form-url-encoded POST or PUT built from a field map (orderDetail and
 * myCertificate also fill a path segment) and returns an Observable of BaseData wrapping the
 * payload type. Methods holds the callback-style counterparts: each takes an Observer of the bare
 * payload and returns nothing. The request parameters are therefore not passed through Methods;
 * JavaScriptInterface sets them first with HttpMethods.getInstance().params(map) and then calls
 * the matching method. Retrofit rejects a FieldMap that holds a null key or a null value, so every
 * value put into these maps must be non-null.
 */
package com.norretor.caika.api;

import com.norretor.caika.data.Allocation;
import com.norretor.caika.data.AudioList;
import com.norretor.caika.data.Award;
import com.norretor.caika.data.CampDateList;
import com.norretor.caika.data.CertList;
import com.norretor.caika.data.ClassBean;
import com.norretor.caika.data.Course;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.data.Exam;
import com.norretor.caika.data.FinalHome;
import com.norretor.caika.data.IsPop;
import com.norretor.caika.data.LearnCenter;
import com.norretor.caika.data.LearnNotice;
import com.norretor.caika.data.LiveCourse;
import com.norretor.caika.data.MyCertificate;
import com.norretor.caika.data.NoteList;
import com.norretor.caika.data.Order;
import com.norretor.caika.data.OrderInfo;
import com.norretor.caika.data.OrderList;
import com.norretor.caika.data.OrderPay;
import com.norretor.caika.data.PackCourse;
import com.norretor.caika.data.PayResult;
import com.norretor.caika.data.Plan;
import com.norretor.caika.data.Poster;
import com.norretor.caika.data.Section;
import com.norretor.caika.data.Update;
import com.norretor.caika.data.User;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The Observer in each Methods signature receives T, not BaseData<T>. An implementation therefore
 * has to map each Services observable down to its data field before subscribing. Where that
 * mapping runs is also where code and message can be checked.
 */
public interface HttpContract {
    /**
     * 接口集合
     */
    interface Services {
        //------------------------------ 用户模块接口 -----------------------------
        /**
         * 手机验证码登录
         */
        @POST("login/mobile")
        @FormUrlEncoded
        Observable<BaseData<User>> mobileLogin(@FieldMap Map<String, Object> map);

        /**
         * 发送验证码
         */
        @POST("sys/sms/mobile")
        @FormUrlEncoded
        Observable<BaseData<String>> sendSmsCode(@FieldMap Map<String, Object> map);

        /**
         * 微信登录
         */
        @POST("login/wechatLogin")
        @FormUrlEncoded
        Observable<BaseData<User>> wechatLogin(@FieldMap Map<String, Object> map);

        /**
         * 获取微信token信息
         */
        @POST("login/client/wechat/token")
        @FormUrlEncoded
        Observable<BaseData<User>> getWechatToken(@FieldMap Map<String, Object> map);

        /**
         * 绑定微信
         */
        @POST("login/bindWechat")
        @FormUrlEncoded
        Observable<BaseData<User>> bindWechat(@FieldMap Map<String, Object> map);

        /**
         * 完善个人资料
         */
        @POST("login/fillPersonInfo")
        @FormUrlEncoded
        Observable<BaseData<User>> fillPersonInfo(@FieldMap Map<String, Object> map);

        //---------------------------------- 个人中心 --------------------------------

        /**
         * 分配信息
         */
        @POST("allocation/information")
        @FormUrlEncoded
        Observable<BaseData<Allocation>> allocInformation(@FieldMap Map<String, Object> map);


        /**
         * 分配信息
         */
        @POST("allocation/submitInformation")
        @FormUrlEncoded
        Observable<BaseData<Allocation>> allocInformationSubmit(@FieldMap Map<String, Object> map);


        /**
         * One of two PUT endpoints; like the POSTs, it sends its form body from the field map. Its
         * path has no leading slash, as with every path here, so Retrofit resolves it against the
         * path of the base URL.
         */
        @PUT("course/reportLearnRecord")
        @FormUrlEncoded
        Observable<BaseData<String>> reportLearnRecord(@FieldMap Map<String, Object> map);

        /**
         * 我的证书
         */
        @POST("user/certificate/list")
        @FormUrlEncoded
        Observable<BaseData<List<CertList>>> certificateList(@FieldMap Map<String, Object> map);

        /**
         * 笔记列表
         */
        @POST("learning/noteList")
        @FormUrlEncoded
        Observable<BaseData<NoteList>> noteList(@FieldMap Map<String, Object> map);

        /**
         * 我的订单列表
         */
        @POST("user/order/list")
        @FormUrlEncoded
        Observable<BaseData<OrderList>> orderList(@FieldMap Map<String, Object> map);

        /**
         * 我的订单详情
         */
        @POST("user/order/{orderNo}")
        @FormUrlEncoded
        Observable<BaseData<OrderInfo>> orderDetail(@Path("orderNo") String orderNo, @FieldMap Map<String, Object> map);

        /**
         * app版本检查
         */
        @POST("configure/appVersion")
        @FormUrlEncoded
        Observable<BaseData<Update>> appVersion(@FieldMap Map<String, Object> map);

        //------------------------------ 首页 ----------------------------------------

        /**
         * 最终版首页接口
         */
        @POST("home/finalHome")
        @FormUrlEncoded
        Observable<BaseData<FinalHome>> finalHome(@FieldMap Map<String, Object> map);

        //------------------------------------ 学习中心 -------------------------------

        /**
         * 证书考试详情
         */
        @POST("user/examPaper/{cerId}")
        @FormUrlEncoded
        Observable<BaseData<MyCertificate>> myCertificate(@Path("cerId") String cerId, @FieldMap Map<String, Object> map);

        /**
         * 我的学习
         */
        @POST("learning/center001")
        @FormUrlEncoded
        Observable<BaseData<LearnCenter>> learnCenter(@FieldMap Map<String, Object> map);

        /**
         * 课程信息
         */
        @POST("course/getCourseInfo")
        @FormUrlEncoded
        Observable<BaseData<Order>> getCourseInfo(@FieldMap Map<String, Object> map);


        /**
         * 课程详情
         */
        @POST("course/courseDetail")
        @FormUrlEncoded
        Observable<BaseData<CourseDetail>> courseDetail(@FieldMap Map<String, Object> map);

        /**
         * 获取这个课程 该用户是否已经下过单了的信息
         */
        @POST("course/isPay")
        @FormUrlEncoded
        Observable<BaseData<CourseDetail>> isPay(@FieldMap Map<String, Object> map);

        /**
         * 是否显示弹窗
         */
        @POST("course/isPopup")
        @FormUrlEncoded
        Observable<BaseData<IsPop>> isPopup(@FieldMap Map<String, Object> map);

        /**
         * 获取课程列表
         */
        @POST("course/listByParameter")
        @FormUrlEncoded
        Observable<BaseData<List<Course>>> courseList(@FieldMap Map<String, Object> map);

        /**
         * 获取分类下面的课程列表
         */
        @POST("course/getSectionData")
        @FormUrlEncoded
        Observable<BaseData<Section>> getSectionData(@FieldMap Map<String, Object> map);

        /**
         * 获取班级列表
         */
        @POST("user/class/list")
        @FormUrlEncoded
        Observable<BaseData<List<ClassBean>>> classList(@FieldMap Map<String, Object> map);

        /**
         * 获取班级信息
         */
        @POST("course/getClassData")
        @FormUrlEncoded
        Observable<BaseData<ClassBean>> getClassData(@FieldMap Map<String, Object> map);

        /**
         * 获取班级信息
         */
        @POST("course/getClassDataV2")
        @FormUrlEncoded
        Observable<BaseData<ClassBean>> getClassDataV2(@FieldMap Map<String, Object> map);

        /**
         * app用户行为日志上报
         */
        @POST("sys/reportClickLog")
        @FormUrlEncoded
        Observable<BaseData<String>> reportClickLog(@FieldMap Map<String, Object> map);

        /**
         * app页面耗时行为日志上报
         */
        @PUT("sys/reportSectionBrowseLog")
        @FormUrlEncoded
        Observable<BaseData<String>> reportSectionBrowseLog(@FieldMap Map<String, Object> map);

        /**
         *  课前必看
         */
        @POST("course/beforeLearnNotice")
        @FormUrlEncoded
        Observable<BaseData<LearnNotice>> beforeLearnNotice(@FieldMap Map<String, Object> map);

        // ------------------------------- 提交订单 ---------------------------------

        /**
         * 获取套餐课程信息
         */
        @POST("course/getPackCourseInfo")
        @FormUrlEncoded
        Observable<BaseData<PackCourse>> getPackCourseInfo(@FieldMap Map<String, Object> map);

        /**
         * 提交订单支付
         */
        @POST("order/submitPackOrderPay")
        @FormUrlEncoded
        Observable<BaseData<OrderPay>> submitPackOrderPay(@FieldMap Map<String, Object> map);

        /**
         * 提交订单支付
         */
        @POST("order/submitPackOrderPay003")
        @FormUrlEncoded
        Observable<BaseData<OrderPay>> submitPackOrderPay003(@FieldMap Map<String, Object> map);

        /**
         * 提交订单支付
         */
        @POST("order/submitOrderPay")
        @FormUrlEncoded
        Observable<BaseData<OrderPay>> submitOrderPay(@FieldMap Map<String, Object> map);


        /**
         * 活动详情 直播课
         */
        @POST("live/getLiveCampDateDetail")
        @FormUrlEncoded
        Observable<BaseData<LiveCourse>> getLiveCampDateDetail(@FieldMap Map<String, Object> map);

        /**
         * 直播课支付回调
         */
        @POST("order/payResult")
        @FormUrlEncoded
        Observable<BaseData<PayResult>> payResult(@FieldMap Map<String, Object> map);

        /**
         * 获取训练营列表
         */
        @POST("order/getCampDateStartDateModel")
        @FormUrlEncoded
        Observable<BaseData<List<CampDateList>>> getCampDateStartDateModel(@FieldMap Map<String, Object> map);

        /**
         * 检验训练营冲突
         */
        @POST("order/checkCampDateConflict")
        @FormUrlEncoded
        Observable<BaseData<List<String>>> checkCampDateConflict(@FieldMap Map<String, Object> map);

        /**
         * 生成我的训练营课程
         */
        @POST("order/chooseCampDate")
        @FormUrlEncoded
        Observable<BaseData<String>> chooseCampDate(@FieldMap Map<String, Object> map);

        //------------------------------------- 邀请有奖 -------------------------------
        /**
         * 单个海报
         */
        @POST("poster/singlePoster")
        @FormUrlEncoded
        Observable<BaseData<Poster>> singlePoster(@FieldMap Map<String, Object> map);

        /**
         * 我的账户
         */
        @POST("account/getMyAccount")
        @FormUrlEncoded
        Observable<BaseData<Award>> getMyAccount(@FieldMap Map<String, Object> map);


        /**
         * 提交提现
         */
        @POST("account/submitCash")
        @FormUrlEncoded
        Observable<BaseData<String>> submitCash(@FieldMap Map<String, Object> map);


        /**
         * app用户页面跳转行为日志上报
         */
        @POST("customerPoint/reportPageBrowse")
        @FormUrlEncoded
        Observable<BaseData<String>> reportPageBrowse(@FieldMap Map<String, Object> map);

        /**
         * 启动背诵
         */
        @POST("daily/audioList")
        @FormUrlEncoded
        Observable<BaseData<AudioList>> audioList(@FieldMap Map<String, Object> map);

        /**
         * 开始考试
         */
        @FormUrlEncoded
        @POST("learning/exam")
        Observable<BaseData<Exam>> exam(@FieldMap Map<String, Object> map);

        /**
         * 上传考试结果
         */
        @POST("learning/completeExam")
        @FormUrlEncoded
        Observable<BaseData<Exam>> completeExam(@FieldMap Map<String, Object> map);

        /**
         * 保存笔记信息
         */
        @POST("learning/saveNote")
        @FormUrlEncoded
        Observable<BaseData<String>> saveNote(@FieldMap Map<String, Object> map);

        /**
         * 获取课程计划安排
         */
        @POST("plan/getPlan")
        @FormUrlEncoded
        Observable<BaseData<Plan>> getPlan(@FieldMap Map<String, Object> map);
    }

    /**
     * 业务接口
     */
    interface Methods {
        /**
         * 登录注册
         *
         * @param subscriber 请求回调
         */
        void mobileLogin(Observer<User> subscriber);

        /**
         * 微信登录
         *
         * @param subscriber 请求回调
         */
        void wechatLogin(Observer<User> subscriber);


        /**
         * 绑定微信
         *
         * @param subscriber 请求回调
         */
        void bindWechat(Observer<User> subscriber);

        /**
         * 获取微信token
         *
         * @param subscriber 请求回调
         */
        void getWechatToken(Observer<User> subscriber);

        /**
         * 分配信息
         *
         * @param subscriber 请求回调
         */
        void allocInformation(Observer<Allocation> subscriber);


        /**
         * 分配信息
         *
         * @param subscriber 请求回调
         */
        void allocInformationSubmit(Observer<Allocation> subscriber);


        /**
         * 完善资料登录注册
         *
         * @param subscriber 请求回调
         */
        void fillPersonInfo(Observer<User> subscriber);


        /**
         * 学习上报
         *
         * @param subscriber 请求回调
         */
        void reportLearnRecord(Observer<String> subscriber);

        /**
         * 获取证书列表
         *
         * @param subscriber 请求回调
         */
        void certificateList(Observer<List<CertList>> subscriber);

        /**
         * 获取笔记列表
         *
         * @param subscriber 请求回调
         */
        void noteList(Observer<NoteList> subscriber);

        /**
         * 我的订单列表
         *
         * @param subscriber 请求回调
         */
        void orderList(Observer<OrderList> subscriber);

        /**
         * 我的订单详情
         *
         * @param subscriber 请求回调
         */
        void orderDetail(String orderNo, Observer<OrderInfo> subscriber);

        /**
         * app版本检查
         *
         * @param subscriber 请求回调
         */
        void appVersion(Observer<Update> subscriber);


        /**
         * 课程信息
         *
         * @param subscriber 请求回调
         */
        void getCourseInfo(Observer<Order> subscriber);

        /**
         * 课程详情
         *
         * @param subscriber 请求回调
         */
        void courseDetail(Observer<CourseDetail> subscriber);


        /**
         * 是否显示弹窗
         *
         * @param subscriber 请求回调
         */
        void isPopup(Observer<IsPop> subscriber);

        /**
         * 获取课程列表
         *
         * @param subscriber 请求回调
         */
        void courseList(Observer<List<Course>> subscriber);

        /**
         * 获取分类下面的课程列表
         *
         * @param subscriber 请求回调
         */
        void getSectionData(Observer<Section> subscriber);

        /**
         * 获取班级列表
         *
         * @param subscriber 请求回调
         */
        void classList(Observer<List<ClassBean>> subscriber);


        /**
         * 课前必看
         *
         * @param subscriber 请求回调
         */
        void beforeLearnNotice(Observer<LearnNotice> subscriber);

        /**
         * 获取班级信息
         *
         * @param subscriber 请求回调
         */
        void getClassData(Observer<ClassBean> subscriber);

        /**
         * 获取班级信息
         *
         * @param subscriber 请求回调
         */
        void getClassDataV2(Observer<ClassBean> subscriber);


        /**
         * 获取套餐课程信息
         *
         * @param subscriber 请求回调
         */
        void getPackCourseInfo(Observer<PackCourse> subscriber);

        /**
         * 提交订单支付
         *
         * @param subscriber 请求回调
         */
        void submitPackOrderPay(Observer<OrderPay> subscriber);

        /**
         * 提交订单支付
         *
         * @param subscriber 请求回调
         */
        void submitPackOrderPay003(Observer<OrderPay> subscriber);

        /**
         * 提交订单支付
         *
         * @param subscriber 请求回调
         */
        void submitOrderPay(Observer<OrderPay> subscriber);

        /**
         * 获取活动课详情
         *
         * @param subscriber 请求回调
         */
        void getLiveCampDateDetail(Observer<LiveCourse> subscriber);


        /**
         * 获取支付结果
         *
         * @param subscriber 请求回调
         */
        void payResult(Observer<PayResult> subscriber);


        /**
         * 获取训练营列表
         */
        void getCampDateStartDateModel(Observer<List<CampDateList>> subscriber);

        /**
         * 检验训练营冲突
         */
        void checkCampDateConflict(Observer<List<String>> subscriber);

        /**
         * 生成我的训练营课程
         */
        void chooseCampDate(Observer<String> subscriber);

        /**
         * 保存笔记信息
         */
        void saveNote(Observer<String> subscriber);
        //---------------------------------- 首页 --------------------------------

        /**
         * 最终版首页接口
         */
        void finalHome(Observer<FinalHome> subscriber);

        //-------------------------------- 学习中心 --------------------------------
        /**
         * 证书考试详情
         */
        void myCertificate(Observer<MyCertificate> subscriber);

        /**
         * 我的学习
         */
        void learnCenter(Observer<LearnCenter> subscriber);

        /**
         * 单个海报
         */
        void singlePoster(Observer<Poster> subscriber);

        /**
         * 我的账户
         */
        void getMyAccount(Observer<Award> subscriber);

        /**
         * 提交提现
         */
        void submitCash(Observer<String> subscriber);


        /**
         * app用户页面跳转行为日志上报
         */
        void reportPageBrowse(Observer<String> subscriber);

        /***
         *  开始背诵
         */
        void audioList(Observer<AudioList> subscriber);

        /***
         *  获取试卷
         */
        void exam(Observer<Exam> subscriber);

        /**
         * 上传考试结果
         */
        void completeExam(Observer<Exam> subscriber);

        /**
         * app用户行为日志上报
         */
        void reportClickLog(Observer<String> subscriber);

        /**
         * app页面耗时行为日志上报
         */
        void reportSectionBrowseLog(Observer<String> subscriber);

        /**
         * 计划安排
         */
        void getPlan(Observer<Plan> subscriber);

        /**
         * 发送验证码
         */
        void sendSmsCode(Observer<String> subscriber);

        /**
         * 获取这个课程 该用户是否已经下过单了的信息
         */
        void isPay(Observer<CourseDetail> subscriber);
    }
}
