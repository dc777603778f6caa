/*
 * Application singleton that tracks open activities, stores the current user as JSON and can close
 * every screen. onCreate sets the static instance and registers lifecycle callbacks. These
 * callbacks add each activity when it is created and remove it when it is destroyed, so the list
 * keeps creation order. getCurrentActivity and exit both read that list. getCurrentUser and
 * saveUser share the USER key through SPUtils.
 */
package com.norretor.caika;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norretor.caika.data.User;
import com.norretor.caika.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static App instance;

    /**
     * 网页里完成操作后需要刷新页面
     */
    public boolean IS_NEED_REFRESH;

    /**
     * Activities in creation order, newest last; only the callbacks below add or remove entries.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 当前登录的用户, 未登录时是一个空的User
     */
    public User getCurrentUser() {
        String json = SPUtils.get().getString("USER");
        // When nothing is stored or parsing yields null, a fresh User is returned, so callers
        // never get null.
        User user = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, User.class);
        return user == null ? new User() : user;
    }

    public void saveUser(User user) {
        SPUtils.get().putString("USER", JSON.toJSONString(user));
    }

    /**
     * 最上层未关闭的页面, 没有时为null
     */
    public Activity getCurrentActivity() {
        // Walks from newest to oldest and skips finishing activities: with [A, B, C] where C is
        // finishing, B is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * 退出应用: 关闭所有页面
     */
    public void exit() {
        // Walks a copy, so removals made by onActivityDestroyed cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
