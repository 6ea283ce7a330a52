/*
 * Analytics parameter map for a registration, created already holding a register type of email.
 */
package com.ixtefen.android.talktalk.ui;

import java.util.HashMap;

class RegisterParamsMap extends HashMap<String, Object> {
    final SignUpActivity owner;

    RegisterParamsMap(SignUpActivity owner) {
        this.owner = owner;
        put("register_type", "register_type_email");
    }
}
