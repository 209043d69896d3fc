/*
 * Constant ids that generated binding classes, and calls such as setVariable or
 * notifyPropertyChanged, use to name a layout variable. Each id must match the one the binding
 * classes were built with, so the numbers mean something only inside this app.
 */
package com.zentadex.motivationgym;

/**
 * Data binding variable ids (normally written by the data binding compiler): _all and the layout
 * variables of the app's bindings, in name order.
 */
public class BR {
  /**
   * Id 0 stands for every property at once: passing it to notifyPropertyChanged refreshes all
   * bindings of an observable.
   */
  public static final int _all = 0;

  /**
   * The variable filled by AccessControl's binding.setAccessControl(this), which gives its layout
   * access to the fragment.
   */
  public static final int accessControl = 1;

  public static final int activity = 2;

  public static final int address = 3;

  public static final int buttonModel = 4;

  public static final int cartActivity = 5;

  public static final int categoryModel = 6;

  public static final int checkoutState = 7;

  public static final int classData = 8;

  public static final int context = 9;

  public static final int customerDetail = 10;

  public static final int editable = 11;

  public static final int email = 12;

  public static final int feedViewModel = 13;

  public static final int filterActivity = 14;

  public static final int firstFlag = 15;

  public static final int giftCard = 16;

  public static final int item = 17;

  public static final int itemModel = 18;

  public static final int label = 19;

  public static final int marketingPermission = 20;

  public static final int model = 21;

  public static final int onboardingState = 22;

  public static final int password = 23;

  public static final int permission = 24;

  public static final int preferenceModel = 25;

  public static final int preferences = 26;

  public static final int productListModel = 27;

  public static final int profile = 28;

  public static final int profileModel = 29;

  public static final int rescheduleActivity = 30;

  public static final int screen = 31;

  public static final int secondFlag = 32;

  public static final int segment = 33;

  public static final int selected = 34;

  public static final int serviceHelper = 35;

  public static final int services = 36;

  public static final int settingsViewModel = 37;

  public static final int switchAccountActivity = 38;

  /**
   * A shared name such as viewModel gets a single id, used by every layout that declares a
   * variable with that name.
   */
  public static final int viewModel = 39;

  public static final int webFormState = 40;
}
