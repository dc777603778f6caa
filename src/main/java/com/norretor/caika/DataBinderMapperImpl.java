/*
 * Maps this app's Android layout resources to the binding classes that fill them, for the androidx
 * data binding library. A static table turns each R.layout id into an internal number from 1 to
 * 58. getDataBinder looks up that number and reads the root view's tag. It then passes both to one
 * of two switch methods, which check the tag string and construct the matching binding class.
 * getLayoutId goes the other way, from a tag string back to an R.layout id, using a separate map,
 * and convertBrIdToString turns a bindable-property index into its name. The tables must stay in
 * step: a layout missing from one of them is either not found or rejected when a view is bound.
 */
package com.norretor.caika;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.databinding.ActivityMainBindingImpl;
import com.norretor.caika.databinding.ActivitySplashBindingImpl;
import com.norretor.caika.databinding.ActivityVideoCourseBindingImpl;
import com.norretor.caika.databinding.ActivityWebviewBindingImpl;
import com.norretor.caika.databinding.DialogAllocClassBindingImpl;
import com.norretor.caika.databinding.DialogChooseDateBindingImpl;
import com.norretor.caika.databinding.DialogGrabClassBindingImpl;
import com.norretor.caika.databinding.DialogMyClassBindingImpl;
import com.norretor.caika.databinding.DialogPaySuccBindingImpl;
import com.norretor.caika.databinding.DialogPlaySpeedBindingImpl;
import com.norretor.caika.databinding.DialogSaveImgBindingImpl;
import com.norretor.caika.databinding.FragmentAboutUsBindingImpl;
import com.norretor.caika.databinding.FragmentAdmissionLetterBindingImpl;
import com.norretor.caika.databinding.FragmentAssetAllocBindingImpl;
import com.norretor.caika.databinding.FragmentAssetAllocEvalBindingImpl;
import com.norretor.caika.databinding.FragmentAssetAllocIntroduceBindingImpl;
import com.norretor.caika.databinding.FragmentAudioCourseBindingImpl;
import com.norretor.caika.databinding.FragmentBaseTabBindingImpl;
import com.norretor.caika.databinding.FragmentCourseCatalogueBindingImpl;
import com.norretor.caika.databinding.FragmentCourseDetailBindingImpl;
import com.norretor.caika.databinding.FragmentCourseIntroductionBindingImpl;
import com.norretor.caika.databinding.FragmentExamAnalysisBindingImpl;
import com.norretor.caika.databinding.FragmentExamBindingImpl;
import com.norretor.caika.databinding.FragmentHomeBindingImpl;
import com.norretor.caika.databinding.FragmentInvitePosterBindingImpl;
import com.norretor.caika.databinding.FragmentLearnPlanBindingImpl;
import com.norretor.caika.databinding.FragmentLearningCenterBindingImpl;
import com.norretor.caika.databinding.FragmentLiveCourseBindingImpl;
import com.norretor.caika.databinding.FragmentMineBindingImpl;
import com.norretor.caika.databinding.FragmentMobileLoginBindingImpl;
import com.norretor.caika.databinding.FragmentMyAwardBindingImpl;
import com.norretor.caika.databinding.FragmentMyCertificateBindingImpl;
import com.norretor.caika.databinding.FragmentNoteEditBindingImpl;
import com.norretor.caika.databinding.FragmentNoteListBindingImpl;
import com.norretor.caika.databinding.FragmentOrderConfirmBindingImpl;
import com.norretor.caika.databinding.FragmentOrderDetailBindingImpl;
import com.norretor.caika.databinding.FragmentReceiveCertBindingImpl;
import com.norretor.caika.databinding.FragmentRecyclerViewBindingImpl;
import com.norretor.caika.databinding.FragmentSettingBindingImpl;
import com.norretor.caika.databinding.FragmentWxLoginBindingImpl;
import com.norretor.caika.databinding.ItemAudioBindingImpl;
import com.norretor.caika.databinding.ItemCertBindingImpl;
import com.norretor.caika.databinding.ItemCertRvBindingImpl;
import com.norretor.caika.databinding.ItemChooseDateBindingImpl;
import com.norretor.caika.databinding.ItemClassBindingImpl;
import com.norretor.caika.databinding.ItemCourseBindingImpl;
import com.norretor.caika.databinding.ItemCourseCatalogueBindingImpl;
import com.norretor.caika.databinding.ItemCourseCatalogueSubBindingImpl;
import com.norretor.caika.databinding.ItemDateBindingImpl;
import com.norretor.caika.databinding.ItemHomeAudioBindingImpl;
import com.norretor.caika.databinding.ItemHomeCourseListBindingImpl;
import com.norretor.caika.databinding.ItemHomeRecomBindingImpl;
import com.norretor.caika.databinding.ItemIntroduceBindingImpl;
import com.norretor.caika.databinding.ItemLiveCourseBindingImpl;
import com.norretor.caika.databinding.ItemMyClassBindingImpl;
import com.norretor.caika.databinding.ItemNoteBindingImpl;
import com.norretor.caika.databinding.ItemPlayBindingImpl;
import com.norretor.caika.databinding.ItemTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask this class for a binding by layout
 * id. All state is static and filled once in static initializers, so an instance holds no fields
 * of its own and every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats any result not above 0 as an unknown layout. The numbers are
   * unique and contiguous, and they follow the layout names in sorted order. The code relies only
   * on their being unique and in the range 1 to 58.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYVIDEOCOURSE = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  /**
   * Numbers 5 to 11 cover the dialog layouts. Java rejects a duplicate case label inside one
   * switch, but it would not catch the same number used in both switch methods, so each number
   * must be handled in exactly one of them.
   */
  private static final int LAYOUT_DIALOGALLOCCLASS = 5;

  private static final int LAYOUT_DIALOGCHOOSEDATE = 6;

  private static final int LAYOUT_DIALOGGRABCLASS = 7;

  private static final int LAYOUT_DIALOGMYCLASS = 8;

  private static final int LAYOUT_DIALOGPAYSUCC = 9;

  private static final int LAYOUT_DIALOGPLAYSPEED = 10;

  private static final int LAYOUT_DIALOGSAVEIMG = 11;

  private static final int LAYOUT_FRAGMENTABOUTUS = 12;

  private static final int LAYOUT_FRAGMENTADMISSIONLETTER = 13;

  private static final int LAYOUT_FRAGMENTASSETALLOC = 14;

  private static final int LAYOUT_FRAGMENTASSETALLOCEVAL = 15;

  private static final int LAYOUT_FRAGMENTASSETALLOCINTRODUCE = 16;

  private static final int LAYOUT_FRAGMENTAUDIOCOURSE = 17;

  private static final int LAYOUT_FRAGMENTBASETAB = 18;

  private static final int LAYOUT_FRAGMENTCOURSECATALOGUE = 19;

  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 20;

  private static final int LAYOUT_FRAGMENTCOURSEINTRODUCTION = 21;

  private static final int LAYOUT_FRAGMENTEXAM = 22;

  private static final int LAYOUT_FRAGMENTEXAMANALYSIS = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTINVITEPOSTER = 25;

  private static final int LAYOUT_FRAGMENTLEARNPLAN = 26;

  private static final int LAYOUT_FRAGMENTLEARNINGCENTER = 27;

  private static final int LAYOUT_FRAGMENTLIVECOURSE = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  private static final int LAYOUT_FRAGMENTMOBILELOGIN = 30;

  private static final int LAYOUT_FRAGMENTMYAWARD = 31;

  private static final int LAYOUT_FRAGMENTMYCERTIFICATE = 32;

  private static final int LAYOUT_FRAGMENTNOTEEDIT = 33;

  private static final int LAYOUT_FRAGMENTNOTELIST = 34;

  private static final int LAYOUT_FRAGMENTORDERCONFIRM = 35;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 36;

  private static final int LAYOUT_FRAGMENTRECEIVECERT = 37;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 38;

  private static final int LAYOUT_FRAGMENTSETTING = 39;

  private static final int LAYOUT_FRAGMENTWXLOGIN = 40;

  /**
   * Item layouts run from 41 to 58 and cross the bucket boundary at 50, so their cases are split
   * between internalGetViewDataBinding0 and internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMAUDIO = 41;

  private static final int LAYOUT_ITEMCERT = 42;

  private static final int LAYOUT_ITEMCERTRV = 43;

  private static final int LAYOUT_ITEMCHOOSEDATE = 44;

  private static final int LAYOUT_ITEMCLASS = 45;

  private static final int LAYOUT_ITEMCOURSE = 46;

  private static final int LAYOUT_ITEMCOURSECATALOGUE = 47;

  private static final int LAYOUT_ITEMCOURSECATALOGUESUB = 48;

  private static final int LAYOUT_ITEMDATE = 49;

  /**
   * 50 is the last number in the first dispatch bucket: (50 - 1) / 50 = 0, so item_home_audio is
   * built by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMHOMEAUDIO = 50;

  /**
   * 51 opens the second bucket: (51 - 1) / 50 = 1, so item_home_course_list and every later layout
   * are built by internalGetViewDataBinding1. Renumbering a layout across this boundary means
   * moving its case to the other switch method.
   */
  private static final int LAYOUT_ITEMHOMECOURSELIST = 51;

  private static final int LAYOUT_ITEMHOMERECOM = 52;

  private static final int LAYOUT_ITEMINTRODUCE = 53;

  private static final int LAYOUT_ITEMLIVECOURSE = 54;

  private static final int LAYOUT_ITEMMYCLASS = 55;

  private static final int LAYOUT_ITEMNOTE = 56;

  private static final int LAYOUT_ITEMPLAY = 57;

  /**
   * This is the highest internal number, and it equals the entry count of 58 used to size both
   * layout tables. A number above 100 would give bucket 2, which getDataBinder has no case for, so
   * that layout would get null.
   */
  private static final int LAYOUT_ITEMTITLELAYOUT = 58;

  /**
   * Maps the app's R.layout resource ids to the internal numbers above. Only these 58 layouts are
   * known; any other layout id reads back as 0, and both getDataBinder overloads return null for
   * it without touching the view's tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Filled once during class initialization, before any getDataBinder call can read the table.
    // Each R.layout id is put exactly once, so no put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.activity_video_course, LAYOUT_ACTIVITYVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.dialog_alloc_class, LAYOUT_DIALOGALLOCCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.dialog_choose_date, LAYOUT_DIALOGCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.dialog_grab_class, LAYOUT_DIALOGGRABCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.dialog_my_class, LAYOUT_DIALOGMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.dialog_pay_succ, LAYOUT_DIALOGPAYSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.dialog_play_speed, LAYOUT_DIALOGPLAYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.dialog_save_img, LAYOUT_DIALOGSAVEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_admission_letter, LAYOUT_FRAGMENTADMISSIONLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_asset_alloc, LAYOUT_FRAGMENTASSETALLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_asset_alloc_eval, LAYOUT_FRAGMENTASSETALLOCEVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_asset_alloc_introduce, LAYOUT_FRAGMENTASSETALLOCINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_audio_course, LAYOUT_FRAGMENTAUDIOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_base_tab, LAYOUT_FRAGMENTBASETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_course_catalogue, LAYOUT_FRAGMENTCOURSECATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_course_introduction, LAYOUT_FRAGMENTCOURSEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_exam, LAYOUT_FRAGMENTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_exam_analysis, LAYOUT_FRAGMENTEXAMANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_invite_poster, LAYOUT_FRAGMENTINVITEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_learn_plan, LAYOUT_FRAGMENTLEARNPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_learning_center, LAYOUT_FRAGMENTLEARNINGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_live_course, LAYOUT_FRAGMENTLIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_mobile_login, LAYOUT_FRAGMENTMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_my_award, LAYOUT_FRAGMENTMYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_my_certificate, LAYOUT_FRAGMENTMYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_note_edit, LAYOUT_FRAGMENTNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_note_list, LAYOUT_FRAGMENTNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_order_confirm, LAYOUT_FRAGMENTORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_receive_cert, LAYOUT_FRAGMENTRECEIVECERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.fragment_wx_login, LAYOUT_FRAGMENTWXLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_cert, LAYOUT_ITEMCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_cert_rv, LAYOUT_ITEMCERTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_choose_date, LAYOUT_ITEMCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_class, LAYOUT_ITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_course_catalogue, LAYOUT_ITEMCOURSECATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_course_catalogue_sub, LAYOUT_ITEMCOURSECATALOGUESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_home_audio, LAYOUT_ITEMHOMEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_home_course_list, LAYOUT_ITEMHOMECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_home_recom, LAYOUT_ITEMHOMERECOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_introduce, LAYOUT_ITEMINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_live_course, LAYOUT_ITEMLIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_my_class, LAYOUT_ITEMMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_play, LAYOUT_ITEMPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norretor.caika.R.layout.item_title_layout, LAYOUT_ITEMTITLELAYOUT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. The caller has already made sure the tag is
   * non-null. Here the tag must equal the exact string expected for the layout; String.equals is
   * used, so a tag that is not a String just fails to match. A mismatch throws with the received
   * tag in the message, and a number with no case falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Every case follows this pattern. A matching tag constructs a new binding object over the
      // given component and view, so each call returns a fresh instance, not a cached one.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // Reached only when the layout is known but the tag differs, for example when a view
        // tagged layout/activity_splash_0 is passed with the activity_main id. The message names
        // the expected layout and prints what was received.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOURSE: {
        if ("layout/activity_video_course_0".equals(tag)) {
          return new ActivityVideoCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALLOCCLASS: {
        if ("layout/dialog_alloc_class_0".equals(tag)) {
          return new DialogAllocClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alloc_class is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEDATE: {
        if ("layout/dialog_choose_date_0".equals(tag)) {
          return new DialogChooseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGRABCLASS: {
        if ("layout/dialog_grab_class_0".equals(tag)) {
          return new DialogGrabClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_grab_class is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYCLASS: {
        if ("layout/dialog_my_class_0".equals(tag)) {
          return new DialogMyClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_class is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYSUCC: {
        if ("layout/dialog_pay_succ_0".equals(tag)) {
          return new DialogPaySuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_succ is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLAYSPEED: {
        if ("layout/dialog_play_speed_0".equals(tag)) {
          return new DialogPlaySpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEIMG: {
        if ("layout/dialog_save_img_0".equals(tag)) {
          return new DialogSaveImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_img is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMISSIONLETTER: {
        if ("layout/fragment_admission_letter_0".equals(tag)) {
          return new FragmentAdmissionLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admission_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETALLOC: {
        if ("layout/fragment_asset_alloc_0".equals(tag)) {
          return new FragmentAssetAllocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_alloc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETALLOCEVAL: {
        if ("layout/fragment_asset_alloc_eval_0".equals(tag)) {
          return new FragmentAssetAllocEvalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_alloc_eval is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETALLOCINTRODUCE: {
        if ("layout/fragment_asset_alloc_introduce_0".equals(tag)) {
          return new FragmentAssetAllocIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_alloc_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOCOURSE: {
        if ("layout/fragment_audio_course_0".equals(tag)) {
          return new FragmentAudioCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASETAB: {
        if ("layout/fragment_base_tab_0".equals(tag)) {
          return new FragmentBaseTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSECATALOGUE: {
        if ("layout/fragment_course_catalogue_0".equals(tag)) {
          return new FragmentCourseCatalogueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_catalogue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEDETAIL: {
        if ("layout/fragment_course_detail_0".equals(tag)) {
          return new FragmentCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEINTRODUCTION: {
        if ("layout/fragment_course_introduction_0".equals(tag)) {
          return new FragmentCourseIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_introduction is invalid. Received: " + tag);
      }
      // The tag for this case and the one below differ by a suffix, and both comparisons are
      // exact. So layout/fragment_exam_0 can never satisfy the fragment_exam_analysis case, nor
      // the reverse.
      case  LAYOUT_FRAGMENTEXAM: {
        if ("layout/fragment_exam_0".equals(tag)) {
          return new FragmentExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXAMANALYSIS: {
        if ("layout/fragment_exam_analysis_0".equals(tag)) {
          return new FragmentExamAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exam_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEPOSTER: {
        if ("layout/fragment_invite_poster_0".equals(tag)) {
          return new FragmentInvitePosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNPLAN: {
        if ("layout/fragment_learn_plan_0".equals(tag)) {
          return new FragmentLearnPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNINGCENTER: {
        if ("layout/fragment_learning_center_0".equals(tag)) {
          return new FragmentLearningCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learning_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECOURSE: {
        if ("layout/fragment_live_course_0".equals(tag)) {
          return new FragmentLiveCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOBILELOGIN: {
        if ("layout/fragment_mobile_login_0".equals(tag)) {
          return new FragmentMobileLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYAWARD: {
        if ("layout/fragment_my_award_0".equals(tag)) {
          return new FragmentMyAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_award is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCERTIFICATE: {
        if ("layout/fragment_my_certificate_0".equals(tag)) {
          return new FragmentMyCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTEEDIT: {
        if ("layout/fragment_note_edit_0".equals(tag)) {
          return new FragmentNoteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTELIST: {
        if ("layout/fragment_note_list_0".equals(tag)) {
          return new FragmentNoteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCONFIRM: {
        if ("layout/fragment_order_confirm_0".equals(tag)) {
          return new FragmentOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVECERT: {
        if ("layout/fragment_receive_cert_0".equals(tag)) {
          return new FragmentReceiveCertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receive_cert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recycler_view_0".equals(tag)) {
          return new FragmentRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWXLOGIN: {
        if ("layout/fragment_wx_login_0".equals(tag)) {
          return new FragmentWxLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIO: {
        if ("layout/item_audio_0".equals(tag)) {
          return new ItemAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCERT: {
        if ("layout/item_cert_0".equals(tag)) {
          return new ItemCertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCERTRV: {
        if ("layout/item_cert_rv_0".equals(tag)) {
          return new ItemCertRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cert_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEDATE: {
        if ("layout/item_choose_date_0".equals(tag)) {
          return new ItemChooseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASS: {
        if ("layout/item_class_0".equals(tag)) {
          return new ItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSE: {
        if ("layout/item_course_0".equals(tag)) {
          return new ItemCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSECATALOGUE: {
        if ("layout/item_course_catalogue_0".equals(tag)) {
          return new ItemCourseCatalogueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_catalogue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSECATALOGUESUB: {
        if ("layout/item_course_catalogue_sub_0".equals(tag)) {
          return new ItemCourseCatalogueSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_catalogue_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATE: {
        if ("layout/item_date_0".equals(tag)) {
          return new ItemDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
      }
      // This is the final case of the first bucket, number 50; the next layout in sorted order is
      // handled by the second switch method.
      case  LAYOUT_ITEMHOMEAUDIO: {
        if ("layout/item_home_audio_0".equals(tag)) {
          return new ItemHomeAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_audio is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here, such as 51 to 58 if this method were called
    // directly. getDataBinder never routes those numbers here, so through that path every call
    // either returns a binding or throws.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 58: an exact tag
   * match builds a new binding, any other tag throws IllegalArgumentException, and a number
   * without a case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked route: R.layout.item_home_course_list looks up to 51, and (51 - 1) / 50 = 1 sends
      // it to this switch, where this case constructs the binding.
      case  LAYOUT_ITEMHOMECOURSELIST: {
        if ("layout/item_home_course_list_0".equals(tag)) {
          return new ItemHomeCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOM: {
        if ("layout/item_home_recom_0".equals(tag)) {
          return new ItemHomeRecomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTRODUCE: {
        if ("layout/item_introduce_0".equals(tag)) {
          return new ItemIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVECOURSE: {
        if ("layout/item_live_course_0".equals(tag)) {
          return new ItemLiveCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCLASS: {
        if ("layout/item_my_class_0".equals(tag)) {
          return new ItemMyClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTE: {
        if ("layout/item_note_0".equals(tag)) {
          return new ItemNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAY: {
        if ("layout/item_play_0".equals(tag)) {
          return new ItemPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play is invalid. Received: " + tag);
      }
      // This is the last case, number 58. A layout added after it needs its own constant, a put in
      // both lookup tables, and a case in whichever switch method its bucket selects.
      case  LAYOUT_ITEMTITLELAYOUT: {
        if ("layout/item_title_layout_0".equals(tag)) {
          return new ItemTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_layout is invalid. Received: " + tag);
      }
    }
    // Only numbers outside 51 to 58 reach this line, and getDataBinder never passes one here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the resource id, requires a
   * tag on the root view, and then picks a switch method by buckets of 50. It returns null when
   * the layout id is not one of the 58 known layouts. It throws when the layout is known but the
   * tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_note gives 56, while any resource id absent from the table gives
    // SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies the layout the view was actually built from. It is read once here and
      // then compared against the expected string inside the switch method.
      final Object tag = view.getTag();
      // A missing tag is rejected before dispatch, so the switch methods never have to handle
      // null. Their String.equals comparisons would otherwise just report an invalid tag with
      // "null" in the message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1 to 58 into two buckets: 1 to 50 gives 0 and 51 to 58 gives 1.
      // For item_note, (56 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an unknown layout id. With the current numbering the bucket switch always finds
    // a case, so a known layout never reaches this line.
    return null;
  }

  /**
   * Overload for a layout bound over several root views. Only views[0] is examined. For a known
   * layout it requires that view to carry a tag; on every path that does not throw, it returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, which also keeps views[0]
    // below from indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout id is unknown, and the tag
    // is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; tags on the other elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is constructed in this overload, whatever the layout, so callers get null
    // whenever the tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. A null tag, or any string that is not one
   * of the 58 keys, gives 0, so callers can treat 0 as not found. The first call triggers
   * InnerLayoutIdLookup's static initializer, because Java initializes a nested class on first
   * use.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The match is exact: layout/item_note_0 returns R.layout.item_note, while layout/item_note
    // without the suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property index into its name using InnerBrLookup. Indexes 0 to 10 have names;
   * any other value, including a negative one, gives null, because SparseArray.get returns null
   * for a missing key. Example: 7 returns "title" and 11 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this app's bindings rely on. A new list is built on each call, and it
   * holds one fresh mapper from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added next, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for bindable properties. Keeping it in a nested class means it is built
   * only when convertBrIdToString first reads sKeys, so calls that only bind layouts never
   * initialize it.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 12 is only a sizing hint; SparseArray grows as needed, and the 11
     * entries below fit in it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Index 0 holds the name _all, and the property names proper start at 1. Each index is put
      // once, so the order of these puts does not change the result.
      sKeys.put(0, "_all");
      sKeys.put(1, "rightText");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "titleColor");
      sKeys.put(4, "hideLeft");
      sKeys.put(5, "hideDivider");
      sKeys.put(6, "course");
      sKeys.put(7, "title");
      sKeys.put(8, "marginTop");
      sKeys.put(9, "leftImage");
      sKeys.put(10, "rightImage");
    }
  }

  /**
   * Tag-string to R.layout table, read only by getLayoutId. It is the inverse of what
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch methods encode together. Each key must be spelled
   * exactly like the tag string its layout's switch case compares against, or getLayoutId and
   * getDataBinder would disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, HashMap rounds 58 up to a 64-slot table that grows
     * after 48 entries, so the map resizes once while this initializer runs. Lookups afterwards
     * are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Keys repeat the exact strings tested in internalGetViewDataBinding0 and
      // internalGetViewDataBinding1. Values are the same R.layout ids that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as keys.
      sKeys.put("layout/activity_main_0", com.norretor.caika.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.norretor.caika.R.layout.activity_splash);
      sKeys.put("layout/activity_video_course_0", com.norretor.caika.R.layout.activity_video_course);
      sKeys.put("layout/activity_webview_0", com.norretor.caika.R.layout.activity_webview);
      sKeys.put("layout/dialog_alloc_class_0", com.norretor.caika.R.layout.dialog_alloc_class);
      sKeys.put("layout/dialog_choose_date_0", com.norretor.caika.R.layout.dialog_choose_date);
      sKeys.put("layout/dialog_grab_class_0", com.norretor.caika.R.layout.dialog_grab_class);
      sKeys.put("layout/dialog_my_class_0", com.norretor.caika.R.layout.dialog_my_class);
      sKeys.put("layout/dialog_pay_succ_0", com.norretor.caika.R.layout.dialog_pay_succ);
      sKeys.put("layout/dialog_play_speed_0", com.norretor.caika.R.layout.dialog_play_speed);
      sKeys.put("layout/dialog_save_img_0", com.norretor.caika.R.layout.dialog_save_img);
      sKeys.put("layout/fragment_about_us_0", com.norretor.caika.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_admission_letter_0", com.norretor.caika.R.layout.fragment_admission_letter);
      sKeys.put("layout/fragment_asset_alloc_0", com.norretor.caika.R.layout.fragment_asset_alloc);
      sKeys.put("layout/fragment_asset_alloc_eval_0", com.norretor.caika.R.layout.fragment_asset_alloc_eval);
      sKeys.put("layout/fragment_asset_alloc_introduce_0", com.norretor.caika.R.layout.fragment_asset_alloc_introduce);
      sKeys.put("layout/fragment_audio_course_0", com.norretor.caika.R.layout.fragment_audio_course);
      sKeys.put("layout/fragment_base_tab_0", com.norretor.caika.R.layout.fragment_base_tab);
      sKeys.put("layout/fragment_course_catalogue_0", com.norretor.caika.R.layout.fragment_course_catalogue);
      sKeys.put("layout/fragment_course_detail_0", com.norretor.caika.R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_course_introduction_0", com.norretor.caika.R.layout.fragment_course_introduction);
      sKeys.put("layout/fragment_exam_0", com.norretor.caika.R.layout.fragment_exam);
      sKeys.put("layout/fragment_exam_analysis_0", com.norretor.caika.R.layout.fragment_exam_analysis);
      sKeys.put("layout/fragment_home_0", com.norretor.caika.R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_poster_0", com.norretor.caika.R.layout.fragment_invite_poster);
      sKeys.put("layout/fragment_learn_plan_0", com.norretor.caika.R.layout.fragment_learn_plan);
      sKeys.put("layout/fragment_learning_center_0", com.norretor.caika.R.layout.fragment_learning_center);
      sKeys.put("layout/fragment_live_course_0", com.norretor.caika.R.layout.fragment_live_course);
      sKeys.put("layout/fragment_mine_0", com.norretor.caika.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mobile_login_0", com.norretor.caika.R.layout.fragment_mobile_login);
      sKeys.put("layout/fragment_my_award_0", com.norretor.caika.R.layout.fragment_my_award);
      sKeys.put("layout/fragment_my_certificate_0", com.norretor.caika.R.layout.fragment_my_certificate);
      sKeys.put("layout/fragment_note_edit_0", com.norretor.caika.R.layout.fragment_note_edit);
      sKeys.put("layout/fragment_note_list_0", com.norretor.caika.R.layout.fragment_note_list);
      sKeys.put("layout/fragment_order_confirm_0", com.norretor.caika.R.layout.fragment_order_confirm);
      sKeys.put("layout/fragment_order_detail_0", com.norretor.caika.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_receive_cert_0", com.norretor.caika.R.layout.fragment_receive_cert);
      sKeys.put("layout/fragment_recycler_view_0", com.norretor.caika.R.layout.fragment_recycler_view);
      sKeys.put("layout/fragment_setting_0", com.norretor.caika.R.layout.fragment_setting);
      sKeys.put("layout/fragment_wx_login_0", com.norretor.caika.R.layout.fragment_wx_login);
      sKeys.put("layout/item_audio_0", com.norretor.caika.R.layout.item_audio);
      sKeys.put("layout/item_cert_0", com.norretor.caika.R.layout.item_cert);
      sKeys.put("layout/item_cert_rv_0", com.norretor.caika.R.layout.item_cert_rv);
      sKeys.put("layout/item_choose_date_0", com.norretor.caika.R.layout.item_choose_date);
      sKeys.put("layout/item_class_0", com.norretor.caika.R.layout.item_class);
      sKeys.put("layout/item_course_0", com.norretor.caika.R.layout.item_course);
      sKeys.put("layout/item_course_catalogue_0", com.norretor.caika.R.layout.item_course_catalogue);
      sKeys.put("layout/item_course_catalogue_sub_0", com.norretor.caika.R.layout.item_course_catalogue_sub);
      sKeys.put("layout/item_date_0", com.norretor.caika.R.layout.item_date);
      sKeys.put("layout/item_home_audio_0", com.norretor.caika.R.layout.item_home_audio);
      sKeys.put("layout/item_home_course_list_0", com.norretor.caika.R.layout.item_home_course_list);
      sKeys.put("layout/item_home_recom_0", com.norretor.caika.R.layout.item_home_recom);
      sKeys.put("layout/item_introduce_0", com.norretor.caika.R.layout.item_introduce);
      sKeys.put("layout/item_live_course_0", com.norretor.caika.R.layout.item_live_course);
      sKeys.put("layout/item_my_class_0", com.norretor.caika.R.layout.item_my_class);
      sKeys.put("layout/item_note_0", com.norretor.caika.R.layout.item_note);
      sKeys.put("layout/item_play_0", com.norretor.caika.R.layout.item_play);
      // This is the last entry. The 58 puts here pair one-for-one with the 58 puts in the outer
      // class's static block, and each layout appears once in each.
      sKeys.put("layout/item_title_layout_0", com.norretor.caika.R.layout.item_title_layout);
    }
  }
}
