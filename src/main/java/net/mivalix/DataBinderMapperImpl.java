/*
 * Turns Android layout resource ids into binding objects for the data binding library. A static
 * SparseIntArray maps each R.layout id to a local number from 1 to 71. getDataBinder switches on
 * that number, checks the root view's tag against the one string expected for that layout, and
 * constructs the matching binding class on the view. Ids missing from the table give null, while a
 * known layout whose view has no tag, or a different tag, raises an exception. getLayoutId works
 * the other way, turning a tag back into an R.layout id through reflection, and
 * collectDependencies adds the library's base adapters mapper so it is consulted as well.
 */
package net.mivalix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AgeRangeDialogBinding;
import app.binding.AgreementBinding;
import app.binding.BannerBinding;
import app.binding.CardItemBinding2;
import app.binding.ChatMessageBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.ContentBinding;
import app.binding.DatePickerDialogBinding;
import app.binding.DialogCardBinding;
import app.binding.EditFieldBinding;
import app.binding.HeaderContentBinding;
import app.binding.HeaderListBinding;
import app.binding.SimpleLayoutBinding;
import app.binding.TitleRecyclerBindingImpl;
import app.binding.WebBannerBindingImpl;
import app.binding.WebViewBinding;
import app.binding.EmptyItemBinding;
import app.binding.FragmentMainBinding;
import app.binding.HeaderRecyclerBinding2;
import app.binding.HeaderRecyclerBinding3;
import app.binding.IconItemBinding;
import app.binding.IconTitleItemBinding;
import app.binding.ImageRecyclerBindingImpl;
import app.binding.ImageRecyclerTextBinding;
import app.binding.InquiryBinding;
import app.binding.ItemIconBinding;
import app.binding.LinearContentBindingImpl;
import app.binding.ListHeaderBinding;
import app.binding.LoginFragmentBinding;
import app.binding.MainActivityBindingImpl;
import app.binding.MainHeaderBinding;
import app.binding.MainLaunchBinding;
import app.binding.MainMenuBinding;
import app.binding.MainMenuBinding2;
import app.binding.MainSwipeRecyclerBinding;
import app.binding.MessageDialogBinding;
import app.binding.MessageDialogBinding2;
import app.binding.MessageItemBinding;
import app.binding.MessageItemBinding2;
import app.binding.MessageItemBinding4;
import app.binding.PointHeaderBinding;
import app.binding.PostDetailBindingImpl;
import app.binding.PrefectureSpinnerBinding;
import app.binding.ProfileEditBinding;
import app.binding.ProfileFormBindingImpl;
import app.binding.ProfileItemBinding;
import app.binding.ProgressContainerBindingImpl;
import app.binding.RadioChoiceDialogBinding;
import app.binding.RadioDialogBinding;
import app.binding.RecyclerBinding3;
import app.binding.RecyclerFooterBinding;
import app.binding.RecyclerHeaderBinding;
import app.binding.RecyclerHeaderBinding3;
import app.binding.RecyclerListBinding;
import app.binding.RegisterAlertBinding;
import app.binding.ReportDialogBinding;
import app.binding.ReportFormBinding;
import app.binding.SearchSettingsBinding;
import app.binding.SettingItemBinding;
import app.binding.SignInBinding;
import app.binding.SignUpBinding;
import app.binding.ThumbnailBinding;
import app.binding.TitleIconBinding;
import app.binding.TitleIconItemBinding;
import app.binding.TitleRecyclerBinding2;
import app.binding.UserInfoItemBinding;
import app.binding.UserProfileBinding;
import app.binding.VideoItemBinding;
import app.binding.WebBannerBinding2;
import app.binding.WebContentBinding;
import app.binding.WebPageBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Instances keep no fields of their own, and every lookup reads the static layoutIds table, so all
 * instances behave the same. Each method here overrides DataBinderMapper, whose overrides the data
 * binding library calls when it inflates or binds a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 and run without gaps to 71. SparseIntArray.get returns 0 for an
   * absent key, so 0 must stay free to mean "not a layout of this mapper", and getDataBinder tests
   * for a value above 0. A new layout needs an unused number, a put in the static block and a case
   * in one of the two switches.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSTARTUP = 2;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 3;

  private static final int LAYOUT_FRAGMENTARTICLE = 4;

  private static final int LAYOUT_FRAGMENTBILLING = 5;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT = 6;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGAGERANGE = 7;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGALERT = 8;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM = 9;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGDATEPICKER = 10;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW = 11;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGRADIO = 12;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGUSERMENU = 13;

  private static final int LAYOUT_FRAGMENTFAVORITE = 14;

  private static final int LAYOUT_FRAGMENTFINISHREGISTRATION = 15;

  private static final int LAYOUT_FRAGMENTFOOTPRINTS = 16;

  private static final int LAYOUT_FRAGMENTHELPDETAIL = 17;

  private static final int LAYOUT_FRAGMENTHELPLIST = 18;

  private static final int LAYOUT_FRAGMENTINFORMATION = 19;

  private static final int LAYOUT_FRAGMENTINFORMATIONTHREAD = 20;

  private static final int LAYOUT_FRAGMENTINQUIRY = 21;

  private static final int LAYOUT_FRAGMENTLOGIN = 22;

  private static final int LAYOUT_FRAGMENTLOGINARTICLE = 23;

  private static final int LAYOUT_FRAGMENTMESSAGE = 24;

  private static final int LAYOUT_FRAGMENTMESSAGETHREAD = 25;

  private static final int LAYOUT_FRAGMENTMODIFYPROFILE = 26;

  private static final int LAYOUT_FRAGMENTMODIFYPROFILEATTACHMENT = 27;

  private static final int LAYOUT_FRAGMENTMYPAGE = 28;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 29;

  private static final int LAYOUT_FRAGMENTOPENPROFILE = 30;

  private static final int LAYOUT_FRAGMENTOPENPROFILECUSTOM = 31;

  private static final int LAYOUT_FRAGMENTOPENPROFILESELECT = 32;

  private static final int LAYOUT_FRAGMENTPROFILE = 33;

  private static final int LAYOUT_FRAGMENTPROVISIONALSEARCH = 34;

  private static final int LAYOUT_FRAGMENTREGISTER = 35;

  private static final int LAYOUT_FRAGMENTREGISTERADDRESSLIST = 36;

  private static final int LAYOUT_FRAGMENTREGISTERBIRTHDAYLIST = 37;

  private static final int LAYOUT_FRAGMENTREGISTEREMAIL = 38;

  private static final int LAYOUT_FRAGMENTREGISTERNICKNAME = 39;

  private static final int LAYOUT_FRAGMENTREGISTERPARAMLIST = 40;

  private static final int LAYOUT_FRAGMENTREGISTERPROFILEATTACHMENT = 41;

  private static final int LAYOUT_FRAGMENTREGISTERSELFINTRODUCTION = 42;

  private static final int LAYOUT_FRAGMENTREGISTRATIONDENIED = 43;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCEED = 44;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 45;

  private static final int LAYOUT_FRAGMENTSEARCHSETTING = 46;

  private static final int LAYOUT_FRAGMENTSEARCHSETTINGAGE = 47;

  private static final int LAYOUT_FRAGMENTSEARCHSETTINGPARAMLIST = 48;

  private static final int LAYOUT_FRAGMENTSEARCHTHUMBNAIL = 49;

  /**
   * 50 is the highest number the first switch in getDataBinder handles. Any number above it is
   * left to the second switch.
   */
  private static final int LAYOUT_FRAGMENTSECESSION = 50;

  /**
   * 51 is the first number handled by the second switch, so the cases for this constant and every
   * one below it live there.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 51;

  private static final int LAYOUT_FRAGMENTSTARTUP = 52;

  private static final int LAYOUT_FRAGMENTSUCCEED = 53;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 54;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 55;

  private static final int LAYOUT_FRAGMENTWEBVIEWWINDOW = 56;

  /**
   * The constants from 57 to 71 follow the same rule as the others: one put in the table and one
   * case in the second switch each.
   */
  private static final int LAYOUT_VIEWDUMMYUSERITEM = 57;

  private static final int LAYOUT_VIEWHISTORYLIST = 58;

  private static final int LAYOUT_VIEWINFORMATIONTHREAD = 59;

  private static final int LAYOUT_VIEWMESSAGEITEM = 60;

  private static final int LAYOUT_VIEWMESSAGETHREAD = 61;

  private static final int LAYOUT_VIEWMYPROFILEITEM = 62;

  private static final int LAYOUT_VIEWOPENPROFILE = 63;

  private static final int LAYOUT_VIEWOPENPROFILESELECT = 64;

  private static final int LAYOUT_VIEWPRDUCTBANNERITEM = 65;

  private static final int LAYOUT_VIEWPROFILEITEM = 66;

  private static final int LAYOUT_VIEWSEARCHLIST = 67;

  private static final int LAYOUT_VIEWSEARCHSETTING = 68;

  private static final int LAYOUT_VIEWSEARCHTHUMBNAIL = 69;

  private static final int LAYOUT_VIEWSELECTPARAMITEM = 70;

  /**
   * 71 is the highest number, and it matches the capacity passed to the SparseIntArray below. That
   * capacity only presizes the array, which still grows if more entries are put.
   */
  private static final int LAYOUT_VIEWSETTINGITEM = 71;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The table is shared by
   * every instance and read by both getDataBinder overloads and by getLayoutId.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(71);

  static {
    // Runs once when the class is initialized, before any method can read the table. The order of
    // the puts does not matter, because SparseIntArray keeps its keys sorted. Putting the same
    // R.layout id twice would keep only the later value.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_startup, LAYOUT_ACTIVITYSTARTUP);
    layoutIds.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    layoutIds.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    layoutIds.put(R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
    layoutIds.put(R.layout.fragment_custom_dialog_activity_alert, LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT);
    layoutIds.put(R.layout.fragment_custom_dialog_age_range, LAYOUT_FRAGMENTCUSTOMDIALOGAGERANGE);
    layoutIds.put(R.layout.fragment_custom_dialog_alert, LAYOUT_FRAGMENTCUSTOMDIALOGALERT);
    layoutIds.put(R.layout.fragment_custom_dialog_confirm, LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM);
    layoutIds.put(R.layout.fragment_custom_dialog_date_picker, LAYOUT_FRAGMENTCUSTOMDIALOGDATEPICKER);
    layoutIds.put(R.layout.fragment_custom_dialog_image_view, LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW);
    layoutIds.put(R.layout.fragment_custom_dialog_radio, LAYOUT_FRAGMENTCUSTOMDIALOGRADIO);
    layoutIds.put(R.layout.fragment_custom_dialog_user_menu, LAYOUT_FRAGMENTCUSTOMDIALOGUSERMENU);
    layoutIds.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    layoutIds.put(R.layout.fragment_finish_registration, LAYOUT_FRAGMENTFINISHREGISTRATION);
    layoutIds.put(R.layout.fragment_footprints, LAYOUT_FRAGMENTFOOTPRINTS);
    layoutIds.put(R.layout.fragment_help_detail, LAYOUT_FRAGMENTHELPDETAIL);
    layoutIds.put(R.layout.fragment_help_list, LAYOUT_FRAGMENTHELPLIST);
    layoutIds.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    layoutIds.put(R.layout.fragment_information_thread, LAYOUT_FRAGMENTINFORMATIONTHREAD);
    layoutIds.put(R.layout.fragment_inquiry, LAYOUT_FRAGMENTINQUIRY);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_login_article, LAYOUT_FRAGMENTLOGINARTICLE);
    layoutIds.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    layoutIds.put(R.layout.fragment_message_thread, LAYOUT_FRAGMENTMESSAGETHREAD);
    layoutIds.put(R.layout.fragment_modify_profile, LAYOUT_FRAGMENTMODIFYPROFILE);
    layoutIds.put(R.layout.fragment_modify_profile_attachment, LAYOUT_FRAGMENTMODIFYPROFILEATTACHMENT);
    layoutIds.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    layoutIds.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    layoutIds.put(R.layout.fragment_open_profile, LAYOUT_FRAGMENTOPENPROFILE);
    layoutIds.put(R.layout.fragment_open_profile_custom, LAYOUT_FRAGMENTOPENPROFILECUSTOM);
    layoutIds.put(R.layout.fragment_open_profile_select, LAYOUT_FRAGMENTOPENPROFILESELECT);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_provisional_search, LAYOUT_FRAGMENTPROVISIONALSEARCH);
    layoutIds.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutIds.put(R.layout.fragment_register_address_list, LAYOUT_FRAGMENTREGISTERADDRESSLIST);
    layoutIds.put(R.layout.fragment_register_birthday_list, LAYOUT_FRAGMENTREGISTERBIRTHDAYLIST);
    layoutIds.put(R.layout.fragment_register_email, LAYOUT_FRAGMENTREGISTEREMAIL);
    layoutIds.put(R.layout.fragment_register_nick_name, LAYOUT_FRAGMENTREGISTERNICKNAME);
    layoutIds.put(R.layout.fragment_register_param_list, LAYOUT_FRAGMENTREGISTERPARAMLIST);
    layoutIds.put(R.layout.fragment_register_profile_attachment, LAYOUT_FRAGMENTREGISTERPROFILEATTACHMENT);
    layoutIds.put(R.layout.fragment_register_self_introduction, LAYOUT_FRAGMENTREGISTERSELFINTRODUCTION);
    layoutIds.put(R.layout.fragment_registration_denied, LAYOUT_FRAGMENTREGISTRATIONDENIED);
    layoutIds.put(R.layout.fragment_registration_succeed, LAYOUT_FRAGMENTREGISTRATIONSUCCEED);
    layoutIds.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    layoutIds.put(R.layout.fragment_search_setting, LAYOUT_FRAGMENTSEARCHSETTING);
    layoutIds.put(R.layout.fragment_search_setting_age, LAYOUT_FRAGMENTSEARCHSETTINGAGE);
    layoutIds.put(R.layout.fragment_search_setting_param_list, LAYOUT_FRAGMENTSEARCHSETTINGPARAMLIST);
    layoutIds.put(R.layout.fragment_search_thumbnail, LAYOUT_FRAGMENTSEARCHTHUMBNAIL);
    layoutIds.put(R.layout.fragment_secession, LAYOUT_FRAGMENTSECESSION);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.fragment_startup, LAYOUT_FRAGMENTSTARTUP);
    layoutIds.put(R.layout.fragment_succeed, LAYOUT_FRAGMENTSUCCEED);
    layoutIds.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIds.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(R.layout.fragment_web_view_window, LAYOUT_FRAGMENTWEBVIEWWINDOW);
    layoutIds.put(R.layout.view_dummy_user_item, LAYOUT_VIEWDUMMYUSERITEM);
    layoutIds.put(R.layout.view_history_list, LAYOUT_VIEWHISTORYLIST);
    layoutIds.put(R.layout.view_information_thread, LAYOUT_VIEWINFORMATIONTHREAD);
    layoutIds.put(R.layout.view_message_item, LAYOUT_VIEWMESSAGEITEM);
    layoutIds.put(R.layout.view_message_thread, LAYOUT_VIEWMESSAGETHREAD);
    layoutIds.put(R.layout.view_my_profile_item, LAYOUT_VIEWMYPROFILEITEM);
    layoutIds.put(R.layout.view_open_profile, LAYOUT_VIEWOPENPROFILE);
    layoutIds.put(R.layout.view_open_profile_select, LAYOUT_VIEWOPENPROFILESELECT);
    layoutIds.put(R.layout.view_prduct_banner_item, LAYOUT_VIEWPRDUCTBANNERITEM);
    layoutIds.put(R.layout.view_profile_item, LAYOUT_VIEWPROFILEITEM);
    layoutIds.put(R.layout.view_search_list, LAYOUT_VIEWSEARCHLIST);
    layoutIds.put(R.layout.view_search_setting, LAYOUT_VIEWSEARCHSETTING);
    layoutIds.put(R.layout.view_search_thumbnail, LAYOUT_VIEWSEARCHTHUMBNAIL);
    layoutIds.put(R.layout.view_select_param_item, LAYOUT_VIEWSELECTPARAMITEM);
    // After this put the table holds 71 entries, one per constant, and each value from 1 to 71
    // appears exactly once.
    layoutIds.put(R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
  }

  /**
   * Builds the binding for a single root view. The layout id selects a local number, the view's
   * tag must equal the one string expected for that layout, and the result is a new binding built
   * on the view. For example, R.layout.fragment_login maps to 22, and a view tagged
   * "layout/fragment_login_0" yields a new SimpleLayoutBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id that was not put in the static block.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts need a tag. Any other id skips straight to the null at the end without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case matches.
      final Object tag = view.getTag();
      // A null tag on a known layout is an error, not a miss. It throws before any case is tried,
      // so no binding is ever built on an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers 1 to 50, and every case in it either returns or throws. A number from 51 to 71
      // matches no case here and falls through to the second switch.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the literal works for any tag type. A tag that is not a String, or a
          // String with another name or suffix, is simply unequal and leads to the throw below.
          if("layout/activity_main_0".equals(tag)) {
            // Each success returns a new binding over the given view, and nothing is cached, so
            // two calls for the same view give two distinct objects.
            return new MainActivityBindingImpl(view);
          }
          // Intrinsics.stringPlus appends the received tag's string form to the message, so the
          // exception shows what the view actually carried, for example "Received:
          // layout/activity_main_1".
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
        }
        case LAYOUT_ACTIVITYSTARTUP: {
          if("layout/activity_startup_0".equals(tag)) {
            // The case alone chooses a layout's binding type; it is not derived from the layout
            // name. Here activity_startup, number 2, gets a ProgressContainerBindingImpl. Pointing
            // a layout at another binding class means editing its case.
            return new ProgressContainerBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_startup is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTAGREEMENT: {
          if("layout/fragment_agreement_0".equals(tag)) {
            return new AgreementBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_agreement is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTARTICLE: {
          if("layout/fragment_article_0".equals(tag)) {
            return new HeaderContentBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_article is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTBILLING: {
          if("layout/fragment_billing_0".equals(tag)) {
            return new PointHeaderBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_billing is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT: {
          if("layout/fragment_custom_dialog_activity_alert_0".equals(tag)) {
            return new MessageDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_activity_alert is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGAGERANGE: {
          if("layout/fragment_custom_dialog_age_range_0".equals(tag)) {
            return new AgeRangeDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_age_range is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGALERT: {
          if("layout/fragment_custom_dialog_alert_0".equals(tag)) {
            return new MessageDialogBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_alert is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM: {
          if("layout/fragment_custom_dialog_confirm_0".equals(tag)) {
            return new ConfirmDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_confirm is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGDATEPICKER: {
          if("layout/fragment_custom_dialog_date_picker_0".equals(tag)) {
            return new DatePickerDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_date_picker is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW: {
          if("layout/fragment_custom_dialog_image_view_0".equals(tag)) {
            return new DialogCardBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_image_view is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGRADIO: {
          if("layout/fragment_custom_dialog_radio_0".equals(tag)) {
            return new RadioDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_radio is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCUSTOMDIALOGUSERMENU: {
          if("layout/fragment_custom_dialog_user_menu_0".equals(tag)) {
            return new ReportDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_custom_dialog_user_menu is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTFAVORITE: {
          if("layout/fragment_favorite_0".equals(tag)) {
            return new WebBannerBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_favorite is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTFINISHREGISTRATION: {
          if("layout/fragment_finish_registration_0".equals(tag)) {
            return new MainLaunchBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_finish_registration is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTFOOTPRINTS: {
          if("layout/fragment_footprints_0".equals(tag)) {
            return new RecyclerHeaderBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_footprints is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTHELPDETAIL: {
          if("layout/fragment_help_detail_0".equals(tag)) {
            return new ContentBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_help_detail is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTHELPLIST: {
          if("layout/fragment_help_list_0".equals(tag)) {
            return new MainMenuBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_help_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTINFORMATION: {
          if("layout/fragment_information_0".equals(tag)) {
            return new MessageItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_information is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTINFORMATIONTHREAD: {
          if("layout/fragment_information_thread_0".equals(tag)) {
            return new HeaderRecyclerBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_information_thread is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTINQUIRY: {
          if("layout/fragment_inquiry_0".equals(tag)) {
            return new InquiryBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_inquiry is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new SimpleLayoutBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTLOGINARTICLE: {
          if("layout/fragment_login_article_0".equals(tag)) {
            return new MainHeaderBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_article is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMESSAGE: {
          if("layout/fragment_message_0".equals(tag)) {
            return new PostDetailBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_message is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMESSAGETHREAD: {
          if("layout/fragment_message_thread_0".equals(tag)) {
            return new WebBannerBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_message_thread is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMODIFYPROFILE: {
          if("layout/fragment_modify_profile_0".equals(tag)) {
            return new ImageRecyclerBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_modify_profile is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMODIFYPROFILEATTACHMENT: {
          if("layout/fragment_modify_profile_attachment_0".equals(tag)) {
            return new VideoItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_modify_profile_attachment is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMYPAGE: {
          if("layout/fragment_my_page_0".equals(tag)) {
            return new MainMenuBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_my_page is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMYPROFILE: {
          if("layout/fragment_my_profile_0".equals(tag)) {
            return new RecyclerFooterBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_my_profile is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTOPENPROFILE: {
          if("layout/fragment_open_profile_0".equals(tag)) {
            return new RadioChoiceDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_open_profile is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTOPENPROFILECUSTOM: {
          if("layout/fragment_open_profile_custom_0".equals(tag)) {
            return new ImageRecyclerTextBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_open_profile_custom is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTOPENPROFILESELECT: {
          if("layout/fragment_open_profile_select_0".equals(tag)) {
            return new ListHeaderBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_open_profile_select is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new UserProfileBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPROVISIONALSEARCH: {
          if("layout/fragment_provisional_search_0".equals(tag)) {
            return new MainSwipeRecyclerBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_provisional_search is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTER: {
          if("layout/fragment_register_0".equals(tag)) {
            return new ProfileFormBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTERADDRESSLIST: {
          if("layout/fragment_register_address_list_0".equals(tag)) {
            return new PrefectureSpinnerBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_address_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTERBIRTHDAYLIST: {
          if("layout/fragment_register_birthday_list_0".equals(tag)) {
            return new HeaderRecyclerBinding3(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_birthday_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTEREMAIL: {
          if("layout/fragment_register_email_0".equals(tag)) {
            return new LoginFragmentBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_email is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTERNICKNAME: {
          if("layout/fragment_register_nick_name_0".equals(tag)) {
            return new ProfileEditBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_nick_name is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTERPARAMLIST: {
          if("layout/fragment_register_param_list_0".equals(tag)) {
            return new TitleRecyclerBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_param_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTERPROFILEATTACHMENT: {
          if("layout/fragment_register_profile_attachment_0".equals(tag)) {
            return new RegisterAlertBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_profile_attachment is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTERSELFINTRODUCTION: {
          if("layout/fragment_register_self_introduction_0".equals(tag)) {
            return new EditFieldBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_self_introduction is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTRATIONDENIED: {
          if("layout/fragment_registration_denied_0".equals(tag)) {
            return new RecyclerListBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_registration_denied is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTREGISTRATIONSUCCEED: {
          if("layout/fragment_registration_succeed_0".equals(tag)) {
            return new SignUpBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_registration_succeed is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSEARCHLIST: {
          if("layout/fragment_search_list_0".equals(tag)) {
            return new FragmentMainBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSEARCHSETTING: {
          if("layout/fragment_search_setting_0".equals(tag)) {
            return new SearchSettingsBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_setting is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSEARCHSETTINGAGE: {
          if("layout/fragment_search_setting_age_0".equals(tag)) {
            return new RecyclerBinding3(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_setting_age is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSEARCHSETTINGPARAMLIST: {
          if("layout/fragment_search_setting_param_list_0".equals(tag)) {
            return new TitleRecyclerBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_setting_param_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSEARCHTHUMBNAIL: {
          if("layout/fragment_search_thumbnail_0".equals(tag)) {
            return new HeaderListBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_thumbnail is invalid. Received: ", tag));
        }
        // Number 50 is the last case of the first switch. A view for R.layout.fragment_secession
        // tagged "layout/fragment_secession_0" returns a ReportFormBinding. The same view tagged
        // "layout/fragment_setting_0" still throws here, because the tag is checked only against
        // this layout's own expected string.
        case LAYOUT_FRAGMENTSECESSION: {
          if("layout/fragment_secession_0".equals(tag)) {
            return new ReportFormBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_secession is invalid. Received: ", tag));
        }
      }
      // Reached only when the first switch matched nothing, which means numbers 51 to 71.
      // Splitting the cases over two switches does not change the result; it only decides which
      // switch holds each case.
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            // Trace for number 51: R.layout.fragment_setting passes through the first switch
            // without a match, arrives here, and with the tag "layout/fragment_setting_0" returns
            // a RecyclerHeaderBinding3.
            return new RecyclerHeaderBinding3(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_setting is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSTARTUP: {
          if("layout/fragment_startup_0".equals(tag)) {
            return new EmptyItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_startup is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSUCCEED: {
          if("layout/fragment_succeed_0".equals(tag)) {
            return new SignInBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_succeed is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTTUTORIAL: {
          if("layout/fragment_tutorial_0".equals(tag)) {
            return new WebViewBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_tutorial is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new WebPageBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_web_view is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTWEBVIEWWINDOW: {
          if("layout/fragment_web_view_window_0".equals(tag)) {
            return new WebContentBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_web_view_window is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWDUMMYUSERITEM: {
          if("layout/view_dummy_user_item_0".equals(tag)) {
            return new ThumbnailBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_dummy_user_item is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWHISTORYLIST: {
          if("layout/view_history_list_0".equals(tag)) {
            return new ProfileItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_history_list is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWINFORMATIONTHREAD: {
          if("layout/view_information_thread_0".equals(tag)) {
            return new MessageItemBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_information_thread is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWMESSAGEITEM: {
          if("layout/view_message_item_0".equals(tag)) {
            return new ChatMessageBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_message_item is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWMESSAGETHREAD: {
          if("layout/view_message_thread_0".equals(tag)) {
            return new MessageItemBinding4(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_message_thread is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWMYPROFILEITEM: {
          if("layout/view_my_profile_item_0".equals(tag)) {
            return new TitleIconBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_my_profile_item is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWOPENPROFILE: {
          if("layout/view_open_profile_0".equals(tag)) {
            return new IconTitleItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_open_profile is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWOPENPROFILESELECT: {
          if("layout/view_open_profile_select_0".equals(tag)) {
            return new IconItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_open_profile_select is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWPRDUCTBANNERITEM: {
          if("layout/view_prduct_banner_item_0".equals(tag)) {
            return new BannerBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_prduct_banner_item is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWPROFILEITEM: {
          if("layout/view_profile_item_0".equals(tag)) {
            return new LinearContentBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_profile_item is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWSEARCHLIST: {
          if("layout/view_search_list_0".equals(tag)) {
            return new CardItemBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_search_list is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWSEARCHSETTING: {
          if("layout/view_search_setting_0".equals(tag)) {
            return new SettingItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_search_setting is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWSEARCHTHUMBNAIL: {
          if("layout/view_search_thumbnail_0".equals(tag)) {
            return new UserInfoItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_search_thumbnail is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWSELECTPARAMITEM: {
          if("layout/view_select_param_item_0".equals(tag)) {
            return new ItemIconBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_select_param_item is invalid. Received: ", tag));
        }
        // Number 71 is the last case. With it, every value the table can return has a case in one
        // of the two switches, so a known layout never reaches the null below.
        case LAYOUT_VIEWSETTINGITEM: {
          if("layout/view_setting_item_0".equals(tag)) {
            return new TitleIconItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_setting_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for a layout id absent from the table. The null tells the caller this mapper
    // has no binding for that layout, and the view's tag is never inspected in that case.
    return null;
  }

  /**
   * Lists further mappers that the data binding library consults alongside this one, so their
   * layouts are resolved too.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list holding one entry is built on every call, so changing one call's result does not
    // affect another.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is named by its full package because its simple name is the same as
    // this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles layouts whose binding spans several root views. It checks only the first view's tag
   * for a known layout and returns null in every case that does not throw, so this mapper never
   * builds a binding here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check if a databinding layout is being addressed
    if(views.length != 0 && layoutIds.get(layoutId) > 0) {
      // Same rule as for one view: a tagless root view for a known layout throws a RuntimeException rather
      // than yielding null.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for an empty array, where the length test keeps views[0] from being read, and
    // for layout ids that are not in the table.
    return null;
  }

  /** The layout id for a root view's tag ("layout/<name>_0"), or 0 for a tag of no layout here. */
  @Override
  public final int getLayoutId(String tag) {
    // Rejects null and any tag that lacks either the "layout/" prefix or the "_0" suffix. The two
    // cannot overlap, because the prefix ends in '/' and the suffix begins with '_'. A tag that
    // passes therefore has at least nine characters, and the substring below never runs backwards.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // The lookup goes through reflection on R.layout, so the name cut from the tag must match a
    // public field of that class exactly.
    try {
      // Strips the 7-character prefix and the 2-character suffix, so "layout/fragment_login_0"
      // becomes "fragment_login". That static int field is then read with a null receiver, since a
      // static field needs no instance.
      int layoutId = R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
      // A layout that exists in R.layout but was never put in the table still gives 0, so only the
      // 71 layouts of this mapper are reported.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException both fall under
      // ReflectiveOperationException, so a tag naming no layout gives 0 instead of an exception.
      return 0;
    }
  }

  /**
   * Returns null for every id, so this mapper supplies no names for binding variable ids.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
