/*
 * Gives the app one shared entry point for its backend calls. A caller hands a parameter map to
 * params, then calls one endpoint method with an Observer. Each endpoint method passes the stored
 * map to the matching call on the inherited mService, maps the emitted response through a new
 * HttpResultFunc, and gives the result and the caller's Observer to the inherited toSubscribe. The
 * map stays in the field after the call, so the next endpoint reuses it unless params is called
 * again with a non-null map.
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
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoint methods implement HttpContract.Methods, while mService and toSubscribe come from
 * BaseHttpMethods, since neither is declared in this class.
 */
public class HttpMethods extends BaseHttpMethods implements HttpContract.Methods {
    /**
     * These are the request parameters read by every endpoint method. The field starts as an empty
     * map, so a call made before any params still passes a map rather than null. params replaces
     * the map as a whole and never merges keys into it.
     */
    private ConcurrentHashMap<String, Object> mParams = new ConcurrentHashMap<>();
    /**
     * The field is volatile so that, under the double-checked locking in getInstance, a thread
     * cannot see a reference to an instance that is only partly built.
     */
    private static volatile HttpMethods INSTANCE;

    /**
     * The constructor is private, so getInstance is the only way to reach an instance and every
     * caller shares the same mParams field.
     */
    private HttpMethods() {
    }

    public static HttpMethods getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (HttpMethods.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpMethods();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * This stores the caller's map itself, not a copy, so changes the caller later makes to that
     * map show up in the next request. Null is ignored and the previous map is kept, along with
     * any keys left from an earlier request. It returns this so a call can be chained, as in
     * params(map).courseList(observer).
     */
    public HttpMethods params(ConcurrentHashMap<String, Object> params) {
        if (params != null) {
            mParams = params;
        }
        return this;
    }

    @Override
    public void courseList(Observer<List<Course>> subscriber) {
        // Every endpoint below follows the same steps: call the service with mParams, transform
        // each emitted response with a fresh HttpResultFunc, and pass the result with the Observer
        // to toSubscribe. The Observer's type parameter states what the caller expects to receive.
        Observable observable = mService.courseList(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void courseDetail(Observer<CourseDetail> subscriber) {
        // Both courseDetail and isPay deliver a CourseDetail to the Observer; they differ only in
        // the service method they call.
        Observable observable = mService.courseDetail(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void saveNote(Observer<String> subscriber) {
        // Like the other endpoints typed with String, such as the report and submit calls, this
        // one hands the Observer a plain String rather than a data object.
        Observable observable = mService.saveNote(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void noteList(Observer<NoteList> subscriber) {
        Observable observable = mService.noteList(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void learnCenter(Observer<LearnCenter> subscriber) {
        Observable observable = mService.learnCenter(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void exam(Observer<Exam> subscriber) {
        Observable observable = mService.exam(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void completeExam(Observer<Exam> subscriber) {
        // exam and completeExam both deliver an Exam; only the service method differs.
        Observable observable = mService.completeExam(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void certificateList(Observer<List<CertList>> subscriber) {
        // The Observer receives a List of CertList, while myCertificate further down returns a
        // single MyCertificate.
        Observable observable = mService.certificateList(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getCourseInfo(Observer<Order> subscriber) {
        Observable observable = mService.getCourseInfo(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getPackCourseInfo(Observer<PackCourse> subscriber) {
        Observable observable = mService.getPackCourseInfo(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void wechatLogin(Observer<User> subscriber) {
        // wechatLogin, mobileLogin, bindWechat, fillPersonInfo and getWechatToken all deliver a
        // User to their Observer.
        Observable observable = mService.wechatLogin(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void mobileLogin(Observer<User> subscriber) {
        Observable observable = mService.mobileLogin(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void sendSmsCode(Observer<String> subscriber) {
        // The SMS code request delivers only a String to the Observer.
        Observable observable = mService.sendSmsCode(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void bindWechat(Observer<User> subscriber) {
        Observable observable = mService.bindWechat(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void fillPersonInfo(Observer<User> subscriber) {
        Observable observable = mService.fillPersonInfo(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void orderList(Observer<OrderList> subscriber) {
        Observable observable = mService.orderList(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void classList(Observer<List<ClassBean>> subscriber) {
        // classList delivers a List of ClassBean, while getClassData and getClassDataV2 each
        // deliver a single ClassBean.
        Observable observable = mService.classList(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void appVersion(Observer<Update> subscriber) {
        Observable observable = mService.appVersion(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void isPopup(Observer<IsPop> subscriber) {
        Observable observable = mService.isPopup(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getClassData(Observer<ClassBean> subscriber) {
        Observable observable = mService.getClassData(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getClassDataV2(Observer<ClassBean> subscriber) {
        // It has the same Observer type as getClassData and calls a different service method.
        Observable observable = mService.getClassDataV2(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getSectionData(Observer<Section> subscriber) {
        Observable observable = mService.getSectionData(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void submitOrderPay(Observer<OrderPay> subscriber) {
        // submitOrderPay, submitPackOrderPay and submitPackOrderPay003 all deliver an OrderPay;
        // each calls its own service method.
        Observable observable = mService.submitOrderPay(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void submitPackOrderPay(Observer<OrderPay> subscriber) {
        Observable observable = mService.submitPackOrderPay(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void orderDetail(String orderNo, Observer<OrderInfo> subscriber) {
        // The order number is passed as its own argument, next to the full parameter map.
        Observable observable = mService.orderDetail(orderNo, mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void beforeLearnNotice(Observer<LearnNotice> subscriber) {
        Observable observable = mService.beforeLearnNotice(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void myCertificate(Observer<MyCertificate> subscriber) {
        // The cerId entry is read from the current map and sent as a separate argument, in
        // addition to the whole map. That key must be present: if it is missing, get returns null
        // and toString throws NullPointerException before the service is called or anything is
        // subscribed.
        Observable observable = mService.myCertificate(mParams.get("cerId").toString(), mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getWechatToken(Observer<User> subscriber) {
        Observable observable = mService.getWechatToken(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void reportLearnRecord(Observer<String> subscriber) {
        // reportLearnRecord, reportClickLog, reportSectionBrowseLog and reportPageBrowse each
        // deliver a String to the Observer.
        Observable observable = mService.reportLearnRecord(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void payResult(Observer<PayResult> subscriber) {
        Observable observable = mService.payResult(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void allocInformation(Observer<Allocation> subscriber) {
        // allocInformation and allocInformationSubmit both deliver an Allocation; only the service
        // method differs.
        Observable observable = mService.allocInformation(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void allocInformationSubmit(Observer<Allocation> subscriber) {
        Observable observable = mService.allocInformationSubmit(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void audioList(Observer<AudioList> subscriber) {
        Observable observable = mService.audioList(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void reportClickLog(Observer<String> subscriber) {
        Observable observable = mService.reportClickLog(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void isPay(Observer<CourseDetail> subscriber) {
        Observable observable = mService.isPay(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void reportSectionBrowseLog(Observer<String> subscriber) {
        Observable observable = mService.reportSectionBrowseLog(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void reportPageBrowse(Observer<String> subscriber) {
        Observable observable = mService.reportPageBrowse(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getPlan(Observer<Plan> subscriber) {
        Observable observable = mService.getPlan(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getMyAccount(Observer<Award> subscriber) {
        Observable observable = mService.getMyAccount(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void submitCash(Observer<String> subscriber) {
        // submitCash delivers a String, while getMyAccount just above delivers an Award.
        Observable observable = mService.submitCash(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void singlePoster(Observer<Poster> subscriber) {
        Observable observable = mService.singlePoster(mParams)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getCampDateStartDateModel(Observer<List<CampDateList>> subscriber) {
        // This follows the same steps as the endpoints above, written as one chained statement;
        // the Observer receives a List of CampDateList.
        Observable observable = mService.getCampDateStartDateModel(mParams).map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void checkCampDateConflict(Observer<List<String>> subscriber) {
        // The Observer receives a List of String rather than a single data object.
        Observable observable = mService.checkCampDateConflict(mParams).map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void finalHome(Observer<FinalHome> subscriber) {
        Observable observable = mService.finalHome(mParams).map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void getLiveCampDateDetail(Observer<LiveCourse> subscriber) {
        Observable observable = mService.getLiveCampDateDetail(mParams).map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void submitPackOrderPay003(Observer<OrderPay> subscriber) {
        // This is the third pack-order submit; like the other two, it delivers an OrderPay.
        Observable observable = mService.submitPackOrderPay003(mParams).map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    @Override
    public void chooseCampDate(Observer<String> subscriber) {
        // chooseCampDate delivers a String, like the other calls that return only a plain result.
        Observable observable = mService.chooseCampDate(mParams).map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }
}
