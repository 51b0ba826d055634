/*
 * Tests the home screen against the stub server. Member 101 is active, 102 is awaiting approval
 * and 103 has no status; each test logs one in and checks the toolbar, the drawer, HomeFragment's
 * views, dialogs and the intents that taps start. Most checks read static views and fields of
 * HomePageActivity and HomeFragment, so they describe only the screen built last. waitFor() is
 * used wherever a value depends on a server reply.
 */
package com.qualadex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.qualadex.Activity.GameCategoriesActivity;
import com.qualadex.Activity.HomePageActivity;
import com.qualadex.Activity.LoginActivity;
import com.qualadex.Activity.NotificationActivity;
import com.qualadex.Activity.PlayGaliDeshawarActivity;
import com.qualadex.Activity.StarLineMarketActivity;
import com.qualadex.Activity.WalletPageActivity;
import com.qualadex.Chat.ChatActivity;
import com.qualadex.Mvvm.FetchDataRepository;
import com.qualadex.NavigationPackage.AddFundsFragment;
import com.qualadex.NavigationPackage.TransferMoneyFragment;
import com.qualadex.NavigationPackage.WithdrawPointsFragment;
import com.qualadex.NavigationPackage.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * The wallet balance and the drawer header come from the profile reply. The three section
     * titles are checked only for being styled text (Spanned), not for their wording.
     */
    @Test
    public void activeMemberSeesProfileDrawerTitlesMarketsAndBanners() throws Exception {
        HomePageActivity home = home("101");
        assertEquals("1500", ((TextView) home.findViewById(R.id.wallet_balanceToolbar)).getText().toString());
        NavigationView nav = home.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals("Asha Rao", ((TextView) header.findViewById(R.id.userNameHeader)).getText().toString());
        assertEquals("9876543210", ((TextView) header.findViewById(R.id.headerMemberMobileNumber)).getText().toString());
        Menu menu = nav.getMenu();
        assertNotNull(menu.findItem(R.id.nav_addFunds));
        for (int section : new int[]{R.id.nav_wallet, R.id.nav_bankaccount, R.id.nav_more}) {
            assertTrue(menu.findItem(section).getTitle() instanceof Spanned);
        }
        // HomeFragment's fields fill after the toolbar does, so they are polled; the label is the
        // balance prefixed by its caption.
        waitFor(() -> HomeFragment.txtWalletBalance.getText().toString().equals("Available Points :1500"));
        assertEquals("Asha Rao", HomeFragment.userNamee.getText().toString());
        assertEquals("9876543210", HomeFragment.userMobileNumber.getText().toString());
        waitFor(() -> HomeFragment.txt_hometitle2.getText().toString().equals("Withdrawals are paid within 24 hours"));
        assertEquals("Results are declared every evening", HomeFragment.txt_hometitle1.getText().toString());
        RecyclerView markets = HomeFragment.marketListRecycler;
        // The stub data has three markets. The banner check waits until the slider's first child
        // holds a drawable, meaning an image was loaded into it.
        waitFor(() -> markets.getAdapter().getItemCount() == 3);
        ImageView banner = (ImageView) ((ViewGroup) HomeFragment.view.findViewById(R.id.imageSlider)).getChildAt(0);
        waitFor(() -> banner != null && banner.getDrawable() != null);
    }

    /**
     * For a pending member the drawer shrinks to two items, one of them logout, and is hidden
     * along with the toolbar wallet. Each gated button, when tapped, toasts the admin's pending
     * message instead of opening anything.
     */
    @Test
    public void pendingMemberGetsThePendingMenuAndTheGatedButtonsToastTheAdminsMessage() throws Exception {
        HomePageActivity home = home("102");
        NavigationView nav = home.findViewById(R.id.nav_view);
        waitFor(() -> nav.getMenu().size() == 2);
        assertNotNull(nav.getMenu().findItem(R.id.nav_logout));
        assertEquals(View.GONE, nav.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layoutWallettt).getVisibility());
        waitFor(() -> HomeFragment.txt_hometitle2.getText().toString().equals("Your account is waiting for approval"));
        for (View button : new View[]{HomeFragment.roulatteGame, HomeFragment.startLineLayout, HomeFragment.galideshwar,
                HomeFragment.btntransfer, HomeFragment.view.findViewById(R.id.btnAddPoint), HomeFragment.view.findViewById(R.id.btnWithdrawal)}) {
            // The reset comes before each click, so the assertion reads this button's toast and
            // not one left by the previous button.
            ShadowToast.reset();
            button.performClick();
            assertEquals("Your account is waiting for approval", ShadowToast.getTextOfLatestToast());
        }
        // None of the six taps started an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * An active member sees the offer dialog with titles from the admin details, and it closes on
     * its button. The admin details are then fetched again. The dialog object must be the same one
     * and must still be closed, so a second reply does not show the offer again.
     */
    @Test
    public void welcomeOfferOpensOnceWithTheAdminsTextsAndCloses() throws Exception {
        HomePageActivity home = home("101");
        waitFor(() -> HomePageActivity.dialog != null && HomePageActivity.dialog.isShowing());
        Dialog offer = HomePageActivity.dialog;
        assertEquals("Welcome to Qualadex", ((TextView) offer.findViewById(R.id.txt_weltitle)).getText().toString());
        assertEquals("Add 500 points today and get 50 free.", ((TextView) offer.findViewById(R.id.txt_Desc)).getText().toString());
        offer.findViewById(R.id.btn_close).performClick();
        assertFalse(offer.isShowing());
        Object admin = FetchDataRepository.adminDetails.getValue();
        FetchDataRepository.getAdminDetailsall();
        // The comparison is by identity, so any new reply object counts, even one with equal
        // contents.
        waitFor(() -> FetchDataRepository.adminDetails.getValue() != admin);
        assertSame(offer, HomePageActivity.dialog);
        assertFalse(offer.isShowing());
    }

    @Test
    public void openMarketsOpenTheirGamesAndABettingMarketShakesVibratesAndToasts() throws Exception {
        HomePageActivity home = home("101");
        // Each entry holds the market id, name and status expected in the extras when rows 0 and 1
        // open GameCategoriesActivity.
        String[][] open = {{"1", "Kalyan", "Active"}, {"2", "Milan Day", "Close"}};
        for (int i = 0; i < open.length; i++) {
            marketRow(i).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(GameCategoriesActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(open[i][0], intent.getStringExtra("marketId"));
            assertEquals(open[i][1], intent.getStringExtra("marketName"));
            assertEquals(open[i][2], intent.getStringExtra("marketStatus"));
        }
        // The third row's click is refused: the row gets an animation, the device vibrates for 500
        // ms, a toast appears and no activity starts.
        View betting = marketRow(2);
        betting.performClick();
        assertNotNull(betting.getAnimation());
        assertEquals(500, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("Batting Closed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeButtonsShowTheirFragmentsAndOpenTheirScreens() throws Exception {
        HomePageActivity home = home("101");
        // Waits until HomeFragment.mobileNum is filled, so the taps below run with member data
        // loaded.
        waitFor(() -> HomeFragment.mobileNum != null);
        Object[][] fragments = {{R.id.btnAddPoint, AddFundsFragment.class}, {R.id.btnWithdrawal, WithdrawPointsFragment.class},
                {R.id.btntransfer, TransferMoneyFragment.class}};
        // Each button replaces the fragment in the nav host; idle() lets the fragment transaction
        // run before the class is checked.
        for (Object[] button : fragments) {
            HomeFragment.view.findViewById((int) button[0]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(button[1], home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getClass());
        }
        // The start-line tile sends a link intent aimed at the Telegram package, and the gali tile
        // sends a WhatsApp send link.
        HomeFragment.startLineLayout.performClick();
        Intent telegram = shadowOf(home).getNextStartedActivity();
        assertEquals("https://t.me/qualadex_admin", telegram.getDataString());
        assertEquals("org.telegram.messenger", telegram.getPackage());
        HomeFragment.galideshwar.performClick();
        assertEquals("http://api.whatsapp.com/send?phone=+919000000001", shadowOf(home).getNextStartedActivity().getDataString());
        // Pairs of view and expected activity. roulatteGame and linear_layoutWhatsapp both lead to
        // PlayGaliDeshawarActivity, and dailPhoneNumberLinearLayout leads to
        // StarLineMarketActivity.
        Object[][] screens = {{HomeFragment.roulatteGame, PlayGaliDeshawarActivity.class}, {HomeFragment.dailPhoneNumberLinearLayout, StarLineMarketActivity.class},
                {HomeFragment.linear_layoutWhatsapp, PlayGaliDeshawarActivity.class}, {HomeFragment.view.findViewById(R.id.fab), ChatActivity.class}};
        for (Object[] screen : screens) {
            ((View) screen[0]).performClick();
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // With checkActivities(true), Robolectric throws when an intent resolves to no installed
        // activity. Because no Telegram app is present, the start-line tap must survive that
        // failure and start nothing.
        shadowOf(home.getApplication()).checkActivities(true);
        HomeFragment.startLineLayout.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * With the server stopped, the admin details never arrive. Home is built directly and
     * member_status is forced to each value in turn; the gated buttons and the start-line tile
     * must start nothing without those details, whatever the status.
     */
    @Test
    public void beforeTheAdminsDetailsComeTheGatedButtonsAndTheStartLineDoNothing() throws Exception {
        server.stop();
        customer.edit().putString("CustomerId", "102").commit();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        HomePageActivity.member_status = "Pending";
        HomeFragment.roulatteGame.performClick();
        HomeFragment.btntransfer.performClick();
        HomePageActivity.member_status = "Active";
        HomeFragment.startLineLayout.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Member 103's profile has no status. Home still loads, the static name is filled, and the
     * toolbar wallet opens the wallet screen.
     */
    @Test
    public void aProfileWithoutStatusShowsHomeAndTheWalletOpens() throws Exception {
        customer.edit().putString("CustomerId", "103").commit();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitFor(() -> HomePageActivity.name.equals("Meena Shah"));
        // The extra idle runs the main-thread work queued with the profile reply before the wallet
        // is clicked.
        shadowOf(getMainLooper()).idle();
        home.findViewById(R.id.layoutWallettt).performClick();
        assertEquals(WalletPageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Pull-to-refresh is triggered by calling the layout's listener directly, as a swipe would. A
     * progress dialog shows, the test waits for new market and payment objects, and then waits for
     * the dialog to close.
     */
    @Test
    public void pullToRefreshFetchesAgainAndClosesTheProgressDialogWithTheMarkets() throws Exception {
        HomePageActivity home = home("101");
        waitFor(() -> FetchDataRepository.marketList.getValue() != null && FetchDataRepository.paymentDetails.getValue() != null);
        Object markets = FetchDataRepository.marketList.getValue();
        Object payments = FetchDataRepository.paymentDetails.getValue();
        // mListener is SwipeRefreshLayout's private field for the refresh listener, read by
        // reflection because a swipe gesture is not simulated.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(HomeFragment.view.findViewById(R.id.homePageSwipe))).onRefresh();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> FetchDataRepository.marketList.getValue() != markets && FetchDataRepository.paymentDetails.getValue() != payments);
        waitFor(() -> !progress.isShowing());
    }

    /**
     * As the active member, the toolbar wallet opens the wallet and the bell opens notifications.
     * A second home() as member 102 replaces the statics; its wallet tap starts nothing and its
     * balance is hidden.
     */
    @Test
    public void toolbarWalletOpensTheWalletForActiveAndHidesTheBalanceForPending() throws Exception {
        HomePageActivity home = home("101");
        home.findViewById(R.id.layoutWallettt).performClick();
        assertEquals(WalletPageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.notification_icon).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        HomePageActivity pending = home("102");
        pending.findViewById(R.id.layoutWallettt).performClick();
        assertNull(shadowOf(pending).getNextStartedActivity());
        assertEquals(View.GONE, pending.findViewById(R.id.wallet_balanceToolbar).getVisibility());
    }

    /**
     * Each drawer item moves the NavController to the destination with the same id, ending at
     * home. For the pending member, Up from add-funds returns true and lands on home.
     */
    @Test
    public void drawerItemsOpenTheirDestinationsAndUpReturnsHome() throws Exception {
        HomePageActivity home = home("101");
        NavigationView nav = home.findViewById(R.id.nav_view);
        NavController controller = Navigation.findNavController(home, R.id.nav_host_fragment);
        for (int item : new int[]{R.id.nav_addFunds, R.id.nav_withdrawFunds, R.id.nav_transferFunds, R.id.nav_wallet_history, R.id.nav_manageBank, R.id.nav_home}) {
            nav.getMenu().performIdentifierAction(item, 0);
            shadowOf(getMainLooper()).idle();
            assertEquals(item, controller.getCurrentDestination().getId());
        }
        HomePageActivity pending = home("102");
        NavController pendingController = Navigation.findNavController(pending, R.id.nav_host_fragment);
        pendingController.navigate(R.id.nav_addFunds);
        assertTrue(pending.onSupportNavigateUp());
        assertEquals(R.id.nav_home, pendingController.getCurrentDestination().getId());
    }

    /**
     * Moves to home first so logout is chosen from the home destination. It then answers the
     * confirmation dialog with the given button, idling so the dialog appears and its result runs.
     */
    private void logoutAnswer(HomePageActivity home, int button) {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_home, 0);
        menu.performIdentifierAction(R.id.nav_logout, 0);
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Answering no keeps CustomerId and starts nothing. Answering yes removes CustomerId, starts
     * the login screen and finishes home.
     */
    @Test
    public void logoutAsksAndYasClearsTheMemberWhileNoKeepsThem() throws Exception {
        HomePageActivity home = home("101");
        logoutAnswer(home, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("101", customer.getString("CustomerId", null));
        assertNull(shadowOf(home).getNextStartedActivity());
        logoutAnswer(home, DialogInterface.BUTTON_POSITIVE);
        assertNull(customer.getString("CustomerId", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /**
     * Back from the transfer fragment returns to HomeFragment without changing the number of
     * active paymentDetails observers, read from LiveData's private mActiveCount, so showing home
     * again adds no active observer. Back at home asks before leaving, and yes finishes the
     * activity.
     */
    @Test
    public void backAwayFromHomeReturnsHomeAndAtHomeAsksBeforeLeaving() throws Exception {
        HomePageActivity home = home("101");
        Field active = LiveData.class.getDeclaredField("mActiveCount");
        active.setAccessible(true);
        // This count is taken while home is showing and serves as the baseline after returning.
        int observers = active.getInt(FetchDataRepository.paymentDetails);
        HomeFragment.btntransfer.performClick();
        shadowOf(getMainLooper()).idle();
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        assertEquals(observers, active.getInt(FetchDataRepository.paymentDetails));
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // An intent with CATEGORY_HOME sends the user to the device launcher.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }
}
