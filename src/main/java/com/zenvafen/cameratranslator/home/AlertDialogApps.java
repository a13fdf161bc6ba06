/*
 * Shows a frameless dialog fragment inflated from the alert_camscanner layout and sized to 80
 * percent of screen width and 90 percent of height. An int argument stored by newInstance picks
 * the behaviour: only the value 2 wires a download button that opens a Play Store page and a close
 * icon that dismisses. The transparent background and sizing are applied in onCreateView,
 * onViewCreated and onResume.
 */
package com.zenvafen.cameratranslator.home;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.helper.Helper;

import javax.annotation.Nullable;

public class AlertDialogApps extends DialogFragment
{
    public static AlertDialogApps newInstance(int someInt)
    {
        AlertDialogApps myFragment = new AlertDialogApps();
        Bundle args = new Bundle();
        // The key must match the one read back in onViewCreated and onCreateView; setArguments
        // keeps it when the fragment is re-created.
        args.putInt("anIntToSend", someInt);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        int app = getArguments().getInt("anIntToSend");

        // Any other value leaves both controls without listeners.
        if (app == 2) {
            Button yesButton = (Button) view.findViewById(R.id.download_cam_scanner);
            yesButton.setOnClickListener(v -> Helper.showPlayStoreForApp(getActivity(),"com.zenvafen.scannerdocument"));

            ImageView close = (ImageView) view.findViewById(R.id.close_cam_scanner_fragment);
            close.setOnClickListener(v -> dismiss());
        }


        checkSizeWindow();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        checkSizeWindow();
    }

    public void onCreate()
    {
        super.onResume();
        checkSizeWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the frameless style and theme take effect before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.AppDialogTheme);
    }


    private void checkSizeWindow()
    {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Size the dialog relative to the screen
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Example: on a 1080 by 1920 display the window becomes 864 by 1728; the int casts drop
        // any fraction.
        window.setLayout((int) (width * 0.8), (int) (height * 0.90));
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        int app = getArguments().getInt("anIntToSend");
        final View view = inflater.inflate(R.layout.alert_camscanner, null);

        checkSizeWindow();

        return view;
    }
}
