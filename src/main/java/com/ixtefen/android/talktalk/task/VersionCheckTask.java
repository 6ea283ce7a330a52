/*
 * Downloads a fixed JSON file over HTTP, reads remote_version as a VersionInfo plus the
 * damaged_versions and latest_apk_url strings, and passes all three to the VersionChecker. Any
 * failure is retried with exponential backoff within the job's run limit.
 */
package com.ixtefen.android.talktalk.task;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.ixtefen.android.talktalk.plugin.data.VersionInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class VersionCheckTask extends BaseTask {


    public VersionCheckTask() {
        // Priority 1, needs network, and runs under the check_version token that BaseTask tries to
        // lock.
        super(new Params(1).requireNetwork(), "check_version");
    }

    @Override
    public void execute() throws IOException {
        String UPDATE_INFO_URL = "https://cdn.vendor.example/talktalk/talktalk_android/talktalk_2.json";
        Request request = new Request.Builder().url(UPDATE_INFO_URL).build();
        // OkHttp's execute() is synchronous, so the job thread blocks here until the response
        // arrives or the call throws.
        Response response = httpClient.newCall(request).execute();

        // The body must parse to a JSON object; if damaged_versions or latest_apk_url is absent,
        // get() returns null and getAsString() throws, which sends the job to the retry path.
        JsonObject object = new JsonParser().parse(response.body().string()).getAsJsonObject();
        VersionInfo versionInfo = gson.fromJson(object.get("remote_version"), VersionInfo.class);

        String whitelistVersions = object.get("damaged_versions").getAsString();
        String apkUrl = object.get("latest_apk_url").getAsString();

        // Nothing is saved if any earlier step throws.
        config.saveRemoteVersion(versionInfo, whitelistVersions, apkUrl);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Every failure asks for a retry with RetryConstraint.createExponentialBackoff(runCount, 1000); getRetryLimit() caps runs at 5.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

    @Override
    protected int getRetryLimit() {
        return 5;
    }
}
