/*
 * Lets a manager register fragment lifecycle tracking on a fragment's manager through attachTo.
 */
package app.fragment.session;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cm.lib.core.in.ICMMgr;

public interface FragmentSessionCallbacks extends ICMMgr {
    void attachTo(Fragment fragment, FragmentManager fragmentManager);

}
