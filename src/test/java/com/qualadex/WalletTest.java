/*
 * Tests the wallet screen for member 101, reached by tapping the toolbar wallet on home. It covers
 * the balance and history, the tiles that open WalletReplaceActivity with a fragment and title
 * chosen by typeId, the payment-number dialogs that validate and save to the stub server, and the
 * market chart opened from the home list. Values come from stub replies, so the tests poll with
 * waitFor.
 */
package com.qualadex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.Activity.ChartActivity;
import com.qualadex.Activity.HomePageActivity;
import com.qualadex.Activity.WalletPageActivity;
import com.qualadex.Activity.WalletReplaceActivity;
import com.qualadex.Mvvm.FetchDataRepository;
import com.qualadex.NavigationPackage.AddFundsFragment;
import com.qualadex.NavigationPackage.ManageBankDetailsFragment;
import com.qualadex.NavigationPackage.TransectionHistory;
import com.qualadex.NavigationPackage.TransferMoneyFragment;
import com.qualadex.NavigationPackage.WithdrawPointsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {

    /**
     * Logs in as 101 and builds the wallet from the intent that home started, so its extras match
     * a real tap.
     */
    private WalletPageActivity wallet() throws InterruptedException {
        HomePageActivity home = home("101");
        home.findViewById(R.id.layoutWallettt).performClick();
        return Robolectric.buildActivity(WalletPageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void walletShowsTheBalanceAndTheMembersHistory() throws Exception {
        WalletPageActivity wallet = wallet();
        TextView balance = wallet.findViewById(R.id.txtWalletBlnc);
        // The balance is shown with a rupee sign in front.
        waitFor(() -> balance.getText().toString().equals("\u20B91500"));
        RecyclerView history = wallet.findViewById(R.id.transectionHistoryRecycler);
        waitFor(() -> history.getAdapter() != null && history.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, history.getAdapter().getItemCount());
        // The history has three entries; one row is checked for its description, amount and date
        // texts.
        assertTrue(shows(history, "Added funds") && shows(history, "\u20B9500") && shows(history, "2026-12-01"));
    }

    @Test
    public void tilesOpenWalletReplaceWithTheirFragmentAndTitle() throws Exception {
        WalletPageActivity wallet = wallet();
        // Columns are the tile's view id, the typeId extra expected, the fragment
        // WalletReplaceActivity must show, and its toolbar title; two tiles share typeId 4 and so
        // open the same screen.
        Object[][] tiles = {{R.id.layout_addFunds, "1", AddFundsFragment.class, "Add Funds"},
                {R.id.layout_withdraw, "2", WithdrawPointsFragment.class, "Withdraw Point"},
                {R.id.layout_transfer, "3", TransferMoneyFragment.class, "Transfer Money"},
                {R.id.layout_wallethistory, "4", TransectionHistory.class, "Wallet History"},
                {R.id.btnViewTransHistory, "4", TransectionHistory.class, "Wallet History"},
                {R.id.layout_bank, "5", ManageBankDetailsFragment.class, "Manage Bank Details"}};
        for (Object[] tile : tiles) {
            wallet.findViewById((int) tile[0]).performClick();
            Intent intent = shadowOf(wallet).getNextStartedActivity();
            assertEquals(tile[1], intent.getStringExtra("typeId"));
            WalletReplaceActivity screen = Robolectric.buildActivity(WalletReplaceActivity.class, intent).setup().get();
            assertEquals(tile[2], screen.getSupportFragmentManager().findFragmentById(R.id.replaceWallet).getClass());
            assertEquals(tile[3], ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
        }
        // Recreating the bank screen must keep the same fragment with its arguments, instead of
        // putting a new one in its place, and must set the title again.
        wallet.findViewById(R.id.layout_bank).performClick();
        ActivityController<WalletReplaceActivity> bank = Robolectric.buildActivity(WalletReplaceActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        Bundle state = new Bundle();
        state.putString("ifsc", "SBIN0000123");
        bank.get().getSupportFragmentManager().findFragmentById(R.id.replaceWallet).setArguments(state);
        bank.recreate();
        assertEquals("SBIN0000123", bank.get().getSupportFragmentManager().findFragmentById(R.id.replaceWallet).getArguments().getString("ifsc"));
        assertEquals("Manage Bank Details", ((TextView) bank.get().findViewById(R.id.toolbarTitle)).getText().toString());
    }

    /**
     * Opens a tile's payment dialog and checks its field is prefilled with the number saved for
     * that app.
     */
    private Dialog paymentDialog(WalletPageActivity wallet, int tile, String saved) {
        wallet.findViewById(tile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(saved, ((EditText) dialog.findViewById(R.id.phonePeEdit)).getText().toString());
        return dialog;
    }

    /**
     * Types the number and taps save; the callers reuse one dialog after rejected numbers, so the
     * dialog stays open on failure.
     */
    private void save(Dialog dialog, String number) {
        ((EditText) dialog.findViewById(R.id.phonePeEdit)).setText(number);
        dialog.findViewById(R.id.phonePeSaveBtn).performClick();
    }

    /**
     * The prefill comes from paymentDetails, hence the wait. An empty field sets an error, five
     * digits fail a local check with a toast, ten characters containing letters pass locally but
     * are rejected by the server, and a valid number is saved, finishes the wallet and appears on
     * the next member fetch.
     */
    @Test
    public void paymentNumbersArePrefilledCheckedAndSavedOnTheServer() throws Exception {
        WalletPageActivity wallet = wallet();
        waitFor(() -> FetchDataRepository.paymentDetails.getValue() != null);
        paymentDialog(wallet, R.id.layout_phonepe, "9876543212");
        paymentDialog(wallet, R.id.layout_paytm, "9876543210");
        Dialog googlePay = paymentDialog(wallet, R.id.layout_googlepay, "9876543211");
        save(googlePay, "");
        assertNotNull(((EditText) googlePay.findViewById(R.id.phonePeEdit)).getError());
        save(googlePay, "12345");
        assertEquals("Enter Valid Phone Number", ShadowToast.getTextOfLatestToast());
        save(googlePay, "12345abcde");
        waitFor(() -> "Enter a 10 digit phone number".equals(ShadowToast.getTextOfLatestToast()));
        // The server's rejection leaves the wallet open; only a successful save finishes it.
        assertFalse(wallet.isFinishing());
        googlePay = paymentDialog(wallet, R.id.layout_googlepay, "9876543211");
        save(googlePay, "9000000099");
        waitFor(wallet::isFinishing);
        assertEquals("Payment number updated", ShadowToast.getTextOfLatestToast());
        // Fetching again means the check reads the number the server stored, not a value held
        // locally.
        FetchDataRepository.getMemberDetail();
        waitFor(() -> "9000000099".equals(FetchDataRepository.paymentDetails.getValue().get(0).getGooglePayNum()));
    }

    /**
     * Taps a row's graph icon, checks the MarketId and marketName extras, and builds the chart
     * from that intent. It then waits for the loading dialog to close, meaning the chart data has
     * arrived.
     */
    private ChartActivity chartOf(HomePageActivity home, int row, String marketId, String marketName) throws InterruptedException {
        marketRow(row).findViewById(R.id.img_graph).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(marketId, intent.getStringExtra("MarketId"));
        assertEquals(marketName, intent.getStringExtra("marketName"));
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertEquals(marketName, ((TextView) chart.findViewById(R.id.toolbarTitle)).getText().toString());
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        return chart;
    }

    /**
     * Market 1's chart has two weeks, and the first week has three days that show a date and a
     * result. Market 3 has no chart data, so the outer list is empty.
     */
    @Test
    public void chartIconOpensTheMarketsChartAsWeeksOfDays() throws Exception {
        HomePageActivity home = home("101");
        RecyclerView weeks = chartOf(home, 0, "1", "Kalyan").findViewById(R.id.chartRecycler);
        waitFor(() -> weeks.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, weeks.getAdapter().getItemCount());
        RecyclerView days = weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_chartweek);
        assertEquals(3, days.getAdapter().getItemCount());
        assertTrue(shows(days, "01/12") && shows(days, "123-68-459"));
        RecyclerView none = chartOf(home, 2, "3", "Rajdhani Night").findViewById(R.id.chartRecycler);
        assertEquals(0, none.getAdapter().getItemCount());
    }
}
