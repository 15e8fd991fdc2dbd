/*
 * Fragment subclass that adds no state or behaviour of its own.
 */
package com.ralbevel.obeserve.widget;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
