package com.ixtefen.android.talktalk.task;

import com.e.a.a.l;
import com.e.a.a.n;
import com.ixtefen.android.talktalk.plugin.data.VersionInfo;
import com.google.a.v;
import com.google.a.x;

import e.aj;
import e.an;

public class VersionCheckTask extends BaseTask {


    public VersionCheckTask() {
        // The check_version token keeps overlapping version checks from running at the same time.
        super(new l(1).a(), "check_version");
    }

    @Override
    public void execute() {
        String UPDATE_INFO_URL = "https://cdn.vendor.example/talktalk/talktalk_android/talktalk_2.json";
        aj request = new aj.a_2().a(UPDATE_INFO_URL).a();
        an response = httpClient.a(request).a();

        // Reads the whole response body as one JSON object.
        v object = new x().a(response.f().e()).l();
        VersionInfo versionInfo = gson.a(object.b("remote_version"), VersionInfo.class);

        String whitelistVersions = object.b("damaged_versions").c();
        String apkUrl = object.b("latest_apk_url").c();

        // Stores the parsed remote version together with the damaged_versions and latest_apk_url
        // strings.
        config.saveRemoteVersion(versionInfo, whitelistVersions, apkUrl);
    }

    @Override
    protected n a(Throwable throwable, int runCount, int maxRunCount) {
        // Every failure asks for a retry with n.a(runCount, 1000); g() caps runs at 5.
        return n.a(runCount, 1000);
    }

    @Override
    protected int g() {
        return 5;
    }
}
