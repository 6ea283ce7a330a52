package com.ixtefen.android.talktalk.application;

class AppModuleListener implements com.e.a.a.c.a_2 {

    final AppModule appModule;

    AppModuleListener(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public void a(com.e.a.a.c_2 event) {
        // Events are ignored.
    }
}
