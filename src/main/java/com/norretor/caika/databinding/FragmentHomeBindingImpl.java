/*
 * Concrete binding for the home layout. mapBindings fills a 21-slot array: the root FrameLayout at
 * 0, the LinearLayout holding the includes at 1, the audio and three course-list bindings at 2 to
 * 5, and the fifteen views with ids at 6 to 20. A five-bit dirty word drives refresh. Bits 0x1 to
 * 0x8 record changes reported by the four includes. Bit 0x10, set by invalidateAll, makes
 * executeBindings push fixed titles and margins into the course lists before running every
 * include's pending work.
 */
package com.norretor.caika.databinding;

import com.norretor.caika.R;
import com.norretor.caika.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The include parent is slot 1, the inner LinearLayout, not the root. The names, slots and
        // layout ids line up by position, so the audio include lands in slot 2 and the course
        // lists in slots 3, 4 and 5.
        sIncludes.setIncludes(1, 
            new String[] {"item_home_audio", "item_home_course_list", "item_home_course_list", "item_home_course_list"},
            new int[] {2, 3, 4, 5},
            new int[] {com.norretor.caika.R.layout.item_home_audio, com.norretor.caika.R.layout.item_home_course_list, com.norretor.caika.R.layout.item_home_course_list, com.norretor.caika.R.layout.item_home_course_list});
        // Each id maps to a fixed slot; 20 is the highest, which is why 21 is passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.iv_course_1, 9);
        sViewsWithIds.put(R.id.tv_course_1, 10);
        sViewsWithIds.put(R.id.iv_course_2, 11);
        sViewsWithIds.put(R.id.tv_course_2, 12);
        sViewsWithIds.put(R.id.iv_course_3, 13);
        sViewsWithIds.put(R.id.tv_course_3, 14);
        sViewsWithIds.put(R.id.iv_course_4, 15);
        sViewsWithIds.put(R.id.tv_course_4, 16);
        sViewsWithIds.put(R.id.iv_course_5, 17);
        sViewsWithIds.put(R.id.tv_course_5, 18);
        sViewsWithIds.put(R.id.iv_recom_tag, 19);
        sViewsWithIds.put(R.id.rv_hot_recom, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3, matching onFieldChange: 0 is the audio include
        // and 1 to 3 are course1 to course3.
        super(bindingComponent, root, 4
            , (com.youth.banner.Banner) bindings[8]
            , (com.norretor.caika.databinding.ItemHomeCourseListBinding) bindings[3]
            , (com.norretor.caika.databinding.ItemHomeCourseListBinding) bindings[4]
            , (com.norretor.caika.databinding.ItemHomeCourseListBinding) bindings[5]
            , (com.norretor.caika.databinding.ItemHomeAudioBinding) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner LinearLayout is not in sViewsWithIds; it gets a slot because it is the include
        // parent, and its tag is cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 drops any child-change bits, since a full pass reruns every
                // include anyway. Each child is then invalidated as well, so its own next pass is
                // complete.
                mDirtyFlags = 0x10L;
        }
        homeAudio1.invalidateAll();
        course1.invalidateAll();
        course2.invalidateAll();
        course3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first include with pending work; any one of them makes the whole home
        // binding report pending.
        if (homeAudio1.hasPendingBindings()) {
            return true;
        }
        if (course1.hasPendingBindings()) {
            return true;
        }
        if (course2.hasPendingBindings()) {
            return true;
        }
        if (course3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include receives the same owner, so all five bindings observe under one lifecycle.
        homeAudio1.setLifecycleOwner(lifecycleOwner);
        course1.setLifecycleOwner(lifecycleOwner);
        course2.setLifecycleOwner(lifecycleOwner);
        course3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to the included binding it stands for; an id outside 0 to 3 is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeAudio1((com.norretor.caika.databinding.ItemHomeAudioBinding) object, fieldId);
            case 1 :
                return onChangeCourse1((com.norretor.caika.databinding.ItemHomeCourseListBinding) object, fieldId);
            case 2 :
                return onChangeCourse2((com.norretor.caika.databinding.ItemHomeCourseListBinding) object, fieldId);
            case 3 :
                return onChangeCourse3((com.norretor.caika.databinding.ItemHomeCourseListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeAudio1(com.norretor.caika.databinding.ItemHomeAudioBinding HomeAudio1, int fieldId) {
        // A whole-object change of the audio include sets bit 0x1, and any other field id returns
        // false. The three course handlers below do the same with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourse1(com.norretor.caika.databinding.ItemHomeCourseListBinding Course1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourse2(com.norretor.caika.databinding.ItemHomeCourseListBinding Course2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourse3(com.norretor.caika.databinding.ItemHomeCourseListBinding Course3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change reported during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.course1.setMarginTop(20);
            // This block runs only when bit 0x10 is set. After construction the word is 0x10, so
            // the titles and margins of 20 are applied on the first pass. A later pass with only
            // 0x2 from course1 skips it and just reruns the includes.
            this.course1.setTitle("初级课程");
            this.course2.setMarginTop(20);
            this.course2.setTitle("中级课程");
            this.course3.setMarginTop(20);
            this.course3.setTitle("高级课程");
        }
        // The parent's setters run before the includes execute, so the titles and margins set
        // above are handled by the course-list bindings in this same pass.
        executeBindingsOn(homeAudio1);
        executeBindingsOn(course1);
        executeBindingsOn(course2);
        executeBindingsOn(course3);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeAudio1
        flag 1 (0x2L): course1
        flag 2 (0x4L): course2
        flag 3 (0x8L): course3
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
