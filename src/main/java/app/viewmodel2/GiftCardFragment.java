package app.viewmodel2;

import androidx.fragment.app.Fragment;

public class GiftCardFragment extends Fragment {
}
