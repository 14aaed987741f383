/*
 * Keeps one visible fragment in a container, tracked by tag in currentTag. showFragment adds a new
 * fragment and hides the previous one; restoreFragment shows an already-added fragment found by
 * tag and hides the previous one. Both do nothing when the requested tag equals currentTag, and
 * both set currentTag only after committing. setCurrentTag lets a caller seed the tag after
 * recreation so the next switch hides the right fragment.
 */
package com.galvedex.fooddriver.helpers;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

public final class FragmentSwitcher {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private String currentTag;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Adds without first checking the manager for a fragment with the same tag, so callers that
     * may already hold one should try restoreFragment first.
     */
    public final void showFragment(Fragment fragment, String tag) {
        if (TextUtils.equals(currentTag, tag)) {
            Timber.d("Selected fragment tag is same as provided one : " + tag);
        } else {
            Timber.d("Adding fragment : " + tag);

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.add(containerId, fragment, tag);

            String previousTag = currentTag;
            if (previousTag != null) {
                Fragment currentFragment = fragmentManager.findFragmentByTag(previousTag);
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
            }

            // commit() runs the transaction later, while currentTag changes immediately.
            transaction.commit();

            currentTag = tag;
        }
    }

    /**
     * Returns true when the tag is already current, or when a fragment with that tag exists and
     * was shown. False leaves currentTag unchanged and means the caller must create the fragment.
     */
    public final boolean restoreFragment(String tag) {
        boolean fragmentExists = false;

        if (TextUtils.equals(currentTag, tag)) {
            Timber.d("Selected fragment tag is same : " + currentTag);
            fragmentExists = true;
        } else {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentExists = true;

                Timber.d("Fragment already exists : " + tag);

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.show(fragment);

                String previousTag = currentTag;
                if (previousTag != null) {
                    Fragment currentFragment = fragmentManager.findFragmentByTag(previousTag);
                    if (currentFragment != null) {
                        transaction.hide(currentFragment);
                    }
                }

                transaction.commit();

                currentTag = tag;
            }
        }

        return fragmentExists;
    }

    public final String getCurrentTag() {
        return currentTag;
    }

    public final void setCurrentTag(String tag) {
        currentTag = tag;
    }

}
