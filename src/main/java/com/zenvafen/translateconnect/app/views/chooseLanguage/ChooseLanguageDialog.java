/*
 * Shows a dialog whose header binds the language for the code passed to newInstance, and whose
 * list holds every language the view model offers. The ChooseLanguageVM is fetched from the
 * activity scope without a factory. That lookup finds the instance made earlier with
 * ChooseLanguageVMFactory; the default provider cannot build this class, because its constructor
 * takes arguments. Tapping a row calls selectLanguage, which saves the language and posts it to
 * the activity's observers. The dialog never dismisses itself.
 */
package com.zenvafen.translateconnect.app.views.chooseLanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.translateconnect.databinding.FragmentChooseLanguageBinding;
import com.zenvafen.translateconnect.databinding.ItemLanguageBinding;

import java.util.List;

/**
 * Lists the languages, showing the one given; a tap chooses that language through the host
 * activity's ChooseLanguageVM (made beforehand by the screen that opens the dialog).
 */
public class ChooseLanguageDialog extends DialogFragment {

    /**
     * The argument key for the language code. Fragment arguments survive recreation of the dialog,
     * which constructor parameters would not.
     */
    private static final String K_LANGUAGE_CODE = "k_language_code";

    public static ChooseLanguageDialog newInstance(String languageCode) {
        Bundle args = new Bundle();
        args.putString(K_LANGUAGE_CODE, languageCode);
        ChooseLanguageDialog dialog = new ChooseLanguageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Activity scope lets the dialog and the screen that opened it share one view model and
        // its result.
        ChooseLanguageVM model = ViewModelProviders.of(requireActivity()).get(ChooseLanguageVM.class);
        FragmentChooseLanguageBinding binding = FragmentChooseLanguageBinding.inflate(inflater, container, false);
        // requireArguments throws IllegalStateException when no arguments were set, so the dialog
        // must be created through newInstance.
        binding.setSelectedLanguage(model.getLanguage(requireArguments().getString(K_LANGUAGE_CODE)));
        binding.fragmentChooseLanguageRecyclerViewLanguages.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.fragmentChooseLanguageRecyclerViewLanguages.setAdapter(new LanguagesAdapter(model));
        return binding.getRoot();
    }

    private static class LanguagesAdapter extends RecyclerView.Adapter<LanguageHolder> {
        private final ChooseLanguageVM model;
        private final List<ExtendedLocale> languages;

        LanguagesAdapter(ChooseLanguageVM model) {
            this.model = model;
            // The adapter keeps the list the view model returned for its whole life, and positions
            // index straight into it.
            this.languages = model.getLanguages();
        }

        @NonNull
        @Override
        public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LanguageHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
            ExtendedLocale language = languages.get(position);
            holder.binding.setItem(language);
            holder.binding.executePendingBindings();
            // The lambda captures the language bound in this call, so a tap selects whatever this
            // holder shows now, even after recycling.
            holder.binding.getRoot().setOnClickListener(v -> model.selectLanguage(language));
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }
    }

    private static class LanguageHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        LanguageHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
