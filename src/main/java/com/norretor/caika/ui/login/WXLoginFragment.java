/*
 * Signs the user in with WeChat, or binds WeChat to the current account, through the Umeng social
 * SDK, then sends the returned profile to the backend. Tapping the button checks that WeChat is
 * installed, shows a progress dialog and asks Umeng for the platform info. authListener turns
 * Umeng's result map into request parameters and hands them to appAuthorization. The
 * IS_WECHAT_LOGIN argument chooses between wechatLogin and bindWechat, and both paths save the
 * returned User and finish the host activity.
 */
package com.norretor.caika.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norretor.caika.App;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.FragmentWxLoginBinding;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.utils.DeviceUtils;
import com.norretor.caika.utils.ToastUtils;
import com.norretor.caika.utils.VersionUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXLoginFragment extends BaseFragment<FragmentWxLoginBinding> {

    /**
     * Created in initData and used later by the button's click listener, so initData must run
     * before any tap.
     */
    private UMShareAPI umShareAPI;
    /**
     * Argument key that selects the mode: true means a WeChat login, false means binding WeChat to
     * the signed-in account. It also sets the button label.
     */
    public static final String IS_WECHAT_LOGIN = "IS_WECHAT_LOGIN";


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_wx_login;
    }

    /**
     * Receives the outcome of getPlatformInfo. Every outcome closes the dialog that the click
     * handler opened.
     */
    private UMAuthListener authListener=new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Maps Umeng's profile keys onto the backend's field names, for example unionid to
            // unionId and profile_image_url to headImgUrl.
            ConcurrentHashMap<String, Object> params=new ConcurrentHashMap<>();
            params.put("unionId",map.get("unionid"));
            String gender=map.get("gender");
            // The gender text maps to a code: "女" gives "2", "男" gives "1", and anything else,
            // including a missing value, gives "0".
            if("女".equals(gender)){
                params.put("gender","2");
            }else if("男".equals(gender)){
                params.put("gender","1");
            }else {
                params.put("gender","0");
            }
            params.put("deviceId", DeviceUtils.getAndroidID());
            // With no name, the nickname is the first three characters of unionid followed by the
            // first three of openid, so unionid "abcdef" and openid "xyz123" give "abcxyz".
            params.put("nickName",map.get("name")==null? map.get("unionid").substring(0,3)+ map.get("openid").substring(0,3):map.get("name"));
            params.put("openId",map.get("openid"));
            params.put("deviceModel",DeviceUtils.getModel());
            // ConcurrentHashMap rejects null values, so each missing optional field is replaced by
            // a default: "中国" for country and an empty string for the rest.
            params.put("country",map.get("country")==null?"中国":map.get("country"));
            params.put("province",map.get("province")==null?"":map.get("province"));
            params.put("city",map.get("city")==null?"":map.get("city"));
            params.put("headImgUrl",map.get("profile_image_url")!=null?map.get("profile_image_url"):"");
            params.put("appChannel",VersionUtils.getChannel(getContext(), "UMENG_CHANNEL"));
            params.put("appId", Constants.ID.getWechatID());
            params.put("dataFrom",1);
            // Sends the current user's token, so in bind mode the backend can tell which account
            // receives the WeChat identity.
            params.put("token",App.getInstance().getCurrentUser().token);
            // appChannel is always sent, but channel is added only when the channel value is
            // non-empty.
            if(!TextUtils.isEmpty(VersionUtils.getChannel(getContext(), "UMENG_CHANNEL"))) {
                params.put("channel",VersionUtils.getChannel(getContext(), "UMENG_CHANNEL"));
            }
            appAuthorization(params);
            dismissDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showShort(getContext(),throwable.getMessage());
            dismissDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort(getContext()," 取消授权");
            dismissDialog();
        }
    };

    /**
     * 微信登录或绑定微信
     */
    private void appAuthorization(ConcurrentHashMap<String,Object> params) {
        // getArguments() must be non-null here and in initData, because both read IS_WECHAT_LOGIN
        // from it.
        if(getArguments().getBoolean(IS_WECHAT_LOGIN)){
            HttpMethods.getInstance().params(params).wechatLogin(new ProgressSubscriber<User>() {
                @Override
                public void onSuccess(User user) {
                    App.getInstance().saveUser(user);
                    // A user without a mobile number is sent to MobileLoginFragment with
                    // IS_MOBILE_LOGIN false. Otherwise MainActivity opens with the course id to
                    // show.
                    if(TextUtils.isEmpty(user.mobile)){
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("IS_MOBILE_LOGIN",false);
                        startContainerActivity(MobileLoginFragment.class.getCanonicalName(),bundle);
                    }else{
                        Intent intent = new Intent(getActivity(), MainActivity.class).putExtra("OPEN_COURSE_ID", user.channelAlertCourseId);
                        // A "Uri" argument, when present, is passed on as the intent data so
                        // MainActivity can open that link.
                        if(!TextUtils.isEmpty(getArguments().getString("Uri"))) {
                            intent.setData(Uri.parse(getArguments().getString("Uri")));
                        }
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                    }
                    // Runs in both branches, so the login screen is removed from the back stack.
                    getActivity().finish();
                }
            });
        }else {
            HttpMethods.getInstance().params(params).bindWechat(new ProgressSubscriber<User>() {
                @Override
                public void onSuccess(User user) {
                    App.getInstance().saveUser(user);
                        Toast.makeText(getContext(),"登录成功",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), MainActivity.class).putExtra("OPEN_COURSE_ID", user.channelAlertCourseId);
                        if(!TextUtils.isEmpty(getArguments().getString("Uri"))) {
                            intent.setData(Uri.parse(getArguments().getString("Uri")));
                        }
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                    getActivity().finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Toast.makeText(getContext(),"授权失败，请重试~",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void initData() {
        umShareAPI = UMShareAPI.get(getContext());
        // Tells Umeng whether to authorise again when it fetches user info.
        umShareAPI.setShareConfig(new UMShareConfig().isNeedAuthOnGetUserInfo(!"debug".equals("debug")));

        binding.tvWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
                    ToastUtils.showShort(getContext(),"您还未安装微信客户端~");
                    return;
                }
                // The result arrives asynchronously in authListener. The dialog shown next stays
                // up until one of its callbacks dismisses it.
                umShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                showDialog("正在获取授权，请稍候");
            }
        });
        binding.tvWechatLogin.setText(getArguments().getBoolean(IS_WECHAT_LOGIN)?"微信登录":"微信授权");
    }

}
