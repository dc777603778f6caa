/*
 * Drives an SMS-code sign-in screen with two modes chosen by a boolean argument: mobile login,
 * which can also hand off to a WeChat login screen, or a second flow that submits the SMS code
 * with the current user's token. The phone field drives the flow: once it holds at least 11
 * characters and passes the mobile check, a signed image captcha is loaded. The typed captcha
 * unlocks the send-SMS request, and a successful send starts a 60-second resend countdown. The
 * final submit posts phone plus SMS code, saves the returned user and opens the main screen, or on
 * failure clears both codes and reloads the captcha.
 */
package com.norretor.caika.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.norretor.caika.App;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.FragmentMobileLoginBinding;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.utils.AntiUtils;
import com.norretor.caika.utils.DeviceUtils;
import com.norretor.caika.utils.RegexUtils;
import com.norretor.caika.utils.SignUtils;
import com.norretor.caika.utils.ToastUtils;
import com.norretor.caika.utils.VersionUtils;
import com.norretor.caika.utils.ViewUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The layout is bound through the base class; `binding` is assumed ready by the time initData
 * runs, since every listener here reads it.
 */
public class MobileLoginFragment extends BaseFragment<FragmentMobileLoginBinding> {

    /**
     * Argument key read in initData; a missing key reads as false, selecting the second flow.
     */
    public final static String IS_MOBILE_LOGIN = "IS_MOBILE_LOGIN";

    /**
     * Created only after a successful SMS send and cancelled in onDestroyView; each new send
     * replaces the reference without cancelling the previous timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Shared by the click handlers, the captcha type parameter and the request type: true maps to
     * type 1, false to type 2.
     */
    private boolean isMobileLogin;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mobile_login;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here and again in the click handlers that read "Uri".
        isMobileLogin = getArguments().getBoolean(IS_MOBILE_LOGIN);
        // The agreement link and WeChat entry are only made visible and wired in mobile-login
        // mode; the second flow keeps whatever visibility the layout gives them.
        if (isMobileLogin) {
            binding.tvTitle.setText("登录/注册");
            binding.tvUserXy.setVisibility(View.VISIBLE);
            binding.llWechatLogin.setVisibility(View.VISIBLE);
            binding.ivWechatLogin.setVisibility(View.VISIBLE);

            binding.tvUserXy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWebActivity(Constants.Url.USER_AGREEMENT);
                }
            });

            binding.ivWechatLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against double taps starting two container activities.
                    if (ViewUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    // 微信登录
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_WECHAT_LOGIN", true);
                    // Forwards the optional "Uri" argument so the WeChat screen can pass it on
                    // after login.
                    bundle.putString("Uri", getArguments().getString("Uri"));
                    startContainerActivity(WXLoginFragment.class.getCanonicalName(), bundle);
                    // Finishes the hosting activity so back does not return to this screen.
                    getActivity().finish();
                }
            });

        }

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked on the trimmed text, but the regex sees the untrimmed text, so
                // trailing spaces can fail the check. Every edit while the length stays at 11 or
                // more refetches the captcha or shows the toast again.
                if (s.toString().trim().length() >= 11) {
                    if (RegexUtils.isMobileSimple(binding.etPhone.getText().toString())) {
                        binding.llImgCode.setVisibility(View.VISIBLE);
                        // Reveals the captcha row and loads a fresh image tied to this phone
                        // number.
                        getImageCode();
                    } else {
                        ToastUtils.showShort(getContext(), "请输入正确的手机号");
                    }
                }
            }
        });

        // Tapping the captcha image reloads it, but only for a valid number, since the image
        // request carries the mobile.
        binding.ivImgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) ||
                        !RegexUtils.isMobileSimple(binding.etPhone.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请输入正确的手机号");
                    return;
                }
                getImageCode();
            }
        });

        // Needs both a valid phone and a non-empty image captcha before asking the server to send
        // the SMS.
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) ||
                        !RegexUtils.isMobileSimple(binding.etPhone.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(binding.etImgCode.getText().toString().trim())) {
                    ToastUtils.showShort(getContext(), "请输入图形验证码");
                    return;
                }
                HttpMethods.getInstance()
                        .params(new ConcurrentHashMap<String, Object>() {
                            {
                                // Type 1 for mobile login and 2 for the other flow, matching the
                                // type used when the captcha image was fetched.
                                put("type", isMobileLogin == true ? 1 : 2);
                                put("mobile", binding.etPhone.getText().toString().trim());
                                put("imageCaptcha", binding.etImgCode.getText().toString().trim());
                            }
                        })
                        .sendSmsCode(new ProgressSubscriber<String>() {
                            @Override
                            public void onSuccess(String o) {
                                // 60-second countdown with 1-second ticks; the button stays
                                // disabled until onFinish re-enables it with resend text.
                                countDownTimer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        binding.btnSend.setEnabled(false);
                                        // Integer division truncates, so a tick with 42500 ms left
                                        // shows "42s".
                                        binding.btnSend.setText(millisUntilFinished / 1000 + "s");
                                        binding.btnSend.setTextColor(0xffe7e7e7);
                                    }

                                    @Override
                                    public void onFinish() {
                                        binding.btnSend.setEnabled(true);
                                        binding.btnSend.setText("重新发送");
                                        binding.btnSend.setTextColor(0xffff3737);
                                    }
                                };
                                countDownTimer.start();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failed send invalidates the typed captcha, so it is cleared
                                // and a new image is loaded.
                                binding.etImgCode.setText("");
                                getImageCode();
                            }
                        });
            }
        });

        // Validates presence only (phone, image captcha, SMS code); the phone format is not
        // rechecked here.
        binding.mobileLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.showShort(getContext(), "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(binding.etImgCode.getText().toString().trim())) {
                    ToastUtils.showShort(getContext(), "请输入图形验证码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etPhoneCode.getText().toString().trim())) {
                    ToastUtils.showShort(getContext(), "请输入短信验证码");
                    return;
                }
                // Both branches post mobile, SMS code and optional channel, and differ in endpoint
                // and in whether the token is sent.
                if (isMobileLogin) {
                    HttpMethods.getInstance()
                            .params(new ConcurrentHashMap<String, Object>() {
                                {
                                    put("mobile", binding.etPhone.getText().toString());
                                    put("smsCode", binding.etPhoneCode.getText().toString());
                                    // The channel key is added only when non-empty, so an empty
                                    // channel never reaches the request.
                                    if (!TextUtils.isEmpty(VersionUtils.getChannel(getContext(), "UMENG_CHANNEL")))
                                        put("channel", VersionUtils.getChannel(getContext(), "UMENG_CHANNEL"));
                                }
                            })
                            .mobileLogin(new ProgressSubscriber<User>() {
                                @Override
                                public void onSuccess(User user) {
                                    // The user is saved before routing, so the WeChat screen below
                                    // can rely on it.
                                    App.getInstance().saveUser(user);
                                    // An account without a unionId is sent to WeChat binding with
                                    // IS_WECHAT_LOGIN false; the "Uri" argument is not forwarded
                                    // on this path.
                                    if (TextUtils.isEmpty(user.unionId)) {
                                        //跳转到微信登录
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("IS_WECHAT_LOGIN", false);
                                        startContainerActivity(WXLoginFragment.class.getCanonicalName(), bundle);
                                        getActivity().finish();
                                        return;
                                    }
                                    Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();

                                    // OPEN_COURSE_ID comes from the login response; an incoming
                                    // "Uri" argument, if non-empty, becomes the intent data for
                                    // MainActivity.
                                    Intent intent = new Intent(getActivity(), MainActivity.class)
                                            .putExtra("OPEN_COURSE_ID", user.channelAlertCourseId);
                                    if (!TextUtils.isEmpty(getArguments().getString("Uri")))
                                        intent.setData(Uri.parse(getArguments().getString("Uri")));
                                    startActivity(intent);
                                    // Must run after startActivity to apply the scale animation to
                                    // that transition.
                                    getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                                    getActivity().finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // After the fragment is detached there is no context for the
                                    // toast or views to update, so the handler stops.
                                    if (getContext() == null) return;
                                    Toast.makeText(getContext(), "登录失败，请重试~", Toast.LENGTH_SHORT).show();
                                    binding.etImgCode.setText("");
                                    binding.etPhoneCode.setText("");
                                    getImageCode();
                                }
                            });
                } else {
                    // Reads getCurrentUser().token, so a current user must already exist when this
                    // mode is used.
                    HttpMethods.getInstance()
                            .params(new ConcurrentHashMap<String, Object>() {
                                {
                                    put("mobile", binding.etPhone.getText().toString());
                                    put("smsCode", binding.etPhoneCode.getText().toString());
                                    // This flow sends the token held by getCurrentUser together with
                                    // the SMS code, instead of logging in by mobile.
                                    put("token", App.getInstance().getCurrentUser().token);
                                    if (!TextUtils.isEmpty(VersionUtils.getChannel(getContext(), "UMENG_CHANNEL")))
                                        put("channel", VersionUtils.getChannel(getContext(), "UMENG_CHANNEL"));
                                }
                            })
                            .fillPersonInfo(new ProgressSubscriber<User>() {
                                @Override
                                public void onSuccess(User user) {
                                    // Unlike the mobile branch, there is no unionId check; success
                                    // always goes straight to MainActivity.
                                    App.getInstance().saveUser(user);
                                    Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent(getActivity(), MainActivity.class)
                                            .putExtra("OPEN_COURSE_ID", user.channelAlertCourseId);
                                    if (!TextUtils.isEmpty(getArguments().getString("Uri")))
                                        intent.setData(Uri.parse(getArguments().getString("Uri")));
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);

                                    getActivity().finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (getContext() == null) return;
                                    Toast.makeText(getContext(), "登录失败，请重试~", Toast.LENGTH_SHORT).show();
                                    binding.etImgCode.setText("");
                                    binding.etPhoneCode.setText("");
                                    getImageCode();
                                }
                            });
                }
            }
        });
    }

    /**
     * Signs the device and app fields with a timestamp and sends both as headers on the captcha
     * image request. Caching is disabled so every call shows a new image.
     */
    public void getImageCode() {
        HashMap<String, Object> params = new HashMap<>();
        // Must match the type sent with sendSmsCode so the server pairs the captcha with the right
        // flow.
        params.put("type", isMobileLogin == true ? 1 : 2);
        params.put("mobile", binding.etPhone.getText().toString().trim());
        params.put("deviceId", DeviceUtils.getAndroidID());
        params.put("deviceModel", DeviceUtils.getModel());
        params.put("osName", "android");
        params.put("osVersion", "" + DeviceUtils.getSDKVersionCode());
        params.put("appChannel", VersionUtils.getChannel(App.getInstance(), "UMENG_CHANNEL"));
        params.put("appVersion", VersionUtils.getVersionName(App.getInstance()));
        // These two flags come from AntiUtils and are part of the signed parameters.
        params.put("blueTooth", AntiUtils.notHasBlueTooth());
        params.put("lightSensor", AntiUtils.notHasLightSensorManager(App.getInstance()));
        // Unix seconds zero-padded to 10 digits; e.g. 999 seconds becomes "0000000999". The same
        // string is sent as the header and passed to the signer.
        final String time = String.format("%010d", System.currentTimeMillis() / 1000);
        // The URL query carries only type and mobile, while the signature covers the whole params
        // map built above.
        GlideUrl glideUrl = new GlideUrl(Constants.Url.getApiHost() + "sys/captcha/image?type="
                + (isMobileLogin == true ? 1 : 2) + "&&mobile=" + binding.etPhone.getText().toString().trim(),
                new LazyHeaders.Builder()
                        .addHeader("timestamp", time)
                        .addHeader("signature", SignUtils.getSign(params, time))
                        .build());

        // Skipping both memory and disk caches forces a network fetch even when the URL is
        // unchanged, which a refresh needs.
        Glide.with(this)
                .load(glideUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivImgCode);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, and the listener is
        // re-registered on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting on ACTION_DOWN only stops the matching ACTION_UP from triggering a second
                // exit.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back exits the whole app through App instead of popping this screen;
                        // returning true consumes the event.
                        App.getInstance().exit();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks from writing to button views after the view is destroyed; the timer
        // is null if no SMS was ever sent.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
