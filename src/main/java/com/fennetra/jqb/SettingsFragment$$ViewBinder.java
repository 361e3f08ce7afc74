/*
 * Resolves each settings view from the source by resource id, casts it to the fragment field's
 * type and stores it. For the six clickable views it also installs a click listener built from
 * this binder and the target. Every lookup is required, so a layout that lacks any of these ids
 * fails at bind time. unbind nulls all eleven fields but does not remove the listeners from the
 * views.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This local is reused for each clickable id. It holds the looked-up view so the same
        // instance is both cast into the field and given its listener.
        View view;
        view = finder.findRequiredView(source, R.id.tb_map_default, "field 'tbMapDefault' and method 'onClick'");

        target.tbMapDefault = finder.castView(view, R.id.tb_map_default, "field 'tbMapDefault'");
        view.setOnClickListener(new SettingsMapDefaultClickListener(this, target));
        // Views without a click handler are looked up and cast in one expression, and no listener
        // is attached.
        target.rlMapDefault = finder.castView(finder.findRequiredView(source, R.id.rl_map_default, "field 'rlMapDefault'"), R.id.rl_map_default, "field 'rlMapDefault'");
        view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");

        target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
        view.setOnClickListener(new SettingsAboutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_quickpay, "field 'rlQuickpay' and method 'onClick'");

        target.rlQuickpay = finder.castView(view, R.id.rl_quickpay, "field 'rlQuickpay'");
        view.setOnClickListener(new SettingsQuickPayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onClick'");

        target.exitBtn = finder.castView(view, R.id.exit_btn, "field 'exitBtn'");
        view.setOnClickListener(new SettingsExitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_clean_cache, "field 'rlCleanCache' and method 'onClick'");

        target.rlCleanCache = finder.castView(view, R.id.rl_clean_cache, "field 'rlCleanCache'");
        view.setOnClickListener(new SettingsCleanCacheClickListener(this, target));
        target.ccTv = finder.castView(finder.findRequiredView(source, R.id.ccTv, "field 'ccTv'"), R.id.ccTv, "field 'ccTv'");
        view = finder.findRequiredView(source, R.id.rl_multi_lang, "field 'rlMultiLang' and method 'onClick'");

        target.rlMultiLang = finder.castView(view, R.id.rl_multi_lang, "field 'rlMultiLang'");
        view.setOnClickListener(new SettingsMultiLangClickListener(this, target));
        target.langTv = finder.castView(finder.findRequiredView(source, R.id.langTv, "field 'langTv'"), R.id.langTv, "field 'langTv'");
        target.lr = finder.castView(finder.findRequiredView(source, R.id.lr, "field 'lr'"), R.id.lr, "field 'lr'");
        target.rh = finder.castView(finder.findRequiredView(source, R.id.rh, "field 'rh'"), R.id.rh, "field 'rh'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references once the view is gone stops the fragment from holding the old
        // view tree.
        target.tbMapDefault = null;
        target.rlMapDefault = null;
        target.rlAbout = null;
        target.rlQuickpay = null;
        target.exitBtn = null;
        target.rlCleanCache = null;
        target.ccTv = null;
        target.rlMultiLang = null;
        target.langTv = null;
        target.lr = null;
        target.rh = null;

    }
}
