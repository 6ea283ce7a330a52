/*
 * Fills CaptchaView's injected field when CaptchaView.setupViews asks the app component to inject
 * it. The LinearLayout-level injector runs first, then commonUtils receives whatever
 * commonUtilsProvider.get() returns at that moment. The static create method is a factory over the
 * constructor.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.util.CommonUtils;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector for CaptchaView: runs the LinearLayout injector, then sets commonUtils.
 */
public final class CaptchaViewMembersInjector implements MembersInjector<CaptchaView> {

    /**
     * Handles the members declared above CaptchaView in its class hierarchy.
     */
    private final MembersInjector<LinearLayout> parentInjector;
    private final Provider<CommonUtils> commonUtilsProvider;

    public CaptchaViewMembersInjector(MembersInjector<LinearLayout> parentInjector,
                                      Provider<CommonUtils> commonUtilsProvider) {
        this.parentInjector = parentInjector;
        this.commonUtilsProvider = commonUtilsProvider;
    }

    @Override
    public void injectMembers(CaptchaView instance) {
        // A null instance fails fast with a message naming the cause, before either injector
        // touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members come first, so the subclass's own field is assigned last.
        parentInjector.injectMembers(instance);
        // Writes the package-private field directly, which is why this injector lives in
        // CaptchaView's package.
        instance.commonUtils = commonUtilsProvider.get();
    }

    public static MembersInjector<CaptchaView> create(MembersInjector<LinearLayout> parentInjector,
                                                      Provider<CommonUtils> commonUtilsProvider) {
        return new CaptchaViewMembersInjector(parentInjector, commonUtilsProvider);
    }
}
