/*
 * Gives each subclass a second onCreate that also receives the application-wide component, so a
 * fragment can obtain its dependencies in the same step in which the platform creates it.
 */
package com.zenvafen.cameratranslator.customviews;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.di.app.ApplicationComponent;

public abstract class BaseApplicationFragment extends Fragment {
    public BaseApplicationFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fragment's own state is restored before the subclass
        // uses the component.
        onCreate(savedInstanceState, Application.getApplicationComponent());
    }

    /**
     * Invoked by the Fragment's onCreate method with the application component.
     */
    public abstract void onCreate(@Nullable Bundle savedInstanceState, ApplicationComponent injector);
}
