/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: requestEach answers from what the system already says
 * (no permission dialog is shown), one Permission per name, in the order asked.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Emits one {@link Permission} per name, then completes. A permission is granted when
     * ContextCompat.checkSelfPermission says so; otherwise shouldShowRequestPermissionRationale
     * comes from the fragment. A fragment without a context answers "not granted, no rationale".
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> results = new ArrayList<>();
            if (permissions != null) {
                Context context = fragment.getContext();
                for (String name : permissions) {
                    boolean granted = context != null
                            && ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
                    boolean rationale = !granted && context != null && fragment.isAdded()
                            && fragment.shouldShowRequestPermissionRationale(name);
                    results.add(new Permission(name, granted, rationale));
                }
            }
            return Observable.fromIterable(results);
        });
    }
}
