/*
 * Lists the selectable UI languages with a check mark on the current one. Tapping a row saves and
 * applies that language, announces the change by local broadcast and closes the screen. Rows come
 * from two parallel arrays indexed by adapter position.
 */
package com.beldatra.xm.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.beldatra.xm.R;
import com.beldatra.xm.databinding.ActivityThemeLanguageSelectBinding;
import com.beldatra.xm.databinding.LayoutThemeSelectItemBinding;

public class LanguageSelectActivity extends BaseLightActivity {
    /**
     * Display names, parallel to LANGUAGES by index. Both arrays must keep the same length, since
     * the row count comes from LANGUAGES and each row reads both arrays at its position.
     */
    private static final String[] LANGUAGE_NAMES = {"English", "简体中文"};
    /**
     * Codes passed to TUIThemeManager.changeLanguage: position 0 is "en" and position 1 is "zh".
     */
    private static final String[] LANGUAGES = {"en", "zh"};

    public static void startSelectLanguage(Context context) {
        context.startActivity(new Intent(context, LanguageSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeLanguageSelectBinding binding = ActivityThemeLanguageSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.demoSelectTitleBar.setTitle(getString(R.string.app_language), ITitleBarLayout.Position.MIDDLE);
        // The right icon has no use on this screen, so it is hidden.
        binding.demoSelectTitleBar.getRightIcon().setVisibility(View.GONE);
        binding.demoSelectTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once: this is the saved code, or the system locale's code when none is saved. For
        // example, a French device with nothing saved gives "fr", and no row is checked. The
        // screen closes on any pick, so this value never needs refreshing.
        final String current = TUIThemeManager.getInstance().getCurrentLanguage();
        binding.themeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.themeRecyclerView.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @NonNull
            @Override
            public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ItemHolder(LayoutThemeSelectItemBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
                final String language = LANGUAGES[position];
                holder.binding.name.setText(LANGUAGE_NAMES[position]);
                // The check mark shows only on the row whose code equals the current language
                // exactly.
                holder.binding.selectedIcon.setVisibility(language.equals(current) ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectLanguage(language);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return LANGUAGES.length;
            }
        });
    }

    /**
     * The language is saved and applied before the broadcast is sent, so receivers that reload see
     * the new language.
     */
    private void selectLanguage(String language) {
        TUIThemeManager.getInstance().changeLanguage(this, language);
        // AboutIMActivity reloads its texts on this broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("demoLanguageChangedAction"));
        finish();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final LayoutThemeSelectItemBinding binding;

        ItemHolder(LayoutThemeSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
