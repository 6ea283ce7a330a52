package com.ixtefen.android.talktalk.task;

import com.path.android.jobqueue.Params;

/**
 * Reports one key event of the app (its name only) to the event tracker.
 */
public class ReportKeyEventJob extends BaseTask {

    private final String key;

    public ReportKeyEventJob(String key) {
        super(new Params(1));
        this.key = key;
    }

    @Override
    protected void execute() {
        prefs.trackEvent(getApplicationContext(), key, null);
    }
}
