/*
 * Hosts one wallet screen chosen by the "typeId" string extra. The value is parsed to an int that
 * decides which fragment goes into R.id.replaceWallet and what the toolbar title reads. The
 * toolbar is set up first because every branch reads its title view through the toolbar field.
 */
package com.qualadex.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.qualadex.Mvvm.DataViewModel;
import com.qualadex.NavigationPackage.AddFundsFragment;
import com.qualadex.NavigationPackage.ManageBankDetailsFragment;
import com.qualadex.NavigationPackage.TransectionHistory;
import com.qualadex.NavigationPackage.TransferMoneyFragment;
import com.qualadex.NavigationPackage.WithdrawPointsFragment;
import com.qualadex.R;

public class WalletReplaceActivity extends AppCompatActivity {
    TextView wallet_balanceToolbar;
    DataViewModel mainViewModel;
    Toolbar toolbar;
    RelativeLayout wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_replace);

        Window window = WalletReplaceActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#000000"));

        // setToolbar must run before the type branches, because they reach the title view through
        // the toolbar field it assigns.
        setToolbar();

        String type = getIntent().getStringExtra("typeId");
        // The extra must be present and numeric, since Integer.parseInt throws
        // NumberFormatException for null or non-digit text. A value outside 1 to 5 matches no
        // branch, which leaves the container empty and the title unchanged.
        int typeID = Integer.parseInt(type);

        if (typeID == 1) {
            AddFundsFragment fragment = new AddFundsFragment();
            // After recreation the fragment manager has restored the fragment, so only a fresh
            // start adds one.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, fragment).commit();
            }

            // The title is set on every create, including recreation, because views are rebuilt
            // while the fragment itself is restored.
            TextView titleTxt = toolbar.findViewById(R.id.toolbarTitle);
            titleTxt.setText("Add Funds");
        }
        // These are separate ifs, but only one can match because typeID holds a single value.
        if (typeID == 2) {
            WithdrawPointsFragment fragment = new WithdrawPointsFragment();
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, fragment).commit();
            }

            TextView titleTxt = toolbar.findViewById(R.id.toolbarTitle);
            titleTxt.setText("Withdraw Point");
        }
        if (typeID == 3) {

            TransferMoneyFragment fragment = new TransferMoneyFragment();
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, fragment).commit();
            }

            TextView titleTxt = toolbar.findViewById(R.id.toolbarTitle);
            titleTxt.setText("Transfer Money");
        }
        if (typeID == 4) {
            TransectionHistory fragment = new TransectionHistory();
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, fragment).commit();
            }

            TextView titleTxt = toolbar.findViewById(R.id.toolbarTitle);
            titleTxt.setText("Wallet History");
        }
        if (typeID == 5) {
            ManageBankDetailsFragment fragment = new ManageBankDetailsFragment();
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, fragment).commit();
            }

            TextView titleTxt = toolbar.findViewById(R.id.toolbarTitle);
            titleTxt.setText("Manage Bank Details");
        }
    }

    public void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        wallet = toolbar.findViewById(R.id.wallet);
        // Hides the wallet badge; this activity finds wallet_balanceToolbar but does not give it
        // text.
        wallet.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
