/*
 * getFragment looks up a fragment that the activity's support FragmentManager holds under a tag,
 * such as one the builder placed. The builder collects the fragment, tag, container id and
 * back-stack flag, and replace applies them in one transaction. replace reads the fields as they
 * are at that moment, so a setter that was never called leaves null, 0 or false.
 */
package com.zenvafen.helper;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Finds an activity's fragments by tag and places new ones.
 */
public class FragmentHelper {

    /**
     * Returns null when no fragment has that tag.
     */
    public static Fragment getFragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Puts a fragment, under a tag, into a container of the activity, replacing what is there.
     */
    public static class FragmentHelperBuilder {

        private final FragmentActivity activity;
        private Fragment fragment;
        private String tag;
        private boolean addToBackStack;
        @IdRes private int layout;

        private FragmentHelperBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public static FragmentHelperBuilder create(FragmentActivity activity) {
            return new FragmentHelperBuilder(activity);
        }

        public FragmentHelperBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentHelperBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public FragmentHelperBuilder addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public FragmentHelperBuilder layout(@IdRes int layout) {
            this.layout = layout;
            return this;
        }

        public void replace() {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                    .replace(layout, fragment, tag);
            // The back-stack entry is named by the same tag, so pressing back undoes this replace.
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            // commit runs later, not at once, so getFragment may not find the new fragment until
            // the transaction has executed. It also throws if the activity's state has already
            // been saved.
            transaction.commit();
        }
    }
}
