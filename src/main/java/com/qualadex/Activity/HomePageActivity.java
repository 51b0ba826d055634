/*
 * Home screen that hosts the navigation drawer and fragment container after login. onCreate styles
 * the status bar, reads the stored customer id, starts a Play in-app flexible update check, starts
 * repository fetches and then subscribes to two view-model streams. Admin details fill static
 * fields and show a welcome dialog once. Profile details rebuild the drawer header, save the
 * member status, pick the full or pending drawer menu and reload HomeFragment. Most state lives in
 * static fields that the static methods read, so `context` must be set before any of them run.
 * Back presses return to HomeFragment first, then ask before leaving the app.
 */
package com.qualadex.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.qualadex.Classes.ProgressBar;
import com.qualadex.Connection.ApiConfig;
import com.qualadex.Connection.AppConfig;
import com.qualadex.Models.AdminDetaisModel;
import com.qualadex.Models.DataResponse;
import com.qualadex.Models.ProfileDetailsModal;
import com.qualadex.Mvvm.DataViewModel;
import com.qualadex.Mvvm.FetchDataRepository;
import com.qualadex.NavigationPackage.HomeFragment;
import com.qualadex.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent with memberId by insertToken; the shown code assigns it nowhere else.
     */
    String token;
    String referid, referstatus;
    /**
     * Static so the two menu builders can replace it and onSupportNavigateUp can read it; it stays
     * null until a profile with a non-null status has chosen a menu.
     */
    private static AppBarConfiguration mAppBarConfiguration;
    TextView titleMarquee, txtWalletBalance, toolbarTitle;
    static NavigationView navigationView;
    public static TextView wallet_amount, mobile_number, username;
    static TextView walletAmountHeader, headerMemberMobileNumber, userNameHeader;
    public static RelativeLayout layoutWallettt;
    RelativeLayout wallet;
    ImageView notification_icon, chat_icon;
    /**
     * Static handle on the running activity, set in onCreate, used by every static method here as
     * the Context, LifecycleOwner and host for dialogs and fragment transactions.
     */
    public static HomePageActivity context;
    static ProgressBar progressBar;
    static DrawerLayout drawer;
    /**
     * Replaced whole by each non-empty admin-details emission; only element 0 is ever read here.
     */
    public static List<AdminDetaisModel> adminDetaisModels = new ArrayList<>();
    public static List<ProfileDetailsModal> list;
    public static DataViewModel mainViewModel;
    /**
     * Read by onBackPressed to decide between reloading HomeFragment and asking to exit; this
     * class only ever sets it to true.
     */
    public static boolean isHomeFragment = true;
    public static TextView wallet_balanceToolbar;
    public static Dialog dialog;
    static String memberId;
    /**
     * Copied from the first profile in each non-empty profile emission; they stay "" until then.
     */
    public static String name = "", mobile = "", wallet_amt = "";
    public static String transferstatus = "";
    /**
     * Request code passed to both the first and the resumed flexible update flows.
     */
    private static final int RC_APP_UPDATE = 100;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Welcome texts from the admin record, rendered as HTML by showDialog.
     */
    public static String str_weldesc = "", str_weltitle = "";
    /**
     * Admin settings copied from the first admin record; appContent, unlike the others, starts as
     * null rather than "".
     */
    public static String adminName = "",
            upi_id = "",
            marchant_code = "",
            appUrl = "",
            appContent;


    /**
     * Stays "" until a profile arrives; onClick compares it to "pending" to decide what the wallet
     * button does.
     */
    public static String member_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag must be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#000000"));
        // The id saved at login; a missing entry gives "" rather than null.
        memberId = getSharedPreferences("CustomerDetails", MODE_PRIVATE).getString("CustomerId", "");
        progressBar = new ProgressBar(HomePageActivity.this);
        // Creates mAppUpdateManager, which onResume then relies on.
        checkForUpdate();
        generateToken();
        // Must be set before mutablelivedata at the end of onCreate, because the observers and the
        // static helpers read this field.
        context = HomePageActivity.this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        titleMarquee = findViewById(R.id.titleMarquee);
        notification_icon = findViewById(R.id.notification_icon);
        notification_icon.setOnClickListener(this);
        wallet_balanceToolbar = findViewById(R.id.wallet_balanceToolbar);
        wallet_balanceToolbar.setOnClickListener(this);
        layoutWallettt = findViewById(R.id.layoutWallettt);
        layoutWallettt.setOnClickListener(this);
        // A TextView marquee only scrolls while the view is selected, so setSelected(true) is what
        // starts the scrolling title.
        titleMarquee.setSelected(true);
        titleMarquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        FetchDataRepository.getStarLineMarket();
        FetchDataRepository.getDelhiMarket();
        FetchDataRepository.getMessages(HomePageActivity.this);
        // Runs last, after every view the observers write to (navigationView,
        // wallet_balanceToolbar, layoutWallettt) has been found.
        mutablelivedata();
    }

    private void generateToken() {
    }

    /**
     * Posts memberId and token to the notification-details endpoint; enqueue runs the call in the
     * background and Retrofit on Android delivers the callbacks on the main thread.
     */
    private void insertToken() {

        ApiConfig api = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = api.sendNotificationDetails(memberId, token);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {

                // Only 2xx responses read the body; failures of the call itself go to onFailure
                // and show a short toast.
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    response.body().getMessage();
                    status.equalsIgnoreCase("success");
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toast.makeText(HomePageActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //show offer dialog
    public static void showDialog() {
        // Builds a fresh Dialog on the static context each time, so it needs the activity to be
        // alive; mutablelivedata calls it at most once, guarded by PreConstants.isfirstopened.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.offer_information);
        dialog.show();
        TextView Txt_Desc = dialog.findViewById(R.id.txt_Desc);
        TextView txt_weltitle = dialog.findViewById(R.id.txt_weltitle);
        // Html.fromHtml turns markup in the admin texts into styled text, e.g. "<b>Hi</b>" shows
        // as bold "Hi".
        Txt_Desc.setText(Html.fromHtml(str_weldesc));
        txt_weltitle.setText(Html.fromHtml(str_weltitle));
        ImageView btn_close = dialog.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window is sized after show() so the dialog fills the screen. The transparent
        // background leaves only the drawing from the offer_information layout visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Swaps the drawer to the full member menu. Every id passed to the builder counts as a
     * top-level destination, so those screens show the drawer icon instead of an up arrow.
     */
    public static void setApprovedmembernavigation() {
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_manageBank, R.id.nav_managePayment, R.id.nav_addFunds,
                R.id.nav_wallet_history, R.id.nav_transferFunds, R.id.nav_withdrawFunds,
                R.id.nav_changePassword, R.id.nav_bidHistory, R.id.nav_gameRate, R.id.nav_howToPlay,
                R.id.nav_contactUs, R.id.nav_share, R.id.nav_RateApp, R.id.nav_logout, R.id.nav_winning_history, R.id.nav_Refer)
                .setDrawerLayout(drawer).build();
        // Rebinding the NavController to the new menu and configuration is needed, because
        // clearing the menu drops the old item bindings.
        NavController navController = Navigation.findNavController(context, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(context, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        Menu menu = navigationView.getMenu();
        // These three items act as section headers and get the highlighted style from setTitle.
        MenuItem wallet = menu.findItem(R.id.nav_wallet);
        MenuItem bankaccount = menu.findItem(R.id.nav_bankaccount);
        MenuItem more = menu.findItem(R.id.nav_more);
        setTitle(wallet);
        setTitle(bankaccount);
        setTitle(more);
    }

    /**
     * Wraps the whole title in a text-appearance span and a solid background span, e.g. "Wallet"
     * has length 6, so both spans cover 0..6. Flag 0 is the default span mode.
     */
    public static void setTitle(MenuItem tools) {
        SpannableString s = new SpannableString(tools.getTitle());
        s.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance44), 0, s.length(), 0);
        s.setSpan(new BackgroundColorSpan(Color.parseColor("#180a57")), 0, s.length(), 0);
        tools.setTitle(s);
    }

    /**
     * Swaps the drawer to the reduced menu for members who are not active. Only the eight listed
     * destinations count as top level, and no section headers are restyled.
     */
    public static void setpendingmembernavigation() {
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.activity_main_drawer_pending);
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home,
                R.id.nav_changePassword, R.id.nav_gameRate, R.id.nav_howToPlay,
                R.id.nav_contactUs, R.id.nav_share, R.id.nav_RateApp, R.id.nav_logout)
                .setDrawerLayout(drawer).build();
        NavController navController = Navigation.findNavController(context, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(context, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    public static void mutablelivedata() {
        // The view model is scoped to this activity, so repeated calls return the same instance.
        // Both observers are tied to the activity lifecycle and only fire while it is started.
        mainViewModel = ViewModelProviders.of(context).get(DataViewModel.class);
        mainViewModel.getAdminDetailsall().observe(context, new Observer<List<AdminDetaisModel>>() {
            @Override
            public void onChanged(List<AdminDetaisModel> adminDetaisModels1) {
                // A null or empty list is ignored, so the static admin fields keep their last
                // values.
                if (adminDetaisModels1 != null && adminDetaisModels1.size() > 0) {
                    adminDetaisModels = adminDetaisModels1;
                    // The mobile and WhatsApp numbers go to two separate preference files,
                    // "AppData" and "AppData1", each holding one key.
                    SharedPreferences shared = context.getSharedPreferences("AppData", MODE_PRIVATE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("mobileNumber", adminDetaisModels.get(0).getMobile());
                    editor.apply();

                    SharedPreferences shared1 = context.getSharedPreferences("AppData1", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = shared1.edit();
                    editor1.putString("whatesappNumber", adminDetaisModels.get(0).getWhatsappNumber());
                    editor1.apply();
                    adminName = adminDetaisModels.get(0).getName();
                    upi_id = adminDetaisModels.get(0).getUpi_id();
                    marchant_code = adminDetaisModels.get(0).getMarchant_conde();
                    appUrl = adminDetaisModels.get(0).getApp_url();
                    appContent = adminDetaisModels.get(0).getApp_content();
                    str_weldesc = adminDetaisModels.get(0).getWelcome_description();
                    str_weltitle = adminDetaisModels.get(0).getWelcome_title();
                    // The flag is set before the dialog is shown, so later emissions, and later
                    // activities in the same process while the flag stays true, skip the welcome
                    // dialog.
                    if (!PreConstants.isfirstopened) {
                        PreConstants.isfirstopened = true;
                        showDialog();
                    }
                }
            }
        });
        mainViewModel.profileDetails().observe(context, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                // Only a non-empty list updates anything, and only its first entry is used.
                if (profileDetailsModals != null && profileDetailsModals.size() > 0) {
                    list = profileDetailsModals;
                    ProfileDetailsModal modal = list.get(0);
                    name = modal.getMember_name();
                    mobile = modal.getMember_mobile();
                    wallet_amt = modal.getMember_wallet_balance();
                    // Publishes the balance to other observers of the repository LiveData.
                    // setValue is allowed here because onChanged runs on the main thread.
                    FetchDataRepository.walletbalance.setValue(wallet_amt);
                    wallet_balanceToolbar.setText("" + wallet_amt);
                    member_status = modal.getMemberStatus();


                    // The old header at index 0 is removed before a new one is inflated, so
                    // repeated profile emissions do not stack headers.
                    navigationView.removeHeaderView(navigationView.getHeaderView(0));
                    View headerView = navigationView.inflateHeaderView(R.layout.navigation_view_header);
                    walletAmountHeader = headerView.findViewById(R.id.walletAmountHeader);
                    headerMemberMobileNumber = headerView.findViewById(R.id.headerMemberMobileNumber);
                    userNameHeader = headerView.findViewById(R.id.userNameHeader);

                    SharedPreferences shared = context.getSharedPreferences("CustomerDetails", MODE_PRIVATE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("CustomerStatus", member_status);
                    // commit writes synchronously, so CustomerStatus is on disk before the menu
                    // and fragment change below.
                    editor.commit();

                    // Prefixes the rupee sign, e.g. "150" becomes "₹ 150"; both branches below
                    // then hide this header amount anyway.
                    walletAmountHeader.setText("\u20B9 " + wallet_amt);
                    headerMemberMobileNumber.setText(mobile);
                    userNameHeader.setText(name);
                    transferstatus = profileDetailsModals.get(0).getMember_transferstatus();
                    // A null status leaves the drawer menu and visibility unchanged. Otherwise
                    // "Active" in any case gets the full menu and toolbar wallet, and any other
                    // value hides the drawer and the wallet layout.
                    if (member_status != null) {
                        if (member_status.equalsIgnoreCase("Active")) {
                            setApprovedmembernavigation();
                            navigationView.setVisibility(View.VISIBLE);
                            walletAmountHeader.setVisibility(View.GONE);
                            layoutWallettt.setVisibility(View.VISIBLE);
                        } else {
                            navigationView.setVisibility(View.GONE);
                            layoutWallettt.setVisibility(View.GONE);
                            walletAmountHeader.setVisibility(View.GONE);
                            setpendingmembernavigation();
                        }

                    }
                    isHomeFragment = true;
                    member_status = modal.getMemberStatus();
                    HomeFragment myFragment = new HomeFragment();

                    // Each qualifying profile emission replaces the host content with a new
                    // HomeFragment and adds that change to the back stack under "fragBack".
                    context.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, myFragment).addToBackStack("fragBack").commit();
                    isHomeFragment = true;
                }
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Lets NavigationUI open the drawer or go up using the current top-level set, and falls
        // back to the default handling when it cannot.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    public void checkForUpdate() {
        // The listener is registered before update info is requested, so the download state of any
        // flow started below reaches it.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        mAppUpdateManager.registerListener(installStateUpdatedListener);

        Task<AppUpdateInfo> task = mAppUpdateManager.getAppUpdateInfo();

        task.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo result) {
                // The flexible flow starts only when an update is available and the flexible type
                // is allowed; immediate updates are never requested.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        mAppUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, HomePageActivity.this, RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // A failed update-info lookup is ignored and the app carries on normally.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * Initialised as a field, before onCreate runs, so it is non-null when checkForUpdate
     * registers it. A finished download is the only state it reacts to.
     */
    private InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showCompletedUpdate();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void showCompletedUpdate() {
        // LENGTH_INDEFINITE keeps the bar up until the user taps Install or it is dismissed
        // another way.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "New App is Ready", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks Play Core to install the downloaded update, which restarts the app.
                mAppUpdateManager.completeUpdate();
            }
        });
        snackbar.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes an update that is already in progress, as the flexible flow checkForUpdate()
        // starts. mAppUpdateManager is always set here because checkForUpdate() runs in onCreate
        // before onResume.
        mAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // If an in-app update is already running, resume the update.
                                try {
                                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, HomePageActivity.this, RC_APP_UPDATE);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutWallettt:
                // member_status stays "" until the profile arrives. "pending" (case ignored) hides
                // the toolbar balance instead of opening the wallet. Every other value, null
                // included, opens WalletPageActivity.
                if ("pending".equalsIgnoreCase(member_status)) {
                    wallet_balanceToolbar.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(getApplicationContext(), WalletPageActivity.class));
                }
                break;
            // Opens the notification screen whatever the member status.
            case R.id.notification_icon:
                Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void showToast(String toastMessage) {
        // Long toast with a white background and black, shadowless text. Its size comes from the
        // text_size string resource, which Integer.valueOf parses and which throws
        // NumberFormatException unless it is a plain integer.
        Toast toast = Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_LONG);
        View view = toast.getView();
        view.setBackgroundColor(Color.WHITE);
        TextView my_text = view.findViewById(android.R.id.message);
        my_text.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        my_text.setTextColor(Color.BLACK);
        my_text.setTextSize(Integer.valueOf(getResources().getString(R.string.text_size)));
        toast.show();
    }

    public void logout() {
        // Built on the static context rather than this, so the dialog belongs to whichever
        // HomePageActivity was created last.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomePageActivity.context);
        alertDialog.setMessage("Are you sure you want logout in this application");
        alertDialog.setTitle("Logout");
        alertDialog.setIcon(R.drawable.logout);
        alertDialog.setCancelable(false);
        int textColor = Color.parseColor("#454545");
        alertDialog.setPositiveButton("Yas", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences shared = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();
                // Clears the whole CustomerDetails file, removing both CustomerId and
                // CustomerStatus, so the next launch has no saved member.
                editor.clear();
                editor.apply();
                startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
                // finishAffinity closes every activity in the task, so Back from LoginActivity
                // cannot return to a logged-out home screen.
                finishAffinity();
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void onBackPressed() {
        // From any other screen, Back loads a fresh HomeFragment rather than popping the back
        // stack, and marks home as current.
        if (isHomeFragment == false) {
            isHomeFragment = true;
            HomeFragment myFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, myFragment).addToBackStack("fragBack").commit();
        } else {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // The dialog is not cancelable, so Back or an outside tap cannot dismiss it; only the
            // two buttons close it.
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Are you sure you want exist in App");
            alertDialog.setTitle("Alert");
            alertDialog.setIcon(R.drawable.warning_icon);
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Sends the user to the launcher home screen and then finishes every activity
                    // in this task.
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(home);
                    finishAffinity();
                }
            });
            alertDialog.create().show();
        }
    }
}
