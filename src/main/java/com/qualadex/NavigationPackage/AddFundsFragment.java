package com.qualadex.NavigationPackage;

import androidx.fragment.app.Fragment;

/**
 * Its own screen is not part of this program: a plain fragment that the drawer and the wallet
 * screens show.
 */
public class AddFundsFragment extends Fragment {
}
