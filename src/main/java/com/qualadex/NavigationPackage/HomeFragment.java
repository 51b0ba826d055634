/*
 * Builds the home screen. It reads the customer id and status from shared preferences, binds the
 * views and click handlers, and then fills them from LiveData on a DataViewModel and a Room-backed
 * RoomViewModel. Market rows are shown from the cached Room list. A freshly fetched list is kept
 * in marketList and written back to Room on a background thread. Most state lives in static
 * fields, so values such as market ids, admin contact numbers and payment details keep their last
 * values from one view to the next. Button visibility and most click branches depend on
 * HomePageActivity.member_status.
 */
package com.qualadex.NavigationPackage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualadex.Activity.ChartActivity;
import com.qualadex.Activity.GameCategoriesActivity;
import com.qualadex.Activity.HomePageActivity;
import com.qualadex.Activity.PlayGaliDeshawarActivity;
import com.qualadex.Activity.StarLineMarketActivity;
import com.qualadex.AdapterClasses.MarketListAdapter;
import com.qualadex.AdapterClasses.SliderAdapterExample;
import com.qualadex.Chat.ChatActivity;
import com.qualadex.Classes.ProgressBar;
import com.qualadex.Models.AdminDetaisModel;
import com.qualadex.Models.BannerModel;
import com.qualadex.Models.MarketListModel;
import com.qualadex.Models.PaymentDetailsModel;
import com.qualadex.Models.ReferDetailModel;
import com.qualadex.Models.TabGameList;
import com.qualadex.Mvvm.DataViewModel;
import com.qualadex.Mvvm.FetchDataRepository;
import com.qualadex.R;
import com.qualadex.RoomDatabase.MarketDetailsListTable;
import com.qualadex.RoomDatabase.RoomViewModel;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and for the market rows and chart buttons created
 * by MarketListAdapter, and tells them apart by view id in onClick.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Observers replace this list as a whole rather than changing it in place. The adapter keeps
     * the reference it was given in setRecycleView until setData gives it another one.
     */
    public static List<MarketListModel> marketList = new ArrayList<>();
    public static RecyclerView marketListRecycler;
    public static MarketListAdapter adapter;
    public static Context context;
    SliderView sliderView;
    public static LinearLayoutManager llm;
    LinearLayout btnWithdrawal,btnAddPoint;
    public static LinearLayout roulatteGame, startLineLayout,btntransfer;
    CardView layoutinfo;
    public static LinearLayout galideshwar, front_market;
     /**
      * Adapter position of the last tapped market row or chart button, read from the view's tag.
      */
     public static int position;
    /**
     * marketId and marketName are set on row or chart taps, and marketId is also set to the first
     * fetched market. memberId and memberStatus come from preferences and default to an empty
     * string. mobileNum comes from admin details and is parsed as a URI.
     */
    public static String marketId, marketName, memberId, memberStatus,mobileNum;
    RelativeLayout btn_dpboss, layout_addpoint;
    SwipeRefreshLayout homePageSwipe;
    CardView backgroundicons;
    public static TextView txtWalletBalance, userNamee, userMobileNumber;
    public static TextView paddingUserTextView;
    public static RelativeLayout linear_layoutWhatsapp, dailPhoneNumberLinearLayout;
    public static TextView chatWhatsappNumber, dailNumber;
    public static View view;
    public static int count = 30;
    public static ProgressBar progressBar;
    public static View.OnClickListener onClickListener;
    /**
     * Replaced by the payment details observer only when that emission is non-null and non-empty.
     */
    public static List<PaymentDetailsModel> list1 = new ArrayList<>();
    public static TextView timer,txt_hometitle1,txt_hometitle2;
    public static List<TabGameList> list = new ArrayList<>();
    public static String status;
    public static RoomViewModel roomViewModel;

    DataViewModel mainViewModel;
    public static String marketStatus;
    /**
     * These payment fields are copied from the first payment details entry and stay null until one
     * arrives. whatsappNumber is filled from admin details instead.
     */
    public static String paytmNumberString;
    public static String googlePayNumString;
    public static String phonePeNumString;
    public static String accountHolderNameString;
    public static String accountNumberString;
    public static String ifscCodeString;
    public static String bankNameString;
    public static String titleString;
    public static String subTitleString;
    public static String whatsappNumber;
    public static String branchAddressString;
    FloatingActionButton fab;

    /**
     * Starts empty and is swapped for the observed admin list on its first non-empty emission.
     * Several onClick branches read index 0 of it.
     */
    public List<AdminDetaisModel> adminDetaisModels = new ArrayList<>();
    public List<BannerModel> imageModelArrayList = new ArrayList<>();
    SliderAdapterExample sliderAdapterExample;
    /**
     * Preferences are read before init and setRecycleView, so memberStatus is already set when the
     * adapter is built. init must run before setRecycleView and mutablelivedata, because those use
     * the views and the mainViewModel that init creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // This must be assigned before setRecycleView, which passes onClickListener into the
        // adapter.
        onClickListener = this;

        // Missing keys give empty strings, not null.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("CustomerId", "");
        memberStatus = sharedPreferences.getString("CustomerStatus", "");
        progressBar = new ProgressBar(getActivity());
        context = getActivity();
        init();
        // Shows the activity's stored balance until the wallet balance observer sends a non-null
        // value.
        txtWalletBalance.setText("Available Points :" + HomePageActivity.wallet_amt);
        setRecycleView();

        mutablelivedata();

        dail();
        chat();
        // A TextView only scrolls as a marquee while it is selected.
        txt_hometitle1.setSelected(true);
        // The case-insensitive check on the literal does not fail when member_status is null. Any
        // value other than active, including pending or null, hides the action buttons. Both
        // branches hide txt_hometitle2, btn_dpboss, layout_addpoint and the fab, and neither
        // branch touches roulatteGame or btntransfer.
        if ("Active".equalsIgnoreCase(HomePageActivity.member_status)){
            txt_hometitle2.setVisibility(View.GONE);
            backgroundicons.setVisibility(View.VISIBLE);
            startLineLayout.setVisibility(View.VISIBLE);
            galideshwar.setVisibility(View.VISIBLE);
            btnWithdrawal.setVisibility(View.VISIBLE);
            btn_dpboss.setVisibility(View.GONE);
            layout_addpoint.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            btnAddPoint.setVisibility(View.VISIBLE);
        }else {
            txt_hometitle2.setVisibility(View.GONE);
            backgroundicons.setVisibility(View.GONE);
            startLineLayout.setVisibility(View.GONE);
            btn_dpboss.setVisibility(View.GONE);
            galideshwar.setVisibility(View.GONE);
            layout_addpoint.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            btnWithdrawal.setVisibility(View.GONE);
            btnAddPoint.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Sets up the banner slider, binds every view, registers this fragment as their click listener
     * and attaches the Room and refer-detail observers. The order matters: swipeRefreshMethod
     * needs homePageSwipe, and mutablelivedata needs the mainViewModel created near the end.
     */
    public void init() {
        sliderView = view.findViewById(R.id.imageSlider);
        sliderAdapterExample = new SliderAdapterExample(getActivity());

        sliderView.setSliderAdapter(sliderAdapterExample);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Auto-cycling starts here on an empty adapter. Banners appear once the slider images
        // observer calls renewItems.
        sliderView.setScrollTimeInSec(3);
        sliderView.startAutoCycle();
        setSliderimages();


        // Marks home as the visible screen. Only the transfer branch of onClick sets this back to
        // false.
        HomePageActivity.isHomeFragment = true;
        // The view model is scoped to this fragment, so each new fragment instance gets its own.
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        marketListRecycler = view.findViewById(R.id.marketListRecycler);
        roulatteGame = view.findViewById(R.id.roulatteGame);
        startLineLayout = view.findViewById(R.id.startLineLayout);
        btnWithdrawal = view.findViewById(R.id.btnWithdrawal);
        layoutinfo = view.findViewById(R.id.layoutinfo);
        galideshwar = view.findViewById(R.id.galideshwar);
        btntransfer = view.findViewById(R.id.btntransfer);
        layout_addpoint = view.findViewById(R.id.layout_addpoint);
        paddingUserTextView = view.findViewById(R.id.paddingUserText);
        homePageSwipe = view.findViewById(R.id.homePageSwipe);
        btn_dpboss = view.findViewById(R.id.btn_dpboss);
        backgroundicons = view.findViewById(R.id.backgroundicons);

        startLineLayout.setOnClickListener(this);
        btnWithdrawal.setOnClickListener(this);
     btnAddPoint = view.findViewById(R.id.btnAddPoint);
        btnAddPoint.setOnClickListener(this);
        roulatteGame.setOnClickListener(this);
        btntransfer.setOnClickListener(this);
        btn_dpboss.setOnClickListener(this);
        galideshwar.setOnClickListener(this);

        front_market = view.findViewById(R.id.front_market);
        txtWalletBalance = view.findViewById(R.id.txtWalletBalance);
        userNamee = view.findViewById(R.id.userNamee);
        userMobileNumber = view.findViewById(R.id.userMobileNumber);
        paddingUserTextView = view.findViewById(R.id.paddingUserText);
        linear_layoutWhatsapp = view.findViewById(R.id.linear_layoutWhatsapp);
        chatWhatsappNumber = view.findViewById(R.id.chatWhatsappNumber);
        dailPhoneNumberLinearLayout = view.findViewById(R.id.dailPhoneNumberLinearLayout);
        dailNumber = view.findViewById(R.id.dailNumber);
  txt_hometitle1 = view.findViewById(R.id.txt_hometitle1);
      txt_hometitle2 = view.findViewById(R.id.txt_hometitle2);
        // Must come after homePageSwipe has been found above.
        swipeRefreshMethod();

        // Name and mobile are copied once from the activity's static fields and are not refreshed
        // by any observer here.
        userNamee.setText(HomePageActivity.name);
        userMobileNumber.setText(HomePageActivity.mobile);

        // getting the room databse from view model
        roomViewModel.getmAllMarketList().observe(getViewLifecycleOwner(), new Observer<List<MarketDetailsListTable>>() {
            @Override
            public void onChanged(List<MarketDetailsListTable> marketDetailsListTables) {
                // Only the first cached row is used. A null or empty emission leaves marketList
                // and the adapter unchanged. LiveData delivers values only once the view lifecycle
                // is started, which is after onCreateView has run setRecycleView, so adapter is
                // set by the time this runs.
                if (marketDetailsListTables != null) {
                    if (marketDetailsListTables.size() > 0) {
                        marketList = marketDetailsListTables.get(0).getMarketListModels();
                        adapter.setData(marketList);
                    }
                }

            }
        });
        // Created here rather than in onCreateView, so mutablelivedata must not be called before
        // init.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.getReferEarnDetail().observe(getViewLifecycleOwner(), new Observer<List<ReferDetailModel>>() {
            @Override
            public void onChanged(List<ReferDetailModel> referDetailModels) {

            }
        });


        // Opens the chat screen, although onCreateView hides the button in both member status
        // branches.
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                startActivity(intent);

            }
        });

    }



    /**
     * The adapter gets the current marketList reference, this fragment as the listener for row and
     * chart taps, and the member status from preferences. Turning off nested scrolling lets the
     * list scroll together with its parent layout instead of on its own.
     */
    public void setRecycleView() {
        llm = new LinearLayoutManager(getContext());
        marketListRecycler.setLayoutManager(llm);
        adapter = new MarketListAdapter(getContext(), marketList, onClickListener, memberStatus);
        marketListRecycler.setAdapter(adapter);
        marketListRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Each branch matches one view id. The account-related branches first check member_status
     * case-insensitively for pending.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.game_list_linear_layout) {
            // Market rows send their clicks here because setRecycleView hands this fragment to the
            // adapter as onClickListener. The row tag holds its adapter position, and that index
            // is looked up in marketList, so marketList must hold the same items in the same order
            // as the adapter's data.
            position = (int) v.getTag();
            marketId = String.valueOf(marketList.get(position).getMarketId());
            marketName = String.valueOf(marketList.get(position).getMarketName());
            marketStatus = String.valueOf(marketList.get(position).getMarketActiveStatus());

            // Active and closed markets both open the same game categories screen with the same
            // extras, and only the marketStatus value tells them apart. A status that matches none
            // of the three values does nothing.
            if (marketList.get(position).getMarketActiveStatus().equalsIgnoreCase("active")) {
                Intent intent = new Intent(context, GameCategoriesActivity.class);
                intent.putExtra("marketStatus", marketStatus);
                intent.putExtra("marketId", marketId);
                intent.putExtra("marketName", marketName);
                context.startActivity(intent);
            } else if (marketList.get(position).getMarketActiveStatus().equalsIgnoreCase("Close")) {
                Intent intent = new Intent(context, GameCategoriesActivity.class);
                intent.putExtra("marketStatus", marketStatus);
                intent.putExtra("marketId", marketId);
                intent.putExtra("marketName", marketName);
                context.startActivity(intent);
            } else if (marketList.get(position).getMarketActiveStatus().equalsIgnoreCase("Betting")) {
                // The row's own view is kept under a second tag key, separate from the position
                // tag read above. It gets the shake animation, the device vibrates for 500
                // milliseconds, and a short toast is shown.
                View clickView = (View) v.getTag(R.integer.game_list_recycler_position);
                clickView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
                Vibrator vibration = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibration.vibrate(500);
                Toast.makeText(getActivity(), "Batting Closed", Toast.LENGTH_SHORT).show();
            }

        }
        else if (v.getId() == R.id.roulatteGame) {
            // Pending members get the admin's pending-account message. This reads the first admin
            // details entry, which the getAdminDetailsall observer fills; until then the tap does
            // nothing.
            if ("pending".equalsIgnoreCase(HomePageActivity.member_status)) {
                if (adminDetaisModels.size() > 0) {
                    Toast.makeText(getActivity(), adminDetaisModels.get(0).getPending_account_message(), Toast.LENGTH_LONG).show();
                }
            }else{
                Intent intent = new Intent(getActivity(), PlayGaliDeshawarActivity.class);
                startActivity(intent);
            }

        }
        else if (v.getId() == R.id.startLineLayout) {

            // Pending members see the admin pending message; the other members go on to the
            // mobileNum check.
            if (HomePageActivity.member_status.equalsIgnoreCase("pending")) {
               showToast(adminDetaisModels.get(0).getPending_account_message());
            }else if (mobileNum != null) {

                // mobileNum comes from admin details and is used unchanged as the URI; until they
                // arrive the tap does nothing. Telegram is tried first, and if it is not installed
                // any app that handles the URI is used. With none, nothing opens.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(mobileNum));
                i.setPackage("org.telegram.messenger");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mobileNum)));
                    } catch (ActivityNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }

            }



        }


        else if (v.getId() == R.id.img_graph) {
            // The chart button's tag holds the same row position. The extra key here is MarketId
            // with a capital M, unlike the marketId key used for game categories, so ChartActivity
            // has to read it under that name.
            position = (int) v.getTag();
            marketId = String.valueOf(marketList.get(position).getMarketId());
            marketName = String.valueOf(marketList.get(position).getMarketName());
            Intent intent = new Intent(getActivity(), ChartActivity.class);
            intent.putExtra("MarketId", marketId);
            intent.putExtra("marketName", marketName);
            startActivity(intent);
        }
        else if (v.getId() == R.id.galideshwar) {
            // For members who are not pending, this opens a send-message URI built from
            // whatsappNumber.
            if (HomePageActivity.member_status.equalsIgnoreCase("pending")) {
                showToast(adminDetaisModels.get(0).getPending_account_message());
            }else{

                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The admin whatsapp number is appended to a fixed URL and prefix. Any
                    // exception from starting the activity, including having no app for the URI,
                    // is caught and shown as a short toast.
                    i.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91" + whatsappNumber));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "it may be dont have whatsapp application", Toast.LENGTH_SHORT).show();
                }

            }
        }


        else if (v.getId() == R.id.btn_dpboss) {
            // For members who are not pending, this opens the same PlayGaliDeshawarActivity that
            // roulatteGame and the whatsapp row open.
            if (HomePageActivity.member_status.equalsIgnoreCase("pending")) {
                showToast(adminDetaisModels.get(0).getPending_account_message());
            }else{
                Intent intent = new Intent(getActivity(), PlayGaliDeshawarActivity.class);
                startActivity(intent);
            }



        }
        else if (v.getId() == R.id.btnAddPoint) {
            if (HomePageActivity.member_status.equalsIgnoreCase("pending")) {
                Toast.makeText(getActivity(), adminDetaisModels.get(0).getPending_account_message(), Toast.LENGTH_LONG).show();
            }else{
                AddFundsFragment fragment = new AddFundsFragment();
                // Replaces the nav host content and adds the change to the fragBack back stack
                // entry, so pressing back returns to this screen. Unlike the transfer branch, it
                // leaves isHomeFragment as it is.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack("fragBack").commit();
            }
        }else if (v.getId() == R.id.btnWithdrawal) {
            if (HomePageActivity.member_status.equalsIgnoreCase("pending")) {
                Toast.makeText(getActivity(), adminDetaisModels.get(0).getPending_account_message(), Toast.LENGTH_LONG).show();
            }else{
                // Same replace and back stack pattern as add points, with the withdraw screen.
                WithdrawPointsFragment fragment = new WithdrawPointsFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack("fragBack").commit();
            }
        }

        else if (v.getId() == R.id.btntransfer) {
            // The flag is cleared only when the transfer screen replaces this one.
            if ("pending".equalsIgnoreCase(HomePageActivity.member_status)) {
                if (adminDetaisModels.size() > 0) {
                    Toast.makeText(getActivity(), adminDetaisModels.get(0).getPending_account_message(), Toast.LENGTH_LONG).show();
                }
            }else{
                HomePageActivity.isHomeFragment = false;
                TransferMoneyFragment fragment = new TransferMoneyFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack("fragBack").commit();
            }
        }
    }

    /**
     * Makes dailPhoneNumberLinearLayout open StarLineMarketActivity, with no member status check.
     */
    public void dail() {
        SharedPreferences prefs2 = getActivity().getSharedPreferences("AppData", Context.MODE_PRIVATE);

        dailPhoneNumberLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StarLineMarketActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Makes linear_layoutWhatsapp open PlayGaliDeshawarActivity, with no member status check.
     */
    public void chat() {
        SharedPreferences prefs2 = getActivity().getSharedPreferences("AppData1", Context.MODE_PRIVATE);

        linear_layoutWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PlayGaliDeshawarActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Uses the long toast duration, the same as the toasts written out inline for add points and
     * withdrawal.
     */
    public void showToast(String message){
        Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();

    }

    /**
     * Attaches the observers for payment details, admin details, the market list, the wallet
     * balance and banners. Each one ignores null or empty emissions, so the last good values stay
     * in place.
     */
    public void mutablelivedata() {

        // Every observer here uses the view's lifecycle owner, so it is removed when this view is
        // destroyed and each onCreateView adds a fresh set.
        mainViewModel.fetchSavePaymentList().observe(getViewLifecycleOwner(), new Observer<List<PaymentDetailsModel>>() {

            @Override
            public void onChanged(List<PaymentDetailsModel> paymentDetailsModelList) {
                // Only the first payment entry is copied into the static fields.
                if (paymentDetailsModelList != null) {
                    if (paymentDetailsModelList.size() > 0) {
                        list1 = paymentDetailsModelList;

                        paytmNumberString = paymentDetailsModelList.get(0).getPaytmNum();
                        googlePayNumString = paymentDetailsModelList.get(0).getGooglePayNum();
                        phonePeNumString = paymentDetailsModelList.get(0).getPhonePayNum();
                        accountHolderNameString = paymentDetailsModelList.get(0).getAccountHolderName();
                        accountNumberString = paymentDetailsModelList.get(0).getAccountNum();
                        ifscCodeString = paymentDetailsModelList.get(0).getIfscCode();
                        bankNameString = paymentDetailsModelList.get(0).getBankName();
                        branchAddressString = paymentDetailsModelList.get(0).getBranchName();
                    }
                }

            }
        });


        mainViewModel.getAdminDetailsall().observe(getViewLifecycleOwner(), new Observer<List<AdminDetaisModel>>() {

            @Override
            public void onChanged(List<AdminDetaisModel> adminDetaisModels1) {
                // This emission feeds adminDetaisModels, which onClick reads, and fills mobileNum
                // and whatsappNumber. The second title shows the pending message or the active
                // message depending on member_status. Any other status leaves its text unchanged.
                if (adminDetaisModels1 != null) {
                    if (adminDetaisModels1.size() > 0) {
                        adminDetaisModels = adminDetaisModels1;
                        txt_hometitle2.setSelected(true);
                        txt_hometitle1.setText(adminDetaisModels.get(0).getHome_title_message1());
                        mobileNum =adminDetaisModels1.get(0).getMobile();
                        whatsappNumber = adminDetaisModels1.get(0).getWhatsappNumber();
                        if ("pending".equalsIgnoreCase(HomePageActivity.member_status)) {
                            txt_hometitle2.setText(adminDetaisModels.get(0).getPending_account_message());
                        }else if ("Active".equalsIgnoreCase(HomePageActivity.member_status)){
                            txt_hometitle2.setText(adminDetaisModels.get(0).getHome_title_message2());
                        }
                 // Marquee scrolling needs both this ellipsize mode and the selected state set
                 // above.
                 txt_hometitle2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    }
                }

            }
        });

        mainViewModel.getMarketlistmodel().observe(getViewLifecycleOwner(), new Observer<List<MarketListModel>>() {

            @Override
            public void onChanged(List<MarketListModel> marketListModelsList) {
                // The dialog is shown by swipe refresh. Any exception from hiding it is ignored,
                // so the list is still handled when no dialog is showing.
                try {
                    progressBar.hideDialog();
                } catch (Exception e) {
                }
                if (marketListModelsList != null) {
                    if (marketListModelsList.size() > 0) {
                        marketList = marketListModelsList;
                        // The first market becomes the current marketId until a row is tapped.
                        marketId = marketList.get(0).getMarketId();

                        // cache the fetched market list in the room database
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                MarketDetailsListTable marketDetailsListTable = new MarketDetailsListTable(marketListModelsList);
                                roomViewModel.InsertMarketDetailListTable(marketDetailsListTable);
                            }
                        });

                    }
                }


            }
        });


        //retrieving updated wallet balance
        mainViewModel.getwalletbalance().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The balance string is shown as received, after the same label used in
                // onCreateView.
                if (s != null) {
                    txtWalletBalance.setText("Available Points :" + s);
                }
            }
        });
        mainViewModel.getsliderimages().observe(getViewLifecycleOwner(), new Observer<List<BannerModel>>() {


            @Override
            public void onChanged(List<BannerModel> imageArrayList) {
                // A non-empty banner list replaces the slider's items. An empty or null list
                // leaves the current banners in place.
                if (imageArrayList != null) {
                    if (imageArrayList.size() > 0) {
                        imageModelArrayList = imageArrayList;

                        sliderAdapterExample.renewItems(imageModelArrayList);


                    }
                }

            }
        });

    }

    /**
     * Pulling down shows the progress dialog, stops the swipe spinner at once and starts six
     * static repository fetches. Their results come back through the observers in mutablelivedata,
     * and the market list observer is the one that hides the dialog.
     */
    private void swipeRefreshMethod() {
        homePageSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                progressBar.showDialog();
                homePageSwipe.setRefreshing(false);
                FetchDataRepository.getAdminDetails();
                FetchDataRepository.getAdminDetailsall();
                FetchDataRepository.getMemberDetail();
                FetchDataRepository.marketListModel();
                FetchDataRepository.getsliderimages();
                FetchDataRepository.profileDetails();
            }
        });
    }

    public void setSliderimages() {
    }
}
