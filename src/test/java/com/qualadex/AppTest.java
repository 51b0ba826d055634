/*
 * Sets up each test so screens run against a stub server and start from fresh static state. The
 * server is stopped after every test. Subclasses call home() to log a member in, waitFor() to let
 * server replies reach the UI, and shows() or marketRow() to find what is on screen.
 */
package com.qualadex;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.qualadex.Activity.HomePageActivity;
import com.qualadex.Activity.LoginActivity;
import com.qualadex.Activity.PreConstants;
import com.qualadex.Mvvm.FetchDataRepository;
import com.qualadex.NavigationPackage.HomeFragment;
import com.qualadex.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets its own stubs/ server with the data file's state, the app pointed at it, and the
 * app's static state as at a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected SharedPreferences customer;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer("stubs/data.json");
        System.setProperty("qualadex.api.url", server.url());
        customer = RuntimeEnvironment.getApplication().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        // Every public static field of FetchDataRepository gets a new MutableLiveData, so values
        // and observers left by an earlier test never reach this one; set with a null receiver
        // works only because these fields are static.
        for (Field field : FetchDataRepository.class.getFields()) {
            field.set(null, new MutableLiveData<>());
        }
        // These statics outlive a test in the same process. Clearing member_status matters because
        // home() waits for it to become non-empty again.
        HomePageActivity.member_status = "";
        HomePageActivity.wallet_amt = "";
        PreConstants.isfirstopened = false;
        HomeFragment.mobileNum = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass checks the condition, asserts the deadline has not passed, runs the
        // main-thread work that is queued, then sleeps 20 ms so background replies can land.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Whether a shown TextView under root reads text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return true;
        }
        // Depth-first over the children; the loop condition also ends the loop at once when root
        // is not a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the launcher with the member's CustomerId saved, as after a login, and the home it opens. */
    protected HomePageActivity home(String memberId) throws InterruptedException {
        customer.edit().putString("CustomerId", memberId).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The home screen is built from the intent the login screen recorded, so its extras match
        // a real launch.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The profile reply sets member_status, so later assertions in the calling test see loaded
        // member data.
        waitFor(() -> HomePageActivity.member_status != null && !HomePageActivity.member_status.isEmpty());
        return home;
    }

    /** The home screen's market row at position, once laid out. */
    protected static View marketRow(int position) throws InterruptedException {
        // RecyclerView creates holders only after layout, so the holder stays null until the
        // looper has run.
        waitFor(() -> HomeFragment.marketListRecycler.findViewHolderForAdapterPosition(position) != null);
        return HomeFragment.marketListRecycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
