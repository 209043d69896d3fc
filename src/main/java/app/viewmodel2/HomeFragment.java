/*
 * Builds the home screen's tab bar and view pager from the page list held in SessionState, after a
 * chain of asynchronous loads that onCreateView starts. With a connection it shows a progress
 * dialog, may first load company settings, logs in again when the "logedin" flag is set, loads
 * feature settings and then calls setupPager and loadMemberInfo. Without a connection it shows a
 * retry layout whose button runs a similar chain ending in onGuestPagesLoaded. setupPager keeps
 * tabTitles and tabPageIds as parallel lists indexed by tab position, picks the landing tab from
 * preferences, and routes each tab selection to selectTab and to a page-builder sheet whose choice
 * comes back through onPageSelected.
 */
package app.viewmodel2;

import callback.PageRefresher;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.MemberInfo;
import com.zentadex.model.pagebuilder.PageListModel;
import com.zentadex.motivationgym.R;

import app.adapter.PageFragmentAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.TabsViewPagerBinding;
import app.remote.LoginRepository;
import app.remote.WidgetSettingsLoader;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.listener.PageSelectListener;

import static app.util.AppConstants.blankLabel;
import static app.util.AppConstants.navClasses;
import static app.util.AppConstants.navEvents;
import static app.util.AppConstants.navHome;
import static app.util.AppConstants.navMemberships;
import static app.util.AppConstants.navPackages;
import static app.util.AppConstants.navProducts;
import static app.util.AppConstants.navServices;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@SuppressLint("CheckResult")
public class HomeFragment extends Fragment implements PageSelectListener {
    private ViewPager viewPager;
    private TabsViewPagerBinding binding;
    private TabLayout tabLayout;
    private Context context;
    /**
     * Titles read back from the tab texts in setupPager; index i matches tabPageIds index i and
     * the adapter's fragment at position i.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Widget URL id of each added tab, appended in addPageTab together with its tab.
     */
    private List<Integer> tabPageIds = new ArrayList<>();
    private ProgressDialog loadingDialog;
    private boolean initialized;
    PageRefresher listener;
    /**
     * Title of the landing tab chosen in setupPager; selecting this tab again refreshes the
     * listener instead of hiding the access control button.
     */
    String selectedTab = "";
    PageFragmentAdapter pagerAdapter;
    /**
     * Both are set from the "default_lending_page" preference in setupPager; values 1 to 8 name
     * built-in tabs, and any other value is matched against tabPageIds.
     */
    int defaultPage, initialPage;
    /**
     * Maps a tab's page id to the id passed to selectTab instead; it is handed to the adapter and
     * recreated in onCreateView when the binding is first inflated.
     */
    HashMap<Integer, Integer> pageIdRedirects = new HashMap<>();

    /**
     * Leaves listener null until onAttach.
     */
    public HomeFragment() {
    }

    public HomeFragment(PageRefresher listener) {
        this.listener = listener;
    }

    /**
     * Requests member info for the stored default branch and company code on an io thread and
     * handles the reply on the main thread. On success it copies reward-program values into
     * SessionState, stores door access, part payment, mobile access id and card number in
     * preferences, and updates MainActivity's menus; errors are only logged.
     */
    @SuppressLint("CheckResult")
    private void loadMemberInfo() {
        ApiClient.getInstance().getMemberInfo(AppPreferences.getInstance(context).getString("default_branch_code", ""), AppPreferences.getInstance(context).getString("company_code", "0")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {
            @Override
            protected void onError(String errorMessage, int status) {
                Log.d("Basic Info error", errorMessage);
            }

            @Override
            protected void onSuccess(Object data) {
                if (data != null) {
                    // Results of any other type are ignored.
                    if (data instanceof MemberInfo) {
                        try {
                            MemberInfo model = (MemberInfo) data;
                            if (model.getResult() != null) {
                                // Each reward value falls back to 0 when the fundamentals block is
                                // null, so a member with no reward program still gets defined
                                // session values.
                                SessionState.getInstance().setPageSize(model.getResult().getCustomerRewardProgramFundamentals() == null ? 0 : model.getResult().getCustomerRewardProgramFundamentals().getSkippedRewardProgramID());
                                SessionState.getInstance().setMaxQuantity(model.getResult().getCustomerRewardProgramFundamentals() == null ? 0 : model.getResult().getCustomerRewardProgramFundamentals().getCustomerRewardProgramID());
                                SessionState.getInstance().setMinQuantity(model.getResult().getCustomerRewardProgramFundamentals() == null ? 0 : model.getResult().getCustomerRewardProgramFundamentals().getRewardProgramID());
                                SessionState.getInstance().setLoggedIn(model.getResult().isRewardProgramAllowed());
                                SessionState.getInstance().setTotalPages(model.getResult().getCustomerRewardProgramFundamentals() == null ? 0 : model.getResult().getCustomerRewardProgramFundamentals().getRewardProgramStatusTypeID());
                                // intValue drops any fractional part of the balance, so the later
                                // preference writes and menu update still run.
                                SessionState.getInstance().setPointsBalance(model.getResult().getCustomerRewardProgramFundamentals() == null ? 0 : model.getResult().getCustomerRewardProgramFundamentals().getPointsBalance().intValue());
                                //for enabling/disabling door access
                                AppPreferences.getInstance(context).putBoolean("door_access_allowed", model.getResult().isDoorAccessAllowed());
                                // Numbers are stored as strings through String.valueOf, so readers
                                // of these keys must parse them.
                                AppPreferences.getInstance(context).putString("user_part_percent", String.valueOf(model.getResult().getCustomerPartPayment()));
                                AppPreferences.getInstance(context).putBoolean("cust_part_allowed", model.getResult().isAllowPartPaymentOnWidget());
                                AppPreferences.getInstance(context).putString("mobile_access_id", String.valueOf(model.getResult().getMobileAccessId()));
                                AppPreferences.getInstance(context).putString("card_number", model.getResult().getCardNumber());
                                ((MainActivity) context).checkMembershipStatus(model.getResult().isDoorAccessAllowed());
                                // initialPage and defaultPage are assigned together in setupPager;
                                // the refresh here needs them equal and a listener present.
                                if (initialPage == defaultPage && listener != null) {
                                    listener.refresh();
                                }
                                // The rewards menu shows only for a trial session whose current
                                // page differs from rewardTierNone.
                                if (SessionState.getInstance().isTrial() && SessionState.getInstance().getCurrentPage() != AppConstants.rewardTierNone) {
                                    ((MainActivity) context).setRewardsVisible(true);
                                } else {
                                    ((MainActivity) context).setRewardsVisible(false);
                                }
                            } else {
                                ((MainActivity) context).setMembershipMenuVisible(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads feature settings on the online path, after any login, and passes the boolean outcome
     * to onHomeDataLoaded or the error to onHomeDataError.
     */
    private void loadHomeData() {
        new WidgetSettingsLoader(context)
                .loadFeatureSettings()
                .subscribe(
                        success -> onHomeDataLoaded(success),
                        error -> onHomeDataError(error)
                );
    }

    /**
     * Builds one fragment per tabTitles entry, in order, so adapter position i shows the page for
     * tab i. Each title is compared case-insensitively against the built-in navigation labels in
     * the order written, and the first match wins; a title matching none becomes a WebPageFragment
     * built from the page model whose name equals it exactly. For example, a title equal to
     * navEvents in any letter case yields ClassesFragment(true).
     */
    private List<Fragment> createPageFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            // For a web page findPageModel runs three times, each a linear scan; with no match the
            // fallback model gives widget id 0.
            fragments.add(
                    tabTitles.get(i).equalsIgnoreCase(navHome)
                            ? new FeaturedFragment()
                            : tabTitles.get(i).equalsIgnoreCase(navClasses)
                            ? new ClassesFragment(false)  // Regular classes
                            : tabTitles.get(i).equalsIgnoreCase(navEvents)
                            ? new ClassesFragment(true)   // Events
                            : tabTitles.get(i).equalsIgnoreCase(navServices)
                            ? new ClassScheduleFragment()
                            : tabTitles.get(i).equalsIgnoreCase(navProducts)
                            ? new ProductListFragment()
                            : tabTitles.get(i).equalsIgnoreCase(navMemberships)
                            ? new MembershipFragment2(false)
                            : tabTitles.get(i).equalsIgnoreCase(navPackages)
                            ? new MembershipFragment2(true)
                            : tabTitles.get(i).equalsIgnoreCase(blankLabel)
                            ? new MembershipFragment()
                            : WebPageFragment.newInstance(
                            findPageModel(tabTitles.get(i)).getZentadexWidgetPageID(),
                            findPageModel(tabTitles.get(i)).getCustomPageBanner(),
                            findPageModel(tabTitles.get(i)).getHideNavigationAndBanner()
                    )
            );
        }
        return fragments;
    }

    /**
     * Logged-in users are logged in again with the stored company and branch codes before feature
     * settings load; others go straight to loadHomeData.
     */
    private void loadCustomerPages() {
        if (AppPreferences.getInstance(context).getBoolean("logedin", false)) {
            new LoginRepository(context)
                    .login(AppPreferences.getInstance(context).getString("company_code", ""), AppPreferences.getInstance(context).getString("branch_code", ""))
                    .subscribe(result -> onCustomerPagesLoaded(result));
        } else {
            loadHomeData();
        }
    }

    /**
     * Linear scan for the first session page whose custom name equals pageName exactly,
     * case-sensitive; with no match, or an empty list, it returns a new model built from 0, false
     * and an empty string.
     */
    private PageListModel findPageModel(String pageName) {
        if (!SessionState.getInstance().getPages().isEmpty()) {
            for (int i = 0; i < SessionState.getInstance().getPages().size(); i++) {
                if (pageName.equals(SessionState.getInstance().getPages().get(i).getCustomPageName())) {
                    return SessionState.getInstance().getPages().get(i);
                }
            }
        }
        return new PageListModel(0, false, "");
    }

    /**
     * The same feature-settings load as loadHomeData but for the retry path, reporting to
     * onGuestPagesLoaded and onGuestPagesError.
     */
    private void reloadHomeData() {
        new WidgetSettingsLoader(context)
                .loadFeatureSettings()
                .subscribe(
                        success -> onGuestPagesLoaded(success),
                        error -> onGuestPagesError(error)
                );
    }

    /**
     * The tab text is used later to find the tab's index in tabTitles; the custom view repeats the
     * title and carries an icon.
     */
    private TabLayout.Tab createTab(String title) {
        TabLayout.Tab tab = binding.tabLayout.newTab().setText(title);

        // Inflated without a parent, so the view gets no layout params from a container.
        View customView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null);

        TextView titleTextView = customView.findViewById(R.id.tab_text);
        titleTextView.setText(title);

        ImageView iconImageView = customView.findViewById(R.id.tab_icon);
        // The icon is hidden when no session page has this exact name or the first match has an
        // empty sub-page list; with no session pages at all its visibility stays as the layout
        // sets it.
        if (!SessionState.getInstance().getPages().isEmpty()) {
            List<PageListModel> list = SessionState.getInstance().getPages().stream().filter(s -> matchesPageName(title, s)).collect(Collectors.toList());
            iconImageView.setVisibility((list.isEmpty() || list.get(0).getPageList().isEmpty()) ? View.GONE : View.VISIBLE);
        }
        tab.setCustomView(customView);
        return tab;
    }

    /**
     * On success the pager is built only while the fragment is attached and the social media menu
     * updates; on failure only the dialog closes. Member info is requested in both cases.
     */
    private void onHomeDataLoaded(Boolean success) {
        if (success) {
            if (isAdded()) {
                setupPager();
            }
            ((MainActivity) context).updateSocialMediaMenu();
        } else {
            if (isAdded()) {
                loadingDialog.dismiss();
            }
        }
        loadMemberInfo();
    }

    /**
     * Only closes the loading dialog; no tabs are built and member info is not requested.
     */
    private void onHomeDataError(Throwable error) {
        loadingDialog.dismiss();
    }

    /**
     * Ignores the login outcome and continues to feature settings either way.
     */
    private void onCustomerPagesLoaded(Boolean success) {
        loadHomeData();
    }

    /**
     * Retry-path counterpart of onHomeDataLoaded: it builds the pager without an isAdded check,
     * shows the tab bar, hides the offline progress layout that onCreateView showed, and does not
     * request member info.
     */
    private void onGuestPagesLoaded(Boolean success) {
        if (success) {
            setupPager();
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.progressLayout.setVisibility(View.GONE);
            ((MainActivity) context).updateSocialMediaMenu();
        } else {
            loadingDialog.dismiss();
        }
    }

    private void onGuestPagesError(Throwable error) {
        loadingDialog.dismiss();
    }

    /**
     * Exact, case-sensitive name match used by createTab.
     */
    private static boolean matchesPageName(String title, PageListModel s) {
        return s.getCustomPageName().equals(title);
    }

    /**
     * Handles the company settings load that onCreateView starts for a guest with no branch id: on
     * success the nav header updates if attached and the chain continues through
     * loadCustomerPages; on failure only the dialog closes.
     */
    private void onInitialLoaded(Boolean success) {
        if (success) {
            if (isAdded()) {
                ((MainActivity) context).updateNavHeader();
            }
            loadCustomerPages();
        } else {
            if (isAdded()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Ignores the login outcome and reloads feature settings.
     */
    private void onLoginPagesReloaded(Boolean success) {
        reloadHomeData();
    }

    /**
     * With a connection it shows a new progress dialog, replacing the stored one, and repeats the
     * login-or-settings chain; without one it only shows a toast.
     */
    private void onRetryClick(View v) {
        if (DateTimeUtils.isNetworkAvailable(context)) {
            loadingDialog = DialogHelper.createCancellableProgressDialog(context, "Please wait");
            loadingDialog.show();
            if (AppPreferences.getInstance(context).getBoolean("logedin", false)) {
                new LoginRepository(context)
                        .login(AppPreferences.getInstance(context).getString("company_code", ""), AppPreferences.getInstance(context).getString("branch_code", ""))
                        .subscribe(result -> onLoginPagesReloaded(result));
            } else {
                reloadHomeData();
            }
        } else {
            Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A page gets a tab if it is shown online and its widget id is neither 2 nor 7, or if
     * hasPagePermission allows it, so widgets 2 and 7 depend on permissions alone. Example: widget
     * 7 with showOnline true and package_perm false gets no tab, while widget 2 with showOnline
     * false and membership_perm true gets one for a non-member customer type.
     */
    private void addPageTab(PageListModel model) {
        if ((model.getShowOnline() && model.getZentadexWidgetPageID() != 2 && model.getZentadexWidgetPageID() != 7) || hasPagePermission(model)) {
            binding.tabLayout.addTab(createTab(model.getCustomPageName()));
            // Appended right after its tab so tabPageIds stays aligned by index with the tabs and,
            // later, with tabTitles.
            tabPageIds.add(model.getWidgetURLID());
        }
    }

    private void setupRetry() {
        binding.retryButton.setOnClickListener(v -> onRetryClick(v));
    }

    /**
     * Must run after the session page list is filled; it adds the tabs, reads their titles back
     * and wires the adapter and listeners. Each call appends to tabTitles and tabPageIds.
     */
    private void setupPager() {
        if (!SessionState.getInstance().getPages().isEmpty()) {
            SessionState.getInstance().getPages().stream().forEach(s -> addPageTab(s));
        }

        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // Titles come from the tab text, in tab order.
            tabTitles.add(Objects.requireNonNull(binding.tabLayout.getTabAt(i)).getText().toString());
        }
        tabLayout = binding.tabLayout;
        // The adapter receives the fragments from createPageFragments in tab order, together with
        // the parallel title and id lists and the redirect map.
        pagerAdapter = new PageFragmentAdapter(
                getChildFragmentManager(),
                binding.tabLayout.getTabCount(),
                tabTitles,
                this,
                createPageFragments(),
                tabPageIds,
                pageIdRedirects
        );
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps every page but the current one alive, so switching tabs does not recreate
        // fragments; ViewPager raises values below 1, as with a single tab, to 1.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size() - 1);
        initialPage = defaultPage = AppPreferences.getInstance(requireContext()).getInt("default_lending_page", 0);

        // Pop-ups load for the raw preference value before the switch, with no redirect applied.
        selectTab(defaultPage);

        // Open the configured default landing tab
        switch (defaultPage) {
            case 1:
                if (tabTitles.contains(navHome)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(navHome));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(navHome)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = navHome;
                break;
            case 2:
                if (tabTitles.contains(navMemberships)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(navMemberships));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(navMemberships)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = navMemberships;
                break;
            case 3:
                if (tabTitles.contains(navClasses)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(navClasses));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(navClasses)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = navClasses;
                break;
            case 4:
                if (tabTitles.contains(navServices)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(navServices));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(navServices)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = navServices;
                break;
            case 5:
                if (tabTitles.contains(navProducts)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(navProducts));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(navProducts)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = navProducts;
                break;
            case 6:
                if (tabTitles.contains(navEvents)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(navEvents));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(navEvents)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = navEvents;
                break;
            case 7:
                if (tabTitles.contains(navPackages)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(navPackages));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(navPackages)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = navPackages;
                break;
            case 8:
                if (tabTitles.contains(blankLabel)) {
                    binding.viewPager.setCurrentItem(tabTitles.indexOf(blankLabel));
                    binding.tabLayout.getTabAt(tabTitles.indexOf(blankLabel)).select();
                }
                if (listener != null) listener.refresh();
                selectedTab = blankLabel;
                break;
            default:
                if (tabPageIds.contains(defaultPage)) {
                    binding.viewPager.setCurrentItem(tabPageIds.indexOf(defaultPage));
                    binding.tabLayout.getTabAt(tabPageIds.indexOf(defaultPage)).select();
                    if (listener != null) listener.refresh();
                    selectedTab = tabTitles.get(tabPageIds.indexOf(defaultPage));
                }
                break;
        }
        // Saves the landing title for onResume to reselect.
        AppConstants.promoCode = selectedTab;
        // Swipes update the tab bar, which in turn fires the tab-selected callback below.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Returning to the landing tab refreshes the listener; any other tab hides the
                // access control button.
                if (tab.getText().toString().equalsIgnoreCase(selectedTab)) {
                    if (listener != null) listener.refresh();
                } else {
                    ((MainActivity) context).hideAccessControlButton();
                }
                // The tab's page id is found through its title's index in tabTitles, and if
                // pageIdRedirects has an entry for that id the mapped id goes to selectTab
                // instead. Duplicate titles resolve to the first index.
                selectTab(pageIdRedirects.containsKey(tabPageIds.get(tabTitles.indexOf(tab.getText().toString()))) ? pageIdRedirects.get(tabPageIds.get(tabTitles.indexOf(tab.getText().toString()))) : tabPageIds.get(tabTitles.indexOf(tab.getText().toString())));
                binding.viewPager.setCurrentItem(tab.getPosition());
                // Updates the saved title so onResume reselects this tab.
                AppConstants.promoCode = tab.getText().toString();
                // The sheet gets the page id without redirect; a choice in it reaches
                // onPageSelected, which swaps the page in the adapter.
                DialogHelper.showPageBuilderSheet(requireContext(), tabPageIds.get(tabTitles.indexOf(tab.getText().toString())), HomeFragment.this::onPageSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d("TAG", "UnSelect");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("TAG", "Reselected");
                // Reselecting repeats the pop-up and sheet steps without moving the pager or
                // changing the saved title.
                selectTab(pageIdRedirects.containsKey(tabPageIds.get(tabTitles.indexOf(tab.getText().toString()))) ? pageIdRedirects.get(tabPageIds.get(tabTitles.indexOf(tab.getText().toString()))) : tabPageIds.get(tabTitles.indexOf(tab.getText().toString())));
                DialogHelper.showPageBuilderSheet(requireContext(), tabPageIds.get(tabTitles.indexOf(tab.getText().toString())), HomeFragment.this::onPageSelected);
            }
        });
        // A forced "EnquireMembership" request opens position 4 when there are at least five tabs
        // and one carries the membership title; the size check keeps that index in range, and
        // clearing both flags makes it happen once.
        if (((MainActivity) context).getForceReload() && ((MainActivity) context).getSearchQuery().equals("EnquireMembership") && tabTitles.size() >= 5 && tabTitles.contains(getString(R.string.tab_membership_string))) {
            binding.viewPager.setCurrentItem(4);
            ((MainActivity) context).setForceReload(false);
            ((MainActivity) context).setSearchQuery("");
        }
        ((MainActivity) context).loadProfileImage();
        // Closes the loading dialog opened in onCreateView or onRetryClick once the tabs exist.
        dismissDialogs();
    }

    /**
     * Widget 2 requires "membership_perm" and widget 7 requires "package_perm"; for the customer
     * type equal to CUSTOMER_TYPE_MEMBER, "mem_membership_perm" also decides.
     */
    private boolean hasPagePermission(PageListModel model) {
        if (((model.getZentadexWidgetPageID() == 2 && AppPreferences.getInstance(context).getBoolean("membership_perm", false)) || (model.getZentadexWidgetPageID() == 7 && AppPreferences.getInstance(context).getBoolean("package_perm", false)))) {
            // Example: for a member customer type, widget 7 with package_perm true but
            // mem_membership_perm false is refused.
            if (AppPreferences.getInstance(requireContext()).getInt("customer_type_id", 0) == AppConstants.CUSTOMER_TYPE_MEMBER) {
                return AppPreferences.getInstance(context).getBoolean("mem_membership_perm", false);
            }
            return true;
        }
        return false;
    }

    /**
     * tabLayout stays null until setupPager runs; viewPager is set in onCreateView.
     */
    public ProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public List<String> getTabTitles() {
        return tabTitles;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Called from the page-builder sheet; pagerAdapter exists by then because setupPager creates
     * it before attaching the tab listeners.
     */
    @Override
    public void onPageSelected(PageListModel model, int pageIdInTabPosition) {
        pagerAdapter.replacePage(model, pageIdInTabPosition);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The stored context is cast to MainActivity and BaseActivity throughout, so the host must
        // be both.
        this.context = context;
        // A fragment the system re-creates comes through the empty constructor; the host is the listener.
        if (listener == null && context instanceof PageRefresher) listener = (PageRefresher) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so returning from the back stack reuses the same root and
        // the loading chain runs only on first inflation.
        if (binding == null) {
            DateTimeUtils.updateDarkMode(requireContext());
            if (ZentadexApplication.isLoaded()) {
                context.setTheme(R.style.AppDarkTheme);
            }
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            viewPager = binding.viewPager;
            initialized = false;
            pageIdRedirects = new HashMap<>();
            if (DateTimeUtils.isNetworkAvailable(context)) {
                binding.progressLayout.setVisibility(View.GONE);
                loadingDialog = DialogHelper.createCancellableProgressDialog(context, "Please wait");
                loadingDialog.show();
                // A guest with no stored branch id loads company settings first; everyone else
                // goes to loadCustomerPages.
                if (!AppPreferences.getInstance(context).getBoolean("logedin", false) && AppPreferences.getInstance(context).getInt("branch_id", 0) == 0) {
                    new WidgetSettingsLoader(context)
                            .loadCompanySettings()
                            .subscribe(
                                    success -> onInitialLoaded(success)
                            );
                } else {
                    loadCustomerPages();
                }
            } else {
                // Offline: hides the tabs, shows the progress layout and wires the retry button.
                DialogHelper.dismissCurrentSnackbar();
                binding.tabLayout.setVisibility(View.GONE);
                binding.progressLayout.setVisibility(View.VISIBLE);
                setupRetry();
            }
            binding.setViewModel(this);
        }
        if (ZentadexApplication.isLoaded()) {
            // Applied on every view creation, not only the first.
            binding.emptyImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));
        }
        // Clears these shared values each time the view is created.
        AppConstants.profileResult = null;
        AppConstants.customerAddress = null;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only while the dialog shows; dismissDialogs also closes the activity's progress
        // dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissDialogs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets shared flags and the gift card list on every resume.
        AppConstants.hasCompletedOnboarding = AppConstants.isExpiryShown = false;
        AppConstants.selectedCardIndex = 0;
        AppConstants.giftCards = new ArrayList<>();
        AppConstants.savePromoModel = null;
        AppConstants.lastError = "";
        AppConstants.isSyncing = false;
        AppConstants.isUploading = false;
        // Runs only after tabs exist and a title was stored that is still in tabTitles.
        if (((BaseActivity) context).getBaseHelper().widgetPageId == 0 && !tabPageIds.isEmpty() && !AppConstants.promoCode.isEmpty() && tabTitles.contains(AppConstants.promoCode)) {
            ((BaseActivity) context).getBaseHelper().setContext(((BaseActivity) context));
            // The same redirect lookup as tab selection, using the saved title's index.
            selectTab(pageIdRedirects.containsKey(tabPageIds.get(tabTitles.indexOf(AppConstants.promoCode))) ? pageIdRedirects.get(tabPageIds.get(tabTitles.indexOf(AppConstants.promoCode))) : tabPageIds.get(tabTitles.indexOf(AppConstants.promoCode)));
        }
    }

    /**
     * Closes this fragment's loading dialog and, if showing, the activity's; window-token, state
     * and other exceptions are printed and swallowed so a dismissal after the window is gone does
     * not crash.
     */
    public void dismissDialogs() {
        try {
            loadingDialog.dismiss();

            if (((MainActivity) context).getProgressDialog() != null && ((MainActivity) context).getProgressDialog().isShowing()) {
                ((MainActivity) context).getProgressDialog().dismiss();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the given id to the base helper's loadPopUps together with MainActivity's progress
     * layout.
     */
    public void selectTab(int id) {
        ((BaseActivity) context).getBaseHelper().loadPopUps(id, ((MainActivity) context).progressLayout);
    }
}
