/*
 * Shows the signed-in member's wallet screen. It reads the member id from the "CustomerDetails"
 * preferences, loads the transaction history over Retrofit into a RecyclerView, and shows the
 * balance from profile data observed through DataViewModel. Most action tiles open
 * WalletReplaceActivity with a "typeId" extra that picks the screen to show. The three
 * payment-number tiles instead set Type and open a dialog to edit a stored number. That dialog's
 * save button comes back into the same onClick, which checks the number and sends it through
 * updateno under the key chosen by Type; saved numbers are copied into static HomeFragment fields,
 * which the dialog uses to prefill its field.
 */
package com.qualadex.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.AdapterClasses.TransectionHistoryAdapter;
import com.qualadex.Classes.ProgressBar;
import com.qualadex.Connection.ApiConfig;
import com.qualadex.Connection.AppConfig;
import com.qualadex.Models.DataResponse;
import com.qualadex.Models.PaymentDetailsModel;
import com.qualadex.Models.ProfileDetailsModal;
import com.qualadex.Models.TransectionHistoryModel;
import com.qualadex.Mvvm.DataViewModel;
import com.qualadex.NavigationPackage.HomeFragment;
import com.qualadex.R;
import com.qualadex.RoomDatabase.ProfileDetailListTable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletPageActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayoutManager llm;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    List<TransectionHistoryModel> list = new ArrayList<>();
    /**
     * memberId is read once in onCreate and sent with every request; status and status1 hold the
     * last status strings from the history reply and the update reply.
     */
    String memberId, status, phonePayNumString, status1;
    TransectionHistoryAdapter adapter;
    LinearLayout layout_addFunds, layout_withdraw, layout_transfer, layout_wallethistory, layout_bank, layout_paytm,
            layout_phonepe, layout_googlepay, btnViewTransHistory;
    TextView wallet_balanceToolbar, txtWalletBlnc;
    DataViewModel mainViewModel;
    Toolbar toolbar;
    RelativeLayout wallet;
    Dialog dialogPhonePe;
    /**
     * Picks which payment number the dialog edits: 1 for phonepe, 2 for paytm, 3 for googlepay,
     * and 0 until a tile is tapped. It is read both when showDialog prefills the field and when
     * save picks the request key, so it must keep the same value between the two.
     */
    int Type = 0;
    EditText phonePeEdit;
    TextView txt, btnCancel, phonePeSaveBtn;
    View view;
    String paytm = "", phonepe = "", googlepay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_page);

        Window window = WalletPageActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#000000"));

        // The empty default keeps memberId non-null when no "CustomerId" was stored.
        SharedPreferences sp = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
        memberId = sp.getString("CustomerId", "");

        // init must run after memberId is set, because the history request it queues sends that
        // id.
        init();
    }

    public void init() {
        progressBar = new ProgressBar(this);
        recyclerView = findViewById(R.id.transectionHistoryRecycler);
        txtWalletBlnc = findViewById(R.id.txtWalletBlnc);

        // The request is only queued here and its callback runs later on the main thread, after
        // finds and mutablelivedata have run; recyclerView must already be found before this call.
        getTransactionHistory();
        finds();

        mutablelivedata();
    }

    private void getTransactionHistory() {
        // Both callbacks hide the progress dialog, so it closes whatever the outcome.
        progressBar.showDialog();

        ApiConfig apiInterface = AppConfig.getRetrofit().create(ApiConfig.class);

        Call<DataResponse> call = apiInterface.GetTransactionHistory(memberId);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                progressBar.hideDialog();
                // A non-2xx reply, or a status other than "success", leaves the list empty on
                // screen.
                if (response.isSuccessful()) {
                    status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        // Each successful reply replaces the list field and builds a new layout
                        // manager and adapter from it.
                        list = response.body().getTransectionHistoryList();
                        llm = new LinearLayoutManager(WalletPageActivity.this);
                        recyclerView.setLayoutManager(llm);
                        adapter = new TransectionHistoryAdapter(getApplicationContext(), list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toast.makeText(WalletPageActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDialog();
            }
        });
    }

    public void finds() {
        layout_addFunds = findViewById(R.id.layout_addFunds);
        layout_withdraw = findViewById(R.id.layout_withdraw);
        layout_transfer = findViewById(R.id.layout_transfer);
        layout_wallethistory = findViewById(R.id.layout_wallethistory);
        layout_bank = findViewById(R.id.layout_bank);
        layout_paytm = findViewById(R.id.layout_paytm);
        layout_phonepe = findViewById(R.id.layout_phonepe);
        layout_googlepay = findViewById(R.id.layout_googlepay);
        btnViewTransHistory = findViewById(R.id.btnViewTransHistory);

        // Every tile and the history button share this activity as listener, and onClick tells
        // them apart by view id.
        btnViewTransHistory.setOnClickListener(this);
        layout_addFunds.setOnClickListener(this);
        layout_withdraw.setOnClickListener(this);
        layout_transfer.setOnClickListener(this);
        layout_wallethistory.setOnClickListener(this);
        layout_bank.setOnClickListener(this);
        layout_paytm.setOnClickListener(this);
        layout_phonepe.setOnClickListener(this);
        layout_googlepay.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        wallet = toolbar.findViewById(R.id.wallet);
        // The toolbar's wallet badge is hidden, but the profile observer still writes the balance
        // into its text view.
        wallet.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView titleTxt = toolbar.findViewById(R.id.toolbarTitle);
        titleTxt.setText(getString(R.string.my_wallet));
    }

    public void mutablelivedata() {
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);

        // Only the first profile row is used, and a null or empty list leaves both balance views
        // as they were. For example, a balance of "250" shows as "250" in the toolbar and "₹250"
        // on the card.
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                ProfileDetailListTable profileDetailListTable;

                if (profileDetailsModals != null && profileDetailsModals.size() > 0) {
                    profileDetailListTable = new ProfileDetailListTable(profileDetailsModals);
                    wallet_balanceToolbar.setText(profileDetailListTable.getProfileDetailsModals().get(0).getMember_wallet_balance());
                    txtWalletBlnc.setText("₹" + profileDetailListTable.getProfileDetailsModals().get(0).getMember_wallet_balance());
                }

            }
        });
        // Copies the first saved payment row into the static HomeFragment fields that showDialog
        // reads for prefilling; a null or empty list keeps the previous values.
        mainViewModel.fetchSavePaymentList().observe(this, new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(List<PaymentDetailsModel> paymentDetailsModels) {
                if (paymentDetailsModels != null && paymentDetailsModels.size() > 0) {
                    HomeFragment.paytmNumberString = paymentDetailsModels.get(0).getPaytmNum();
                    HomeFragment.phonePeNumString = paymentDetailsModels.get(0).getPhonePayNum();
                    HomeFragment.googlePayNumString = paymentDetailsModels.get(0).getGooglePayNum();
                }
            }
        });
    }

    /**
     * Builds a new dialog on each call and keeps it in dialogPhonePe, which updateno later
     * dismisses. Set Type before calling so the matching number is prefilled.
     */
    public void showDialog() {
        dialogPhonePe = new Dialog(this);
        dialogPhonePe.setContentView(R.layout.add_payment_number);
        dialogPhonePe.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPhonePe.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPhonePe.getWindow().setGravity(Gravity.CENTER);
        dialogPhonePe.show();

        phonePeEdit = dialogPhonePe.findViewById(R.id.phonePeEdit);

        // When Type is 0 the field stays blank.
        if (Type == 1) {
            phonePeEdit.setText(HomeFragment.phonePeNumString);
        } else if (Type == 2) {
            phonePeEdit.setText(HomeFragment.paytmNumberString);
        } else if (Type == 3) {
            phonePeEdit.setText(HomeFragment.googlePayNumString);
        }

        btnCancel = dialogPhonePe.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPhonePe.dismiss();
            }
        });
        phonePeSaveBtn = dialogPhonePe.findViewById(R.id.phonePeSaveBtn);
        // Save goes through onClick's phonePeSaveBtn case rather than a local listener, so
        // validation and the choice of key sit there with the tile handling.
        phonePeSaveBtn.setOnClickListener(this);
    }

    /**
     * Sends the member id, the key naming which number to change, and the new number;
     * payTypeString is "phonepeNo", "paytmNo" or "googlePay", as chosen in onClick from Type.
     */
    private void updateno(String payTypeString, String payNumber) {
        progressBar.showDialog();

        ApiConfig apiInterface = AppConfig.getRetrofit().create(ApiConfig.class);

        Call<DataResponse> call = apiInterface.updatePaytmDetails(memberId, payTypeString, payNumber);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    // Any 2xx reply closes the dialog, whether or not the status is "success";
                    // when the call fails the dialog stays open so the user can try again.
                    dialogPhonePe.dismiss();
                    status1 = response.body().getStatus();
                    String msg = response.body().getMessage();
                    if (status1.equalsIgnoreCase("success")) {
                        // On success the observers are registered again and the activity closes.
                        // The toast uses the application context because it is shown after finish.
                        mutablelivedata();
                        finish();
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    }
                }
                progressBar.hideDialog();
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Network Connection Failure", Toast.LENGTH_LONG).show();
                progressBar.hideDialog();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and returns to the previous screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // typeId values map to WalletReplaceActivity screens: 1 add funds, 2 withdraw, 3 transfer,
        // 4 history, 5 bank details; btnViewTransHistory and layout_wallethistory both send 4.
        switch (v.getId()) {
            case R.id.btnViewTransHistory:
                intent = new Intent(this, WalletReplaceActivity.class);
                intent.putExtra("typeId", "4");
                startActivity(intent);
                break;
            case R.id.layout_addFunds:
                intent = new Intent(this, WalletReplaceActivity.class);
                intent.putExtra("typeId", "1");
                startActivity(intent);
                break;
            case R.id.layout_withdraw:
                intent = new Intent(this, WalletReplaceActivity.class);
                intent.putExtra("typeId", "2");
                startActivity(intent);
                break;
            case R.id.layout_transfer:
                intent = new Intent(this, WalletReplaceActivity.class);
                intent.putExtra("typeId", "3");
                startActivity(intent);
                break;
            case R.id.layout_wallethistory:
                intent = new Intent(this, WalletReplaceActivity.class);
                intent.putExtra("typeId", "4");
                startActivity(intent);
                break;
            case R.id.layout_bank:
                intent = new Intent(this, WalletReplaceActivity.class);
                intent.putExtra("typeId", "5");
                startActivity(intent);
                break;
            case R.id.layout_paytm:
                Type = 2;
                showDialog();
                break;
            case R.id.layout_phonepe:
                Type = 1;
                showDialog();
                break;
            case R.id.layout_googlepay:
                Type = 3;
                showDialog();
                break;
            case R.id.phonePeSaveBtn:
                // Trimming happens before the checks. An empty result sets an error on the field,
                // fewer than 10 characters (for example "12345") shows a toast, and any trimmed
                // text of 10 or more characters is sent.
                String phonePeNum = phonePeEdit.getText().toString().trim();
                if (phonePeNum.isEmpty()) {
                    phonePeEdit.setError("Please Enter Phone Number");
                } else if (phonePeNum.length() < 10) {
                    Toast.makeText(this, "Enter Valid Phone Number", Toast.LENGTH_LONG).show();
                } else {
                    if (Type == 1) {
                        updateno("phonepeNo", phonePeNum);
                    } else if (Type == 2) {
                        updateno("paytmNo", phonePeNum);

                    } else if (Type == 3) {
                        updateno("googlePay", phonePeNum);
                    }
                }
                break;

        }
    }
}
