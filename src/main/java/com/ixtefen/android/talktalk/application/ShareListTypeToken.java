package com.ixtefen.android.talktalk.application;

import com.google.gson.reflect.TypeToken;
import com.ixtefen.android.talktalk.plugin.data.AutoShareInfo;

import java.util.List;

// Captures the generic list type used to serialise the share list
class ShareListTypeToken extends TypeToken<List<AutoShareInfo>>
{
    /**
     * The serialised list type comes from the declared supertype, not from this field.
     */
    final AppPreferences appPreferences;

    ShareListTypeToken(AppPreferences appPreferences)
    {
        this.appPreferences = appPreferences;
    }
}
