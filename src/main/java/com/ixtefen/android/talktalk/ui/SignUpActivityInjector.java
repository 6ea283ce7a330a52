package com.ixtefen.android.talktalk.ui;

/**
 * Injects SignUpActivity's eventBus after the BaseActivity members.
 */
public final class SignUpActivityInjector
    implements b.a_2<SignUpActivity> {
    private final b.a_2<BaseActivity> parentInjector;
    private final d.a.a_2<com.e.a.a.e_2> eventBusProvider;

    public SignUpActivityInjector(b.a_2<BaseActivity> parentInjector,
        d.a.a_2<com.e.a.a.e_2> eventBusProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void a(SignUpActivity instance) {
        // Fails with a message before the parent injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.a(instance);
        // A new value is taken from the provider on every injection.
        instance.eventBus = eventBusProvider.b();
    }

    public static b.a_2<SignUpActivity> create(
        b.a_2<BaseActivity> parentInjector, d.a.a_2<com.e.a.a.e_2> eventBusProvider) {
        return new SignUpActivityInjector(parentInjector, eventBusProvider);
    }
}
